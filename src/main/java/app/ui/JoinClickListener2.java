/*
 * Handles three clicks on a sign-up screen, picked by mode: 0 shows a two-button confirmation
 * dialog, 1 asks the server whether the email has been confirmed, and any other value asks the
 * server to resend the sign-up email. Every branch first logs the click through
 * AppUtils.logButtonClick. Both server calls run on the io scheduler and deliver on the main
 * thread to a JoinObserver with the matching mode: 0 for the check, 1 for the resend.
 */
package app.ui;

import android.view.View;

import app.api.ApiService;
import config.AppConstants;
import app.listener.DialogActionClickListener;

import app.zenderen.support.TaskHolder;
import com.google.gson.internal.sql.AppUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import io.zenderen.zenderen.fragment.JoinFragment02;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import viewmodels.AccountViewModel;

public final class JoinClickListener2 implements View.OnClickListener {
    public final int mode;
    public final JoinFragment02 fragment;

    public JoinClickListener2(JoinFragment02 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        JoinFragment02 fragment;
        Single single;
        JoinObserver observer;

        fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // Each branch logs the same screen label with its own button label before acting.
                AppUtils.logButtonClick(fragment.activity, "\ud68c\uc6d0\uac00\uc785_02", "\ub2eb\uae30");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.activity);
                String message = fragment.getResources().getString(2132017584);
                builder.setMessage(message);
                // The positive button hands off to DialogActionClickListener mode 3; the negative
                // button just closes the dialog.
                builder.setPositiveButton(fragment.getResources().getString(2132017308), new DialogActionClickListener(3, fragment));
                builder.setNegativeButton(fragment.activity.getResources().getString(2132017306), (dialog, which) -> dialog.dismiss());
                builder.show();
                break;
            }
            case 1: {
                AppUtils.logButtonClick(fragment.activity, "\ud68c\uc6d0\uac00\uc785_02", "\uc778\uc99d_\uc644\ub8cc");
                AccountViewModel accountViewModel = fragment.accountViewModel;
                String email = fragment.email;
                // The reply is observed on the main thread so that JoinObserver can show dialogs
                // or start sign-in directly.
                single = ((ApiService) accountViewModel.api.primary).getEmailConfirmCheck(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                observer = new JoinObserver(fragment, 0);
                single.subscribe(observer);
                // Each click replaces the observer reference held in loadObserver.
                fragment.loadObserver = observer;
                break;
            }
            default: {
                AppUtils.logButtonClick(fragment.activity, "\ud68c\uc6d0\uac00\uc785_02", "\uc778\uc99d_\uba54\uc77c_\ub2e4\uc2dc_\ubc1b\uae30");
                AccountViewModel accountViewModel = fragment.accountViewModel;
                String email = fragment.email;
                TaskHolder api = accountViewModel.api;
                // The local names do not match their sources. The request receives
                // AppConstants.language, carrier and mcc, then the network type, in that order.
                String deviceModel = AppConstants.language;
                String osVersion = AppConstants.carrier;
                String deviceId = AppConstants.mcc;
                String info = AppUtils.getNetworkType();
                // The three leading literal arguments are sent unchanged on every resend, and the
                // email goes last.
                single = ((ApiService) api.primary).resendJoinEmail("THEBLACKLABEL", "a", "1.1.8", deviceModel, osVersion, deviceId, info, email)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // Mode 1 makes the observer show a result dialog instead of signing in.
                observer = new JoinObserver(fragment, 1);
                single.subscribe(observer);
                fragment.loadObserver = observer;
            }
        }
    }
}
