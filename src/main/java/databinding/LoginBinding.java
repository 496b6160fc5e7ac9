/*
 * Base binding for the login screen. Its constructor looks up each control once and keeps it in a
 * final field, while subclasses pass in the observable slot count and do the data work. The form
 * sits in a public field that the subclass's setForm fills and getForm returns. Some fields are
 * aliases that hold the same object as another field and are assigned after the lookups.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.UserForm;

/** Views of res/layout/login.xml, found by id. */
public abstract class LoginBinding extends ViewDataBinding {
    public final TextView errorTextView;
    public final MaterialButton loginButton;
    public final TextView emailHintView;
    public final TextView passwordHintView;
    public final AppCompatImageView passwordToggleButton;
    public final TextView noticeText;
    public final TextView guideText;
    public final View signUpButton;
    public final View findAccountButton;
    public final View resetPasswordButton;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final View emailClearButton;
    public final View passwordClearButton;
    public final View closeButton;
    public final View loadingView;
    /** Same view as {@link #emailInput}. */
    public final AppCompatEditText emailEditText;
    /** Same view as {@link #passwordInput}. */
    public final AppCompatEditText passwordEditText;
    /** Same view as {@link #passwordInput}. */
    public final AppCompatEditText passwordEdit;

    /**
     * Null until a subclass's setForm stores one; subclasses read it both when copying values into
     * the inputs and when writing edits back.
     */
    public UserForm form;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
     * register.
     */
    protected LoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.errorTextView = root.findViewById(R.id.error_text_view);
        this.loginButton = root.findViewById(R.id.login_button);
        this.emailHintView = root.findViewById(R.id.email_hint_view);
        this.passwordHintView = root.findViewById(R.id.password_hint_view);
        this.passwordToggleButton = root.findViewById(R.id.password_toggle_button);
        this.noticeText = root.findViewById(R.id.notice_text);
        this.guideText = root.findViewById(R.id.guide_text);
        this.signUpButton = root.findViewById(R.id.sign_up_button);
        this.findAccountButton = root.findViewById(R.id.find_account_button);
        this.resetPasswordButton = root.findViewById(R.id.reset_password_button);
        this.emailInput = root.findViewById(R.id.email_input);
        this.passwordInput = root.findViewById(R.id.password_input);
        this.emailClearButton = root.findViewById(R.id.email_clear_button);
        this.passwordClearButton = root.findViewById(R.id.password_clear_button);
        this.closeButton = root.findViewById(R.id.close_button);
        this.loadingView = root.findViewById(R.id.loading_view);
        // Each alias holds the very object of the field it copies, so a change made through either
        // name affects one view.
        this.emailEditText = this.emailInput;
        this.passwordEditText = this.passwordInput;
        this.passwordEdit = this.passwordInput;
    }

    /**
     * Left to the concrete binding, which decides how the form reaches the views.
     */
    public abstract void setForm(UserForm form);

    public UserForm getForm() {
        return form;
    }
}
