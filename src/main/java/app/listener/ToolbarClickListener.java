package app.listener;

import android.view.View;

import io.zenderen.zenderen.activity.WebviewActivity;

/**
 * Header buttons of the web page screen: kind 0 is the back button, kind 1 the close button. Both
 * leave the screen without walking back through the page history.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final WebviewActivity activity;
    public final int kind;

    public ToolbarClickListener(WebviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            WebviewActivity.onBackPressedFromToolbar(activity);
        } else {
            WebviewActivity.onBackPressedFromListener(activity);
        }
    }
}
