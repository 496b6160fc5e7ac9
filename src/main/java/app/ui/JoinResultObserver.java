/*
 * Receives the results of the join screen's server checks and sign-up calls. The mode chosen at
 * construction decides which fragment errors are shown and which request comes next. Mode 0 shows
 * any pending field errors and, when none remain, trims and submits the join form with a mode-1
 * observer chained to the reply. Mode 1 registers the account when the server code is 00. Mode 2
 * handles a duplicate-email reply and may open a dialog about accounts in other apps. Mode 3 and
 * any other mode show the password or name error.
 */
package app.ui;

import android.app.Activity;

import app.api.ApiResponse;
import app.api.ApiService;
import config.AppConstants;
import databinding.JoinFragment01Binding;
import com.google.gson.Gson;
import dialog.MessageDialog;
import app.listener.ActionObserver;
import logging.Logger;
import app.zenderen.support.TaskHolder;
import app.task.DeviceRegisterListener;
import util.AppUtils;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;


// Handles the sign-up requests of the join screen; mode picks which request's result is handled.
public final class JoinResultObserver extends DisposableSingleObserver
{
    public final int mode;
    public final JoinFragment01 fragment;

    public JoinResultObserver(JoinFragment01 fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable th)
    {
        // Every mode logs the same way. Objects.requireNonNull throws a NullPointerException when
        // the throwable has no message, so such an error is thrown rather than logged.
        switch (mode)
        {
            case 0:
                Logger.log(Objects.requireNonNull(th.getMessage()));
                break;

            case 1:
                Logger.log(Objects.requireNonNull(th.getMessage()));
                break;

            case 2:
                Logger.log(Objects.requireNonNull(th.getMessage()));
                break;

            case 3:
                Logger.log(Objects.requireNonNull(th.getMessage()));
                break;
            default:
                Logger.log(Objects.requireNonNull(th.getMessage()));
                break;
        }
    }

