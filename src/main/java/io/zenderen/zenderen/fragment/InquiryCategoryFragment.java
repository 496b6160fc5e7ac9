package io.zenderen.zenderen.fragment;

import A0.UserSession;

import E7.ScreenObserver;

import app.zenderen.support.TaskHolder;

import J7.InquiryCategoryBinding;

import K7.BaseMusicFragment;

import L7.InquiryCategoryCallback;

import app.api.ApiService;

import Z.d_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;

/**
 * First step of a 1:1 inquiry: loads the inquiry categories for the current user and lets the
 * observer show them.
 */
public class InquiryCategoryFragment extends BaseMusicFragment {
    public InquiryCategoryBinding inquiryCategoryBinding;

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppUtils.logScreenView(this.activity, "1:1문의_문의유형", "InquiryCategory");
        InquiryCategoryBinding inquiryCategoryBinding = (InquiryCategoryBinding) d_2.b(layoutInflater, R.layout.inquiry_category, viewGroup, false);
        this.inquiryCategoryBinding = inquiryCategoryBinding;
        return inquiryCategoryBinding.y;
    }

    @Override
    public final void K(View view2, Bundle bundle) {
        Activity activity = this.activity;
        String token = UserSession.getToken();
        TaskHolder repository = this.accountViewModel.repository;
        D_2 categories = new G_2();
        ((ApiService) repository.source).getInquiryCategory(token).s(new InquiryCategoryCallback(activity, categories, 4, false));
        categories.e(p(), new ScreenObserver(12, this));
    }

    @Override
    public final void B() {
        a0 = true;
        this.inquiryCategoryBinding = null;
    }
}
