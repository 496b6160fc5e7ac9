package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.listener.ActionObserver;

/**
 * Ends the collect progress on the voice card player (kind 0): once the bar has run to 100 it is
 * hidden and the collect button shows again.
 */
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ActionObserver observer;

    public ProgressAnimatorListener(int kind, ActionObserver observer) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PlayerFragment2 fragment = (PlayerFragment2) this.observer.target;
        // The view may be gone by the time the bar finishes.
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.downloadProgress.setVisibility(View.INVISIBLE);
        fragment.binding.downloadButton.setVisibility(View.VISIBLE);
    }
}
