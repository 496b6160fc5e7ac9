package app.listener;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import android.widget.SeekBar;

import app.ui.PlayerFragment;

/**
 * The progress bar of a player (percent of the item): while it is dragged the bar is left to the
 * user, and on release both players move to the chosen position. Kind 0 serves the full-screen
 * player, kind 1 the player panel.
 */
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public ProgressSeekListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (kind == 0) {
            ((FullscreenAudioPlayerActivity) target).isSeeking = true;
        } else {
            ((PlayerFragment) target).userSeeking = true;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (kind == 0) {
            FullscreenAudioPlayerActivity activity = (FullscreenAudioPlayerActivity) target;
            activity.isSeeking = false;
            if (activity.primaryPlayer != null) {
                FullscreenAudioPlayerActivity.updateProgress(activity, activity.primaryPlayer.getDuration() * progress / 100L, true);
            }
            return;
        }
        PlayerFragment fragment = (PlayerFragment) target;
        fragment.userSeeking = false;
        if (fragment.exoPlayer != null) {
            fragment.updateProgress(true, fragment.exoPlayer.getDuration() * progress / 100L);
        }
    }
}
