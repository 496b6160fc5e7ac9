/*
 * Shows a web page in a WebView. onCreate reads the title, URL and header flags from the intent's
 * extras and sets up edge-to-edge layout, header buttons and WebView loading and error views, then
 * loads the URL. Back first walks the WebView's history. The static helpers go straight to the
 * default back action. WebView state is saved and restored with the activity, and every onResume
 * logs a screen_view analytics event.
 */
package io.zenderen.zenderen.activity;

import app.ui.listeners.AnalyticsHelper;

import androidx.databinding.DataBindingUtil;

import app.listener.BaseAppActivity;
import app.listener.ToolbarClickListener;

import util.AppUtils;

import viewbinding.WebviewBinding;

import app.util2.ViewModelFactoryHolder;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

public class WebviewActivity extends BaseAppActivity {

    public WebviewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WebviewBinding) DataBindingUtil.inflate(getLayoutInflater(), 2131558448, null, false);
        setContentView(binding.getRoot());

        ViewModelFactoryHolder windowHelper = this.viewModelFactory;
        Window window = getWindow();
        ConstraintLayout rootLayout = binding.rootLayout;
        windowHelper.getClass();
        ViewModelFactoryHolder.setupEdgeToEdgeSimple(this, window, rootLayout);

        // The extras bundle must be present; missing boolean keys read as false.
        String title = getIntent().getExtras().getString("title");
        String url = getIntent().getExtras().getString("url");
        boolean showClose = getIntent().getExtras().getBoolean("show_close");
        boolean showHeader = getIntent().getExtras().getBoolean("show_header");

        // With header and close both set, back is hidden, close is shown and the title is hidden
        // (its text is still set). With only the header set, the title shows. With no header, the
        // title is hidden.
        if (showHeader){
            if (showClose){
                binding.header.backButton.setVisibility(View.GONE);
                binding.header.closeButton.setVisibility(View.VISIBLE);

                binding.titleText.setVisibility(View.GONE);
            }
            binding.titleText.setText(title);
        }else{
            binding.titleText.setVisibility(View.GONE);
        }

        // Listener flags 0 and 1 tell the back and close buttons apart.
        binding.header.backButton.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.header.closeButton.setOnClickListener(new ToolbarClickListener(this, 1));

        AppUtils.setupWebView(this, binding.webView, binding.loadingView, true, binding.errorView, binding.errorMessageView, binding.errorImage);

        binding.webView.loadUrl(url);
    }

    /**
     * Unlike onBackPressed, this skips the WebView history and leaves the screen directly.
     */
    public static void onBackPressedFromListener(WebviewActivity activity) {
        activity.callSuperOnBackPressed();
    }

    public static void onBackPressedFromToolbar(WebviewActivity activity) {
        activity.callSuperOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        if (binding.webView.canGoBack()){
            binding.webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView's back/forward history from the same bundle that
        // onSaveInstanceState filled.
        binding.webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.webView.saveState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        params.putString("screen_name", "웹뷰");
        params.putString("screen_class", "Webview");
        // Logged on every resume, so returning to the screen logs it again.
        AnalyticsHelper.getInstance(this).logEvent("screen_view", params);
    }

    // closes the screen without going back in the web history
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

}
