/*
 * Handles the single result of a request made for InquiryOldFragment. An error has its message
 * logged. A response is either confirmed with a toast followed by a back navigation, or shown in a
 * dialog. Both values of mode run the same steps, so the field only picks a branch of the switch.
 */
package app.ui;

import app.api.ApiResponse;
import util.AppUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import logging.Logger;

import java.util.Objects;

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
                // requireNonNull throws NullPointerException inside onError when the Throwable
                // carries no message, so nothing is logged in that case.
                String message = th.getMessage();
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
                // Success is decided only by isResponseCode00 on the response; the response
                // message is shown in both outcomes.
                boolean isSuccess = AppUtils.isResponseCode00(apiResponse);
                BaseMusicFragment baseMusicFragment = fragment;
                if (isSuccess) {
                    com.google.gson.internal.sql.AppUtils.showToast(baseMusicFragment.activity, apiResponse.getMessage());
                    // The toast is requested first, then the hosting activity's onBackPressed
                    // leaves the screen.
                    baseMusicFragment.activity.onBackPressed();
                    break;
                } else {
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(baseMusicFragment.activity);
                    alertDialogBuilder.setMessage(apiResponse.getMessage());
                    // Non-cancelable, so a back press or a tap outside does not close the dialog.
                    alertDialogBuilder.setCancelable(false);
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
                    MaterialAlertDialogBuilder alertDialogBuilder2 = new MaterialAlertDialogBuilder(baseMusicFragment2.activity);
                    alertDialogBuilder2.setMessage(apiResponse2.getMessage());
                    alertDialogBuilder2.setCancelable(false);
                    alertDialogBuilder2.show();
                }
                return;
        }
    }
}
