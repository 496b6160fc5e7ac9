package app.listener;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.internal.measurement.y1_2;

import common.AudioPlayer;
import config.AppConfig;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.models.Marker;

import org.greenrobot.eventbus.EventBus;

/**
 * Kind picks the button: 0 back, 1 and 2 act on the selected player, 3 switches players, any other
 * kind toggles play and pause.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final FullscreenAudioPlayerActivity activity;

    public PlayerClickListener(FullscreenAudioPlayerActivity fullscreenAudioPlayerActivity, int kind) {
        this.kind = kind;
        activity = fullscreenAudioPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        AudioPlayer player;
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
                // Kinds 1 and 2 act on whichever player the shared flag selects at click time.
                if (AppConfig.primaryPlayerSelected) {
                    player = fullscreenAudioPlayerActivity.primaryPlayer;
                } else {
                    player = fullscreenAudioPlayerActivity.secondaryPlayer;
                }
                y1_2.a(player);
                break;
            case 2:
                foreground = FullscreenAudioPlayerActivity.isForeground;
                fullscreenAudioPlayerActivity = activity;
                AppConfig.getInstance().getClass();
                if (AppConfig.primaryPlayerSelected) {
                    player = fullscreenAudioPlayerActivity.primaryPlayer;
                } else {
                    player = fullscreenAudioPlayerActivity.secondaryPlayer;
                }
                y1_2.b(player, fullscreenAudioPlayerActivity.history);
                break;
            case 3:
                foreground = FullscreenAudioPlayerActivity.isForeground;
                activity.getClass();
                AppConfig.getInstance().getClass();
                AppConfig.getInstance().getClass();
                // Flipping the shared flag affects every screen that reads it; the switch is
                // updated and an event is posted so others can follow.
                boolean toggled = !AppConfig.primaryPlayerSelected;
                AppConfig.primaryPlayerSelected = toggled;
                SwitchCompat playerSwitch = activity.binding.playerSwitch;
                AppConfig.getInstance().getClass();
                playerSwitch.setChecked(AppConfig.primaryPlayerSelected);
                EventBus.getDefault().post(new Marker());
                break;
            default:
                FullscreenAudioPlayerActivity fullscreenAudioPlayerActivity2 = activity;
                // The play toggle always uses the primary player and does nothing when it is null.
                player = fullscreenAudioPlayerActivity2.primaryPlayer;
                if (player != null) {
                    if (player.isPlaying()) {
                        y1_2.v(fullscreenAudioPlayerActivity2.controller);
                        break;
                    } else {
                        // Playback resumes at the current track's position.
                        y1_2.w(fullscreenAudioPlayerActivity2.controller, fullscreenAudioPlayerActivity2.currentTrack.position);
                        break;
                    }
                }
                break;
        }
    }
}
