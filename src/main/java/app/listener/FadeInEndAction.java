package app.listener;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.models.ImageInfo;

/**
 * End of a cover fade-in on the full-screen audio player: the image that came in starts its slow
 * move (scroll or zoom). Kind 0 is the secondary image, kind 1 the primary one.
 */
public final class FadeInEndAction implements Runnable {
    public final FullscreenAudioPlayerActivity activity;
    public final ImageInfo imageInfo;
    public final int kind;

    public FadeInEndAction(FullscreenAudioPlayerActivity activity, ImageInfo imageInfo, int kind) {
        this.activity = activity;
        this.imageInfo = imageInfo;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.scheduleImageAnimation(imageInfo, activity.binding.secondaryScroll, activity.binding.secondaryImage);
        } else {
            activity.scheduleImageAnimation(imageInfo, activity.binding.primaryScroll, activity.binding.primaryImage);
        }
    }
}
