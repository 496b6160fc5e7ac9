package listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.task.DispatchTask;

import config.AppConfig;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.ShopWebviewActivity;

import java.net.URISyntaxException;

/**
 * The shop's pages: web links stay in the view, other schemes (payment and store apps, intent:
 * links, tel:, mailto:) go to the app that handles them. The shop's log-in page signs the member
 * in with the app's session (DispatchTask 10), or, with nobody logged in, opens the app's log-in
 * and comes back to the page afterwards (callback.ActivityResultHandler 8).
 */
public final class ShopWebviewClient extends WebViewClient {
    /** Path of the shop's member log-in page. */
    public static final String LOGIN_PATH = "/member/login.html";

    public final ShopWebviewActivity activity;
    /** title[0]: the title of the page last shown. */
    public final String[] title;

    public ShopWebviewClient(ShopWebviewActivity activity, String[] title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(view, url);
    }

    private boolean handle(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            if (url.contains(LOGIN_PATH) && !AppConfig.isLoggedIn() && activity.launcher != null) {
                activity.pendingUrl = url;
                activity.launcher.launch(new Intent(activity, IntroActivity.class));
                return true;
            }
            return false;
        }
        try {
            if ("intent".equals(scheme)) {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    String fallback = intent.getStringExtra("browser_fallback_url");
                    if (fallback != null) {
                        view.loadUrl(fallback);
                    } else if (intent.getPackage() != null) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + intent.getPackage())));
                    }
                }
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (URISyntaxException | ActivityNotFoundException e) {
            Log.d("TAG_ZENDEREN", "cannot open " + url + " : " + e.getMessage());
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.pageLoaded = true;
        view.setVisibility(View.VISIBLE);
        title[0] = view.getTitle() == null ? "" : view.getTitle();
        if (url != null && url.contains(LOGIN_PATH) && AppConfig.isLoggedIn()) {
            view.post(new DispatchTask(10, view));
        }
    }
}
