/*
 * Click listener for the second password-reset screen, where the mode chooses between going back,
 * clearing the code field, resending the reset code and checking the entered code. Both network
 * actions use the email already stored on the fragment. They run as RxJava Singles on the IO
 * scheduler, deliver results on the main thread, and store their observer in the fragment's
 * loadObserver.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import app.api.ApiService;

import com.google.gson.internal.sql.AppUtils;

import config.AppConstants;

import databinding.ResetPassword02Binding;

import io.zenderen.zenderen.fragment.ResetPasswordFragment02;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listener.ActionObserver;
import app.listener.ApiResponseObserver;

import app.zenderen.support.TaskHolder;


import viewmodels.AccountViewModel;

import java.util.Locale;
import java.util.Objects;

public final class ResetPasswordStepClickHandler implements View.OnClickListener {
    public final int mode;
    public final ResetPasswordFragment02 fragment;

    public ResetPasswordStepClickHandler(ResetPasswordFragment02 resetPasswordFragment02, int n) {
        this.mode = n;
        this.fragment = resetPasswordFragment02;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.activity.onBackPressed();
                return;
            case 1: {
                ResetPassword02Binding binding = this.fragment.binding;
                util.AppUtils.clearInput(binding.editCode, binding.buttonClear);
                return;
            }
            case 2: {
                ResetPasswordFragment02 resetPasswordFragment02 = this.fragment;
                AppUtils.logButtonClick(resetPasswordFragment02.activity, "\uBE44\uBC00\uBC88\uD638_\uC7AC\uC124\uC815_02", "\uC778\uC99D\uBC88\uD638_\uB2E4\uC2DC_\uBC1B\uAE30");
                AccountViewModel accountViewModel = resetPasswordFragment02.accountViewModel;
                // The resend reuses the fragment's stored email rather than any field on this
                // screen, and builds the same request as the first reset step.
                String string = resetPasswordFragment02.email;
                TaskHolder taskHolder = accountViewModel.api;
                String lang = AppConstants.language;
                String string2 = AppConstants.carrier;
                String string3 = AppConstants.mcc;
                String string4 = AppUtils.getNetworkType();
                Single single = ((ApiService) taskHolder.primary).putFindPassword("THEBLACKLABEL", "a", "1.1.8", lang, string2, string3, string4, string).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // ActionObserver with mode 17 handles the resend result and is given no extra
                // value.
                ActionObserver observer = new ActionObserver(17, resetPasswordFragment02);
                single.subscribe(observer);
                resetPasswordFragment02.loadObserver = observer;
                return;
            }
            // Any mode other than 0, 1 or 2 confirms the code.
            default: {
                ResetPasswordFragment02 resetPasswordFragment02 = this.fragment;
                AppUtils.logButtonClick(resetPasswordFragment02.activity, "\uBE44\uBC00\uBC88\uD638_\uC7AC\uC124\uC815_02", "\uD655\uC778");
                Editable text = resetPasswordFragment02.binding.editCode.getText();
                // A null Editable makes requireNonNull throw NullPointerException before the check
                // is requested.
                Objects.requireNonNull(text);
                // The code is trimmed and upper-cased with Locale.ROOT, so locale case rules such
                // as the Turkish dotless i cannot alter it: " ab12 " becomes "AB12".
                String code = text.toString().trim().toUpperCase(Locale.ROOT);
                AccountViewModel accountViewModel = resetPasswordFragment02.accountViewModel;
                String string = resetPasswordFragment02.email;
                Single single = ((ApiService) accountViewModel.api.primary).getPasswordKeyCheck(code, string).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The code and the stored email go to getPasswordKeyCheck, and ApiResponseObserver
                // with mode 4 receives the same normalized code.
                ApiResponseObserver observer = new ApiResponseObserver(4, resetPasswordFragment02, code);
                single.subscribe(observer);
                resetPasswordFragment02.loadObserver = observer;
                return;
            }
        }
    }
}
