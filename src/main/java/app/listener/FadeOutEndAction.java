package app.listener;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.models.ImageInfo;

/**
 * End of a cover fade-out on the full-screen audio player: the hidden image is put back to its
 * start (no scroll, no zoom) and gets the next image of the list, ready for the next cross-fade.
 * Kind 0 is the primary image, kind 1 the secondary one.
 */
public final class FadeOutEndAction implements Runnable {
    public final FullscreenAudioPlayerActivity activity;
    public final int kind;

    public FadeOutEndAction(FullscreenAudioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isDestroyed() || activity.playlist.isEmpty()) {
            return;
        }
        activity.advanceTrackIndex();
        ImageInfo next = (ImageInfo) activity.playlist.get(activity.currentIndex);
        if (kind == 0) {
            FullscreenAudioPlayerActivity.resetImageZoom(activity.binding.primaryScroll, activity.binding.primaryImage);
            activity.loadTrackImage(next, activity.binding.primaryScroll, activity.binding.primaryImage, false);
        } else {
            FullscreenAudioPlayerActivity.resetImageZoom(activity.binding.secondaryScroll, activity.binding.secondaryImage);
            activity.loadTrackImage(next, activity.binding.secondaryScroll, activity.binding.secondaryImage, false);
        }
    }
}
