package bindings;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

/** Views of res/layout/register_serial.xml, found by id. */
public class RegisterSerialBinding extends ViewDataBinding {
    public final MaterialButton registerButton;
    public final AppCompatEditText serialInput;
    public final View confirmButton;
    public final View cancelButton;

    public RegisterSerialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.registerButton = root.findViewById(R.id.register_button);
        this.serialInput = root.findViewById(R.id.serial_input);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
