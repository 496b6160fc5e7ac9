package app.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The host window side of the video panel's full screen: the player container of the host screen
 * is stretched over the whole window, the screen turns to the video's orientation and the system
 * bars are hidden; reset() undoes all of it.
 */
public final class MiniPlayerView {
    /** The host screen's player container (MainActivity.PLAYER_CONTAINER). */
    public static final int PLAYER_CONTAINER = 2131362263;

    private final Activity activity;
    private boolean applied;
    private boolean vertical;
    private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private int savedWidth, savedHeight;
    public View targetView;
    /** The container's own layout params; their size is given back on reset. */
    public ViewGroup.LayoutParams savedLayoutParams;

    public MiniPlayerView(Activity activity) {
        this.activity = activity;
    }

    /** Full screen for a vertical or a horizontal video. */
    public void apply(boolean vertical) {
        this.vertical = vertical;
        if (!applied) {
            savedOrientation = activity.getRequestedOrientation();
            targetView = activity.findViewById(PLAYER_CONTAINER);
            if (targetView != null) {
                savedLayoutParams = targetView.getLayoutParams();
                savedWidth = savedLayoutParams.width;
                savedHeight = savedLayoutParams.height;
                ViewGroup.LayoutParams params = savedLayoutParams;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                targetView.setLayoutParams(params);
            }
            applied = true;
        }
        activity.setRequestedOrientation(vertical ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        hideSystemBars();
    }

    /** Picture-in-picture is about to show the window: nothing to rotate there. */
    public void prepare() {
        if (applied) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /** Back from picture-in-picture (or a dialog): full screen as it was. */
    public void refresh() {
        if (applied) {
            apply(vertical);
        }
    }

    /** A dialog over the full screen player closed: the bars go away again. */
    public void restore() {
        refresh();
    }

    public void reset() {
        if (!applied) {
            return;
        }
        applied = false;
        if (targetView != null && savedLayoutParams != null) {
            savedLayoutParams.width = savedWidth;
            savedLayoutParams.height = savedHeight;
            targetView.setLayoutParams(savedLayoutParams);
        }
        activity.setRequestedOrientation(savedOrientation);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.show(WindowInsetsCompat.Type.systemBars());
    }

    public boolean isApplied() {
        return applied;
    }

    private void hideSystemBars() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
