/*
 * Validates and submits a new password on the reset screen, with each instance acting by its kind.
 * A kind 1 instance handles the confirmation check: it records that field's error on the fragment,
 * shows any errors held in argumentOne and argumentTwo, and, when both are null, creates a kind 0
 * instance that observes the reset call. The fragment owns the shared state: the error strings,
 * the mailed code and token, and the disposables that hold the pending call.
 */
package app.listener;

import app.api.ApiResponse;
import app.api.ApiService;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import config.AppConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.ResetPasswordFragment03;

import java.util.Objects;

import logging.Logger;
import util.AppUtils;

/**
 * Observer of the new-password screen. Kind 1 receives the rule check of the confirmation entry:
 * it keeps that field's error (a broken rule, or an entry that differs from the new password),
 * shows both fields' errors, and sends the new password with the mailed code when neither field
 * has one. Kind 0 receives that reset; on success the login screen is shown again.
 */
public final class PasswordChangeObserver extends DisposableSingleObserver {
    public final ResetPasswordFragment03 fragment;
    public final String password;
    public final String passwordConfirm;
    public final int kind;

    /**
     * password and passwordConfirm are the two entries as typed; they are carried into the kind 0
     * observer created from here.
     */
    public PasswordChangeObserver(ResetPasswordFragment03 fragment, String password, String passwordConfirm, int kind) {
        this.fragment = fragment;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
        this.kind = kind;
    }

    @Override
    public final void onError(Throwable throwable) {
        // Failures are only logged. No dialog is shown and no field error is set.
        Logger.error(Objects.requireNonNull(throwable.getMessage()));
    }

    @Override
    public final void onSuccess(Object object) {
        ApiResponse response = (ApiResponse) object;
        ResetPasswordFragment03 f = this.fragment;
        switch (kind) {
            case 0: {
                // Read before the dialog is built, so the button callback only needs this flag and
                // not the response.
                boolean changed = AppUtils.isResponseCode00(response);
                new MaterialAlertDialogBuilder(f.activity)
                        .setMessage(response.getMessage())
                        .setCancelable(false)
                        .setPositiveButton(f.activity.getResources().getString(R.string.btn_confirm), (dialog, which) -> {
                            dialog.dismiss();
                            if (changed) {
                                // Passing false keeps the login screen on the stack and pops
                                // everything above it. An unsuccessful reset leaves the user on
                                // this screen.
                                IntroActivity.sNavigationHost.popBackStack(R.id.loginFragment, false);
                            }
                        })
                        .show();
                return;
            }
            default: {
                // Drops earlier subscriptions, including this one's own entry, before a new call
                // may be added.
                f.disposables.clear();
                // A server-side rule error takes precedence, and the mismatch check runs only when
                // the server accepted the entry.
                if (!AppUtils.isResponseCode00(response)) {
                    f.argumentTwo = response.getMessage();
                } else if (!password.equals(passwordConfirm)) {
                    f.argumentTwo = f.getResources().getString(R.string.error_password_mismatch);
                }
                // Once the view is gone, the errors stay stored but are neither shown nor followed
                // by a reset.
                if (f.binding == null) {
                    return;
                }
                if (f.argumentOne != null) {
                    AppUtils.showEditTextError(f.activity, f.binding.passwordInput, f.binding.passwordErrorText, f.argumentOne);
                }
                if (f.argumentTwo != null) {
                    AppUtils.showEditTextError(f.activity, f.binding.passwordConfirmInput, f.binding.passwordConfirmErrorText, f.argumentTwo);
                }
                if (f.argumentOne == null && f.argumentTwo == null) {
                    PasswordChangeObserver observer = new PasswordChangeObserver(f, password, passwordConfirm, 0);
                    ((ApiService) f.accountViewModel.api.primary).putResetPassword("THEBLACKLABEL", "a", "1.1.8",
                                    AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                                    com.google.gson.internal.sql.AppUtils.getNetworkType(),
                                    f.verificationCode, password, passwordConfirm, f.verificationToken)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(observer);
                    // Registered so that a later clear, such as the next check's, disposes of the
                    // pending reset.
                    f.disposables.add(observer);
                }
            }
        }
    }
}
