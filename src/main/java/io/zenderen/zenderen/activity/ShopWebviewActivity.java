/*
 * Hosts a shop page in a WebView. The URL comes from the "url" extra, and toolbar buttons are
 * wired to ShopWebviewClickListener. Scripts, DOM storage and a custom user agent are turned on,
 * zoom and caching are turned off, and the page's title slot is shared with the WebView client. If
 * the current member number differs from the stored "member_shop_no", all web storage, cache and
 * cookies are wiped before the page loads. Back presses go back through the page history before
 * leaving the activity. The WebView state is saved and restored with the activity, and the WebView
 * is torn down in onDestroy.
 */
package io.zenderen.zenderen.activity;

import app.ui.listeners.AnalyticsHelper;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import A0.ArgsMapper;

import callback.ActivityResultHandler;

import app.anim.BackgroundTaskRunnable;

import app.listener.BaseAppActivity;
import app.listener.ShopWebviewClickListener;
import listener.SessionCommand;

import listener.ShopWebviewClient;

import config.AppConfig;
import config.PreferenceStore;

import web.ShopWebChromeClient;

import databinding.ShopWebviewBinding;



import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;


public class ShopWebviewActivity extends BaseAppActivity {

    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE = 0;

    public ShopWebviewBinding binding;

    /**
     * pendingUrl is not used in this class; launcher is set in onCreate.
     */
    public String pendingUrl;
    public ActivityResultLauncher<Intent> launcher;

    public String url;
    public String initialTitle;
    /**
     * pageLoaded is not used in this class.
     */
    public boolean pageLoaded = false;

    // Goes back in the web history, otherwise performs the default back handling
    public static void navigateBack(ShopWebviewActivity activity) {
        if (activity.binding.webView.canGoBack()) {
            activity.binding.webView.goBack();
            return;
        }
        // A static method cannot call super, so this private helper gives it the default back
        // handling.
        activity.superOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ShopWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        launcher = registerForActivityResult(contract, new ActivityResultHandler(8, this));

        viewModelFactory.setupEdgeToEdgeSimple(this, getWindow(), binding.contentLayout);

        url = getIntent().getExtras() != null ? getIntent().getExtras().getString("url") : null;
        // With no extras at all the toolbar is shown; with extras it is shown unless
        // "show_toolbar_icons" is false.
        boolean showToolbarIcons = getIntent().getExtras() == null || getIntent().getExtras().getBoolean("show_toolbar_icons", true);

        binding.webView.setVisibility(View.INVISIBLE);
        binding.toolbar.setVisibility(showToolbarIcons ? View.VISIBLE : View.GONE);

        // A one-element array handed to ShopWebviewClient gives the client a slot it can change,
        // starting as "".
        final String[] ttl = {""};

        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setDisplayZoomControls(false);
        // Fixing text zoom at 100 keeps the system font-size setting from resizing the page text.
        binding.webView.getSettings().setTextZoom(100);
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        String exUserAgent = binding.webView.getSettings().getUserAgentString();
        // Appends an app marker to the WebView's own user agent rather than replacing it.
        exUserAgent += " ZenderenApp/1.1.8";
        binding.webView.getSettings().setUserAgentString(exUserAgent);
        binding.webView.setWebChromeClient(new ShopWebChromeClient(this, binding.progressView));
        binding.webView.setWebViewClient(new ShopWebviewClient(this, ttl));

        int memberShopNo = AppConfig.getInstance().getMemberNo();
        ArgsMapper.ensurePreferences();
        // A stored "member_shop_no" of 0 is used when none is saved, so a member number of 0 also
        // loads directly.
        if (memberShopNo == PreferenceStore.preferences.getInt("member_shop_no", 0)) {
            binding.webView.loadUrl(url);
        } else {
            // Clear stored web data and cookies, then load the page
            WebView view = binding.webView;
            // The load task is built with the URL and passed to the cookie-removal callback. It is
            // not run directly here.
            BackgroundTaskRunnable loadTask = new BackgroundTaskRunnable(12, this, url);
            // Removes web storage, form data and SSL choices, then all cookies. The removal runs
            // asynchronously and reports to SessionCommand when done.
            WebStorage.getInstance().deleteAllData();
            view.clearCache(true);
            view.clearHistory();
            view.clearFormData();
            view.clearSslPreferences();
            view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(new SessionCommand(0, cookieManager, loadTask));
        }

        binding.shareButton.setOnClickListener(new ShopWebviewClickListener(this,0));
        binding.closeButton.setOnClickListener(new ShopWebviewClickListener(this,1));
        binding.refreshButton.setOnClickListener(new ShopWebviewClickListener(this,2));
        binding.backButton.setOnClickListener(new ShopWebviewClickListener(this,3));
        binding.forwardButton.setOnClickListener(new ShopWebviewClickListener(this,4));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's back/forward history into the same bundle, to be read back in
        // onRestoreInstanceState.
        binding.webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        binding.webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // binding may still be null if onCreate did not finish. The WebView is stopped, its
        // clients are detached and it is destroyed before super.onDestroy.
        ShopWebviewBinding binding = this.binding;
        if (binding != null) {
            binding.webView.stopLoading();
            this.binding.webView.setWebViewClient(null);
            this.binding.webView.setWebChromeClient(null);
            this.binding.webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs a "screen_view" event with the screen's name and class each time the activity
        // resumes.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "\uc0f5_\uc6f9\ubdf0");
        bundle.putString("screen_class", "ShopWebview");
        AnalyticsHelper.getInstance(this).logEvent("screen_view", bundle);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
