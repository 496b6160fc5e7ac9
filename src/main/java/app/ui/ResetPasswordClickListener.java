/*
 * Handles the taps on the third password-reset screen, with kind choosing the action. Kind 0 goes
 * back. Kinds 1 and 2 toggle visibility of the password and confirmation fields. Kinds 3 and 4
 * clear those fields. Any other kind submits the change through an Rx chain. That chain calls
 * getJoinPassword on the io scheduler, feeds the result to PasswordChangeFunction, maps it with
 * ResponseMapper, and delivers it on the main thread to PasswordChangeObserver.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import app.api.ApiService;
import app.component.PasswordChangeFunction;
import databinding.ResetPasswordBinding;
import util.AppUtils;
import app.listener.PasswordChangeObserver;
import app.mapper.ResponseMapper;

import io.zenderen.zenderen.fragment.ResetPasswordFragment03;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class ResetPasswordClickListener implements View.OnClickListener {

    public final int kind;
    public final ResetPasswordFragment03 fragment;

    public ResetPasswordClickListener(ResetPasswordFragment03 f, int kind) {
        this.kind = kind;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        ResetPasswordFragment03 f = fragment;
        switch (kind) {
            case 0: {
                f.activity.onBackPressed();
                return;
            }
            case 1: {
                ResetPasswordBinding b = f.binding;
                AppUtils.togglePasswordVisibility(b.passwordInput, b.passwordToggleButton);
                return;
            }
            case 2: {
                ResetPasswordBinding b = f.binding;
                AppUtils.togglePasswordVisibility(b.passwordConfirmInput, b.passwordConfirmToggleButton);
                return;
            }
            case 3: {
                ResetPasswordBinding b = f.binding;
                AppUtils.clearInput(b.passwordInput, b.passwordClearButton);
                return;
            }
            case 4: {
                ResetPasswordBinding b = f.binding;
                AppUtils.clearInput(b.passwordConfirmInput, b.passwordConfirmClearButton);
                return;
            }
            default: {
                com.google.gson.internal.sql.AppUtils.logButtonClick(f.activity, "비밀번호_재설정_03", "비밀번호_변경하기");
                // Both fragment arguments are reset before each submit, so nothing from an earlier
                // attempt carries over.
                f.argumentTwo = null;
                f.argumentOne = null;
                Editable editable = f.binding.passwordInput.getText();
                // requireNonNull throws when an input returns no text, which stops the submit
                // before any request is made. Both values are trimmed, so surrounding spaces are
                // not sent.
                Objects.requireNonNull(editable);
                String value = editable.toString().trim();
                Editable editable2 = f.binding.confirmInput.getText();
                Objects.requireNonNull(editable2);
                String value2 = editable2.toString().trim();
                Single subscribeOn = ((ApiService) f.accountViewModel.api.primary)
                        .getJoinPassword(value)
                        .subscribeOn(Schedulers.io());
                // The same password and confirmation values are passed both to the flatMap step
                // and to the final observer, so the two steps work on identical input.
                PasswordChangeFunction function = new PasswordChangeFunction(f, value, value2, 2);
                Single flatMap = subscribeOn.flatMap(function);
                ResponseMapper mapper = new ResponseMapper(15);
                Single single = flatMap.map(mapper).observeOn(AndroidSchedulers.mainThread());
                PasswordChangeObserver observer = new PasswordChangeObserver(f, value, value2, 1);
                single.subscribe(observer);
                // The observer is added to the fragment's disposables collection, so the fragment
                // keeps a handle on the running request.
                f.disposables.add(observer);
            }
        }
    }
}
