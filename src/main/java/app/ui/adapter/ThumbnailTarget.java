/*
 * Glide target that turns a loaded bitmap into a rounded drawable and sets it as the background of
 * the holder's video card. The corner radius is 28 dp converted with AppUtils.dpToPx. It is set
 * only when it differs from the drawable's current radius. Clearing the load leaves the background
 * as it was.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class ThumbnailTarget extends CustomTarget {
    public final ContentViewHolder holder;

    public ThumbnailTarget(ContentViewHolder contentViewHolder)
    {
        this.holder = contentViewHolder;
    }

    @Override
    public final void onLoadCleared(Drawable drawable)
    {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition)
    {
        Bitmap bitmap = (Bitmap) obj;
        Context context = this.holder.context;
        Resources resources = context.getResources();

        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(resources, bitmap);
        float radius = com.google.gson.internal.sql.AppUtils.dpToPx(context, 28.0f);
        if (rounded.getCornerRadius() != radius) {
            rounded.setCornerRadius(radius);
        }
        this.holder.binding.videoCard.setBackground(rounded);
    }
}
