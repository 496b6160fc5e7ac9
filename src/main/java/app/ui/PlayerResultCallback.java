package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import config.AppConfig;

/**
 * Back from a screen a player panel opened. Kind 0: the full-screen audio player closed; the
 * online audio panel leaves full screen and follows the vocal / MR choice made there.
 */
public final class PlayerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final PlayerFragment fragment;

    public PlayerResultCallback(int kind, PlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        fragment.isFullscreen = false;
        if (fragment.vocalSwitch != null) {
            fragment.vocalSwitch.setChecked(AppConfig.usePrimaryPlayer);
        }
        if (fragment.exoPlayer != null && fragment.instPlayer != null && fragment.product != null) {
            fragment.applyPlayerMode();
        }
    }
}
