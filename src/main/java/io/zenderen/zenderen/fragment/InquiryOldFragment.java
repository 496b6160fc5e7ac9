package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import A1.FragmentCallback;

import E7.InputWatcher;

import config.AppConfig;

import J7.InquiryOldBinding;

import K7.BaseMusicFragment;
import K7.InquiryClickListener;
import K7.InquiryFocusListener;
import K7.InquiryOldFragmentArgs;

import R.H_2;
import R.Q_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import util.AppUtils;

import java.util.WeakHashMap;

public class InquiryOldFragment extends BaseMusicFragment {

    public String email = "";
    public String user_no = "";
    public String broken_link = "";

    public InquiryOldBinding binding;

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "1:1문의", "Inquiry");
        int i = InquiryOldBinding.sdkInt;
        binding = (InquiryOldBinding) Z.d_2.b(inflater, 2131558532, container, false);
        return binding.y;
    }

    @Override
    public final void B() {
        a0 = true;
        binding = null;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        if(ArgsMapper.isLoggedIn() && ArgsMapper.isConnected()) {
            email = AppConfig.getInstance().getEmail();
            user_no = "";
            binding.emailInput.setText(email);
        } else if (A!=null) {
            email = InquiryOldFragmentArgs.fromBundle(A).getEmail();
            user_no = InquiryOldFragmentArgs.fromBundle(A).getPassword();
        }
        if(A!=null) {
            broken_link = (A.getString("broken_link")!=null) ? A.getString("broken_link"):"";
        }
        AppUtils.setButtonEnabled(activity, this.binding.submitButton, false);
        binding.noticeText.setText(AppUtils.replaceServiceName(activity, o().getString(2132017539)));
        // Sets a listener on the decor view; C() clears it again
        View decorView = activity.getWindow().getDecorView();
        FragmentCallback callback = new FragmentCallback(25, this);
        WeakHashMap viewMap = Q_2.a;
        H_2.m(decorView, callback);
        binding.backButton.setOnClickListener(new InquiryClickListener(this, 0));
        binding.emailInput.addTextChangedListener(new InputWatcher(this, binding.emailInput, 2));
        binding.contentInput.addTextChangedListener(new InputWatcher(this, binding.contentInput, 2));
        binding.contentInput.setOnFocusChangeListener(new InquiryFocusListener(0, this));
        binding.submitButton.setOnClickListener(new InquiryClickListener(this, 1));
    }

    @Override
    public final void C() {
        a0 = true;
        // Clears the listener set on the decor view in K()
        View decorView = O().getWindow().getDecorView();
        WeakHashMap viewMap = Q_2.a;
        H_2.m(decorView, null);
    }

    @Override
    public final void G() {
        a0 = true;
    }
}
