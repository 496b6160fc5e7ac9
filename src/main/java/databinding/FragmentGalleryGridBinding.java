package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/fragment_gallery_grid.xml (the album gallery's thumbnails), found by id. */
public class FragmentGalleryGridBinding extends LayoutViewsBinding {
    public final HeaderBinding header;
    public final View gridButton;
    public final RecyclerView recyclerView;
    /** Same view as {@link #recyclerView}: the thumbnails in two columns (view mode 0). */
    public final RecyclerView listSection;
    /** Same view as {@link #recyclerView}: the pictures one under another (view mode 1). */
    public final RecyclerView gridSection;

    public FragmentGalleryGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        View headerRoot = root.findViewById(R.id.header);
        this.header = headerRoot != null ? new HeaderBinding(bindingComponent, headerRoot) : null;
        this.gridButton = root.findViewById(R.id.grid_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.listSection = this.recyclerView;
        this.gridSection = this.recyclerView;
        setRootTag(root);
    }
}
