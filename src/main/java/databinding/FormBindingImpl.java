/*
 * Adds a second text input to FormBinding. Both inputs come from the caller's constructor
 * arguments rather than from lookups by id, so the subclass decides which views they are.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** The form binding with its second two-way text input. */
public abstract class FormBindingImpl extends FormBinding {
    public final TextView inputField;

    protected FormBindingImpl(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textInput, TextView inputField) {
        super(bindingComponent, root, localFieldCount, textInput);
        this.inputField = inputField;
    }
}
