/*
 * Registers the bound user in observer slot 0 and keeps a single dirty flag. Setting the user, a
 * field change in that slot, or invalidateAll marks the flag and asks for a rebind;
 * executeBindings clears it before copying values into the inputs. The text watchers read the user
 * field at each edit, so an edit lands in whichever user is bound at that moment and is dropped
 * while none is.
 */
package databinding;

import J7.MemberInfoBinding;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.models.UserForm;

/** Binds the user to the layout: the inputs show its email, nickname, phone on each rebind, and each edit (also of the three password inputs) is written back into it. */
public class FragmentMemberInfoBindingImpl extends MemberInfoBinding {

    /**
     * Read and written only inside synchronized (this).
     */
    private boolean dirty;

    public FragmentMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        FormFields.watch(editEmail, text -> {
            if (user != null) {
                user.email = text;
            }
        });
        FormFields.watch(editNickname, text -> {
            if (user != null) {
                user.nickname = text;
            }
        });
        FormFields.watch(phoneInput, text -> {
            if (user != null) {
                user.phone = text;
            }
        });
        // Password inputs are written into the user but never filled back by executeBindings.
        FormFields.watch(editPassword, text -> {
            if (user != null) {
                user.password = text;
            }
        });
        FormFields.watch(editNewPassword, text -> {
            if (user != null) {
                user.newPassword = text;
            }
        });
        FormFields.watch(editNewPasswordConfirm, text -> {
            if (user != null) {
                user.passwordConfirm = text;
            }
        });
        setRootTag(root);
        // Marks the binding dirty at once so the first rebind fills the inputs.
        invalidateAll();
    }

    @Override
    public void setUser(UserForm user) {
        // Slot 0 matches localFieldCount 1 in the constructor and the check in onFieldChange.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores variableId: any UserForm argument is taken as the user.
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
        // Reads the field once into a local so the three calls below all use the same user.
        UserForm user = this.user;
        if (user == null) {
            return;
        }
        FormFields.show(editEmail, user.email);
        FormFields.show(editNickname, user.nickname);
        FormFields.show(phoneInput, user.phone);
    }
}
