/*
 * Player listener that acts once playback is ready. With no cast pending it shows the cover at
 * full opacity; otherwise it finishes the pending cast by clearing the flag, refreshing cast state
 * and handing the current media item to audioPlayer. It also keeps the play/pause icons in step.
 */
package app.ui;

import androidx.media3.common.Player;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

public final class PlayerVideoPlaybackListener implements Player.Listener {
    public final PlayerVideoFragment fragment;

    public PlayerVideoPlaybackListener(PlayerVideoFragment playerVideoFragment) {
        this.fragment = playerVideoFragment;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        if (i != 3) {
            return;
        }
        PlayerVideoFragment playerVideoFragment = this.fragment;
        // A pending cast with an empty pendingVideoUrl leaves everything unchanged.
        if (!playerVideoFragment.pendingCast || playerVideoFragment.pendingVideoUrl.equals("")) {
            if (!playerVideoFragment.pendingCast) {
                playerVideoFragment.binding.coverView.setAlpha(1.0f);
                return;
            }
            return;
        }
        playerVideoFragment.pendingCast = false;
        playerVideoFragment.updateCastState();

        playerVideoFragment.audioPlayer.setMediaItem(playerVideoFragment.exoPlayer.getCurrentMediaItem());
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        this.fragment.updatePlayPauseIcons(z);
    }
}
