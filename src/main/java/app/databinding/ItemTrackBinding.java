/*
 * Holds the views of one track row (container, texts, duration, thumbnail and type icon), each
 * found by id once under the given root when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_track.xml, found by id. */
public class ItemTrackBinding extends LayoutViewsBinding {
    public final View itemContainer;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView titleText;
    public final TextView durationText;
    /**
     * Needs an AppCompatImageView or a subclass under thumbnail_image, otherwise the assignment
     * throws ClassCastException.
     */
    public final AppCompatImageView thumbnailImage;
    /**
     * Typed as ImageView, so an AppCompatImageView under type_icon is accepted too.
     */
    public final ImageView typeIcon;

    public ItemTrackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.itemContainer = root.findViewById(R.id.item_container);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.labelText = root.findViewById(R.id.label_text);
        this.titleText = root.findViewById(R.id.title_text);
        this.durationText = root.findViewById(R.id.duration_text);
        this.thumbnailImage = root.findViewById(R.id.thumbnail_image);
        this.typeIcon = root.findViewById(R.id.type_icon);
        setRootTag(root);
    }
}
