/*
 * Resolves the card item's three views once under the given root and keeps them in final fields,
 * so callers reach them without searching the view hierarchy again.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_card.xml, found by id. */
public class CardItemBinding extends LayoutViewsBinding {
    public final View container;
    public final TextView titleView;
    public final TextView subtitleView;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.titleView = root.findViewById(R.id.title_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        // Runs last, once every field already holds its view.
        setRootTag(root);
    }
}
