/*
 * Watches text fields on the member info screen and updates their buttons as the user types, with
 * the constructor mode choosing the behavior. In mode 0, afterTextChanged shows the send-code
 * button only when the text differs from the fragment's password field, and enables and tints it
 * when the text is a valid email address. In any other mode, the confirm-code button is enabled
 * once the text is exactly six characters long. In mode 0, onTextChanged also adjusts the letter
 * spacing of the code field.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import io.zenderen.zenderen.fragment.MemberInfoFragment;

public final class MemberInfoTextWatcher implements TextWatcher {
    public final int mode;
    public final MemberInfoFragment fragment;

    public MemberInfoTextWatcher(MemberInfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private final void onChangeIgnored(int i, int i2, int i10, CharSequence charSequence) {
    }

    private final void onChangeSkipped(int i, int i2, int i10, CharSequence charSequence) {
    }

    private final void onChangeDropped(int i, int i2, int i10, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                MemberInfoFragment memberInfoFragment = this.fragment;
                // Visibility is first set from this comparison (8 is GONE, 0 is VISIBLE), and the
                // branch below then sets the same value again.
                memberInfoFragment.binding.buttonSendCode.setVisibility(editable.toString().equals(memberInfoFragment.password) ? 8 : 0);
                String obj = editable.toString();
                if (!obj.equals(memberInfoFragment.password)) {
                    memberInfoFragment.binding.buttonSendCode.setVisibility(View.VISIBLE);
                    // The email pattern is matched once for the enabled state and again for the
                    // tint. Both use the same text, so they always agree: enabled buttons get one
                    // color and disabled buttons the other.
                    memberInfoFragment.binding.buttonSendCode.setEnabled(Patterns.EMAIL_ADDRESS.matcher(obj).matches());
                    memberInfoFragment.binding.buttonSendCode.setBackgroundTintList(ColorStateList.valueOf(memberInfoFragment.requireContext().getColor(Patterns.EMAIL_ADDRESS.matcher(obj).matches() ? 2131099833 : 2131099815)));
                    return;
                }
                memberInfoFragment.binding.buttonSendCode.setVisibility(View.GONE);
                return;
            default:
                // The length counts characters, not digits: "abc123" also enables the button, and
                // a seventh character disables it again.
                if (editable.toString().length() == 6) {
                    this.fragment.binding.buttonConfirmCode.setEnabled(true);
                    this.fragment.binding.buttonConfirmCode.setBackgroundTintList(ColorStateList.valueOf(this.fragment.requireContext().getColor(2131099833)));
                    return;
                }
                this.fragment.binding.buttonConfirmCode.setEnabled(false);
                this.fragment.binding.buttonConfirmCode.setBackgroundTintList(ColorStateList.valueOf(this.fragment.requireContext().getColor(2131099815)));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i10) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i10) {
        switch (this.mode) {
            case 0:
                AppCompatEditText appCompatEditText = this.fragment.binding.editCode;
                // The spacing comes from the code field's current text rather than the changed
                // sequence: -0.05 while that field is empty, 0 otherwise.
                appCompatEditText.setLetterSpacing(appCompatEditText.getText().toString().isEmpty() ? -0.05f : 0.0f);
                return;
            default:
                return;
        }
    }
}
