/*
 * Finds the views of a message row once at construction: thumbnail, label, detail text and the row
 * layout. No data is bound.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_message.xml, found by id. */
public class MessageItemBinding extends LayoutViewsBinding {
    public final AppCompatImageView thumbnailImage;
    public final TextView labelText;
    public final TextView detailText;
    public final View itemLayout;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The generic findViewById infers the field's type, so a view of another class under this
        // id throws ClassCastException here.
        this.thumbnailImage = root.findViewById(R.id.thumbnail_image);
        this.labelText = root.findViewById(R.id.label_text);
        this.detailText = root.findViewById(R.id.detail_text);
        this.itemLayout = root.findViewById(R.id.item_layout);
        setRootTag(root);
    }
}
