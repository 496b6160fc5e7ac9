package J7;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_gallery_grid.xml, found by id. */
public class GalleryItemView extends LayoutViewsBinding {
    /** The thumbnail (R.id.image_photo), which a tap opens in the pager. */
    public final AppCompatImageView imageView;
    /** Same view as {@link #imageView}. */
    public final AppCompatImageView thumbnailView;
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView pinnedIcon;

    public GalleryItemView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.imageView = root.findViewById(R.id.image_photo);
        this.thumbnailView = this.imageView;
        this.constraintLayout = root.findViewById(R.id.constraint_layout);
        this.pinnedIcon = root.findViewById(R.id.pinned_icon);
        setRootTag(root);
    }
}
