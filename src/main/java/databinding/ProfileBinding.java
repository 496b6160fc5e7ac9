package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.models.UserForm;

/** A profile layout's binding: one text input bound two-way to the form. */
public abstract class ProfileBinding extends ViewDataBinding {
    public final TextView textInput;
    public UserForm form;

    protected ProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textInput) {
        super(bindingComponent, root, localFieldCount);
        this.textInput = textInput;
    }
}
