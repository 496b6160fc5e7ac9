package web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.zenderen.zenderen.activity.ShopWebviewActivity;

/**
 * Shows the progress view while a shop page loads and hides it once the page is complete.
 */
public final class ShopWebChromeClient extends WebChromeClient {
    public final ShopWebviewActivity activity;
    public final View progressView;

    public ShopWebChromeClient(ShopWebviewActivity activity, View progressView) {
        this.activity = activity;
        this.progressView = progressView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
