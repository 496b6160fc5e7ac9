/*
 * Click listener for the first password-reset screen, where the mode selects the action. Mode 0
 * goes back, mode 1 clears the email field, and any other mode logs the click and requests a reset
 * code for the entered email. The request runs on the IO scheduler, is observed on the main
 * thread, and its observer is stored in the fragment's loadObserver.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import app.api.ApiService;

import com.google.gson.internal.sql.AppUtils;

import config.AppConstants;

import databinding.ResetPassword01Binding;

import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listener.ApiResponseObserver;

import app.zenderen.support.TaskHolder;


import java.util.Objects;

public final class ResetPasswordClickHandler implements View.OnClickListener {
    public final int mode;
    public final ResetPasswordFragment01 fragment;

    public ResetPasswordClickHandler(ResetPasswordFragment01 resetPasswordFragment01, int n2) {
        this.mode = n2;
        this.fragment = resetPasswordFragment01;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.activity.onBackPressed();
                return;
            case 1: {
                ResetPassword01Binding binding = this.fragment.binding;
                util.AppUtils.clearInput(binding.emailInput, binding.buttonClear);
                return;
            }
            default: {
                ResetPasswordFragment01 resetPasswordFragment01 = this.fragment;
                AppUtils.logButtonClick(resetPasswordFragment01.activity, "\uBE44\uBC00\uBC88\uD638_\uC7AC\uC124\uC815_01", "\uC778\uC99D\uBC88\uD638_\uBC1B\uAE30");
                Editable text = resetPasswordFragment01.binding.editEmail.getText();
                // getText can return null, in which case requireNonNull throws
                // NullPointerException before any request is made.
                Objects.requireNonNull(text);
                String email = text.toString().trim();
                TaskHolder taskHolder = resetPasswordFragment01.accountViewModel.api;
                String string = AppConstants.language;
                String carrier = AppConstants.carrier;
                String string2 = AppConstants.mcc;
                String string3 = AppUtils.getNetworkType();
                // The device's language, carrier, MCC and network type go along with fixed client
                // fields, with the email as the last argument.
                Single single = ((ApiService) taskHolder.primary).putFindPassword("THEBLACKLABEL", "a", "1.1.8", string, carrier, string2, string3, email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // ApiResponseObserver with mode 3 receives the same trimmed email that was sent.
                ApiResponseObserver observer = new ApiResponseObserver(3, resetPasswordFragment01, email);
                single.subscribe(observer);
                resetPasswordFragment01.loadObserver = observer;
                return;
            }
        }
    }
}
