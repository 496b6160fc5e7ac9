package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import io.zenderen.zenderen.fragment.ResetPasswordFragment02;

import java.util.Objects;

import util.AppUtils;

/**
 * Watches the code field of the second reset-password screen: like the other form watchers it
 * narrows the letter spacing while the field is empty, and the confirm button is enabled only
 * while a code is entered.
 */
public final class ResetPasswordCodeWatcher implements TextWatcher {
    public final ResetPasswordFragment02 fragment;

    public ResetPasswordCodeWatcher(ResetPasswordFragment02 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.binding.editCode.setLetterSpacing(s.length() == 0 ? -0.05f : 0f);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        AppUtils.setButtonEnabledState(fragment.activity, fragment.binding.confirmButton,
                com.google.gson.internal.sql.AppUtils.isNotBlank(Objects.requireNonNull(fragment.binding.editCode.getText()).toString()));
    }
}
