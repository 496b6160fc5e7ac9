/*
 * Finds the confirm and cancel views of a card menu dialog once at construction and tags the root
 * with this binding; a field is null when its id is absent from the inflated layout.
 */
package J7;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/dialog_card_menu.xml, found by id. */
public class SheetBinding extends LayoutViewsBinding {
    public final View confirmButton;
    public final View cancelButton;

    public SheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        setRootTag(root);
    }
}
