package actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.webkit.WebView;

import app.ui.listeners.NavigationManager;

import io.zenderen.zenderen.activity.MainActivity;

/**
 * The buttons of a full-screen web page: 0 closes the page's screen (its activity, or the screen
 * inside the main screen), 1 goes back in the page history, 2 goes forward.
 */
public final class ClickAction implements View.OnClickListener {

    private final WebView webView;
    private final int kind;

    public ClickAction(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Activity activity = findActivity(webView.getContext());
                if (activity instanceof MainActivity) {
                    // The page is a screen of the main screen's navigation: close leaves that screen
                    // only, as back does from there.
                    NavigationManager.getInstance().navController().navigateUp();
                } else if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 1:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            default:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
