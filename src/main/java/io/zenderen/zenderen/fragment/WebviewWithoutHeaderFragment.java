/*
 * Shows the page named by the "url" argument in a webview that has back, forward and close
 * controls. While resumed, the fragment registers itself as the activity's back-press listener and
 * clears that when its view is destroyed. A back press first steps back through the webview's own
 * history. Only when no history is left does it navigate up, and it posts an enabled Toggle to the
 * settings only if that navigation moved.
 */
package io.zenderen.zenderen.fragment;

import J7.WebviewBinding2;

import app.ui.BaseMusicFragment;

import app.ui.listeners.NavigationManager;

import listeners.BackPressListener;

import viewmodels.TranslationViewModel;

import androidx.databinding.DataBindingUtil;

import util.AppUtils;

import io.zenderen.zenderen.models.Toggle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WebviewWithoutHeaderFragment extends BaseMusicFragment implements BackPressListener {
    public WebviewBinding2 binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments the webview is neither set up nor loaded. With arguments but no
            // "url" entry, it is set up and left empty.
            AppUtils.setupWebView(activity, binding.webview, binding.progressBar, true, binding.buttonBack, binding.buttonForward, binding.imageClose);
            String url = getArguments().getString("url");
            if (url != null) {
                binding.webview.loadUrl(url);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (WebviewBinding2) DataBindingUtil.inflate(inflater, 2131558573, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Clearing the listener here stops the activity from calling onBackPressed after binding
        // has been set to null.
        mainActivity.backPressListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so back presses go to whichever such fragment resumed last.
        mainActivity.backPressListener = this;
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            NavigationManager navigationManager = NavigationManager.getInstance();
            // navigateUp returns false when there is nothing to go up to, and in that case no
            // Toggle is posted.
            if (navigationManager.navController().navigateUp()) {
                TranslationViewModel.setSettings(new Toggle(true));
            }
        }
    }
}
