/*
 * Applies a choice made in a player option dialog; index is the tapped row, and the dialog is
 * dismissed once the choice is applied. Mode 0 picks a caption language, saves it to the config
 * and refreshes the media info. Any other mode picks a playback speed, applies it to whichever
 * player is active, and shows a speed label unless the speed is normal.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;

import config.AppConfig;
import util.VideoUtils;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.Locale;
import java.util.Objects;

public final class PlayerOptionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final PlayerVideoFragment fragment;
    public final int index;
    public final AppCompatDialog dialog;

    public PlayerOptionClickListener2(PlayerVideoFragment fragment, int index, AppCompatDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        int i = this.index;
        PlayerVideoFragment playerVideoFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Language rows are offset by one: index 1 reads the first entry of languages, and
                // index 0 would be out of range.
                playerVideoFragment.language = VideoUtils.toLanguageCode((String) playerVideoFragment.languages.get(i - 1));
                AppConfig appConfig = AppConfig.getInstance();
                String str = playerVideoFragment.language;
                appConfig.getClass();
                AppConfig.setLanguage(str);
                playerVideoFragment.updateMediaInfo();
                dialog.dismiss();
                return;
            default:
                Objects.requireNonNull(playerVideoFragment);
                playerVideoFragment.speed = (Double) PlayerVideoFragment.speedOptions.get(i);
                // Only one player receives the speed: the ExoPlayer when usingExoPlayer is set,
                // otherwise the audio player through new PlaybackParameters.
                if (playerVideoFragment.usingExoPlayer) {
                    ExoPlayer videoPlayer = playerVideoFragment.exoPlayer;
                    videoPlayer.setPlaybackSpeed((float) playerVideoFragment.speed.doubleValue());
                } else {
                    playerVideoFragment.audioPlayer.setPlaybackParameters(new PlaybackParameters((float) playerVideoFragment.speed.doubleValue()));
                }
                // The speed is formatted with two decimals and then one trailing zero is dropped:
                // 1.0 gives "1.00" then "1.0", 1.5 gives "1.5", and 1.25 stays "1.25". Because
                // only one zero is removed, normal speed is detected by comparing with "1.0".
                String format = String.format(Locale.ROOT, "%.2f", playerVideoFragment.speed);
                if (format.endsWith("0")) {
                    format = format.substring(0, format.length() - 1);
                }
                // At normal speed, both the more button and the label are hidden, but the label
                // text is still updated.
                playerVideoFragment.moreButton.setVisibility(format.equals("1.0") ? View.GONE : View.VISIBLE);
                playerVideoFragment.liveLabel.setVisibility(format.equals("1.0") ? View.GONE : View.VISIBLE);
                playerVideoFragment.liveLabel.setText(format);
                dialog.dismiss();
                return;
        }
    }
}
