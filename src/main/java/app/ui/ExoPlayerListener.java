package app.ui;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.internal.measurement.y1_2;
import common.MediaItemSource;
import common.PlayerEventListener;
import config.AppConfig;
import engine.VideoPlayer;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Reservation;
import viewmodels.TranslationViewModel;

/**
 * Mode 0 listens to exoPlayer and drives the secondary player; any other mode listens to
 * instPlayer and drives the primary player.
 */
public final class ExoPlayerListener implements PlayerEventListener {
    public final int mode;
    public final PlayerFragment host;

    public ExoPlayerListener(PlayerFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (mode) {
            case 0:
                PlayerFragment.handlePlayerState(host, "exoPlayer", playbackState);
                return;
            default:
                PlayerFragment.handlePlayerState(host, "instPlayer", playbackState);
                return;
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        switch (mode) {
            case 0:
                // Only play-when-ready is turned off; the failed player is not released.
                host.appController.exoPlayer.setPlayWhenReady(false);
                return;
            default:
                host.appController.instPlayer.setPlayWhenReady(false);
                return;
        }
    }

    @Override
    public final void onVolumeChanged(int volume, boolean muted) {
        switch (mode) {
            case 0:
                AppConfig.getInstance().getClass();
                boolean isEnabled = AppConfig.contentCheckEnabled;
                PlayerFragment playerFragment = host;
                // When the content check is on and the album is disabled, both players are handled
                // and the controller call below is skipped.
                if (isEnabled) {
                    ContentItem contentItem = playerFragment.currentAlbum;
                    // A null album falls through to the normal controller path.
                    if (contentItem != null && !contentItem.enabled) {
                        y1_2.A(playerFragment.primaryPlayer);
                        y1_2.A(playerFragment.secondaryPlayer);
                        return;
                    }
                }
                y1_2.y(playerFragment.appController);
                return;
            default:
                AppConfig.getInstance().getClass();
                boolean isEnabled2 = AppConfig.contentCheckEnabled;
                PlayerFragment playerFragment2 = host;
                if (isEnabled2) {
                    ContentItem contentItem2 = playerFragment2.currentAlbum;
                    if (contentItem2 != null && !contentItem2.enabled) {
                        y1_2.A(playerFragment2.primaryPlayer);
                        y1_2.A(playerFragment2.secondaryPlayer);
                        return;
                    }
                }
                y1_2.y(playerFragment2.appController);
                return;
        }
    }

    @Override
    public final void onMediaItemTransition(int timelineChangeReason, MediaItemSource mediaItem) {
        switch (mode) {
            case 0:
                PlayerFragment.handleTrackChange(host, "exoPlayer", mediaItem, timelineChangeReason);
                return;
            default:
                PlayerFragment.handleTrackChange(host, "instPlayer", mediaItem, timelineChangeReason);
                return;
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(int playbackState, boolean playWhenReady) {
        switch (mode) {
            case 0:
                AppConfig.getInstance().getClass();
                // Mode 0 reacts only while exoPlayer is master, and mode 1 only while it is not,
                // so exactly one listener mirrors play state.
                if (AppConfig.exoPlayerIsMaster) {
                    AppConfig.getInstance().getClass();
                    // The flag is read again here, but it is the same value as the check just
                    // above, so this branch always runs.
                    boolean exoMaster = AppConfig.exoPlayerIsMaster;
                    PlayerFragment playerFragment = host;
                    if (exoMaster) {
                        ExoPlayer exoPlayer = playerFragment.secondaryPlayer;
                        if (exoPlayer != null) {
                            ((VideoPlayer) exoPlayer).setPlayWhenReady(playWhenReady);
                        }
                    }
                    playerFragment.setPlayingIcon(playWhenReady);
                    // State 5 is taken as the end of playback: the lyric highlight is cleared, and
                    // a notification is shown only when a reservation is present.
                    if (playbackState == 5) {
                        playerFragment.activeLyricIndex = -1;
                        playerFragment.translationViewModel.getClass();
                        Reservation reservation = (Reservation) TranslationViewModel.getReservationData().d();
                        // Passes true for the exoPlayer side; the other mode passes false.
                        if (playerFragment.primaryPlayer != null && reservation != null && y1_2.z(playerFragment.appController, true)) {
                            playerFragment.showNotification();
                            return;
                        }
                        return;
                    }
                    if (playWhenReady) {
                        y1_2.E(playerFragment.appController);
                        return;
                    }
                    return;
                }
                return;
            default:
                AppConfig.getInstance().getClass();
                // Mirror of mode 0: this listener returns early while exoPlayer is master.
                if (AppConfig.exoPlayerIsMaster) {
                    return;
                }
                AppConfig.getInstance().getClass();
                boolean exoMaster2 = AppConfig.exoPlayerIsMaster;
                PlayerFragment playerFragment2 = host;
                if (!exoMaster2) {
                    ExoPlayer exoPlayer2 = playerFragment2.primaryPlayer;
                    if (exoPlayer2 != null) {
                        ((VideoPlayer) exoPlayer2).setPlayWhenReady(playWhenReady);
                    }
                }
                playerFragment2.setPlayingIcon(playWhenReady);
                if (playbackState == 5) {
                    playerFragment2.activeLyricIndex = -1;
                    playerFragment2.translationViewModel.getClass();
                    Reservation reservation2 = (Reservation) TranslationViewModel.getReservationData().d();
                    // Requires the secondary player, where mode 0 requires the primary one.
                    if (playerFragment2.secondaryPlayer != null && reservation2 != null && y1_2.z(playerFragment2.appController, false)) {
                        playerFragment2.showNotification();
                        return;
                    }
                    return;
                }
                if (playWhenReady) {
                    y1_2.E(playerFragment2.appController);
                    return;
                }
                return;
        }
    }
}
