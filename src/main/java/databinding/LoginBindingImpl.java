package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.models.UserForm;

/** Binds the form to the layout: the inputs show its email, password on each rebind, and each edit is written back into it. */
public class LoginBindingImpl extends LoginBinding {
    /** Same view as {@link #passwordInput}. */
    public final AppCompatEditText inputField;

    private boolean dirty;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.inputField = this.passwordInput;
        if (emailInput != null) emailInput.addTextChangedListener(new InputWatcher(0));
        if (passwordInput != null) passwordInput.addTextChangedListener(new InputWatcher(1));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setForm(UserForm form) {
        updateRegistration(0, form);
        this.form = form;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof UserForm) {
            setForm((UserForm) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        UserForm form = this.form;
        if (form == null) {
            return;
        }
        showText(emailInput, form.email);
        showText(passwordInput, form.password);
    }

    private static void showText(TextView view, String value) {
        String text = value != null ? value : "";
        if (view != null && !text.contentEquals(view.getText())) {
            view.setText(text);
        }
    }

    /** Writes an input's text into the matching field of the bound form. */
    private final class InputWatcher implements TextWatcher {
        private final int input;

        InputWatcher(int input) {
            this.input = input;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            UserForm form = LoginBindingImpl.this.form;
            if (form == null) {
                return;
            }
            switch (input) {
                case 0:
                    form.email = s.toString();
                    break;
                case 1:
                    form.password = s.toString();
                    break;
            }
        }
    }
}
