/*
 * Gives the reset-password screen direct references to its views, so screen code can use them
 * without searching the view tree again. The constructor looks up each view once in the given
 * root. It wraps the header in its own HeaderBinding, and calls setRootTag only after every final
 * field has been assigned. A field is null whenever the inflated tree has no view with its id, and
 * it keeps that null for the life of the binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

/** Views of res/layout/reset_password_03.xml, found by id. */
public class ResetPasswordBinding extends LayoutViewsBinding {
    public final AppCompatEditText passwordInput;
    public final AppCompatImageView passwordToggle;
    public final AppCompatEditText confirmInput;
    public final AppCompatImageView confirmToggle;
    public final View passwordClear;
    public final View confirmClear;
    public final HeaderBinding header;
    public final View resendButton;
    public final View submitButton;
    public final AppCompatEditText passwordInput1;
    public final AppCompatEditText passwordInput2;
    public final MaterialButton confirmButton;
    public final View cancelButton;
    public final View closeButton;
    public final AppCompatEditText passwordConfirmInput;
    public final AppCompatImageView passwordToggleButton;
    public final AppCompatImageView passwordConfirmToggleButton;
    public final View passwordClearButton;
    public final View passwordConfirmClearButton;
    public final TextView passwordErrorText;
    public final TextView passwordConfirmErrorText;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the whole tree under root, so a view nested deep in the layout is
        // found here as well; a missing id yields null, not an exception.
        this.passwordInput = root.findViewById(R.id.password_input);
        this.passwordToggle = root.findViewById(R.id.password_toggle);
        // The change call reads the confirmation as confirmInput, the field's listeners as passwordConfirmInput: one entry.
        this.confirmInput = root.findViewById(R.id.password_confirm_input);
        this.confirmToggle = root.findViewById(R.id.confirm_toggle);
        this.passwordClear = root.findViewById(R.id.password_clear);
        this.confirmClear = root.findViewById(R.id.confirm_clear);
        // The header is found as a plain View and then wrapped in a HeaderBinding that gets the
        // same bindingComponent. When the layout has no header id, the field stays null and
        // callers must check it before use.
        View headerRoot = root.findViewById(R.id.header);
        this.header = headerRoot != null ? new HeaderBinding(bindingComponent, headerRoot) : null;
        this.resendButton = root.findViewById(R.id.resend_button);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.passwordInput1 = root.findViewById(R.id.password_input1);
        this.passwordInput2 = root.findViewById(R.id.password_input2);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.closeButton = root.findViewById(R.id.close_button);
        // This lookup uses the same id as the one for confirmInput, so both fields hold one
        // EditText object; text set through either field shows in the other.
        this.passwordConfirmInput = root.findViewById(R.id.password_confirm_input);
        this.passwordToggleButton = root.findViewById(R.id.password_toggle_button);
        this.passwordConfirmToggleButton = root.findViewById(R.id.password_confirm_toggle_button);
        this.passwordClearButton = root.findViewById(R.id.password_clear_button);
        this.passwordConfirmClearButton = root.findViewById(R.id.password_confirm_clear_button);
        this.passwordErrorText = root.findViewById(R.id.password_error_text);
        this.passwordConfirmErrorText = root.findViewById(R.id.password_confirm_error_text);
        setRootTag(root);
    }
}