    @Override
    public final void onSuccess(Object value)
    {
        switch (mode)
        {

            case 0:
                ApiResponse result0 = (ApiResponse) value;
                JoinFragment01 frag = this.fragment;
                // Clearing the fragment's disposables first drops any other subscriptions held
                // there before a new request may start.
                frag.disposables.clear();

                // When the binding is null, no error is shown and no join request is sent.
                if (frag.binding != null)
                {
                    if (frag.emailError != null)
                    {
                        AppUtils.showEditTextError(frag.activity, frag.binding.emailInput, frag.binding.emailErrorText, frag.emailError);
                    }

                    if (frag.passwordError != null)
                    {
                        AppUtils.showEditTextError(frag.activity, frag.binding.passwordInput, frag.binding.passwordErrorText, frag.passwordError);
                    }

                    // Both values are trimmed before comparing. For example, "abc " and "abc"
                    // count as equal.
                    String password = frag.binding.passwordInput.getText().toString().trim();
                    String confirmPassword = frag.binding.passwordConfirmInput.getText().toString().trim();
                    if (!password.equals(confirmPassword))
                    {
                        // A mismatch is stored in nameError. The submit check below reads that
                        // field, so the mismatch blocks the request.
                        frag.nameError = frag.getResources().getString(2132017589);
                        AppUtils.showEditTextError(frag.activity, frag.binding.passwordConfirmInput, frag.binding.passwordConfirmErrorText, frag.nameError);
                    }

                    if (frag.duplicateCheckedEmail != null)
                    {
                        AppUtils.showEditTextError(frag.activity, frag.binding.nameInput, frag.binding.nameErrorText, frag.duplicateCheckedEmail);
                    }

                    // Submission needs all four error fields to be null. For example, with only
                    // passwordError set, its text is shown and no join request is made.
                    if (frag.emailError == null && frag.passwordError == null && frag.nameError == null && frag.duplicateCheckedEmail == null)
                    {
                        UserForm form = frag.joinForm;
                        // Trimming writes back into the fragment's joinForm, so the register call
                        // in mode 1 later sees the same trimmed values. Each of these four fields
                        // must be non-null here.
                        form.email = form.email.trim();
                        form.name = form.name.trim();
                        form.password = form.password.trim();
                        form.nickname = form.nickname.trim();

                        app.zenderen.support.TaskHolder taskHolder = frag.accountViewModel.api;
                        taskHolder.getClass();

                        String apiName = "THEBLACKLABEL";
                        String os = "a";
                        String version = "1.1.8";

                        String appKey = AppConstants.language;
                        String appSecret = AppConstants.carrier;
                        String token = AppConstants.mcc;
                        String deviceId = com.google.gson.internal.sql.AppUtils.getNetworkType();

                        String email = form.email;
                        String pw1 = form.password;
                        // The same password is sent in both password fields; the chosen country
                        // code goes as national and the marketing consent as push_marketing.
                        String pw2 = form.password;
                        String name = form.name;
                        String phone = form.selectedCode;
                        String birth = form.marketingYn;

                        // The post runs on the io scheduler and its reply comes back on the main
                        // thread. It goes to a new mode-1 observer, which is also kept in
                        // loadObserver.
                        Single request =
                                ((ApiService) taskHolder.primary).postJoin(
                                                apiName, os, version,
                                                appKey, appSecret, token, deviceId,
                                                email, pw1, pw2, name, phone, birth
                                        )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());

                        JoinResultObserver observer = new JoinResultObserver(frag, 1);
                        request.subscribe(observer);

                        frag.loadObserver = observer;
                    }
                }
                break;

            case 1:
                ApiResponse result1 = (ApiResponse) value;
                // Only code 00 goes on to registration. Any other code shows the server's message
                // as a toast and stops there.
                if (AppUtils.isResponseCode00(result1))
                {
                    JoinFragment01 frag1 = this.fragment;

                    Single request =
                            frag1.accountViewModel.register(frag1.joinForm)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());

                    // The ActionObserver is given this observer, not the fragment, as its owner.
                    ActionObserver observer = new ActionObserver(8, this);
                    request.subscribe(observer);

                    frag1.loadObserver = observer;
                }
                else
                {
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, result1.getMessage());
                }
                break;

            case 2:
                ApiResponse result2 = (ApiResponse) value;
                JoinFragment01 frag2 = this.fragment;
                frag2.disposables.clear();

                // The duplicate handling runs only when an email error is already set. Otherwise
                // this reply changes nothing beyond clearing the disposables.
                if (frag2.emailError != null)
                {
                    // For code 03 the reply data is turned into JSON text with Gson and parsed
                    // again with org.json, so its "use" object of per-app flags can be read by
                    // key.
                    if (result2.getCode().equals("03"))
                    {
                        try
                        {
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(result2.getData()));
                            JSONObject useObj = jsonObject.getJSONObject("use");

                            String zenderen = useObj.getString("use_zenderen");
                            // Flags are upper-cased with Locale.ROOT, so "y" matches as well as
                            // "Y" whatever the device language. A missing key makes getString
                            // throw JSONException, which is logged and skips the dialog.
                            Locale locale = Locale.ROOT;

                            // Already registered through one of the other apps
                            if (zenderen.toUpperCase(locale).equals("Y") ||
                                    useObj.getString("use_yg").toUpperCase(locale).equals("Y") ||
                                    useObj.getString("use_jyp").toUpperCase(locale).equals("Y") ||
                                    useObj.getString("use_fnc").toUpperCase(locale).equals("Y") ||
                                    useObj.getString("use_wakeone").toUpperCase(locale).equals("Y") ||
                                    useObj.getString("use_fanding").toUpperCase(locale).equals("Y") ||
                                    useObj.getString("use_gd").toUpperCase(locale).equals("Y") ||
                                    useObj.getString("use_theblacklabel").toUpperCase(locale).equals("Y") ||
                                    useObj.getString("use_ldh").toUpperCase(locale).equals("Y") ||
                                    useObj.getString("use_starship").toUpperCase(locale).equals("Y"))
                            {

                                String formEmail = frag2.joinForm.email;
                                Activity activity = frag2.activity;

                                // The dialog's listener is built from this observer and the form
                                // email, and the same email is shown in the dialog.
                                DeviceRegisterListener listener = new DeviceRegisterListener(7, this, formEmail);
                                MessageDialog dialog = new MessageDialog(activity);
                                dialog.type = 0;
                                dialog.context = activity;
                                dialog.messageKey = "ALREADY_MEMBER_IN_OTHER_APPS";
                                dialog.usage = useObj;
                                dialog.value = formEmail;
                                dialog.listener = listener;
                                // The dialog cannot be cancelled, so it only closes through its
                                // own buttons and listener.
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                        catch (JSONException e)
                        {
                            Logger.log(Objects.requireNonNull(e.getMessage()));
                        }
                    }

                    // The screen-view event is logged and the email error is shown whenever an
                    // email error exists, whether or not the dialog opened.
                    com.google.gson.internal.sql.AppUtils.logScreenView(frag2.activity, "팝업_아이디중복", "PopupDevice");
                    if (frag2.binding != null)
                    {
                        AppUtils.showEditTextError(
                                frag2.activity,
                                frag2.binding.emailInput,
                                frag2.binding.emailErrorText,
                                frag2.emailError
                        );
                    }
                }
                break;

            case 3:
                ApiResponse result3 = (ApiResponse) value;
                JoinFragment01 frag3 = this.fragment;
                frag3.disposables.clear();

                JoinFragment01Binding binding = frag3.binding;
                // The password error is shown only when both the binding and an error text are
                // present.
                if (binding != null && frag3.passwordError != null)
                {
                    AppUtils.showEditTextError(
                            frag3.activity,
                            binding.passwordInput,
                            binding.passwordErrorText,
                            frag3.passwordError
                    );
                }
                break;

            // Any mode other than 0 to 3 ends up here. It shows duplicateCheckedEmail under the
            // name field, not the email field.
            default:
                ApiResponse result4 = (ApiResponse) value;
                JoinFragment01 frag4 = this.fragment;
                frag4.disposables.clear();

                JoinFragment01Binding binding4 = frag4.binding;
                if (binding4 != null && frag4.duplicateCheckedEmail != null)
                {
                    AppUtils.showEditTextError(
                            frag4.activity,
                            binding4.nameInput,
                            binding4.nameErrorText,
                            frag4.duplicateCheckedEmail
                    );
                }
                break;
        }
    }
}
