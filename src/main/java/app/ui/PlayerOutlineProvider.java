package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips the video to a rectangle with rounded corners of the given radius in dp (0 for the
 * expanded player, rounded for the mini player).
 */
public final class PlayerOutlineProvider extends ViewOutlineProvider {
    public final int radiusDp;

    public PlayerOutlineProvider(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = radiusDp * view.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
