/*
 * Binds a UserForm two-way to the login screen's email and password inputs. Text typed into either
 * input is stored into the current form by FormFields.watch callbacks. setForm, invalidateAll, or
 * a change reported by the form marks the binding dirty and requests a rebind, and executeBindings
 * then copies both fields back into the inputs.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.models.UserForm;

/** Binds the form to the layout: the inputs show its email, password on each rebind, and each edit is written back into it. */
public class LoginBindingImpl extends LoginBinding {
    /** Same view as {@link #passwordInput}. */
    public final AppCompatEditText inputField;

    /**
     * Guarded by synchronized(this); every change path sets it, and executeBindings clears it when
     * it starts.
     */
    private boolean dirty;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, index 0, which setForm uses for the form.
        super(bindingComponent, root, 1);
        // Assigned after super, so it refers to the password input already found there.
        this.inputField = this.passwordInput;
        // The callbacks read form at edit time: after setForm edits go to the new form, and while
        // there is no form they are dropped.
        FormFields.watch(emailInput, text -> {
            if (form != null) {
                form.email = text;
            }
        });
        FormFields.watch(passwordInput, text -> {
            if (form != null) {
                form.password = text;
            }
        });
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
        // variableId is ignored; a null or non-UserForm value returns false and does not clear the
        // form.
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
            // Cleared before the copy, so a change arriving meanwhile marks the binding again and
            // is not lost.
            dirty = false;
        }
        UserForm form = this.form;
        if (form == null) {
            return;
        }
        FormFields.show(emailInput, form.email);
        FormFields.show(passwordInput, form.password);
    }
}
