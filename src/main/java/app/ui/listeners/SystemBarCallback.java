package app.ui.listeners;

import androidx.core.graphics.Insets;

/** Told the system bar insets once they are known: the status bar height and all four sides. */
public interface SystemBarCallback {
    void onSystemBarInsets(int top, Insets insets);
}
