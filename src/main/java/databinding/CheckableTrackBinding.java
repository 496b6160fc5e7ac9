/*
 * Looks up a checkable track row's views once, when the binding is built, so callers read final
 * fields instead of searching the row again. An id the inflated layout lacks leaves its field
 * null, since findViewById returns null for it.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/mytrack_item.xml, found by id. */
public class CheckableTrackBinding extends LayoutViewsBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final CheckBox checkBox;
    public final ImageView typeIcon;
    /**
     * Kept as a plain View, so the layout may use any view kind for the handle.
     */
    public final View dragHandle;
    public final ImageView coverImage;

    public CheckableTrackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.checkBox = root.findViewById(R.id.check_box);
        this.typeIcon = root.findViewById(R.id.type_icon);
        this.dragHandle = root.findViewById(R.id.drag_handle);
        this.coverImage = root.findViewById(R.id.cover_image);
        setRootTag(root);
    }
}
