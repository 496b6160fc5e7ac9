/*
 * Player listener that turns media3 player events into UI and bookkeeping for a video fragment. It
 * enables or disables the play button and seek bar by playback state, and refreshes
 * picture-in-picture parameters when the video size changes. On item changes it saves progress and
 * loads the new product's data. As play and pause toggle, it runs or cancels a one-second
 * repeating timer task. The fragment's playlistItems must line up index by index with the player's
 * media items, because the current media index selects the product.
 */
package app.ui;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import config.PlayerHelper;

import databinding.PlayerBinding;
import handlers.ErrorConsumer;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import io.reactivex.rxjava3.disposables.Disposable;
import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TimerTask;

public final class PlayerVideoEventListener implements Player.Listener {
    public final PlayerVideoFragment fragment;

    public PlayerVideoEventListener(PlayerVideoFragment playerVideoFragment) {
        this.fragment = playerVideoFragment;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        // States follow media3: 1 idle, 2 buffering, 3 ready, 4 ended. Idle saves progress and
        // pauses; buffering disables play and seek; ready enables both; ended stops playback,
        // resets captions and progress, and reports position 0.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        playerVideoFragment.exoPlayer.setPlayWhenReady(false);
                        playerVideoFragment.resetProgressAndCaptions(false);
                        playerVideoFragment.updateProgress(true, 0L);
                        return;
                    }
                    return;
                }
                PlayerBinding binding = playerVideoFragment.binding;
                // View updates are skipped when binding is null.
                if (binding != null) {
                    binding.playPauseButton.setEnabled(true);
                    playerVideoFragment.binding.seekBar.setEnabled(true);
                    return;
                }
                return;
            }
            PlayerBinding binding2 = playerVideoFragment.binding;
            if (binding2 != null) {
                binding2.playPauseButton.setEnabled(false);
                playerVideoFragment.binding.seekBar.setEnabled(false);
                return;
            }
            return;
        }
        ArrayList arrayList = PlayerVideoFragment.speedOptions;
        playerVideoFragment.saveWatchProgress();
        PlayerBinding binding3 = playerVideoFragment.binding;
        if (binding3 != null) {
            binding3.playPauseButton.setEnabled(true);
            playerVideoFragment.binding.seekBar.setEnabled(false);
        }
        playerVideoFragment.pausePlayback();
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize frameSize) {
        // A width or height of 0 means the size is not yet known, so picture-in-picture parameters
        // are not refreshed for it.
        if (frameSize.width <= 0 || frameSize.height <= 0) {
            return;
        }
        ArrayList arrayList = PlayerVideoFragment.speedOptions;
        this.fragment.updatePictureInPictureParams();
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaEntry, int i) {
        if (mediaEntry == null) return;
        // Only automatic advances (1) and seeks (2) are handled; repeats and playlist changes are
        // ignored.
        if ((i == 2 || i == 1)) {
            ArrayList arrayList = PlayerVideoFragment.speedOptions;
            PlayerVideoFragment playerVideoFragment = this.fragment;
            // Progress is saved before currentItem is replaced.
            playerVideoFragment.saveWatchProgress();
            Product product = (Product) playerVideoFragment.playlistItems.get(playerVideoFragment.exoPlayer.getCurrentMediaItemIndex());
            playerVideoFragment.currentItem = product;
            LibraryViewModel libraryViewModel = playerVideoFragment.libraryViewModel;
            Objects.requireNonNull(product);
            Disposable disposable = libraryViewModel.loadById(product.id).subscribe(new PlayerVideoConsumer(2, this), new ErrorConsumer(14));
            // The subscription is kept in the fragment's disposables.
            playerVideoFragment.disposables.add(disposable);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        playerVideoFragment.updatePlayPauseIcons(z);
        PlayerBinding binding = playerVideoFragment.binding;
        // && binds before ||, so the controller hides when playback is paused during a pending
        // cast, or at any time while picture-in-picture is on.
        if (binding != null && (!z && playerVideoFragment.pendingCast || playerVideoFragment.inPictureInPicture)) {
            binding.playerView.hideController();
        }
        // Reason 5 is the end of a media item. Playback resumes only when a profile value is
        // present and PlayerHelper.isAudible allows it, and the timer is left alone either way.
        if (i == 5) {
            // getClass() serves only as a null check on translationViewModel.
            playerVideoFragment.translationViewModel.getClass();
            Reservation reservation = (Reservation) TranslationViewModel.getProfileLiveData().getValue();
            if (playerVideoFragment.exoPlayer != null && reservation != null
                    && PlayerHelper.isAudible(playerVideoFragment.appController, true)) {
                playerVideoFragment.exoPlayer.setPlayWhenReady(true);
                return;
            }
            return;
        }
        if (z) {
            // Each play start creates a new task that first runs after 1 s and then every 1 s;
            // pausing cancels the current one.
            playerVideoFragment.hideTimerTask = new DelayedActionTask(0, this);
            playerVideoFragment.timer.schedule(playerVideoFragment.hideTimerTask, 1000L, 1000L);
        } else {
            TimerTask timerTask = playerVideoFragment.hideTimerTask;
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
    }
}
