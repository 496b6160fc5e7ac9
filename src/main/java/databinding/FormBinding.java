package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.models.UserForm;

/** A form layout's binding: one text input bound two-way to the form. */
public abstract class FormBinding extends ViewDataBinding {
    public final TextView textInput;
    public UserForm form;

    protected FormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textInput) {
        super(bindingComponent, root, localFieldCount);
        this.textInput = textInput;
    }
}
