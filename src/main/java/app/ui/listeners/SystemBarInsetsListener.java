package app.ui.listeners;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies the system bar insets of an edge-to-edge screen. The layered background keeps its first
 * layer behind the status bar and starts its second layer below it; the navigation bar icons
 * follow the theme. A screen with its own callback places its views itself; any other screen gets
 * the insets as padding on the view the listener is set on.
 */
public final class SystemBarInsetsListener implements OnApplyWindowInsetsListener {
    public final Activity activity;
    public final LayerDrawable background;
    public final ColorDrawable navigationBackground;
    public final View backgroundView;
    public final Window window;
    public final int backgroundRes;
    public final boolean isLightTheme;
    public final SystemBarCallback callback;

    public SystemBarInsetsListener(Activity activity, LayerDrawable background, ColorDrawable navigationBackground, View backgroundView, Window window, int backgroundRes, boolean isLightTheme, SystemBarCallback callback) {
        this.activity = activity;
        this.background = background;
        this.navigationBackground = navigationBackground;
        this.backgroundView = backgroundView;
        this.window = window;
        this.backgroundRes = backgroundRes;
        this.isLightTheme = isLightTheme;
        this.callback = callback;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (background != null && background.getNumberOfLayers() > 1) {
            background.setLayerInset(1, 0, bars.top, 0, 0);
            backgroundView.invalidate();
        }
        WindowCompat.getInsetsController(window, view).setAppearanceLightNavigationBars(isLightTheme);
        if (callback != null) {
            callback.onSystemBarInsets(bars.top, bars);
        } else {
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return WindowInsetsCompat.CONSUMED;
    }
}
