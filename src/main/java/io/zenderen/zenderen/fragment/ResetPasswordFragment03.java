/*
 * Third step of password reset, for entering a new password twice. onViewCreated reads the email
 * and password key from ResetPasswordFragment03Args. It wires six ResetPasswordClickListener cases
 * (back, two visibility toggles, two clear buttons, confirm), and it attaches focus listeners plus
 * an InputWatcher in mode 8 to each password field. The binding is cleared in onDestroyView.
 */
package io.zenderen.zenderen.fragment;

import app.listener.InputWatcher;

import app.ui.BaseMusicFragment;
import app.ui.ResetPasswordClickListener;
import app.ui.ResetPasswordFocusListener;
import app.ui.ResetPasswordFragment03Args;

import databinding.ResetPasswordBinding;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ResetPasswordFragment03 extends BaseMusicFragment {

    public ResetPasswordBinding binding;
    public String argumentOne;
    public String argumentTwo;
    /**
     * Created once per fragment instance, not per view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the email argument, despite the field name.
     */
    public String verificationToken;
    /**
     * Holds the password key argument.
     */
    public String verificationCode;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding.header.backButton.setOnClickListener(new ResetPasswordClickListener(this, 0));
        // The same arguments bundle is parsed twice, once for each value.
        this.verificationToken = ResetPasswordFragment03Args.fromBundle(getArguments()).getEmail();
        this.verificationCode = ResetPasswordFragment03Args.fromBundle(getArguments()).getPasswordKey();
        this.binding.passwordToggleButton.setOnClickListener(new ResetPasswordClickListener(this, 1));
        this.binding.passwordConfirmToggleButton.setOnClickListener(new ResetPasswordClickListener(this, 2));
        this.binding.passwordInput.setOnFocusChangeListener(new ResetPasswordFocusListener(this, 0));
        this.binding.passwordConfirmInput.setOnFocusChangeListener(new ResetPasswordFocusListener(this, 1));
        AppCompatEditText appCompatEditText = this.binding.passwordInput;
        // Both password fields use mode 8, each watcher bound to its own field.
        appCompatEditText.addTextChangedListener(new InputWatcher(this, appCompatEditText, 8));
        AppCompatEditText appCompatEditText2 = this.binding.passwordConfirmInput;
        appCompatEditText2.addTextChangedListener(new InputWatcher(this, appCompatEditText2, 8));
        this.binding.passwordClearButton.setOnClickListener(new ResetPasswordClickListener(this, 3));
        this.binding.passwordConfirmClearButton.setOnClickListener(new ResetPasswordClickListener(this, 4));
        // Cases 3 and 4 clear the two fields, and case 5 confirms.
        this.binding.confirmButton.setOnClickListener(new ResetPasswordClickListener(this, 5));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        AppUtils.logScreenView(this.activity, "비밀번호_재설정_03", "ResetPassword03");
        this.binding = (ResetPasswordBinding) DataBindingUtil.inflate(layoutInflater, R.layout.reset_password_03, viewGroup, false);
        return this.binding.getRoot();
    }
}
