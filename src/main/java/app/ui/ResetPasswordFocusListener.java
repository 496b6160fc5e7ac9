/*
 * Swaps the hint of a password field as it gains or loses focus: kind 0 drives the password input
 * and any other kind the confirm input. Each kind picks one string resource for the focused state
 * and another for the unfocused one.
 */
package app.ui;

import android.view.View;

import io.zenderen.zenderen.fragment.ResetPasswordFragment03;

public final class ResetPasswordFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ResetPasswordFragment03 fragment;

    public ResetPasswordFocusListener(ResetPasswordFragment03 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                ResetPasswordFragment03 fragment = this.fragment;
                // The hint is read from resources again on every focus change.
                fragment.binding.passwordInput.setHint(fragment.getResources().getString(hasFocus ? 2132017592 : 2132017625));
                return;
            }
            default: {
                ResetPasswordFragment03 fragment2 = this.fragment;
                fragment2.binding.passwordConfirmInput.setHint(fragment2.getResources().getString(hasFocus ? 2132017593 : 2132017626));
                return;
            }
        }
    }
}
