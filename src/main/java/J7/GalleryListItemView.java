/*
 * Keeps the thumbnail and pinned icon of one gallery list row, each found once by id under the row
 * root, so a list adapter can reuse them.
 */
package J7;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_gallery_list.xml, found by id. */
public class GalleryListItemView extends LayoutViewsBinding {
    public final View thumbnailView;
    public final AppCompatImageView pinnedIcon;

    public GalleryListItemView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Typed as plain View, so any view class under this id is accepted without a cast failure.
        this.thumbnailView = root.findViewById(R.id.thumbnail_view);
        this.pinnedIcon = root.findViewById(R.id.pinned_icon);
        setRootTag(root);
    }
}
