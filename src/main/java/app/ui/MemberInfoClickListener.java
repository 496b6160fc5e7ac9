package app.ui;

import android.content.DialogInterface;
import android.view.View;

import A0.ArgsMapper;
import app.api.ApiResponse;
import app.api.ApiService;
import app.ui.listeners.NavigationManager;
import config.AppConstants;
import dialog.MessageDialog;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.AppinfoFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.Logger;
import util.AppUtils;

/**
 * The buttons of the member info screen, by kind: 0 save, 1 membership section, 2 password section,
 * 3 log out, 4 clear the nickname, 5 check the nickname, 6 cancel, 7 back, 8 leave membership,
 * 9 show the current password, 10 show the new password, 11 privacy policy, 12 terms of service.
 */
public final class MemberInfoClickListener implements View.OnClickListener {
    public final MemberInfoFragment fragment;
    public final int kind;

    public MemberInfoClickListener(MemberInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MemberInfoFragment f = fragment;
        switch (kind) {
            case 0:
                save(f);
                return;
            case 1:
                toggle(f.binding.smtownLayout);
                return;
            case 2:
                toggle(f.binding.passwordLayout);
                return;
            case 3: {
                com.google.gson.internal.sql.AppUtils.logButtonClick(f.activity, "개인정보수정", "로그아웃");
                MessageDialog dialog = new MessageDialog(f.activity, "CONFIRM_LOGOUT", (DialogInterface d, int which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        MemberInfoFragment.logout(f);
                    }
                });
                dialog.show();
                return;
            }
            case 4:
                f.binding.editNickname.setText("");
                // A refused nickname's reason shows in the input's place; clearing brings the input back.
                AppUtils.showEditTextHideView(f.binding.editNickname, f.binding.textNicknameError);
                return;
            case 5:
                checkNickname(f);
                return;
            case 6:
            case 7:
                NavigationManager.getInstance().navController().navigateUp();
                return;
            case 8:
                NavigationManager.getInstance().navigate(R.id.memberQuitFragment, null);
                return;
            case 9:
                AppUtils.togglePasswordVisibility(f.binding.editPassword, f.binding.buttonShowPassword);
                return;
            case 10:
                AppUtils.togglePasswordVisibility(f.binding.editNewPassword, f.binding.buttonShowNewPassword);
                AppUtils.togglePasswordVisibility(f.binding.editNewPasswordConfirm, f.binding.buttonShowNewPassword);
                return;
            case 11:
                AppinfoFragment.openPage("PRIVACY");
                return;
            default:
                AppinfoFragment.openPage("GUIDE");
        }
    }

    private static void toggle(View section) {
        section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks the server whether the typed nickname is free. A free nickname counts as checked and
     * lets the form be saved; a taken or invalid one shows the server's reason under the input.
     */
    private static void checkNickname(MemberInfoFragment f) {
        String nickname = String.valueOf(f.binding.editNickname.getText()).trim();
        if (nickname.isEmpty() || nickname.equals(f.originalNickname)) {
            return;
        }
        f.emailChecked = false;
        f.disposables.add(((ApiService) f.accountViewModel.api.primary).getNicknameCheck(nickname)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((ApiResponse response) -> {
                    if (f.binding == null) {
                        return;
                    }
                    if (AppUtils.isResponseCode00(response)) {
                        f.emailChecked = true;
                        f.binding.textNicknameError.setVisibility(View.GONE);
                        com.google.gson.internal.sql.AppUtils.showToast(f.activity, f.getResources().getString(R.string.mypage_member_nickname_ok));
                        f.updateSaveButton();
                    } else {
                        AppUtils.showEditTextError(f.activity, f.binding.editNickname, f.binding.textNicknameError, response.getMessage());
                    }
                }, (Throwable e) -> Logger.log(String.valueOf(e.getMessage()))));
    }

    /**
     * Sends the changed fields with modifyMember: the new password twice when one is typed, the
     * nickname only when it differs from the stored one (and was checked), plus the member's
     * country and notification consents. MemberInfoSingleObserver kind 0 shows the answer.
     */
    private static void save(MemberInfoFragment f) {
        UserForm m = f.member;
        if (m == null) {
            return;
        }
        boolean nicknameChanged = !m.nickname.equals(f.originalNickname);
        if (nicknameChanged && !f.emailChecked) {
            AppUtils.showEditTextError(f.activity, f.binding.editNickname, f.binding.textNicknameError,
                    f.getResources().getString(R.string.mypage_member_nickname_unchecked));
            return;
        }
        if (!m.newPassword.isEmpty() && !m.newPassword.equals(m.passwordConfirm)) {
            AppUtils.showEditTextError(f.activity, f.binding.editNewPasswordConfirm, f.binding.confirmErrorText,
                    f.getResources().getString(2132017589));
            return;
        }
        MemberInfoSingleObserver observer = new MemberInfoSingleObserver(f, 0);
        ((ApiService) f.accountViewModel.api.primary).modifyMember("THEBLACKLABEL", "a", "1.1.8",
                        AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                        com.google.gson.internal.sql.AppUtils.getNetworkType(), ArgsMapper.getPrivateKey(),
                        m.newPassword, m.passwordConfirm, nicknameChanged ? m.nickname : "", m.countryCode,
                        m.marketingYn, m.pushYn)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        f.modifyObserver = observer;
    }
}
