/*
 * RxJava map step for the join form's server checks. Each kind stores the response message in one
 * of JoinFragment01's error fields when isResponseCode00 is false. Most kinds then return the
 * response unchanged. Kinds 2 and 3 instead return the Single of the next request: the password
 * check after the email and the nickname check after the password.
 */
package app.ui;

import app.api.ApiResponse;
import app.api.ApiService;
import util.AppUtils;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.reactivex.rxjava3.functions.Function;
import viewmodels.AccountViewModel;

import java.util.Objects;

public final class JoinResponseMapper implements Function {
    /**
     * Kind to field: 0 and 3 set passwordError, 1 and 4 set duplicateCheckedEmail, and 2 and the
     * default set emailError.
     */
    public final int kind;
    public final JoinFragment01 fragment;

    public JoinResponseMapper(JoinFragment01 joinFragment01, int kind) {
        this.kind = kind;
        this.fragment = joinFragment01;
    }

    @Override
    public final Object apply(Object object) {
        switch(this.kind) {
            case 0: {
                JoinFragment01 joinFragment = this.fragment;
                ApiResponse response = (ApiResponse)object;
                // A successful code leaves the field untouched, so an earlier value survives
                // unless the caller cleared it first, as JoinFocusListener does.
                if(!AppUtils.isResponseCode00(response)) {
                    joinFragment.passwordError = response.getMessage();
                }

                return response;
            }
            case 1: {
                JoinFragment01 joinFragment = this.fragment;
                ApiResponse response = (ApiResponse)object;
                if(!AppUtils.isResponseCode00(response)) {
                    joinFragment.duplicateCheckedEmail = response.getMessage();
                }

                return response;
            }
            case 2: {
                JoinFragment01 joinFragment = this.fragment;
                ApiResponse response = (ApiResponse)object;
                if(!AppUtils.isResponseCode00(response)) {
                    Objects.requireNonNull(response);
                    joinFragment.emailError = response.getMessage();
                }

                // Builds the password check from the trimmed joinForm.password. The mapped value
                // is that Single itself, not its result.
                AccountViewModel viewModel = joinFragment.accountViewModel;
                String password = joinFragment.joinForm.password.trim();
                return ((ApiService)viewModel.api.primary).getJoinPassword(password);
            }
            case 3: {
                JoinFragment01 joinFragment = this.fragment;
                ApiResponse response = (ApiResponse)object;
                if(!AppUtils.isResponseCode00(response)) {
                    Objects.requireNonNull(response);
                    joinFragment.passwordError = response.getMessage();
                }

                AccountViewModel viewModel = joinFragment.accountViewModel;
                String nickname = joinFragment.joinForm.nickname.trim();
                // Likewise builds the nickname check from the trimmed joinForm.nickname.
                return ((ApiService)viewModel.api.primary).getNicknameCheck(nickname);
            }
            case 4: {
                JoinFragment01 joinFragment = this.fragment;
                ApiResponse response = (ApiResponse)object;
                if(!AppUtils.isResponseCode00(response)) {
                    Objects.requireNonNull(response);
                    joinFragment.duplicateCheckedEmail = response.getMessage();
                }

                return response;
            }
            // JoinFocusListener reaches this branch with kind 5 for the email check.
            default: {
                JoinFragment01 joinFragment = this.fragment;
                ApiResponse response = (ApiResponse)object;
                if(!AppUtils.isResponseCode00(response)) {
                    joinFragment.emailError = response.getMessage();
                }

                return response;
            }
        }
    }
}
