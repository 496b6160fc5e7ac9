package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ui.listeners.AnalyticsHelper;

import cache.CachePolicy;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.ImageInfo;

import notification.ArtworkCallback;
import options.ImageOptions;
import playback.PlaybackNotifier;
import target.LoadTarget;
import transition.LoadTransition;

/**
 * Kind 0 reloads an image into a RoundedImageView once its size is known; kind 1 passes
 * notification artwork to the music service.
 */
public final class ImageTarget extends LoadTarget {
    public final int kind;
    public final Object view;
    public final Object arg;
    public final Object model;

    private final void showPlaceholder(Drawable drawable) {
    }

    private final void showError(Drawable drawable) {
    }

    public ImageTarget(RequestManager requestManager, ImageInfo imageInfo, RoundedImageView roundedImageView) {
        this.kind = 0;
        this.arg = requestManager;
        this.model = imageInfo;
        this.view = roundedImageView;
    }

    public ImageTarget(AnalyticsHelper analyticsHelper, String str, ArtworkCallback podRunnable) {
        this.kind = 1;
        this.view = analyticsHelper;
        this.arg = str;
        this.model = podRunnable;
    }


    @Override
    public final void onLoadCleared(Drawable drawable) {
        int kind = this.kind;
    }

    @Override
    public final void onResourceReady(Object obj, LoadTransition transition) {

        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                CachePolicy cachePolicy = CachePolicy.STANDARD;

                // Square bitmaps use the square options and centre crop; any other shape uses the
                // non-square options and is stretched with FIT_XY.
                if (width == height) {
                    RequestBuilder glideRequest = (RequestBuilder) ((RequestBuilder) ((RequestManager) this.arg).p(((ImageInfo) this.model).caption).b(ImageOptions.forSquare()).f(cachePolicy)).m(2131231845);
                    glideRequest.into((RoundedImageView) this.view);
                    ((RoundedImageView) this.view).setScaleType(ImageView.ScaleType.CENTER_CROP);

                } else {
                    RequestBuilder glideRequest = (RequestBuilder) ((RequestBuilder) ((RequestManager) this.arg).p(((ImageInfo) this.model).caption).b(ImageOptions.forNonSquare()).m(2131231845)).f(cachePolicy);
                    glideRequest.into((RoundedImageView) this.view);
                    ((RoundedImageView) this.view).setScaleType(ImageView.ScaleType.FIT_XY);


                }
                break;
            default:
                Bitmap art = (Bitmap) obj;
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.view;
                MusicService notifyMusicService = (MusicService) analyticsHelper.service;
                // Title and artwork are stored on the service before the message is posted, so the
                // handler sees both already set.
                notifyMusicService.currentTitle = (String) this.arg;
                notifyMusicService.artwork = art;
                ArtworkCallback podRunnable = (ArtworkCallback) this.model;
                PlaybackNotifier notifier = (PlaybackNotifier) podRunnable.owner;
                // Message 2 carries the request id and the bitmap; the second int argument is
                // unused and set to -1.
                notifier.handler.obtainMessage(2, podRunnable.requestId, -1, art).sendToTarget();
                break;

        }
    }
}
