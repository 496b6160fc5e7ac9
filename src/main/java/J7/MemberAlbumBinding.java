/*
 * Holds the member album screen's empty view and list, each found once by id under the root when
 * the binding is built.
 */
package J7;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/member_album.xml, found by id. */
public class MemberAlbumBinding extends LayoutViewsBinding {
    public final View emptyView;
    public final RecyclerView recyclerView;

    public MemberAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.emptyView = root.findViewById(R.id.empty_view);
        // Null if the layout lacks recycler_view. The empty view lookup does not depend on this
        // one.
        this.recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }
}
