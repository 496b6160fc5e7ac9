package io.zenderen.zenderen.fragment;

import E7.ScreenObserver;

import I7.Repository;

import J7.FaqBinding;

import K7.BaseMusicFragment;

import app.ui.listeners.NavigationManager;

import M7.BackPressListener;

import app.api.ApiService;

import O7.FaqListCallback;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.G_2;


import util.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Toggle;

/**
 * FAQ screen shown in a web view; it takes the back key while resumed to step back through web
 * history.
 */
public class FaqFragment extends BaseMusicFragment implements BackPressListener {
    public FaqBinding faqBinding;

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "자주묻는질문", "Faq");
        faqBinding = (FaqBinding) d_2.b(layoutInflater, R.layout.faq, viewGroup, false);
        return faqBinding.y;
    }

    @Override
    public final void K(View view, Bundle bundle) {
        AppUtils.setupWebView(activity, faqBinding.webView, faqBinding.progressView, true, faqBinding.errorView, faqBinding.retryButton, faqBinding.closeButton);
        Repository repository = translationViewModel.repository;
        G_2 faqList = new G_2();
        ((ApiService) repository.source).getFaqList().s(new FaqListCallback(faqList, 0));
        faqList.e(p(), new ScreenObserver(11, this));
    }

    @Override
    public final void B() {
        a0 = true;
        faqBinding = null;
        // Unregisters as back handler so the activity does not call into a fragment whose binding
        // is now null.
        mainActivity.backPressListener = null;
    }

    @Override
    public final void G() {
        a0 = true;
        // Registered on resume and cleared in B, so back presses reach this screen only while it
        // is in front.
        mainActivity.backPressListener = this;
    }

    @Override
    public final void onBackPressed() {
        // Web history is consumed first; only at the first page does back leave the FAQ.
        if(faqBinding.webView.canGoBack()) {
            faqBinding.webView.goBack();
        } else {
            // When not logged in, nothing happens at the first page, so back is swallowed here.
            if(NavigationManager.getInstance().getAppState().isLoggedIn())
                translationViewModel.setSettings(new Toggle(true));
        }
    }
}
