/*
 * Receives the results of member-profile requests for the member info screen, with the constructor
 * mode deciding how each result is handled. Mode 0 handles the reply to a profile update: one code
 * shows a session dialog, any other failure code shows a toast, and success saves the form, hides
 * the keyboard and shows a confirmation. Mode 1 shows any pending error text under the email
 * field. The default mode validates the email fields and, if no error text is pending, sends the
 * update and subscribes a new mode-0 instance to its reply. Errors are only logged, whatever the
 * mode.
 */
package app.ui;

import android.app.Activity;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.api.ApiResponse;
import app.api.ApiService;
import A0.ArgsMapper;
import config.AppConfig;
import config.AppConstants;
import config.PreferenceStore;
import J7.MemberInfoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.listener.DialogActionClickListener;
import logging.Logger;
import app.zenderen.support.TaskHolder;
import util.AppUtils;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import viewmodels.AccountViewModel;

import java.util.Objects;

/**
 * The default branch stores the mode-0 observer it creates in the fragment's modifyObserver field.
 */
public final class MemberInfoSingleObserver extends DisposableSingleObserver {
    public final int mode;
    public final MemberInfoFragment fragment;

    public MemberInfoSingleObserver(MemberInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.mode) {
            case 0:
                // requireNonNull throws a NullPointerException from inside onError when the
                // throwable has no message, so such an error is not logged.
                String message = e.getMessage();
                Objects.requireNonNull(message);
                Logger.log(message);
                return;
            case 1:
                String message3 = e.getMessage();
                Objects.requireNonNull(message3);
                Logger.log(message3);
                return;
            default:
                String message2 = e.getMessage();
                Objects.requireNonNull(message2);
                Logger.log(message2);
                return;
        }
    }

    @Override
    public final void onSuccess(Object apiResponse) {
        switch (this.mode) {
            case 0:
                ApiResponse apiResponse2 = (ApiResponse) apiResponse;
                // Code 05 is tested before 00, so a reply with that code shows the session dialog
                // and never the toast. Any code other than 05 or 00 shows the server message as a
                // short toast.
                if (AppUtils.isResponseCode05(apiResponse2)) {
                    Activity activity = this.fragment.activity;
                    AppUtils.showSessionExpiredDialog(activity);
                    return;
                } else if (!AppUtils.isResponseCode00(apiResponse2)) {
                    Toast.makeText(this.fragment.activity, apiResponse2.getMessage(), 0).show();
                    return;
                } else {
                    // The form is saved only when its nickname is non-empty. The default branch
                    // blanks a nickname that matches the stored one before sending, so an update
                    // that keeps the old nickname skips this save.
                    if (!this.fragment.member.nickname.isEmpty()) {
                        AppConfig appConfig = AppConfig.getInstance();
                        UserForm userForm = this.fragment.member;
                        appConfig.getClass();
                        AppConfig.saveUserForm(userForm);
                    }
                    // Each of the three fields is checked on its own, and only a focused field
                    // hides the keyboard, using its own window token.
                    InputMethodManager inputMethodManager = (InputMethodManager) this.fragment.activity.getSystemService("input_method");
                    if (this.fragment.binding.editEmail.hasFocus()) {
                        inputMethodManager.hideSoftInputFromWindow(this.fragment.binding.editEmail.getWindowToken(), 0);
                    }
                    if (this.fragment.binding.editEmailConfirm.hasFocus()) {
                        inputMethodManager.hideSoftInputFromWindow(this.fragment.binding.editEmailConfirm.getWindowToken(), 0);
                    }
                    if (this.fragment.binding.editNickname.hasFocus()) {
                        inputMethodManager.hideSoftInputFromWindow(this.fragment.binding.editNickname.getWindowToken(), 0);
                    }
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this.fragment.activity);
                    alertDialogBuilder.setMessage(apiResponse2.getMessage());
                    // The positive button's listener gets action 4 and this observer. Because the
                    // dialog is not cancelable, back presses and outside taps do not close it,
                    // which leaves that button as the way to dismiss it.
                    alertDialogBuilder.setPositiveButton(this.fragment.activity.getResources().getString(2132017308), new DialogActionClickListener(4, this));
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.show();
                    return;
                }
            case 1:
                ApiResponse apiResponse3 = (ApiResponse) apiResponse;
                MemberInfoFragment memberInfoFragment = this.fragment;
                // All of the fragment's tracked subscriptions are cleared before the stored error
                // text is checked.
                memberInfoFragment.disposables.clear();
                // The fragment's nickname field is used here as error text: when it is non-null,
                // it is shown under the email field.
                String str = memberInfoFragment.nickname;
                if (str != null) {
                    Activity activity2 = memberInfoFragment.activity;
                    MemberInfoBinding binding = memberInfoFragment.binding;
                    AppUtils.showEditTextError(activity2, binding.editEmail, binding.textEmailError, str);
                    return;
                }
                return;
            default:
                ApiResponse apiResponse4 = (ApiResponse) apiResponse;
                MemberInfoFragment memberInfoFragment2 = this.fragment;
                String str2 = memberInfoFragment2.nickname;
                if (str2 != null) {
                    Activity activity3 = memberInfoFragment2.activity;
                    MemberInfoBinding binding2 = memberInfoFragment2.binding;
                    AppUtils.showEditTextError(activity3, binding2.editEmail, binding2.textEmailError, str2);
                }
                Editable text = memberInfoFragment2.binding.editEmail.getText();
                Objects.requireNonNull(text);
                String trim = text.toString().trim();
                Editable text2 = memberInfoFragment2.binding.editEmailConfirm.getText();
                Objects.requireNonNull(text2);
                String trim2 = text2.toString().trim();
                if (!trim.equals(trim2)) {
                    String string = memberInfoFragment2.getResources().getString(2132017589);
                    memberInfoFragment2.email = string;
                    Activity activity4 = memberInfoFragment2.activity;
                    MemberInfoBinding binding3 = memberInfoFragment2.binding;
                    AppUtils.showEditTextError(activity4, binding3.editEmailConfirm, binding3.textEmailConfirmError, string);
                }
                // A non-null value in either field counts as a pending error, so no request is
                // sent.
                if (memberInfoFragment2.nickname != null || memberInfoFragment2.email != null) {
                    return;
                }
                // A token is read from ArgsMapper on each submit and stored on the form that is
                // sent.
                memberInfoFragment2.member.token = ArgsMapper.getToken();
                String nickname = memberInfoFragment2.member.nickname;
                ArgsMapper.init();
                // an unchanged nickname is sent as empty
                if (nickname.equals(PreferenceStore.preferences.getString("member_nickname", ""))) {
                    memberInfoFragment2.member.nickname = "";
                }
                UserForm userForm2 = memberInfoFragment2.member;
                // Email and password confirmation are trimmed in place on the shared form, so the
                // form saved after a successful reply also holds the trimmed email.
                userForm2.email = userForm2.email.trim();
                UserForm userForm3 = memberInfoFragment2.member;
                userForm3.passwordConfirm = userForm3.passwordConfirm.trim();
                AccountViewModel accountViewModel = memberInfoFragment2.accountViewModel;
                UserForm userForm4 = memberInfoFragment2.member;
                TaskHolder taskHolder = accountViewModel.api;
                taskHolder.getClass();
                String deviceKey = AppConstants.carrier;
                String deviceId = com.google.gson.internal.sql.AppUtils.getNetworkType();
                // The call carries fixed app identifiers and a version string plus device fields,
                // and the form's email fills two argument positions. It runs on the IO scheduler
                // and delivers its result on the main thread, which the mode-0 handler relies on
                // because it touches views and dialogs.
                Single modifyMember = ((ApiService) taskHolder.primary).modifyMember("THEBLACKLABEL", "a", "1.1.8", AppConstants.language, deviceKey, AppConstants.mcc, deviceId, userForm4.token, userForm4.email, userForm4.email, userForm4.nickname, userForm4.birthday, userForm4.gender, userForm4.countryCode)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                MemberInfoSingleObserver observer = new MemberInfoSingleObserver(memberInfoFragment2, 0);
                modifyMember.subscribe(observer);
                // The reference is stored after subscribe, so a later submit overwrites it with
                // the newer observer.
                memberInfoFragment2.modifyObserver = observer;
                return;
        }
    }
}
