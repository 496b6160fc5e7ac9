package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import A1.FragmentCallback;

import E7.InputWatcher;

import config.PreferenceStore;

import J7.LoginBinding;
import J7.LoginBindingImpl;

import K7.BaseMusicFragment;
import K7.LoginFragmentClickListener;
import K7.LoginResultObserver;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginFragment extends BaseMusicFragment {

    public LoginBinding binding;
    public final UserForm loginForm = new UserForm();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String email;

    public LoginFragment() {
        FirebaseMessaging.c().e().d(new FragmentCallback(26, this));
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "로그인", "Login");
        int i1 = LoginBinding.sdkInt;
        binding = (LoginBinding) d_2.b(inflater, 2131558537, container, false);
        return binding.y;
    }

    @Override
    public final void B() {
        a0 = true;
        binding = null;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // bind the form to the layout
        LoginBindingImpl bindingImpl = (LoginBindingImpl) binding;
        bindingImpl.E(loginForm);
        bindingImpl.form = loginForm;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.a();
        bindingImpl.B();

        if ( A == null) {
            return;
        }

        AppUtils.tintEndDrawable(binding.noticeText);
        AppUtils.tintEndDrawable(binding.guideText);
        String lastEmail;
        if (A.getString("email") != null) {
            lastEmail = A.getString("email");
        } else {
            ArgsMapper.initPreferences();
            lastEmail = PreferenceStore.preferences.getString("lastlogin_email", "");
        }
        loginForm.email = lastEmail;
        binding.signUpButton.setOnClickListener(new LoginFragmentClickListener(this, 0));
        binding.findAccountButton.setOnClickListener(new LoginFragmentClickListener(this, 1));
        binding.resetPasswordButton.setOnClickListener(new LoginFragmentClickListener(this, 2));
        binding.emailInput.addTextChangedListener(new InputWatcher(this, binding.emailInput, 4));
        binding.passwordInput.addTextChangedListener(new InputWatcher(this, binding.passwordInput, 4));
        binding.emailClearButton.setOnClickListener(new LoginFragmentClickListener(this, 3));
        binding.passwordClearButton.setOnClickListener(new LoginFragmentClickListener(this, 4));
        binding.closeButton.setOnClickListener(new LoginFragmentClickListener(this, 5));
        binding.loginButton.setOnClickListener(new LoginFragmentClickListener(this, 6));
    }

    @Override
    public final void G() {
        a0 = true;
        ((IntroActivity) activity).binding.titleBar.setVisibility(View.GONE);
    }

    public final void showLoading(boolean isLoading) {
        if(isLoading) {
            binding.loginButton.setEnabled(false);
            binding.loginButton.setText("");
            binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            binding.loginButton.setEnabled(true);
            binding.loginButton.setText(o().getString(2132017316));
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    public static void login(LoginFragment loginFragment) {
        loginFragment.showLoading(true);
        Single single = loginFragment.accountViewModel.login(loginFragment.loginForm).d(Schedulers.b).b(AndroidSchedulers.a());
        LoginResultObserver observer = new LoginResultObserver(loginFragment, 1);
        single.subscribe(observer);
        loginFragment.loadObserver = observer;
    }
}
