/*
 * Feeds each frame of an integer ValueAnimator into a margin of the player view inside the
 * ll_info_normal constraint set of the fragment's PlayerMotionLayout. Kind 0 only edits the stored
 * set, and does nothing once binding is null. Any other kind also applies the edited set with
 * updateState, so the live layout picks up the change.
 */
package app.ui;

import android.animation.ValueAnimator;

import app.widget.PlayerMotionLayout;

import databinding.PlayerBinding;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.ArrayList;

public final class PlayerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PlayerVideoFragment fragment;

    public PlayerAnimationListener(PlayerVideoFragment playerVideoFragment, int i) {
        this.kind = i;
        this.fragment = playerVideoFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = PlayerVideoFragment.speedOptions;
                PlayerVideoFragment playerVideoFragment = this.fragment;
                playerVideoFragment.getClass();
                // The animator must produce Integer values, otherwise this cast throws
                // ClassCastException.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                PlayerBinding playerVideoBinding = playerVideoFragment.binding;
                if (playerVideoBinding != null) {
                    PlayerMotionLayout layoutConstraints = playerVideoBinding.constraints;
                    layoutConstraints.getConstraintSet(R.id.ll_info_normal).setMargin(playerVideoBinding.playerView.getId(), 4, intValue);
                    return;
                }
                return;
            default:
                ArrayList arrayList2 = PlayerVideoFragment.speedOptions;
                PlayerVideoFragment playerVideoFragment2 = this.fragment;
                playerVideoFragment2.getClass();
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                // This path reads binding without a null check, so it relies on the fragment's
                // view still existing for every frame.
                PlayerMotionLayout layoutConstraints2 = playerVideoFragment2.binding.constraints;
                layoutConstraints2.getConstraintSet(R.id.ll_info_normal).setMargin(playerVideoFragment2.binding.playerView.getId(), 4, intValue2);
                // updateState re-reads the set that was just edited and pushes the new margin into
                // the live layout for this frame.
                layoutConstraints2.updateState(R.id.ll_info_normal, layoutConstraints2.getConstraintSet(R.id.ll_info_normal));
                return;
        }
    }
}
