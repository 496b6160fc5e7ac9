/*
 * Handles taps on the fullscreen audio player's controls, with the kind given at construction
 * choosing the action: go back, skip to previous, skip to next, switch players, or play and pause.
 * Skips act on whichever ExoPlayer the static AppConfig.usePrimaryPlayer flag selects, and the
 * switch action flips that flag, so later skips follow the new choice.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import androidx.media3.exoplayer.ExoPlayer;

import config.AppConfig;
import config.PlayerHelper;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.models.Marker;

import org.greenrobot.eventbus.EventBus;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final FullscreenAudioPlayerActivity activity;

    public PlayerClickListener(FullscreenAudioPlayerActivity fullscreenAudioPlayerActivity, int kind) {
        this.kind = kind;
        activity = fullscreenAudioPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayer player;
        boolean foreground;
        FullscreenAudioPlayerActivity fullscreenAudioPlayerActivity;
        switch (kind) {
            case 0:
                foreground = FullscreenAudioPlayerActivity.isForeground;
                activity.onBackPressed();
                break;
            case 1:
                foreground = FullscreenAudioPlayerActivity.isForeground;
                fullscreenAudioPlayerActivity = activity;
                AppConfig.getInstance().getClass();
                // The shared static flag is read at click time, so a toggle by kind 3 affects the
                // next skip without rebuilding this listener.
                if (AppConfig.usePrimaryPlayer) {
                    player = fullscreenAudioPlayerActivity.primaryPlayer;
                } else {
                    player = fullscreenAudioPlayerActivity.secondaryPlayer;
                }
                // Skipping back passes the activity's history along with the player; skipping
                // forward below uses the player alone.
                PlayerHelper.skipToPrevious(player, fullscreenAudioPlayerActivity.history);
                break;
            case 2:
                foreground = FullscreenAudioPlayerActivity.isForeground;
                fullscreenAudioPlayerActivity = activity;
                AppConfig.getInstance().getClass();
                if (AppConfig.usePrimaryPlayer) {
                    player = fullscreenAudioPlayerActivity.primaryPlayer;
                } else {
                    player = fullscreenAudioPlayerActivity.secondaryPlayer;
                }
                PlayerHelper.skipToNext(player);
                break;
            case 3:
                foreground = FullscreenAudioPlayerActivity.isForeground;
                activity.getClass();
                AppConfig.getInstance().getClass();
                AppConfig.getInstance().getClass();
                // Example: a true flag becomes false, the switch is then unchecked, and a new
                // Marker is posted on the default EventBus.
                boolean toggled = !AppConfig.usePrimaryPlayer;
                AppConfig.usePrimaryPlayer = toggled;
                SwitchCompat playerSwitch = activity.binding.playerSwitch;
                AppConfig.getInstance().getClass();
                playerSwitch.setChecked(AppConfig.usePrimaryPlayer);
                EventBus.getDefault().post(new Marker());
                break;
            default:
                FullscreenAudioPlayerActivity fullscreenAudioPlayerActivity2 = activity;
                // Play and pause always use the primary player, whatever the flag says; a null
                // player makes the click do nothing.
                player = fullscreenAudioPlayerActivity2.primaryPlayer;
                if (player != null) {
                    if (player.isPlaying()) {
                        // A playing player leads to pauseAll on the app controller; otherwise play
                        // starts with the current track's private flag.
                        PlayerHelper.pauseAll(fullscreenAudioPlayerActivity2.appController);
                        break;
                    } else {
                        PlayerHelper.play(fullscreenAudioPlayerActivity2.appController, fullscreenAudioPlayerActivity2.currentTrack.isPrivate);
                        break;
                    }
                }
                break;
        }
    }
}
