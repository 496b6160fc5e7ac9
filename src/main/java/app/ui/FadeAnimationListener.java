package app.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps a faded view's visibility in step with its fade: a view fading in is shown when the
 * fade starts, a view fading out is gone when it ends.
 */
public final class FadeAnimationListener implements Animation.AnimationListener {

    private final View view;
    private final boolean fadeIn;

    public FadeAnimationListener(int kind, View view, boolean fadeIn) {
        this.view = view;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (fadeIn) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(fadeIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
