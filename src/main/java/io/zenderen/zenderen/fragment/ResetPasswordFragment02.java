/*
 * Second step of password reset, for entering the code sent to the email. onViewCreated requires a
 * non-null "email" argument and stores it. It writes the email into the notice message and then
 * wires back, clear, resend and confirm to ResetPasswordStepClickHandler cases 0 to 3. A
 * ResetPasswordCodeWatcher watches the code field.
 */
package io.zenderen.zenderen.fragment;


import app.ui.BaseMusicFragment;
import app.ui.ResetPasswordStepClickHandler;
import app.ui.ResetPasswordArgs;

import app.ui.ResetPasswordCodeWatcher;

import databinding.ResetPassword02Binding;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;

public class ResetPasswordFragment02 extends BaseMusicFragment {

    public ResetPassword02Binding binding;
    public String email;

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
        this.binding.header.backButton.setOnClickListener(new ResetPasswordStepClickHandler(this, 0));
        // Arguments must be present: if getArguments returns null, the setClassLoader call below
        // throws NullPointerException.
        final Bundle args = getArguments();
        final ResetPasswordArgs fromBundle = new ResetPasswordArgs();
        args.setClassLoader(ResetPasswordArgs.class.getClassLoader());
        // A missing key or a null value both throw IllegalArgumentException. In either case none
        // of the listeners below are attached.
        if (!args.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        } else {
            String string = args.getString("email");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            } else {
                // The value goes through a ResetPasswordArgs map and is read back with getEmail.
                fromBundle.arguments.put("email", string);
                this.email = fromBundle.getEmail();
                AppUtils.tintEndDrawable(this.binding.noticeView);
                // Every "{email}" placeholder in the string resource is replaced with the email
                // argument.
                this.binding.messageView.setText(this.getResources().getString(R.string.reset_password_message_02).replace("{email}", this.email));
                this.binding.buttonClear.setOnClickListener(new ResetPasswordStepClickHandler(this, 1));
                this.binding.editCode.addTextChangedListener(new ResetPasswordCodeWatcher(this));
                this.binding.resendButton.setOnClickListener(new ResetPasswordStepClickHandler(this, 2));
                // ResetPasswordStepClickHandler cases: 0 back, 1 clear, 2 resend, 3 confirm.
                this.binding.confirmButton.setOnClickListener(new ResetPasswordStepClickHandler(this, 3));
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        AppUtils.logScreenView(this.activity, "비밀번호_재설정_02", "ResetPassword02");
        this.binding = (ResetPassword02Binding) DataBindingUtil.inflate(layoutInflater, R.layout.reset_password_02, viewGroup, false);
        return this.binding.getRoot();
    }
}
