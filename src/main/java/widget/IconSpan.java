/*
 * Builds an image span whose drawable is rescaled each time the line is measured, so its height
 * equals the text's ascent-to-descent span and its width keeps the icon's proportions. draw then
 * uses the bounds that getSize last set.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

/**
 * An icon in a line of text (lock, CD, inst marker), as tall as the text and centred on it,
 * optionally tinted.
 */
public final class IconSpan extends ImageSpan {

    public IconSpan(Context context, int drawableId) {
        super(prepare(context, drawableId, 0, false));
    }

    public IconSpan(Context context, int drawableId, int color) {
        super(prepare(context, drawableId, color, true));
    }

    private static Drawable prepare(Context context, int drawableId, int color, boolean tint) {
        // mutate gives this span its own drawable state, so the filter and bounds set here and in
        // getSize stay off other users of the resource.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (tint) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int textHeight = metrics.descent - metrics.ascent;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : textHeight;
        // For a 48x24 icon with ascent -30 and descent 8, textHeight is 38 and width is 48*38/24 =
        // 76; with no intrinsic size the icon is a textHeight square.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() * textHeight / height : textHeight;
        drawable.setBounds(0, 0, width, textHeight);
        // The paint's own metrics are copied, so the icon never makes the line taller than plain
        // text.
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // y is the baseline; adding the negative ascent moves the origin up to the text's top.
        int transY = y + metrics.ascent;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
