// Stand-in for androidx.mediarouter (androidx.mediarouter:mediarouter), which no registry here serves.
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.mediarouter.media.MediaRouteSelector;

/** The cast button; it keeps the selector it is given. */
public class MediaRouteButton extends View {
    private MediaRouteSelector routeSelector = MediaRouteSelector.EMPTY;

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
