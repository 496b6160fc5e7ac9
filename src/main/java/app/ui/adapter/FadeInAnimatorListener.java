/*
 * Restores the album item's panels when the animation it listens to ends: front visible, back
 * invisible. It then plays a 300 ms YoYo fade-in on the front panel with an accelerate-decelerate
 * curve. It reaches the holder through its DelayedPostAnimatorListener and needs the holder's
 * albumBinding to be non-null, which holds only for an album row, not for a card.
 */
package app.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class FadeInAnimatorListener extends AnimatorListenerAdapter {
    public final DelayedPostAnimatorListener owner;

    public FadeInAnimatorListener(DelayedPostAnimatorListener delayedPostAnimatorListener) {
        this.owner = delayedPostAnimatorListener;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        DelayedPostAnimatorListener delayedPostAnimatorListener = this.owner;
        // Visibility is set before playOn, so the fade animates a view that is already shown.
        delayedPostAnimatorListener.owner.albumBinding.layoutFront.setVisibility(0);
        delayedPostAnimatorListener.owner.albumBinding.layoutBack.setVisibility(4);
        YoYo.with(Techniques.FadeIn).duration(300L).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(delayedPostAnimatorListener.owner.albumBinding.layoutFront);
    }
}
