package app.ui;

import exo.ExoPlayerCore;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import media.PlayerListener;

/**
 * Listener that finishes a pending cast once the video reaches state 3.
 */
public final class PlayerVideoPlaybackListener implements PlayerListener {
    public final PlayerVideoFragment fragment;

    public PlayerVideoPlaybackListener(PlayerVideoFragment playerVideoFragment) {
        this.fragment = playerVideoFragment;
    }

    @Override
    public final void onStateChanged(int i) {
        if (i != 3) {
            return;
        }
        PlayerVideoFragment playerVideoFragment = this.fragment;
        // Without a pending cast, the cover is made fully opaque. A pending cast with an empty URL
        // does nothing.
        if (!playerVideoFragment.pendingCast || playerVideoFragment.pendingVideoUrl.equals("")) {
            if (!playerVideoFragment.pendingCast) {
                playerVideoFragment.binding.coverView.setAlpha(1.0f);
                return;
            }
            return;
        }
        // The flag is cleared before the cast state update, so this branch runs once per pending
        // cast.
        playerVideoFragment.pendingCast = false;
        playerVideoFragment.updateCastState();

        playerVideoFragment.audioPlayer.setSource(((ExoPlayerCore) playerVideoFragment.exoPlayer).getVideoUrl());
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        this.fragment.updatePlayPauseIcons(z);
    }
}
