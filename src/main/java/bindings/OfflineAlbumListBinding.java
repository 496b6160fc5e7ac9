/*
 * Resolves thirteen views under the given root once and keeps them in final fields, so a single
 * binding class serves both offline album list layouts. Because either layout may lack some of
 * these ids, code that may hold either layout must check a field for null before using it.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_offline_album_list.xml, res/layout/offline_album_list.xml, found by id (a view missing from one of the layouts is null). */
public class OfflineAlbumListBinding extends LayoutViewsBinding {
    public final View coordinatorLayout;
    public final View backButton;
    public final View actionButton;
    public final TextView homeTitle;
    public final TextView pageTitle;
    public final RecyclerView recyclerView;
    public final View emptyLayout;
    public final ImageView iconView;
    public final View messageView;
    public final View emptyView;
    public final View listLayout;
    public final View placeholderLayout;
    public final View extraView;

    /**
     * A missing id never throws; it only leaves the field null. A found view whose type differs
     * from the field's type (TextView, RecyclerView, ImageView) throws ClassCastException.
     */
    public OfflineAlbumListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.coordinatorLayout = root.findViewById(R.id.coordinator_layout);
        this.backButton = root.findViewById(R.id.back_button);
        this.actionButton = root.findViewById(R.id.action_button);
        this.homeTitle = root.findViewById(R.id.home_title);
        this.pageTitle = root.findViewById(R.id.page_title);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyLayout = root.findViewById(R.id.empty_layout);
        this.iconView = root.findViewById(R.id.icon_view);
        this.messageView = root.findViewById(R.id.message_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.listLayout = root.findViewById(R.id.list_layout);
        this.placeholderLayout = root.findViewById(R.id.placeholder_layout);
        this.extraView = root.findViewById(R.id.extra_view);
        // Runs after all thirteen lookups, so the root is tagged only once every field is set.
        setRootTag(root);
    }
}
