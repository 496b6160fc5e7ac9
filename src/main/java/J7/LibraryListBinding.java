/*
 * Keeps the library list screen's views, each found once by id under the root, and exposes the
 * running device's SDK level as a constant. sdkInt is read from Build.VERSION.SDK_INT when the
 * class is first loaded and does not change afterwards.
 */
package J7;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/library_list.xml, found by id. */
public class LibraryListBinding extends LayoutViewsBinding {
    /** The SDK level the screen runs on (ViewDataBinding keeps its own copy package-private). */
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View actionButton;
    public final TextView sortButton;
    /**
     * Typed as AppCompatImageView, so the view under header_layout must be an AppCompatImageView
     * or a subclass. Otherwise construction throws ClassCastException.
     */
    public final androidx.appcompat.widget.AppCompatImageView headerLayout;
    public final TextView countText;
    public final View listLayout;

    public LibraryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.actionButton = root.findViewById(R.id.action_button);
        // Cast to TextView on assignment. A Button also passes, since Button extends TextView.
        this.sortButton = root.findViewById(R.id.sort_button);
        this.headerLayout = root.findViewById(R.id.header_layout);
        this.countText = root.findViewById(R.id.count_text);
        this.listLayout = root.findViewById(R.id.list_layout);
        setRootTag(root);
    }
}
