/*
 * Keeps a UserForm and four text inputs in step in both directions. Each edit travels from its
 * input through a FormFields.watch callback into the matching form field. Changes go the other way
 * in two steps: setForm, invalidateAll or a notification from the registered form marks the
 * binding dirty, and the library's rebind then calls executeBindings to copy the four fields into
 * the inputs. The dirty flag is read and written under the binding's own lock.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.models.UserForm;

/** Binds the form to the layout: the inputs show its email, password, passwordConfirm, nickname on each rebind, and each edit is written back into it. */
public class JoinFragment01BindingImpl extends JoinFragment01Binding {

    /**
     * Set by every change path and cleared at the start of executeBindings; guarded by
     * synchronized(this).
     */
    private boolean dirty;

    public JoinFragment01BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, index 0, which setForm fills with the form.
        super(bindingComponent, root, 1);
        // Each callback reads form when the edit happens, so after setForm edits go to the new
        // form, and while form is null they are dropped.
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
        FormFields.watch(passwordConfirmInput, text -> {
            if (form != null) {
                form.passwordConfirm = text;
            }
        });
        FormFields.watch(nicknameInput, text -> {
            if (form != null) {
                form.nickname = text;
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setForm(UserForm form) {
        // Moves slot 0 from any earlier form to this one, so only the current form's notifications
        // reach onFieldChange.
        updateRegistration(0, form);
        this.form = form;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is not checked: any UserForm becomes the form, and anything else, null
        // included, returns false and leaves the form as it was.
        if (variable instanceof UserForm) {
            setForm((UserForm) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the library request a rebind, and any property change of the form
        // recopies all four fields.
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
            // is picked up by the next rebind.
            dirty = false;
        }
        UserForm form = this.form;
        if (form == null) {
            return;
        }
        FormFields.show(emailInput, form.email);
        FormFields.show(passwordInput, form.password);
        FormFields.show(passwordConfirmInput, form.passwordConfirm);
        FormFields.show(nicknameInput, form.nickname);
    }
}
