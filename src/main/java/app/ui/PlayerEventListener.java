/*
 * Forwards media3 player events for one of two players. Mode 0 tags them as exoPlayer and acts on
 * appController.streamPlayer; any other mode uses instPlayer and appController.previewPlayer.
 * State and track changes go to static handlers on PlayerFragment, and errors stop the matching
 * player. Volume changes either mute both players or hand volumes to PlayerHelper. Play and pause
 * are mirrored from one player to the other, with AppConfig.usePrimaryPlayer choosing which
 * listener leads.
 */
package app.ui;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import config.AppConfig;
import config.PlayerHelper;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Reservation;
import viewmodels.TranslationViewModel;

public final class PlayerEventListener implements Player.Listener {
    public final int mode;
    public final PlayerFragment host;

    public PlayerEventListener(PlayerFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (mode) {
            case 0:
                // The string tells the shared handler which player the state belongs to;
                // onMediaItemTransition passes the same tags.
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
                // An error only clears playWhenReady on the matching player; it is not released or
                // reset here.
                host.appController.streamPlayer.setPlayWhenReady(false);
                return;
            default:
                host.appController.previewPlayer.setPlayWhenReady(false);
                return;
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        switch (mode) {
            case 0:
                AppConfig.getInstance().getClass();
                // Both modes run the same volume logic. Offline mode with a current contentItem
                // whose enabled flag is false mutes both players. In every other case, including a
                // null contentItem, PlayerHelper.applyVolumes re-applies volumes through
                // appController.
                boolean isEnabled = AppConfig.offlineMode;
                PlayerFragment playerFragment = host;
                if (isEnabled) {
                    ContentItem contentItem = playerFragment.contentItem;
                    if (contentItem != null && !contentItem.enabled) {
                        PlayerHelper.mute(playerFragment.exoPlayer);
                        PlayerHelper.mute(playerFragment.instPlayer);
                        return;
                    }
                }
                PlayerHelper.applyVolumes(playerFragment.appController);
                return;
            default:
                AppConfig.getInstance().getClass();
                boolean isEnabled2 = AppConfig.offlineMode;
                PlayerFragment playerFragment2 = host;
                if (isEnabled2) {
                    ContentItem contentItem2 = playerFragment2.contentItem;
                    if (contentItem2 != null && !contentItem2.enabled) {
                        PlayerHelper.mute(playerFragment2.exoPlayer);
                        PlayerHelper.mute(playerFragment2.instPlayer);
                        return;
                    }
                }
                PlayerHelper.applyVolumes(playerFragment2.appController);
                return;
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int timelineChangeReason) {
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
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
        switch (mode) {
            case 0:
                AppConfig.getInstance().getClass();
                // Mode 0 leads only while usePrimaryPlayer is true, and the other mode only while
                // it is false. So when the leader copies playWhenReady onto the other player, that
                // player's own callback returns early and the change is not echoed back.
                if (AppConfig.usePrimaryPlayer) {
                    AppConfig.getInstance().getClass();
                    boolean exoMaster = AppConfig.usePrimaryPlayer;
                    PlayerFragment playerFragment = host;
                    if (exoMaster) {
                        // The local holds the fragment's instPlayer, the follower in this mode; a
                        // null follower is skipped.
                        ExoPlayer exoPlayer = playerFragment.instPlayer;
                        if (exoPlayer != null) {
                            exoPlayer.setPlayWhenReady(playWhenReady);
                        }
                    }
                    playerFragment.setPlayingIcon(playWhenReady);
                    // On the value 5 the highlighted line is reset to -1. A notification is then
                    // shown only when this listener's player exists, TranslationViewModel holds a
                    // reservation and isAudible passes with true (false in the other mode). No
                    // resync happens in this branch.
                    if (playbackState == 5) {
                        playerFragment.highlightedLine = -1;
                        playerFragment.translationViewModel.getClass();
                        Reservation reservation = (Reservation) TranslationViewModel.getReservationData().getValue();
                        if (playerFragment.exoPlayer != null && reservation != null && PlayerHelper.isAudible(playerFragment.appController, true)) {
                            playerFragment.showNotification();
                            return;
                        }
                        return;
                    }
                    // For any other value, resuming calls PlayerHelper.resync; pausing does
                    // nothing beyond the icon update and the mirroring.
                    if (playWhenReady) {
                        PlayerHelper.resync(playerFragment.appController);
                        return;
                    }
                    return;
                }
                return;
            default:
                AppConfig.getInstance().getClass();
                if (AppConfig.usePrimaryPlayer) {
                    return;
                }
                AppConfig.getInstance().getClass();
                boolean exoMaster2 = AppConfig.usePrimaryPlayer;
                PlayerFragment playerFragment2 = host;
                if (!exoMaster2) {
                    ExoPlayer exoPlayer2 = playerFragment2.exoPlayer;
                    if (exoPlayer2 != null) {
                        exoPlayer2.setPlayWhenReady(playWhenReady);
                    }
                }
                playerFragment2.setPlayingIcon(playWhenReady);
                if (playbackState == 5) {
                    playerFragment2.highlightedLine = -1;
                    playerFragment2.translationViewModel.getClass();
                    Reservation reservation2 = (Reservation) TranslationViewModel.getReservationData().getValue();
                    if (playerFragment2.instPlayer != null && reservation2 != null && PlayerHelper.isAudible(playerFragment2.appController, false)) {
                        playerFragment2.showNotification();
                        return;
                    }
                    return;
                }
                if (playWhenReady) {
                    PlayerHelper.resync(playerFragment2.appController);
                    return;
                }
                return;
        }
    }
}
