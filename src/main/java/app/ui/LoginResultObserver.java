/*
 * Handles single-result login API calls for a login fragment, with the type set at construction
 * choosing how a success is read. Every result first hides the fragment's loading indicator, and
 * errors are only logged. Type 0 reads a login response: code 00 either asks about another
 * device's use or logs in directly, codes 02 and 04 open dialogs, and any other code marks the
 * email field with a failure message. Any other type reads an account info response: it signs in
 * when the email is confirmed, or otherwise navigates onward with the email, number and private
 * value.
 */
package app.ui;

import app.api.ApiResponse;
import app.callback.LoginFailListener;
import dialog.MessageDialog;
import logging.Logger;
import app.task.DeviceRegisterListener;
import app.task.DispatchTask;
import util.AppUtils;
import com.google.gson.Gson;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

//observer that handles login API results and opens appropriate dialogs
final public class LoginResultObserver extends DisposableSingleObserver {
    /**
     * 0 handles the login response; any other value handles the account info check.
     */
    final public int type;
    final public LoginFragment fragment;

    public LoginResultObserver(LoginFragment fragment, int i) {
        type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable th) {
        fragment.showLoading(false);
        // Both types log in the same way, and only the loading indicator changes, so no dialog or
        // navigation follows an error.
        switch (type) {
            case 0: {
                String message = th.getMessage();
                // A throwable without a message is logged by its string form, so requireNonNull
                // does not throw here.
                if (message == null) message = th.toString();
                Objects.requireNonNull(message);
                Logger.log(message);
                return;
            }
            default: {
                String message = th.getMessage();
                if (message == null) message = th.toString();
                Objects.requireNonNull(message);
                Logger.log(message);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = type;
        LoginFragment fragment = this.fragment;
        switch (i) {
            case 0:
                //handle login result and branch for other-device use, unknown email, device list or other failures
                ApiResponse apiResponse = (ApiResponse) obj;
                fragment.disposables.clear();
                fragment.showLoading(false);
                try {
                    // The response data is serialized with Gson and reparsed as a JSONObject so
                    // its fields can be read by key. A missing key such as use_app, delete,
                    // nickname or list throws JSONException, which ends in the log entry below
                    // with no dialog shown.
                    JSONObject jSONObject = new JSONObject(new Gson().toJson(apiResponse.getData()));
                    if (AppUtils.isResponseCode00(apiResponse)) {
                        // When use_app is true, the dialog's listener is given this observer with
                        // tag 0; when it is false, the login proceeds at once.
                        if (jSONObject.getBoolean("use_app")) {
                            //account is in use on another device
                            MessageDialog messageDialog = new MessageDialog(fragment.activity, "OTHER_DEVICE_LOGOUT", new LoginDialogClickListener(this, 0));
                            messageDialog.setCancelable(false);
                            messageDialog.show();
                        } else {
                            LoginFragment.login(fragment);
                        }
                    } else if (apiResponse.getCode().equals("02")) {
                        //email does not exist
                        MessageDialog messageDialog2 = new MessageDialog(fragment.activity, "NO_EXIST_EMAIL", fragment.loginForm.email, new LoginDialogClickListener(this, 1));
                        messageDialog2.setCancelable(false);
                        messageDialog2.show();
                    } else if (apiResponse.getCode().equals("04")) {
                        // The delete flag picks the dialog key suffix: true gives
                        // REGISTERED_DEVICE_LIST_RADIO_Y and false gives
                        // REGISTERED_DEVICE_LIST_RADIO_N. The same key goes to both the dialog and
                        // its listener.
                        boolean z = jSONObject.getBoolean("delete");
                        StringBuilder sb = new StringBuilder();
                        sb.append("REGISTERED_DEVICE_LIST_RADIO_");
                        sb.append(z ? "Y" : "N");
                        String sb2 = sb.toString();
                        //show the list of registered devices
                        MessageDialog messageDialog3 = new MessageDialog(fragment.activity, sb2, jSONObject.getString("nickname"), jSONObject.getJSONArray("list"), new DeviceRegisterListener(8, this, sb2));
                        messageDialog3.setCancelable(false);
                        messageDialog3.show();
                        // A screen view is recorded each time the device list popup is shown.
                        com.google.gson.internal.sql.AppUtils.logScreenView(fragment.activity, "팝업_등록기기", "PopupDevice");
                    } else {
                        //any other code: show the login failure message on the input field
                        AppUtils.showEditTextError(fragment.activity, fragment.binding.emailEditText, fragment.binding.emailHintView, fragment.getResources().getString(R.string.login_fail));
                    }
                } catch (JSONException e) {
                    String message = e.getMessage();
                    Objects.requireNonNull(message);
                    Logger.log(message);
                }
                return;
            default:
                //check whether the account's email has been confirmed
                ApiResponse apiResponse2 = (ApiResponse) obj;
                // For any code other than 00 this branch only hides the loading indicator.
                fragment.showLoading(false);
                if (AppUtils.isResponseCode00(apiResponse2)) {
                    try {
                        // This reads the nested info object, whose email_confirmed, no and private
                        // fields must all exist; otherwise the JSONException path logs and
                        // returns.
                        JSONObject jSONObject2 = new JSONObject(new Gson().toJson(apiResponse2.getData())).getJSONObject("info");
                        if (jSONObject2.getBoolean("email_confirmed")) {
                            //confirmed: log in
                            fragment.accountViewModel.signIn(fragment.activity, fragment.loginForm.email, fragment.email, jSONObject2.getInt("no"), jSONObject2.getString("private"), new DispatchTask(19, this), new LoginFailListener(0));
                            return;
                        }
                        //not confirmed: post an event with the email, number and private value
                        final String string = jSONObject2.getString("private");
                        final int i3 = jSONObject2.getInt("no");
                        // The navigation action carries the form email together with the number
                        // and private value read above.
                        IntroActivity.sNavigationHost.navigate(new LoginFragmentToJoinFragment02Action(fragment.loginForm.email, i3, string));
                        return;
                    } catch (JSONException e2) {
                        String message = e2.getMessage();
                        Objects.requireNonNull(message);
                        Logger.log(message);
                        return;
                    }
                }
                return;
        }
    }
}
