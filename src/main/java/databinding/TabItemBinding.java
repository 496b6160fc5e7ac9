/*
 * Holds the views of a tab item: its text, indicator, divider, and the root view itself kept as a
 * field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_tab.xml, found by id. */
public class TabItemBinding extends LayoutViewsBinding {
    public final TextView tabText;
    public final View indicator;
    public final View divider;
    /** The root view (same as getRoot()). */
    public final View root;

    public TabItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tabText = root.findViewById(R.id.tab_text);
        this.indicator = root.findViewById(R.id.indicator);
        this.divider = root.findViewById(R.id.divider);
        // The root parameter is stored unchanged. Item code can reach the whole tab view here
        // without casting.
        this.root = root;
        setRootTag(root);
    }
}
