/*
 * Shows the FAQ in a web view whose progress, error, retry and close views are set up by AppUtils,
 * and fetches the FAQ list into a LiveData observed for the view's lifetime. While resumed it is
 * the activity's back handler, so back first walks the web view's history.
 */
package io.zenderen.zenderen.fragment;

import app.listener.ScreenObserver;

import repositories.ApiHolder;

import J7.FaqBinding;

import app.ui.BaseMusicFragment;

import app.ui.listeners.NavigationManager;

import listeners.BackPressListener;

import app.api.ApiService;

import callback.ResponseCallback;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;


import util.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Toggle;

public class FaqFragment extends BaseMusicFragment implements BackPressListener {
    public FaqBinding faqBinding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "자주묻는질문", "Faq");
        faqBinding = (FaqBinding) DataBindingUtil.inflate(layoutInflater, R.layout.faq, viewGroup, false);
        return faqBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        AppUtils.setupWebView(activity, faqBinding.webView, faqBinding.progressView, true, faqBinding.errorView, faqBinding.retryButton, faqBinding.closeButton);
        ApiHolder repository = translationViewModel.repository;
        MutableLiveData faqList = new MutableLiveData();
        ((ApiService) repository.api).getFaqList().enqueue(new ResponseCallback(faqList, 0));
        faqList.observe(getViewLifecycleOwner(), new ScreenObserver(11, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        faqBinding = null;
        // The activity holds the handler set in onResume; clearing it here stops back presses
        // reaching a fragment that has no view.
        mainActivity.backPressListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        mainActivity.backPressListener = this;
    }

    @Override
    public final void onBackPressed() {
        // Back steps through the web history first; only once that history is empty does the
        // fragment leave.
        if(faqBinding.webView.canGoBack()) {
            faqBinding.webView.goBack();
        } else {
            // The settings toggle is set only when navigateUp actually popped a destination.
            if(NavigationManager.getInstance().navController().navigateUp())
                translationViewModel.setSettings(new Toggle(true));
        }
    }
}
