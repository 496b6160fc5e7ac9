/*
 * Runs when an earlier Animator finishes on the album registration screen. It restores the content
 * view's opacity, fades out the overlay over 300 ms, and scales the content view up from zero to
 * full size around its centre over 800 ms. The scale animation gets an AnimationCallback of kind 0
 * that holds this listener. That callback reaches the activity back through host and runs the next
 * step of the sequence when the scale-in ends.
 */
package app.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import databinding.AlbumRegisterBinding;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;

public final class AlbumRegisterFadeListener extends AnimatorListenerAdapter {

    public final AnimationEndListener host;

    public AlbumRegisterFadeListener(AnimationEndListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AlbumRegisterActivity activity = host.activity;
        final AlbumRegisterBinding binding = activity.binding;
        // Without a binding there are no views to animate, so the chain stops here and the kind 0
        // callback never runs.
        if (binding == null) return;
        binding.contentView.setAlpha(1f);

        YoYo.with(Techniques.FadeOut)
                .duration(300)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(activity.binding.overlayView);

        ScaleAnimation scaleInAnim = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnim.setDuration(800);
        scaleInAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        activity.binding.contentView.startAnimation(scaleInAnim);

        // The listener is attached right after startAnimation, on the same thread and before any
        // frame has run, so the end event still reaches it.
        scaleInAnim.setAnimationListener(new AnimationCallback(0, this));
    }
}
