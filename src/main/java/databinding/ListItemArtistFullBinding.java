/*
 * Finds the four views of an artist list row once at construction: image, name, description and
 * container. No data is bound, so filling them is up to the code that holds the binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/list_item_artist_full.xml, found by id. */
public class ListItemArtistFullBinding extends LayoutViewsBinding {
    public final AppCompatImageView ivArtist;
    public final TextView tvName;
    public final TextView tvDescription;
    public final View container;

    public ListItemArtistFullBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A lookup returns null for an id the inflated layout lacks, so any of these fields may be
        // null.
        this.ivArtist = root.findViewById(R.id.iv_artist);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvDescription = root.findViewById(R.id.tv_description);
        this.container = root.findViewById(R.id.container);
        setRootTag(root);
    }
}
