package io.zenderen.zenderen.fragment;

import F7.CheckChangeListener;

import config.AppConfig;

import J7.MemberQuitBinding;
import J7.MemberQuitBindingImpl;

import K7.BaseMusicFragment;
import K7.MemberQuitClickListener;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.v_2;


import util.AppUtils;

import io.zenderen.zenderen.models.UserForm;

public class MemberQuitFragment extends BaseMusicFragment {
    public MemberQuitBinding binding;
    public UserForm member;

    @Override
    public final void B() {
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void G() {
        this.a0 = true;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "회원탈퇴", "MemberQuit");
        binding = (MemberQuitBinding) d_2.b(inflater, 2131558541, container, false);
        binding.C((v_2) this.activity);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // The form is taken from the cached user info, so this screen shows whatever was last
        // loaded and does no request of its own.
        this.member = AppConfig.getInstance().userInfo;
        // bind the member to the layout and request a rebind
        MemberQuitBindingImpl bindingImpl = (MemberQuitBindingImpl) this.binding;
        bindingImpl.E(this.member);
        bindingImpl.member = this.member;
        synchronized (bindingImpl) {
            // The dirty flag is set under the binding's lock, matching how the binding guards its
            // flags, so the following rebind picks up the new member.
            bindingImpl.dirtyFlags |= 1L;
        }
        // Bindings are executed right away so the member fields appear before the first frame
        // instead of on the next pass.
        bindingImpl.a();
        bindingImpl.B();
        this.binding.textQuitNotice.setText(AppUtils.toHtmlText(this.activity, o().getString(2132017803)));
        binding.buttonBack.setOnClickListener(new MemberQuitClickListener(this, 0));
        binding.buttonCancel.setOnClickListener(new MemberQuitClickListener(this, 1));
        binding.checkAgree.setOnCheckedChangeListener(new CheckChangeListener(4, this));
        binding.buttonQuit.setOnClickListener(new MemberQuitClickListener(this, 2));
    }
}
