/*
 * When the animation it listens to ends, this listener stores a new DispatchTask of kind 12 in the
 * holder's hideRunnable and posts it on the holder's handler with a 500 ms delay. Keeping the task
 * in that field lets setPanelVisible remove it before it runs.
 */
package app.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.task.DispatchTask;

public final class DelayedPostAnimatorListener extends AnimatorListenerAdapter {
    public final AlbumViewHolder3 owner;

    public DelayedPostAnimatorListener(AlbumViewHolder3 albumViewHolder3) {
        this.owner = albumViewHolder3;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AlbumViewHolder3 albumViewHolder3 = this.owner;
        albumViewHolder3.hideRunnable = new DispatchTask(12, this);
        albumViewHolder3.handler.postDelayed(albumViewHolder3.hideRunnable, 500L);
    }
}
