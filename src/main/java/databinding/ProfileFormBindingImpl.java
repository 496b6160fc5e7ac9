package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.models.UserForm;

/** A profile form layout's binding: one text input bound two-way to the form. */
public abstract class ProfileFormBindingImpl extends ViewDataBinding {
    public final TextView inputField;
    public UserForm form;

    protected ProfileFormBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView inputField) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
    }
}
