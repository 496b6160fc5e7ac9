package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.cast.SessionAvailabilityListener;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import network.CardInfoCallback;

/**
 * A Cast session starting or ending while the video player shows a card: with a session the card's
 * stream URL is fetched and the card goes to the receiver; without one the phone's player takes
 * over at the receiver's position.
 */
public final class CastAvailabilityListener implements SessionAvailabilityListener {
    public final PlayerVideoFragment fragment;

    public CastAvailabilityListener(PlayerVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCastSessionAvailable() {
        if (fragment.binding == null || fragment.card == null) {
            return;
        }
        fragment.usingExoPlayer = false;
        fragment.updateCastingView();
        MutableLiveData liveData = new MutableLiveData();
        fragment.viewModel.repository.api.getChromecastUrl(fragment.card.id).enqueue(new CardInfoCallback(liveData, 0));
        liveData.observe(fragment.getViewLifecycleOwner(), new PlayerVideoObserver(fragment, 0));
    }

    @Override
    public void onCastSessionUnavailable() {
        if (fragment.usingExoPlayer) {
            return;
        }
        long position = fragment.audioPlayer != null ? fragment.audioPlayer.getCurrentPosition() : 0L;
        fragment.usingExoPlayer = true;
        if (fragment.binding != null) {
            fragment.updateCastingView();
            if (fragment.exoPlayer != null) {
                fragment.exoPlayer.seekTo(position);
                fragment.exoPlayer.setPlayWhenReady(true);
            }
        }
    }
}
