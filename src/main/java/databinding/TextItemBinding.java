/*
 * Holds the single TextView of a text list item, found once by id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_text.xml, found by id. */
public class TextItemBinding extends LayoutViewsBinding {
    public final TextView text;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.text = root.findViewById(R.id.text);
        setRootTag(root);
    }
}
