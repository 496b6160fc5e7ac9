/*
 * Copies each frame of an integer ValueAnimator into the bottom margin of the empty mini player's
 * playerLayout, so the layout moves while the animation runs.
 */
package app.ui;

import android.animation.ValueAnimator;

import viewbinding.EmptyMiniPlayerBinding;

public final class BottomMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final EmptyMiniPlayerFragment fragment;

    public BottomMarginAnimatorListener(EmptyMiniPlayerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Case 0 and every other type apply the animated value in the same way.
        switch (type) {
            case 0: {
                // The animator must produce Integer values, for example one built with ofInt.
                // Otherwise this cast throws.
                int bottomMargin = (Integer) animation.getAnimatedValue();
                EmptyMiniPlayerBinding binding = fragment.binding;
                // The fragment nulls binding in onDestroyView, so frames that arrive after its
                // view is gone are ignored.
                if (binding != null) {
                    com.google.gson.internal.sql.AppUtils.setMargins(binding.playerLayout, 0, 0, 0, bottomMargin);
                }
                break;
            }
            default: {
                int bottomMargin = (Integer) animation.getAnimatedValue();
                EmptyMiniPlayerBinding binding = fragment.binding;
                if (binding != null) {
                    com.google.gson.internal.sql.AppUtils.setMargins(binding.playerLayout, 0, 0, 0, bottomMargin);
                }
                break;
            }
        }
    }
}
