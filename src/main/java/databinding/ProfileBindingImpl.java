package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** The profile binding whose text input is bound two-way to the form. */
public abstract class ProfileBindingImpl extends ProfileBinding {
    protected ProfileBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textInput) {
        super(bindingComponent, root, localFieldCount, textInput);
    }
}
