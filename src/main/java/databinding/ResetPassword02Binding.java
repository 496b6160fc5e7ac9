/*
 * Finds the views of the second password-reset step once at construction and keeps them in final
 * fields, among them the code input and the resend and confirm controls. The included header gets
 * its own HeaderBinding. No data is bound, so the inherited binding hooks do nothing.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

/** Views of res/layout/reset_password_02.xml, found by id. */
public class ResetPassword02Binding extends LayoutViewsBinding {
    public final AppCompatEditText editCode;
    public final View buttonClear;
    public final HeaderBinding header;
    public final TextView noticeView;
    public final android.widget.TextView messageView;
    public final View nextButton;
    public final AppCompatEditText emailInput;
    public final View resendButton;
    public final View closeButton;
    public final MaterialButton confirmButton;

    public ResetPassword02Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.editCode = root.findViewById(R.id.edit_code);
        this.buttonClear = root.findViewById(R.id.button_clear);
        View headerRoot = root.findViewById(R.id.header);
        // Null when the layout has no header view; otherwise its root is wrapped with the same
        // binding component.
        this.header = headerRoot != null ? new HeaderBinding(bindingComponent, headerRoot) : null;
        this.noticeView = root.findViewById(R.id.notice_view);
        this.messageView = root.findViewById(R.id.message_view);
        this.nextButton = root.findViewById(R.id.next_button);
        this.emailInput = root.findViewById(R.id.email_input);
        this.resendButton = root.findViewById(R.id.resend_button);
        this.closeButton = root.findViewById(R.id.close_button);
        // Typed MaterialButton, so the id must name one, or the generic lookup throws
        // ClassCastException.
        this.confirmButton = root.findViewById(R.id.confirm_button);
        setRootTag(root);
    }
}
