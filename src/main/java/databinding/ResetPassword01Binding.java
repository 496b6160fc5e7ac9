/*
 * Finds the views of the first password-reset step once and keeps them, and wraps the included
 * header in its own HeaderBinding. emailInput is not looked up separately; it refers to the same
 * view as editEmail.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

/** Views of res/layout/reset_password_01.xml, found by id. */
public class ResetPassword01Binding extends LayoutViewsBinding {
    public final AppCompatEditText editEmail;
    public final View buttonClear;
    public final HeaderBinding header;
    public final View confirmButton;
    public final AppCompatEditText emailInput;
    public final View sendButton;
    public final MaterialButton nextButton;

    public ResetPassword01Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.editEmail = root.findViewById(R.id.edit_email);
        this.buttonClear = root.findViewById(R.id.button_clear);
        View headerRoot = root.findViewById(R.id.header);
        // Null when the layout has no header; otherwise the header's root goes to a HeaderBinding
        // built with the same binding component.
        this.header = headerRoot != null ? new HeaderBinding(bindingComponent, headerRoot) : null;
        this.confirmButton = root.findViewById(R.id.confirm_button);
        // Copied from editEmail after that lookup, so both names point at one view.
        this.emailInput = this.editEmail;
        this.sendButton = root.findViewById(R.id.send_button);
        this.nextButton = root.findViewById(R.id.next_button);
        setRootTag(root);
    }
}
