package bindings;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/register_serial.xml, found by id. */
public class RegisterSerialBinding extends LayoutViewsBinding {
    /** Binding flags of the layout (this layout has no bound variables). */
    public static final int INIT_TRIGGER = 0;
    public final MaterialButton registerButton;
    public final AppCompatEditText serialInput;
    /** Same view as {@link #registerButton}: enabled once 16 characters are typed. */
    public final View confirmButton;
    public final View cancelButton;

    public RegisterSerialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.registerButton = root.findViewById(R.id.register_button);
        this.serialInput = root.findViewById(R.id.serial_input);
        this.confirmButton = this.registerButton;
        this.cancelButton = root.findViewById(R.id.cancel_button);
        setRootTag(root);
    }
}
