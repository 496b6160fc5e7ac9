/*
 * Shows notices inside a WebView: setupWebView wires the page to the progress, header, back and
 * close views, and the notice list request fills a LiveData that ScreenObserver case 20 observes.
 * While resumed the fragment is the main activity's back-press listener. Back goes through web
 * history first and then up the navigation graph.
 */
package io.zenderen.zenderen.fragment;

import app.listener.ScreenObserver;

import repositories.ApiHolder;

import databinding.NoticeBinding;

import app.ui.BaseMusicFragment;

import listeners.BackPressListener;

import app.api.ApiService;

import callback.ResponseCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;

import util.AppUtils;

import io.zenderen.zenderen.models.Toggle;

import app.ui.listeners.NavigationManager;

import viewmodels.TranslationViewModel;

import androidx.databinding.DataBindingUtil;

public class NoticeFragment extends BaseMusicFragment implements BackPressListener {

    public NoticeBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Clearing the listener stops the activity from calling onBackPressed on a fragment whose
        // binding is now null.
        this.mainActivity.backPressListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mainActivity.backPressListener = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        WebView webView = this.binding.webView;
        AppCompatImageView closeButton = binding.closeButton;
        AppUtils.setupWebView(
                this.activity, webView, binding.progressView, true, binding.headerView, binding.backButton, closeButton
        );

        ApiHolder noticeRepo = this.translationViewModel.repository;
        MutableLiveData noticeData = new MutableLiveData();
        ((ApiService)noticeRepo.api).getNoticeList().enqueue(new ResponseCallback(noticeData, 0));
        // Observing with the view lifecycle owner stops updates once this view is destroyed, even
        // if the fragment instance is kept.
        noticeData.observe(this.getViewLifecycleOwner(), new ScreenObserver(20, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "공지사항", "Notice");
        this.binding = (NoticeBinding) DataBindingUtil.inflate(
                inflater, 0x7F0D0096, container, false
        );
        return this.binding.getRoot();
    }

    @Override
    public final void onBackPressed() {
        if(this.binding.webView.canGoBack()) {
            this.binding.webView.goBack();
        }
        else {
            // navigateUp returns true only when it actually moved up the navigation graph, and
            // only then is the Toggle(true) event sent.
            boolean isFirstCurrent = NavigationManager.getInstance().navController().navigateUp();
            if(isFirstCurrent) {
                TranslationViewModel vm = this.translationViewModel;
                Toggle action = new Toggle(true);
                vm.sendEvent(action);
            }
        }
    }
}
