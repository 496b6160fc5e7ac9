package app.listener;

import androidx.lifecycle.Observer;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.models.ArrayPair;
import io.zenderen.zenderen.models.ImageInfo;
import io.zenderen.zenderen.models.Product;

/**
 * The album's mood images for the full-screen audio player (kind 0): the card's cover comes first,
 * then the album's gallery images; both cover views start on the first one. While the album has
 * gallery images, a later card of the same album keeps the running slide show (isPreparing).
 */
public final class TrackAlbumObserver implements Observer {
    public final int kind;
    public final FullscreenAudioPlayerActivity activity;
    public final Product track;

    public TrackAlbumObserver(int kind, FullscreenAudioPlayerActivity activity, Product track) {
        this.kind = kind;
        this.activity = activity;
        this.track = track;
    }

    @Override
    public final void onChanged(Object value) {
        if (activity.isDestroyed()) {
            return;
        }
        activity.currentTrackId = track.price;
        activity.playlist.clear();
        activity.currentIndex = 0;
        activity.playlist.add(new ImageInfo(track.imageUrl));
        ArrayPair images = (ArrayPair) value;
        activity.isPreparing = images != null && images.first != null && !images.first.isEmpty();
        if (activity.isPreparing) {
            activity.playlist.addAll(images.first);
        }
        activity.loadTrackImage((ImageInfo) activity.playlist.get(0), activity.binding.primaryScroll, activity.binding.primaryImage, true);
        activity.loadTrackImage((ImageInfo) activity.playlist.get(0), activity.binding.secondaryScroll, activity.binding.secondaryImage, false);
    }
}
