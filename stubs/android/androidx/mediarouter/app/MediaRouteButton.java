// Stand-in for androidx.mediarouter (androidx.mediarouter:mediarouter), which no registry here serves.
package androidx.mediarouter.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.mediarouter.media.MediaRouteSelector;

/** The cast button; it keeps the selector it is given, and draws a plain frame for its cast icon. */
public class MediaRouteButton extends View {
    private MediaRouteSelector routeSelector = MediaRouteSelector.EMPTY;
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The size of the real button: its cast icon's 48 x 48 dp touch area, as far as the parent allows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /** The icon's stand-in: a screen's frame, a white line edged in black, so it shows on a light or dark ground. */
    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        RectF screen = new RectF(3 * dp, 3 * dp, getWidth() - 3 * dp, getHeight() - 3 * dp);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4 * dp);
        frame.setColor(Color.BLACK);
        canvas.drawRoundRect(screen, 4 * dp, 4 * dp, frame);
        frame.setStrokeWidth(2 * dp);
        frame.setColor(Color.WHITE);
        canvas.drawRoundRect(screen, 4 * dp, 4 * dp, frame);
    }

    public MediaRouteSelector getRouteSelector() {
        return routeSelector;
    }

    public void setRouteSelector(MediaRouteSelector selector) {
        if (selector == null) {
            throw new IllegalArgumentException("selector must not be null");
        }
        routeSelector = selector;
    }
}
