/*
 * Dispatches the end of a view Animation by kind. Kind 0 finishes the album registration intro,
 * and any other kind hands the end to FullscreenAudioPlayerActivity.crossfadeImages. The object
 * that target holds must match the kind: kind 0 casts it to AlbumRegisterFadeListener, and other
 * kinds cast it to FullscreenAudioPlayerActivity, so a mismatched pair throws ClassCastException.
 * Start and repeat events do nothing.
 */
package app.listener;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import config.AppConfig;
import config.PreferenceStore;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;

public final class AnimationCallback implements Animation.AnimationListener {

    public final int kind;
    public final Object target;

    public AnimationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                // Kind 0 runs after the 800 ms scale-in started by AlbumRegisterFadeListener, and
                // the activity is reached through that listener's host.
                AlbumRegisterActivity activity = ((AlbumRegisterFadeListener) target).host.activity;
                // The register button is made clickable only here, once the content has finished
                // scaling in.
                activity.binding.registerButton.setClickable(true);
                AppConfig.getInstance();
                PreferenceStore.getInstance();
                // Show the guide unless the user chose to ignore it
                if (!PreferenceStore.preferences.getBoolean("IS_IGNORED_ALBUMREGISTER", false)) {
                    activity.showGuide();
                }
                // The action 2 click listener is attached after the intro. The result image then
                // fades in over 500 ms, and the completion text is animated last.
                activity.binding.registerButton.setOnClickListener(new AlbumRegisterClickListener(activity, 2));
                activity.binding.resultImage.setImageResource(2131231488);
                YoYo.with(Techniques.FadeIn)
                        .duration(500)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(activity.binding.resultImage);
                AlbumRegisterActivity.animateComplete(activity.binding.completeText);
                break;
            default:
                // Any kind other than 0 lands here, so target must be the player activity itself.
                FullscreenAudioPlayerActivity.crossfadeImages((FullscreenAudioPlayerActivity) target);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    private void handleRegisterStart(Animation animation) {
    }

    private void handleRegisterRepeat(Animation animation) {
    }

    private void handlePlayerStart(Animation animation) {
    }

    private void handlePlayerRepeat(Animation animation) {
    }
}
