/*
 * Holds the views of a track row: check mark and overlay, container, title, subtitle and duration
 * texts, a CheckBox, a type icon and a cover image, each found once by id.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/track_item.xml, found by id. */
public class TrackItemBinding extends LayoutViewsBinding {
    public final View itemLayout;
    public final View checkMark;
    public final AppCompatImageView checkOverlay;
    public final View itemContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView durationText;
    /**
     * The CheckBox here is separate from the checkMark and checkOverlay views. Code that changes
     * selection has to update whichever of them the row shows.
     */
    public final CheckBox checkBox;
    public final ImageView typeIcon;
    public final ImageView coverImage;

    public TrackItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.itemLayout = root.findViewById(R.id.item_layout);
        this.checkMark = root.findViewById(R.id.check_mark);
        this.checkOverlay = root.findViewById(R.id.check_overlay);
        this.itemContainer = root.findViewById(R.id.item_container);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.durationText = root.findViewById(R.id.duration_text);
        this.checkBox = root.findViewById(R.id.check_box);
        this.typeIcon = root.findViewById(R.id.type_icon);
        this.coverImage = root.findViewById(R.id.cover_image);
        setRootTag(root);
    }
}
