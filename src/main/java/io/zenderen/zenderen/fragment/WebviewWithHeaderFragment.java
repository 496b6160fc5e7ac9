/*
 * Shows one web page in a webview under a title bar and picks the page from a navigation argument.
 * onCreateView inflates the binding. onViewCreated then reads the page type and the show-appbar
 * flag, wires the back button and sets up the webview, and finally sets the title text and loads
 * the address chosen for that type. The binding exists only between onCreateView and
 * onDestroyView, so all view access has to happen inside that window. Each resume logs a
 * screen_view analytics event.
 */
package io.zenderen.zenderen.fragment;

import app.ui.listeners2.ToolbarClickAction;

import config.AppConstants;

import J7.WebviewHeaderBinding;

import app.ui.BaseMusicFragment;
import app.ui.WebviewWithHeaderFragmentArgs;

import app.ui.listeners.AnalyticsHelper;

import androidx.databinding.DataBindingUtil;

import util.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WebviewWithHeaderFragment extends BaseMusicFragment {
    public WebviewHeaderBinding binding;
    public String url, title;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both values come from the same argument bundle. The page type decides the title and the
        // address below, and the flag decides only whether the toolbar stays visible.
        String pagetype = WebviewWithHeaderFragmentArgs.fromBundle(getArguments()).getPagetype();
        boolean showAppbar = WebviewWithHeaderFragmentArgs.fromBundle(getArguments()).getShowAppbar();

        binding.layoutToolbar.buttonBack.setOnClickListener(new ToolbarClickAction(19, this));
        // Plain setup: false and the three nulls pass no back, forward or close controls, unlike
        // the headerless webview screen.
        AppUtils.setupWebView(activity, binding.webview, binding.progressBar, false, null, null, null);

        // Each case sets both title and url. The three terms cases differ only in the type query
        // value, so "PRIVACY" ends the address with type=privacy and carries the current app
        // language in lang.
        switch (pagetype) {
            case "ZENDEREN":
                title = getResources().getString(2132017806);
                url = "https://platform.example";
                break;
            case "GUIDE":
                title = getResources().getString(2132017821);
                url = AppConstants.baseUrl + "customer/terms?app=EXAMPLE_APP&os=a&version=1.1.8&lang=" + AppConstants.language + "&type=agreement";
                break;
            case "PRIVACY":
                title = getResources().getString(2132017817);
                url = AppConstants.baseUrl + "customer/terms?app=EXAMPLE_APP&os=a&version=1.1.8&lang=" + AppConstants.language + "&type=privacy";
                break;
            case "OPENSOURCE":
                title = getResources().getString(2132017816);
                url = AppConstants.baseUrl + "customer/terms?app=EXAMPLE_APP&os=a&version=1.1.8&lang=" + AppConstants.language + "&type=opensource";
                break;
        }
        if (!showAppbar) {
            // The title text below is set whether or not the toolbar is hidden.
            binding.layoutToolbar.getRoot().setVisibility(View.GONE);
        }
        binding.textTitle.setText(title);

        binding.webview.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onViewCreated, which relies on binding being non-null.
        binding = (WebviewHeaderBinding) DataBindingUtil.inflate(inflater, 2131558572, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no view references after its view is torn down.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString("screen_name", "\uc6f9\ubdf0");
        params.putString("screen_class", "Webview");
        AnalyticsHelper.getInstance(activity).logEvent("screen_view", params);
    }
}
