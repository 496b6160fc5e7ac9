/*
 * Holds the views of a thumbnail item: title and date texts, item layout, plain, icon and rounded
 * images, and a badge with its text.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_thumbnail.xml, found by id. */
public class ThumbnailBinding extends LayoutViewsBinding {
    public final TextView titleText;
    public final TextView dateText;
    public final View itemLayout;
    public final ImageView imageView;
    public final ImageView iconView;
    public final AppCompatImageView roundedImage;
    public final View badgeView;
    public final TextView badgeText;

    /**
     * Each view is looked up once. The binding is meant to be built once per inflated item and
     * reused, not rebuilt for each bind.
     */
    public ThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.title_text);
        this.dateText = root.findViewById(R.id.date_text);
        this.itemLayout = root.findViewById(R.id.item_layout);
        this.imageView = root.findViewById(R.id.image_view);
        this.iconView = root.findViewById(R.id.icon_view);
        this.roundedImage = root.findViewById(R.id.rounded_image);
        this.badgeView = root.findViewById(R.id.badge_view);
        this.badgeText = root.findViewById(R.id.badge_text);
        setRootTag(root);
    }
}
