/*
 * When an animation ends, sets the view visible or invisible from the fragment's controlsVisible
 * flag, read at the end rather than at the start.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final PlayerFragment2 fragment;
    public final View view;

    public VisibilityAnimationListener(PlayerFragment2 playerFragment, View view) {
        this.fragment = playerFragment;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden controls keep their layout space.
        int visibility = this.fragment.controlsVisible ? 0 : 4;
        this.view.setVisibility(visibility);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
