/*
 * Loads the inquiry categories with a token from ArgsMapper and hands the result to a
 * ScreenObserver for the view's lifetime; nothing else is set up on the view.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.listener.ScreenObserver;

import app.zenderen.support.TaskHolder;

import J7.InquiryCategoryBinding;

import app.ui.BaseMusicFragment;

import app.ui.listeners.InquiryCategoryCallback;

import app.api.ApiService;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;

public class InquiryCategoryFragment extends BaseMusicFragment {
    public InquiryCategoryBinding inquiryCategoryBinding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The screen view is logged before the layout is inflated.
        AppUtils.logScreenView(this.activity, "1:1문의_문의유형", "InquiryCategory");
        InquiryCategoryBinding inquiryCategoryBinding = (InquiryCategoryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.inquiry_category, viewGroup, false);
        this.inquiryCategoryBinding = inquiryCategoryBinding;
        return inquiryCategoryBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view2, Bundle bundle) {
        Activity activity = this.activity;
        String token = ArgsMapper.getPrivateKey();
        TaskHolder repository = this.accountViewModel.repository;
        // Declared as LiveData for observing but created mutable, since the callback must post
        // into it.
        LiveData categories = new MutableLiveData();
        ((ApiService) repository.primary).getInquiryCategory(token).enqueue(new InquiryCategoryCallback(activity, (MutableLiveData) categories, 4, false));
        // Bound to the view lifecycle owner, so results arriving after onDestroyView are not
        // delivered.
        categories.observe(getViewLifecycleOwner(), new ScreenObserver(12, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed view tree.
        this.inquiryCategoryBinding = null;
    }
}
