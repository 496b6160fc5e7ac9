package app.listener;

import android.animation.ValueAnimator;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;

/**
 * Frames of the album registration's progress animation (kind 0): the bar follows the animated
 * value, 0 to 100.
 */
public final class HostCallback implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final AnimationEndListener host;

    public HostCallback(int kind, AnimationEndListener host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        AlbumRegisterActivity activity = host.activity;
        if (kind == 0 && activity.binding != null) {
            activity.binding.progressBar.setProgress((Integer) animation.getAnimatedValue());
        }
    }
}
