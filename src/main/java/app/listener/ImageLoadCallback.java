package app.listener;

import android.graphics.drawable.Drawable;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.models.ImageInfo;

/**
 * A cover image of the full-screen audio player has loaded (kind 0 landscape, sized to the screen
 * height; kind 1 portrait, cropped to the screen). The shown (primary) image starts its slow move
 * at once; a hidden one waits for its fade-in.
 */
public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final FullscreenAudioPlayerActivity activity;
    public final boolean isPrimary;
    public final ImageInfo imageInfo;
    public final HorizontalScrollView scrollView;
    public final AppCompatImageView imageView;
    public final int kind;

    public ImageLoadCallback(FullscreenAudioPlayerActivity activity, boolean isPrimary, ImageInfo imageInfo, HorizontalScrollView scrollView, AppCompatImageView imageView, int kind) {
        this.activity = activity;
        this.isPrimary = isPrimary;
        this.imageInfo = imageInfo;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (isPrimary) {
            activity.scheduleImageAnimation(imageInfo, scrollView, imageView);
        }
        return false;
    }
}
