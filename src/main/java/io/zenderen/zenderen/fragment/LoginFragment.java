/*
 * Runs the login screen. Creating the fragment asks Firebase Messaging for a push token and stores
 * it in AppConfig.pushToken once the task succeeds. onViewCreated binds a UserForm to the layout,
 * fills its email from the arguments or from the last-login preference, and wires the buttons to a
 * click listener chosen by selector. The static login method shows the loading state and sends the
 * form through the account view model on the io scheduler, with the result delivered on the main
 * thread to a LoginResultObserver. onResume hides the title bar of the host, which has to be an
 * IntroActivity.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.listener.InputWatcher;

import config.AppConfig;
import config.PreferenceStore;


import databinding.LoginBinding;

import app.ui.BaseMusicFragment;
import app.ui.LoginFragmentClickListener;
import app.ui.LoginResultObserver;

import androidx.databinding.DataBindingUtil;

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
        // The token request is asynchronous; pushToken stays as it was until the task completes,
        // and a failed task leaves it unchanged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> { if (task.isSuccessful()) AppConfig.pushToken = task.getResult(); });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "로그인", "Login");
        binding = (LoginBinding) DataBindingUtil.inflate(inflater, 2131558537, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here cancels anything in disposables before binding becomes null; the login
        // request is held in loadObserver instead.
        disposables.clear();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // bind the form to the layout
        binding.setForm(loginForm);

        // Without arguments, the method returns before the email is filled in and before any click
        // or text listener is set.
        if (getArguments() == null) {
            return;
        }

        AppUtils.tintEndDrawable(binding.noticeText);
        AppUtils.tintEndDrawable(binding.guideText);
        String lastEmail;
        // An explicit "email" argument wins; otherwise the last login email from preferences is
        // used, and "" if none was stored.
        if (getArguments().getString("email") != null) {
            lastEmail = getArguments().getString("email");
        } else {
            // Ensures PreferenceStore.preferences is ready before it is read on the next line.
            ArgsMapper.ensurePreferences();
            lastEmail = PreferenceStore.preferences.getString("lastlogin_email", "");
        }
        loginForm.email = lastEmail;
        binding.closeButton.setOnClickListener(new LoginFragmentClickListener(this, 0));
        binding.emailHintView.setOnClickListener(new LoginFragmentClickListener(this, 1));
        binding.passwordHintView.setOnClickListener(new LoginFragmentClickListener(this, 2));
        binding.emailInput.addTextChangedListener(new InputWatcher(this, binding.emailInput, 4));
        binding.passwordInput.addTextChangedListener(new InputWatcher(this, binding.passwordInput, 4));
        binding.signUpButton.setOnClickListener(new LoginFragmentClickListener(this, 3));
        binding.resetPasswordButton.setOnClickListener(new LoginFragmentClickListener(this, 4));
        binding.passwordToggleButton.setOnClickListener(new LoginFragmentClickListener(this, 5));
        binding.loginButton.setOnClickListener(new LoginFragmentClickListener(this, 6));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((IntroActivity) activity).binding.titleBar.setVisibility(View.GONE);
    }

    /**
     * While loading, the button is disabled and its label emptied so only the loading view shows;
     * false restores the label from resources and enables the button again.
     */
    public final void showLoading(boolean isLoading) {
        if(isLoading) {
            binding.loginButton.setEnabled(false);
            binding.loginButton.setText("");
            binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            binding.loginButton.setEnabled(true);
            binding.loginButton.setText(getResources().getString(2132017316));
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    public static void login(LoginFragment loginFragment) {
        loginFragment.showLoading(true);
        // The form is sent as bound at call time; the work runs on io and the result arrives on
        // the main thread, so the observer can update views.
        Single single = loginFragment.accountViewModel.login(loginFragment.loginForm).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LoginResultObserver observer = new LoginResultObserver(loginFragment, 1);
        single.subscribe(observer);
        // Kept in the inherited loadObserver rather than disposables, so the clear in
        // onDestroyView does not cancel it.
        loginFragment.loadObserver = observer;
    }
}
