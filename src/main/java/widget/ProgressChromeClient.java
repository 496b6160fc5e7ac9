package widget;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows a web page's load progress on the bar, which goes away once the page is loaded.
 */
public final class ProgressChromeClient extends WebChromeClient {

    private final Activity activity;
    private final ProgressBar progressBar;

    public ProgressChromeClient(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar == null || activity.isFinishing()) {
            return;
        }
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
