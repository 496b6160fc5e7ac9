/*
 * Finds the views of a list row once at construction and keeps them: the row layout and its title,
 * preview and sub texts. No data is bound.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_list.xml, found by id. */
public class ListItemBinding extends LayoutViewsBinding {
    public final View itemLayout;
    public final TextView titleText;
    public final TextView previewText;
    public final TextView subText;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.itemLayout = root.findViewById(R.id.item_layout);
        this.titleText = root.findViewById(R.id.title_text);
        this.previewText = root.findViewById(R.id.preview_text);
        this.subText = root.findViewById(R.id.sub_text);
        // Tags the root with this binding, so a later lookup of the binding from the root view
        // returns this object.
        setRootTag(root);
    }
}
