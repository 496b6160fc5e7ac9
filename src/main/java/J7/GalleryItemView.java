package J7;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_gallery_grid.xml, found by id. */
public class GalleryItemView extends LayoutViewsBinding {
    public final AppCompatImageView imageView;
    public final View thumbnailView;
    public final View constraintLayout;
    public final AppCompatImageView pinnedIcon;

    public GalleryItemView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.imageView = root.findViewById(R.id.image_view);
        this.thumbnailView = root.findViewById(R.id.thumbnail_view);
        this.constraintLayout = root.findViewById(R.id.constraint_layout);
        this.pinnedIcon = root.findViewById(R.id.pinned_icon);
        setRootTag(root);
    }
}
