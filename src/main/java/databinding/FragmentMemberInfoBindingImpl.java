package databinding;

import J7.MemberInfoBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.models.UserForm;

/** Binds the user to the layout: the inputs show its email, nickname, phone on each rebind, and each edit (also of the three password inputs) is written back into it. */
public class FragmentMemberInfoBindingImpl extends MemberInfoBinding {

    private boolean dirty;

    public FragmentMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        if (editEmail != null) editEmail.addTextChangedListener(new InputWatcher(0));
        if (editNickname != null) editNickname.addTextChangedListener(new InputWatcher(1));
        if (phoneInput != null) phoneInput.addTextChangedListener(new InputWatcher(2));
        if (editPassword != null) editPassword.addTextChangedListener(new InputWatcher(3));
        if (editNewPassword != null) editNewPassword.addTextChangedListener(new InputWatcher(4));
        if (editNewPasswordConfirm != null) editNewPasswordConfirm.addTextChangedListener(new InputWatcher(5));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(UserForm user) {
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof UserForm) {
            setUser((UserForm) variable);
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
        UserForm user = this.user;
        if (user == null) {
            return;
        }
        showText(editEmail, user.email);
        showText(editNickname, user.nickname);
        showText(phoneInput, user.phone);
    }

    private static void showText(TextView view, String value) {
        String text = value != null ? value : "";
        if (view != null && !text.contentEquals(view.getText())) {
            view.setText(text);
        }
    }

    /** Writes an input's text into the matching field of the bound user. */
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
            UserForm user = FragmentMemberInfoBindingImpl.this.user;
            if (user == null) {
                return;
            }
            switch (input) {
                case 0:
                    user.email = s.toString();
                    break;
                case 1:
                    user.nickname = s.toString();
                    break;
                case 2:
                    user.phone = s.toString();
                    break;
                case 3:
                    user.password = s.toString();
                    break;
                case 4:
                    user.newPassword = s.toString();
                    break;
                case 5:
                    user.passwordConfirm = s.toString();
                    break;
            }
        }
    }
}
