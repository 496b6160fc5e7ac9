/*
 * Looks up a concert list item's views by id once, at construction, and keeps them in final
 * fields. Each field's declared type must match the view in the layout: the generic findViewById
 * result is cast on assignment, and a mismatch throws ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_concert.xml, found by id. */
public class ConcertItemBinding extends LayoutViewsBinding {
    /**
     * A plain View, so any container type in the layout fits.
     */
    public final View itemContainer;
    public final AppCompatImageView thumbnailImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView itemCountText;
    public final TextView viewCountText;
    /**
     * Found like every other field; null if the layout has no new_badge.
     */
    public final TextView newBadge;
    public final TextView countSeparator;

    public ConcertItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.itemContainer = root.findViewById(R.id.item_container);
        this.thumbnailImage = root.findViewById(R.id.thumbnail_image);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.itemCountText = root.findViewById(R.id.item_count_text);
        this.viewCountText = root.findViewById(R.id.view_count_text);
        this.newBadge = root.findViewById(R.id.new_badge);
        this.countSeparator = root.findViewById(R.id.count_separator);
        setRootTag(root);
    }
}
