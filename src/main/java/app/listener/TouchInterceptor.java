package app.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes every touch of the view so it cannot be moved by hand: the cover images' scroll views of
 * the full-screen player (kind 0) and the mini player's progress bar (kind 2), which only show
 * progress.
 */
public final class TouchInterceptor implements View.OnTouchListener {
    public final int kind;

    public TouchInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
