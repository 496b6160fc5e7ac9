/*
 * Feeds each frame of an integer ValueAnimator into the player fragment's motion layout, passing
 * the animated value along with the expandable panel's id. Kind 0 and every other kind run the
 * same steps.
 */
package app.ui;

import android.animation.ValueAnimator;

import io.zenderen.zenderen.R;

public final class LayoutAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayerFragment host;
    public final int kind;

    public LayoutAnimatorListener(PlayerFragment player, int i1) {
        this.kind = i1;
        host = player;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (kind) {
            case 0: {
                final PlayerFragment f = host;
                // The animator must produce Integer values: the cast unboxes getAnimatedValue, so
                // Float values would throw ClassCastException.
                final int intValue = (int)valueAnimator.getAnimatedValue();
                f.motionLayout.v(R.id.motion_layout).v(f.expandablePanel.getId(), 4, intValue);
                f.motionLayout.v(R.id.motion_layout).b(f.motionLayout);
                return;
            }
            default: {
                final PlayerFragment e = host;
                final int intValue2 = (int)valueAnimator.getAnimatedValue();
                e.motionLayout.v(R.id.motion_layout).v(e.expandablePanel.getId(), 4, intValue2);
                e.motionLayout.v(R.id.motion_layout).b(e.motionLayout);
            }
        }
    }
}
