/*
 * Glide target with two uses, chosen by the constructor and recorded in kind. Kind 0 receives a
 * thumbnail bitmap from ContentViewHolder.loadThumbnail, checks its shape, and starts a second
 * Glide load of the same caption into the RoundedImageView. Kind 1 receives notification artwork
 * and stores it, with the title, on the MusicService reached through AnalyticsHelper.target. It
 * then passes the artwork to the PlayerNotificationManager callback. The three Object fields hold
 * different types for each kind, so each branch casts them back.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ui.listeners.AnalyticsHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.ImageInfo;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import androidx.media3.ui.PlayerNotificationManager;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget extends CustomTarget {
    public final int kind;
    /**
     * For kind 0 these hold the image view, the RequestManager and the ImageInfo; for kind 1, the
     * AnalyticsHelper, the title string and the BitmapCallback.
     */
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

    public ImageTarget(AnalyticsHelper analyticsHelper, String str, PlayerNotificationManager.BitmapCallback podRunnable) {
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
    public final void onResourceReady(Object obj, Transition transition) {

        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                DiskCacheStrategy cachePolicy = DiskCacheStrategy.AUTOMATIC;

                // A square bitmap is reloaded with center crop and shown CENTER_CROP; any other
                // shape is reloaded with fit center and shown FIT_XY. For example, 500x500 takes
                // the first branch and 640x360 the second. Both reloads use automatic disk caching
                // and the same placeholder.
                if (width == height) {
                    RequestBuilder glideRequest = (RequestBuilder) ((RequestBuilder) ((RequestManager) this.arg).load(((ImageInfo) this.model).caption).apply(RequestOptions.centerCropTransform()).diskCacheStrategy(cachePolicy)).placeholder(2131231845);
                    glideRequest.into((RoundedImageView) this.view);
                    ((RoundedImageView) this.view).setScaleType(ImageView.ScaleType.CENTER_CROP);

                } else {
                    RequestBuilder glideRequest = (RequestBuilder) ((RequestBuilder) ((RequestManager) this.arg).load(((ImageInfo) this.model).caption).apply(RequestOptions.fitCenterTransform()).placeholder(2131231845)).diskCacheStrategy(cachePolicy);
                    glideRequest.into((RoundedImageView) this.view);
                    ((RoundedImageView) this.view).setScaleType(ImageView.ScaleType.FIT_XY);


                }
                break;
            default:
                // Kind 1 needs AnalyticsHelper.target to be a MusicService, or the cast throws
                // ClassCastException.
                Bitmap art = (Bitmap) obj;
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.view;
                MusicService notifyMusicService = (MusicService) analyticsHelper.target;
                // Title and artwork are stored on the service before the artwork is passed on, so the
                // notification sees both already set.
                notifyMusicService.currentTitle = (String) this.arg;
                notifyMusicService.artwork = art;
                PlayerNotificationManager.BitmapCallback podRunnable = (PlayerNotificationManager.BitmapCallback) this.model;
                // The notification manager takes the artwork through its callback.
                podRunnable.onBitmap(art);
                break;

        }
    }
}
