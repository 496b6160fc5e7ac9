/*
 * First step of password reset, where the user enters an email. onCreateView inflates the binding.
 * onViewCreated wires back, clear and next buttons to ResetPasswordClickHandler cases 0, 1 and 2,
 * and attaches an InputWatcher in mode 7 to the email field. The binding is dropped in
 * onDestroyView.
 */
package io.zenderen.zenderen.fragment;

import app.listener.InputWatcher;

import app.ui.BaseMusicFragment;
import app.ui.ResetPasswordClickHandler;

import databinding.ResetPassword01Binding;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;

public class ResetPasswordFragment01 extends BaseMusicFragment {

    public ResetPassword01Binding binding;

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
        // ResetPasswordClickHandler chooses its action from the index: 0 for back, 1 for the clear
        // button and 2 for next.
        this.binding.header.backButton.setOnClickListener(new ResetPasswordClickHandler(this, 0));
        this.binding.buttonClear.setOnClickListener(new ResetPasswordClickHandler(this, 1));
        AppCompatEditText appCompatEditText = this.binding.emailInput;
        // The watcher gets the fragment and the email field itself, so it can act on both while
        // the user types.
        appCompatEditText.addTextChangedListener(new InputWatcher(this, appCompatEditText, 7));
        this.binding.nextButton.setOnClickListener(new ResetPasswordClickHandler(this, 2));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        AppUtils.logScreenView(this.activity, "비밀번호_재설정_01", "ResetPassword01");
        this.binding = (ResetPassword01Binding) DataBindingUtil.inflate(layoutInflater, R.layout.reset_password_01, viewGroup, false);
        return this.binding.getRoot();
    }
}
