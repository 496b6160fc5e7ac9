package app.ui;

import alerts.DialogParams;
import app.api.ApiResponse;
import util.AppUtils;
import dialogs.AlertDialogBuilder;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import logging.Logger;

import java.util.Objects;

/**
 * Both modes behave the same: a 00 response shows a toast and closes the screen, anything else
 * shows a blocking dialog.
 */
public final class InquiryOldObserver extends DisposableSingleObserver {
    public final int mode;
    public final InquiryOldFragment fragment;

    public InquiryOldObserver(InquiryOldFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable th) {
        switch (mode) {
            case 0:
                String message = th.getMessage();
                // Throws when the error carries no message, so the log call never gets null.
                Objects.requireNonNull(message);
                Logger.log(message);
                return;
            default:
                String message2 = th.getMessage();
                Objects.requireNonNull(message2);
                Logger.log(message2);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                boolean isSuccess = AppUtils.isResponseCode00(apiResponse);
                BaseMusicFragment baseMusicFragment = fragment;
                if (isSuccess) {
                    com.google.gson.internal.sql.AppUtils.showToast(baseMusicFragment.activity, apiResponse.getMessage());
                    // Closing the screen comes after the toast so the message is still seen after
                    // the fragment is gone.
                    baseMusicFragment.activity.onBackPressed();
                    break;
                } else {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(baseMusicFragment.activity);
                    DialogParams params = alertDialogBuilder.params;
                    params.message = apiResponse.getMessage();
                    // Not cancelable, so the dialog can only be closed through its own buttons,
                    // never by back or an outside tap.
                    params.cancelable = false;
                    alertDialogBuilder.show();
                    return;
                }
            default:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                boolean isSuccess2 = AppUtils.isResponseCode00(apiResponse2);
                BaseMusicFragment baseMusicFragment2 = fragment;
                if (isSuccess2) {
                    com.google.gson.internal.sql.AppUtils.showToast(baseMusicFragment2.activity, apiResponse2.getMessage());
                    baseMusicFragment2.activity.onBackPressed();
                } else {
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(baseMusicFragment2.activity);
                    DialogParams params2 = alertDialogBuilder2.params;
                    params2.message = apiResponse2.getMessage();
                    params2.cancelable = false;
                    alertDialogBuilder2.show();
                }
                return;
        }
    }
}
