// Stand-in for the ImageBadgeView library (ru.nikartm:image-support), which no registry here serves.
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon with a count badge in its top right corner; the badge shows while it is visible and the
 * count is positive.
 */
public class ImageBadgeView extends AppCompatImageView {

    private int badgeValue;
    private boolean badgeVisible;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageBadgeView(Context context) {
        this(context, null);
    }

    /**
     * In this stub the badge attributes in attrs are not read and the colours and text size are
     * fixed, unlike the library, which takes its badge settings from XML.
     */
    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public ImageBadgeView visibleBadge(boolean visible) {
        this.badgeVisible = visible;
        return this;
    }

    public ImageBadgeView setBadgeValue(int value) {
        this.badgeValue = value;
        return this;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public boolean isVisibleBadge() {
        return badgeVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!badgeVisible || badgeValue <= 0) {
            return;
        }
        float radius = textPaint.getTextSize();
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        String text = badgeValue > 99 ? "99+" : String.valueOf(badgeValue);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
