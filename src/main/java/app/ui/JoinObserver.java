/*
 * Receives the server reply for one of two sign-up requests, picked by mode: 0 for the
 * email-confirmation check, any other value for the resend of the sign-up email. In mode 0, a
 * successful reply whose data has email_confirmed set to true starts sign-in through the account
 * view model, and any other outcome shows the server message in an alert. In the other mode an
 * alert shows either a fixed success text or the server message. Errors in either mode are only
 * logged.
 */
package app.ui;

import app.api.ApiResponse;
import app.callback.LoginFailListener;
import logging.Logger;
import app.task.DispatchTask;
import util.AppUtils;
import io.zenderen.zenderen.fragment.JoinFragment02;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JoinObserver extends DisposableSingleObserver {
    public final int mode;
    public final JoinFragment02 fragment;

    public JoinObserver(JoinFragment02 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.mode) {
            case 0: {
                String message = throwable.getMessage();
                // A throwable with a null message makes requireNonNull throw NullPointerException
                // before anything is logged.
                Objects.requireNonNull(message);
                Logger.log(message);
                return;
            }
            default: {
                String message = throwable.getMessage();
                Objects.requireNonNull(message);
                Logger.log(message);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        ApiResponse response = (ApiResponse) object;
        // Success means AppUtils.isResponseCode00 accepts the response. The data field is read
        // only in that case.
        boolean success = AppUtils.isResponseCode00(response);
        JoinFragment02 fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                if (success) {
                    try {
                        // The data object is turned into JSON text with Gson so it can be read as
                        // a JSONObject. getBoolean throws JSONException when email_confirmed is
                        // missing or not convertible to a boolean, and that exception is logged
                        // below.
                        if (new JSONObject(new com.google.gson.Gson().toJson(response.getData())).getBoolean("email_confirmed")) {
                            // Sign-in reuses the email, loginType and code held by the fragment,
                            // and passes along DispatchTask mode 18 and LoginFailListener mode 0
                            // as its last two arguments.
                            fragment.accountViewModel.signIn(fragment.activity, fragment.email, null, fragment.loginType,
                                    fragment.code, new DispatchTask(18, this), new LoginFailListener(0));
                        } else {
                            com.google.gson.internal.sql.AppUtils.showAlertDialog(fragment.activity, response.getMessage());
                        }
                    } catch (JSONException jSONException) {
                        String message = jSONException.getMessage();
                        Objects.requireNonNull(message);
                        Logger.log(message);
                    }
                } else {
                    com.google.gson.internal.sql.AppUtils.showAlertDialog(fragment.activity, response.getMessage());
                }
                return;
            }
            default: {
                // Mode 1 shows a fixed resource text on success and the server's own message
                // otherwise.
                String message = success ? fragment.getResources().getString(2132017590) : response.getMessage();
                com.google.gson.internal.sql.AppUtils.showAlertDialog(fragment.activity, message);
                return;
            }
        }
    }
}
