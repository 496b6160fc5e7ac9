// Stand-in for zhpan's viewpager-indicator IndicatorView (the library is not served by the registry).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

/**
 * A row of page dots: pageSize dots of normalSliderWidth, sliderGap apart, the current page's dot
 * in checkedSliderColor.
 */
public class IndicatorView extends View {
    private final IndicatorOptions options = new IndicatorOptions();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorOptions getIndicatorOptions() {
        return options;
    }

    /** Takes in changed options (page count, colours, sizes) and redraws. */
    public void notifyDataChanged() {
        if (options.currentPosition >= options.pageSize) {
            options.currentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        options.currentPosition = position;
        options.slideProgress = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        options.currentPosition = position;
        options.slideProgress = 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = options.pageSize;
        float dot = Math.max(options.normalSliderWidth, options.checkedSliderWidth);
        int width = (int) (count * dot + Math.max(0, count - 1) * options.sliderGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.max(dot, options.sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * slideProgress is stored but never drawn, and slideMode and indicatorStyle are never read, so
     * every dot is a plain circle and the checked dot jumps on a page change, unlike the library,
     * which animates the slide and offers other shapes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dot = Math.max(options.normalSliderWidth, options.checkedSliderWidth);
        float cy = getHeight() / 2f;
        for (int i = 0; i < options.pageSize; i++) {
            boolean checked = i == options.currentPosition;
            paint.setColor(checked ? options.checkedSliderColor : options.normalSliderColor);
            float radius = (checked ? options.checkedSliderWidth : options.normalSliderWidth) / 2f;
            float cx = getPaddingLeft() + i * (dot + options.sliderGap) + dot / 2f;
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
