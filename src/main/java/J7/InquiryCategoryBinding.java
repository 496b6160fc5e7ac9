/*
 * Exposes the single list of the inquiry category screen, found by id under the root when the
 * binding is built. No adapter is set here.
 */
package J7;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/inquiry_category.xml, found by id. */
public class InquiryCategoryBinding extends LayoutViewsBinding {
    public final RecyclerView recyclerView;

    public InquiryCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the layout has no view with the recycler_view id.
        this.recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }
}
