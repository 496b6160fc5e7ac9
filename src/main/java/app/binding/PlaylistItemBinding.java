/*
 * Holds the views of a playlist row, each found by id under the given root once, when the binding
 * is built. Callers then reach them as final fields instead of searching the tree again.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/playlist_item.xml, found by id. */
public class PlaylistItemBinding extends LayoutViewsBinding {
    public final CompoundButton checkBox;
    public final View contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView playingIcon;
    public final View playingOverlay;
    public final AppCompatImageView thumbnailImage;
    public final ImageView typeIcon;
    public final View dragHandle;

    /**
     * Each lookup searches root's subtree. An id absent there leaves its field null. A view of the
     * wrong type, such as a plain ImageView under playing_icon, throws ClassCastException at the
     * assignment. The root tag is set only after every field is filled.
     */
    public PlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.checkBox = root.findViewById(R.id.check_box);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.playingIcon = root.findViewById(R.id.playing_icon);
        this.playingOverlay = root.findViewById(R.id.playing_overlay);
        this.thumbnailImage = root.findViewById(R.id.thumbnail_image);
        this.typeIcon = root.findViewById(R.id.type_icon);
        this.dragHandle = root.findViewById(R.id.drag_handle);
        setRootTag(root);
    }
}
