package app.component;

import app.api.ApiResponse;
import app.api.ApiService;

import io.reactivex.rxjava3.functions.Function;

import io.zenderen.zenderen.fragment.ResetPasswordFragment03;

import util.AppUtils;

/**
 * The step between the two password-rule checks of the new-password screen. Kind 2: a failed
 * check of the new password keeps the server's message as that field's error, then the
 * confirmation entry is checked against the same rule.
 */
public final class PasswordChangeFunction implements Function {
    public final ResetPasswordFragment03 fragment;
    public final String password;
    public final String passwordConfirm;
    public final int kind;

    public PasswordChangeFunction(ResetPasswordFragment03 fragment, String password, String passwordConfirm, int kind) {
        this.fragment = fragment;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        ApiResponse response = (ApiResponse) object;
        if (!AppUtils.isResponseCode00(response)) {
            fragment.argumentOne = response.getMessage();
        }
        return ((ApiService) fragment.accountViewModel.api.primary).getJoinPassword(passwordConfirm);
    }
}
