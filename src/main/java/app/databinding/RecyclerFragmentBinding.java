/*
 * Holds a container, a RecyclerView and an empty-state view of a list screen, each found by id
 * once under the given root.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/fragment_recycler.xml, found by id. */
public class RecyclerFragmentBinding extends LayoutViewsBinding {
    public final View containerLayout;
    public final RecyclerView recyclerView;
    public final View emptyView;

    /**
     * An id missing from root leaves its field null.
     */
    public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.containerLayout = root.findViewById(R.id.container_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        setRootTag(root);
    }
}
