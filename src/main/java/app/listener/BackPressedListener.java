package app.listener;

import androidx.activity.OnBackPressedCallback;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;

/**
 * Back on the full-screen audio player (kind 0): the screen closes with RESULT_OK, so the player
 * panel that opened it picks up the player choice made here.
 */
public final class BackPressedListener extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressedListener(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        FullscreenAudioPlayerActivity activity = (FullscreenAudioPlayerActivity) target;
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
