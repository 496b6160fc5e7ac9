/*
 * Decides per navigation whether the web view loads a link itself or hands it to another app, and
 * mirrors page loading on the progress bar and, on full-screen pages, the back button. Both
 * shouldOverrideUrlLoading variants, for newer and older platform versions, route through
 * openOutside, whose result tells the view to stop (true) or load the link itself (false).
 */
package actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import java.net.URISyntaxException;

/**
 * Web pages open inside the view; other schemes (intent:, market:, tel:, mailto:) go to the
 * app that handles them. The progress bar shows while a page loads; on a full-screen page the
 * back button is only enabled while there is history to go back to.
 */
public final class WebViewClientImpl extends WebViewClient {

    private final ProgressBar progressBar;
    private final WebView webView;
    private final Activity activity;
    private final boolean isFullScreen;
    private final AppCompatImageView closeButton;
    private final AppCompatImageView backButton;

    public WebViewClientImpl(ProgressBar progressBar, WebView webView, Activity activity, boolean isFullScreen, AppCompatImageView closeButton, AppCompatImageView backButton) {
        this.progressBar = progressBar;
        this.webView = webView;
        this.activity = activity;
        this.isFullScreen = isFullScreen;
        this.closeButton = closeButton;
        this.backButton = backButton;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return openOutside(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openOutside(url);
    }

    private boolean openOutside(String url) {
        // Web, about: and file: links return false so the view loads them; every other scheme ends
        // in true, even when no app opens it, so the view never tries to load it.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("about:") || url.startsWith("file:")) {
            return false;
        }
        try {
            // An intent: URI is parsed with its extras and package; any other scheme becomes a
            // plain view intent, so tel:123 reaches a dialer.
            Intent intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // An intent: link names a fallback page for when its app is missing.
                String fallback = intent.getStringExtra("browser_fallback_url");
                if (fallback != null) {
                    webView.loadUrl(fallback);
                } else if (intent.getPackage() != null) {
                    // With no fallback page but a named package, the store listing is opened; if
                    // that also finds no app, the outer catch handles it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + intent.getPackage())));
                }
            }
        } catch (URISyntaxException | ActivityNotFoundException e) {
            // Reached for a malformed intent: URI or a failed store link; the URL still counts as
            // handled.
            logging.Logger.log("Cannot open " + url);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Checked after each page finishes; on the first page the button is disabled and dimmed to
        // 0.3 alpha.
        if (isFullScreen && backButton != null) {
            backButton.setEnabled(view.canGoBack());
            backButton.setAlpha(view.canGoBack() ? 1.0f : 0.3f);
        }
    }
}
