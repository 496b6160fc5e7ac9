/*
 * Reacts to edits in the text fields of several screens, with mode naming the target's screen and
 * what the value field holds. Mode 0 reformats a 16-character code in QrScanActivity.
 * beforeTextChanged saves the old text, stripped of spaces and '*', as lastCodeFormat, and
 * onTextChanged then merges it with the new text into lastResult and writes back a padded, grouped
 * display. Modes above 1 tighten the watched field's letter spacing while it is empty. After each
 * edit, modes 1 and up either show or hide reply views, enable a button when the required fields
 * are filled, or call the fragment's own update method.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.BaseMusicFragment;
import util.AppUtils;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.RegisterSerialFragment;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.zenderen.zenderen.fragment.ResetPasswordFragment03;

import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public final class InputWatcher implements TextWatcher {
    /**
     * 0 is QrScanActivity, 1 InquiryDetailFragment, 2 InquiryOldFragment, 3 JoinFragment01, 4
     * LoginFragment, 5 MemberInfoFragment, 6 RegisterSerialFragment, 7 ResetPasswordFragment01,
     * and any other value ResetPasswordFragment03. A mismatched target fails its cast on the first
     * edit.
     */
    public final int mode;
    public final Object target;
    /**
     * Holds the normalized code string in mode 0 and the watched EditText in every other mode; the
     * casts below depend on this.
     */
    public Object value;
    /**
     * Always mode 0, starting from an empty string that onTextChanged overwrites.
     */
    public InputWatcher(QrScanActivity activity) {
        this.mode = 0x00;
        this.target = activity;
        this.value = "";
    }

    /**
     * The fragment must be of the class that the mode's cases cast to; mode 0 here would cast the
     * fragment to QrScanActivity.
     */
    public InputWatcher(BaseMusicFragment fragment, EditText editText, int mode) {
        this.mode = mode;
        this.target = fragment;
        this.value = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            // Runs before the change, so lastCodeFormat holds the previous text without display
            // spacing and padding, which is the base for the merge in onTextChanged.
            case 0x00 -> ((QrScanActivity) target).lastCodeFormat = s.toString().toUpperCase(Locale.ROOT).replace(" ", "").replace("*", "");
            default -> {}
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0x00 -> {
                // Stripping spaces and '*' undoes the display formatting, so only entered
                // characters are compared.
                value = s.toString().toUpperCase(Locale.ROOT).replace(" ", "").replace("*", "");
                QrScanActivity activity = (QrScanActivity) target;
                // Setting the formatted text below fires this watcher again. The stripped text
                // then equals lastResult, which stops the recursion.
                if (!((String) value).equals(activity.lastResult)) {
                    // More than 16 characters rejects the edit by restoring the previous text.
                    if (((String) value).length() > 16) {
                        activity.lastResult = activity.lastCodeFormat;
                    } else {
                        // A shorter text than before counts as a deletion and is taken as typed.
                        if (activity.lastCodeFormat.length() > ((String) value).length()) {
                            activity.lastResult = (String) value;
                        } else {
                            // Otherwise what was typed after the previous text is appended to it.
                            activity.lastResult = activity.lastCodeFormat + ((String) value).substring(activity.lastCodeFormat.length());
                        }
                    }
                    // Pad to 16 characters with '*' and group into blocks of four
                    value = activity.lastResult + String.join("", Collections.nCopies(Math.max(0x00, 16 - ((String) value).length()), "*"));
                    // Example: new text "AB12C" has length 5, so 11 '*' follow, giving
                    // "AB12C***********". The regex then adds a space after every four characters
                    // except at the end: "AB12 C*** **** ****".
                    value = ((String) value).replaceAll(".{4}(?!$)", "$0 ");
                    activity.binding.codeText.setText(((String) value));
                }
            }
            // Mode 1 acts only after the change.
            case 0x01 -> {}
            // An empty field gets -0.05 letter spacing, and any text resets it to 0.
            case 0x03 -> {
                ((AppCompatEditText) value).setLetterSpacing(Objects.requireNonNull(((AppCompatEditText) value).getText()).toString().isEmpty() ? -0.05f : 0f);
            }
            default -> {
                ((EditText) value).setLetterSpacing(((EditText) value).getText().toString().isEmpty() ? -0.05f : 0f);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            // Kept empty so mode 0 does not fall into the default branch, which casts to
            // ResetPasswordFragment03.
            case 0x00 -> {

            }
            case 0x01 -> {
                // Non-blank text hides the reply actions and counter and shows the placeholder;
                // blank text does the reverse.
                if (com.google.gson.internal.sql.AppUtils.isNotBlank(((EditText) value).getText().toString())) {
                    ((InquiryDetailFragment) target).inquiryDetailBinding.replyActions.setVisibility(View.GONE);
                    ((InquiryDetailFragment) target).inquiryDetailBinding.replyCounter.setVisibility(View.GONE);
                    ((InquiryDetailFragment) target).inquiryDetailBinding.replyPlaceholder.setVisibility(View.VISIBLE);
                } else {
                    ((InquiryDetailFragment) target).inquiryDetailBinding.replyActions.setVisibility(View.VISIBLE);
                    ((InquiryDetailFragment) target).inquiryDetailBinding.replyCounter.setVisibility(View.VISIBLE);
                    ((InquiryDetailFragment) target).inquiryDetailBinding.replyPlaceholder.setVisibility(View.GONE);
                }
            }
            case 0x02 -> {
                // Enabled only when both the email and the code have non-blank text.
                AppUtils.setButtonEnabledState(
                        ((InquiryOldFragment) target).activity,
                        ((InquiryOldFragment) target).binding.submitButton,
                        com.google.gson.internal.sql.AppUtils.isNotBlank(Objects.requireNonNull(((InquiryOldFragment) target).binding.emailInput.getText()).toString())
                                && com.google.gson.internal.sql.AppUtils.isNotBlank(Objects.requireNonNull(((InquiryOldFragment) target).binding.codeInput.getText()).toString())
                );
            }
            case 0x03 -> {
                ((JoinFragment01) target).updateSubmitButton();
            }
            case 0x04 -> {
                // Reads the login form's email and password fields rather than the EditText in
                // value. The email must be non-blank and match Patterns.EMAIL_ADDRESS.
                boolean validEmail = com.google.gson.internal.sql.AppUtils.isNotBlank(((LoginFragment) target).loginForm.email) &&
                        Patterns.EMAIL_ADDRESS.matcher(((LoginFragment) target).loginForm.email).matches();
                AppUtils.setButtonEnabledState(
                        ((LoginFragment) target).activity,
                        ((LoginFragment) target).binding.loginButton,
                        com.google.gson.internal.sql.AppUtils.isNotBlank(((LoginFragment) target).loginForm.password) & validEmail
                );
            }
            case 0x05 -> {
                ((MemberInfoFragment) this.target).updateSaveButton();
            }
            case 0x06 -> {
                // Requires exactly 16 characters after trimming, so 15 or 17 leave the button
                // disabled.
                AppUtils.setButtonEnabledState(
                        ((RegisterSerialFragment) this.target).activity,
                        ((RegisterSerialFragment) this.target).binding.registerButton,
                        Objects.requireNonNull(((RegisterSerialFragment) this.target).binding.serialInput.getText()).toString().trim().length() == 0x10
                );
            }
            case 0x07 -> {
                AppUtils.setButtonEnabledState(
                        ((ResetPasswordFragment01) target).activity,
                        ((ResetPasswordFragment01) target).binding.nextButton,
                        com.google.gson.internal.sql.AppUtils.isNotBlank(Objects.requireNonNull(((ResetPasswordFragment01) target).binding.emailInput.getText()).toString())
                );
            }
            // Every mode above 7 lands here, not only 8. Both password fields must be non-blank,
            // and their contents are not compared.
            default -> {
                boolean evt1 = com.google.gson.internal.sql.AppUtils.isNotBlank(Objects.requireNonNull(((ResetPasswordFragment03) target).binding.passwordInput.getText()).toString())
                        && com.google.gson.internal.sql.AppUtils.isNotBlank(Objects.requireNonNull(((ResetPasswordFragment03) target).binding.passwordConfirmInput.getText()).toString());
                AppUtils.setButtonEnabledState(((ResetPasswordFragment03) target).activity, ((ResetPasswordFragment03) target).binding.confirmButton, evt1);
            }
        }
    }

    private void ignoreBeforeChangeA(int start, int before, int count, CharSequence s) {

    }

    private void ignoreAfterText(Editable s) {

    }
    private void ignoreBeforeChangeC(int start, int before, int count, CharSequence s) {

    }

    private void ignoreBeforeChangeD(int start, int before, int count, CharSequence s) {

    }

    private void ignoreBeforeChangeE(int start, int before, int count, CharSequence s) {

    }
    private void ignoreBeforeChangeF(int start, int before, int count, CharSequence s) {

    }

    private void ignoreBeforeChangeG(int start, int before, int count, CharSequence s) {

    }

    private void ignoreBeforeChangeH(int start, int before, int count, CharSequence s) {

    }

    private void ignoreBeforeChangeI(int start, int before, int count, CharSequence s) {

    }

    private void ignoreBeforeChangeJ(int start, int before, int count, CharSequence s) {

    }
}
