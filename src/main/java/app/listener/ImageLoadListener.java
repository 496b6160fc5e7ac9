package app.listener;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.zenderen.zenderen.activity.CardViewActivity;

/**
 * Watches the front image of the enlarged card: kind 0 for an album card (after its details have
 * loaded), kind 1 for a card drawn from the parcelled item. Either way the loading overlay comes
 * down once the image has arrived or failed, so the card can be flipped and the screen left.
 * Glide still sets the image (or its error) itself.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final CardViewActivity activity;
    public final int kind;

    public ImageLoadListener(CardViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.setControlsVisible(false);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.setControlsVisible(false);
        return false;
    }
}
