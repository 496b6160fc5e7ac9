package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import drawable.RoundedBitmap;

import target.LoadTarget;

import transition.LoadTransition;

/**
 * Sets the loaded bitmap as the video card background with rounded corners of 28 units converted
 * through the context.
 */
public final class ThumbnailTarget extends LoadTarget {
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
    public final void onResourceReady(Object obj, LoadTransition transition)
    {
        Bitmap bitmap = (Bitmap) obj;
        Context context = this.holder.context;
        Resources resources = context.getResources();

        RoundedBitmap rounded = new RoundedBitmap(resources, bitmap);
        float radius = com.google.gson.internal.sql.AppUtils.dpToPx(context, 28.0f);
        // The shader is applied only when the radius exceeds 0.05, so a near-zero radius draws
        // without rounding.
        if (rounded.cornerRadius != radius) {
            boolean z = radius > 0.05f;
            Paint paint = rounded.paint;
            if (z) {
                paint.setShader(rounded.shader);
            } else {
                paint.setShader(null);
            }
            rounded.cornerRadius = radius;
            rounded.invalidateSelf();
        }
        this.holder.binding.videoCard.setBackground(rounded);
    }
}
