package io.zenderen.zenderen.fragment;

import app.listener.ScreenObserver;

import repository.NoticeRepository;

import databinding.NoticeBinding;

import app.ui.BaseMusicFragment;

import M7.BackPressListener;

import app.api.ApiService;

import network.NoticeCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.G_2;

import web.WebViewHelper;

import io.zenderen.zenderen.models.Toggle;

import app.ui.listeners.NavigationManager;

import viewmodels.TranslationViewModel;

import viewbinding.BindingInflater;

public class NoticeFragment extends BaseMusicFragment implements BackPressListener {

    public NoticeBinding binding;

    @Override
    public final void B() {
        a0 = true;
        this.binding = null;
        // Cleared here so mainActivity no longer routes back presses to this fragment once its
        // binding is null.
        this.mainActivity.backPressListener = null;
    }

    @Override
    public final void G() {
        a0 = true;
        // Registered in G and removed in B, so only the shown notice screen receives back presses.
        this.mainActivity.backPressListener = this;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        WebView webView = this.binding.webView;
        AppCompatImageView closeButton = binding.closeButton;
        WebViewHelper.setup(
                this.hostActivity, webView, binding.progressView, true, binding.headerView, binding.backButton, closeButton
        );

        NoticeRepository noticeRepo = this.translationViewModel.noticeRepository;
        // The notices request writes its result into noticeData, and ScreenObserver reads it from
        // there.
        G_2 noticeData = new G_2();
        ((ApiService)noticeRepo.apiService).getNotices().s(new NoticeCallback(noticeData, 0));
        noticeData.e(this.p(), new ScreenObserver(20, this));
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.hostActivity, "공지사항", "Notice");
        this.binding = (NoticeBinding) BindingInflater.inflate(
                inflater, 0x7F0D0096, container, false
        );
        return this.binding.y;
    }

    @Override
    public final void onBackPressed() {
        // Back steps through web history first. Only at the start of that history, and only when
        // the current page isFirst, is a Toggle(true) event sent; otherwise the press does
        // nothing.
        if(this.binding.webView.canGoBack()) {
            this.binding.webView.goBack();
        }
        else {
            boolean isFirstCurrent = NavigationManager.getInstance().getCurrentPage().isFirst();
            if(isFirstCurrent) {
                TranslationViewModel vm = this.translationViewModel;
                Toggle action = new Toggle(true);
                vm.sendEvent(action);
            }
        }
    }
}
