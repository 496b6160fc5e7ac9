/*
 * Tracks one observable, the bound member, in slot 0. Setting it, invalidating, or a property
 * change on it raises the dirty flag, and executeBindings clears it. executeBindings writes no
 * view, so a rebind only marks the state clean.
 */
package J7;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.models.UserForm;

/** Holds the bound member; a change to it schedules a rebind. */
public class MemberQuitBindingImpl extends MemberQuitBinding {

    /** 1 while the bound member has changes not yet shown. */
    public long dirtyFlags;

    public MemberQuitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One local field: slot 0 is the member registered in setMember.
        super(bindingComponent, root, 1);
        setRootTag(root);
        // Starts dirty, so executeBindings runs once on the first pending pass.
        invalidateAll();
    }

    @Override
    public void setMember(UserForm member) {
        // Moves the observer from the old member to the new one; with null, nothing is observed.
        updateRegistration(0, member);
        this.member = member;
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored: any UserForm becomes the member, anything else is refused
        // with false.
        if (variable instanceof UserForm) {
            setMember((UserForm) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; returning true tells the base class to schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags = 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
