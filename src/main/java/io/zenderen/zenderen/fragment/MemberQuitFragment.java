/*
 * Shows the account-quit screen for the member in AppConfig.memberInfo. onViewCreated binds that
 * member into the layout and forces the binding to run at once, then fills the notice from an HTML
 * string. It hands back, cancel and quit to MemberQuitClickListener kinds 0, 1 and 2, and the
 * agree box to CheckChangeListener kind 4.
 */
package io.zenderen.zenderen.fragment;

import app.ui.adapter.CheckChangeListener;

import config.AppConfig;

import J7.MemberQuitBinding;
import J7.MemberQuitBindingImpl;

import app.ui.BaseMusicFragment;
import app.ui.MemberQuitClickListener;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;


import util.AppUtils;

import io.zenderen.zenderen.models.UserForm;

public class MemberQuitFragment extends BaseMusicFragment {
    public MemberQuitBinding binding;
    public UserForm member;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "회원탈퇴", "MemberQuit");
        binding = (MemberQuitBinding) DataBindingUtil.inflate(inflater, 2131558541, container, false);
        binding.setLifecycleOwner((LifecycleOwner) this.activity);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.member = AppConfig.memberInfo;
        // bind the member to the layout and request a rebind
        MemberQuitBindingImpl bindingImpl = (MemberQuitBindingImpl) this.binding;
        bindingImpl.setMember(this.member);
        bindingImpl.member = this.member;
        // Setting bit 1 of the binding's dirty flags, under the binding's own lock as its
        // generated code uses, marks the member variable changed. executePendingBindings then
        // writes it to the views now instead of on the next frame.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.executePendingBindings();
        this.binding.textQuitNotice.setText(AppUtils.toHtmlText(this.activity, getResources().getString(2132017803)));
        binding.buttonBack.setOnClickListener(new MemberQuitClickListener(this, 0));
        binding.buttonCancel.setOnClickListener(new MemberQuitClickListener(this, 1));
        binding.checkAgree.setOnCheckedChangeListener(new CheckChangeListener(4, this));
        binding.buttonQuit.setOnClickListener(new MemberQuitClickListener(this, 2));
    }
}
