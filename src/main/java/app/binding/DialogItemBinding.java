/*
 * Finds the title, subtitle, thumbnail, container and click area views of one dialog list row once
 * at construction and tags the root with this binding, so a row holder can keep it instead of
 * repeating the lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_dialog.xml, found by id. */
public class DialogItemBinding extends LayoutViewsBinding {
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final AppCompatImageView imageThumbnail;
    public final View container;
    public final View clickArea;

    public DialogItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, so nothing here schedules a rebind.
        super(bindingComponent, root, 0);
        this.textTitle = root.findViewById(R.id.text_title);
        this.textSubtitle = root.findViewById(R.id.text_subtitle);
        this.imageThumbnail = root.findViewById(R.id.image_thumbnail);
        this.container = root.findViewById(R.id.container);
        this.clickArea = root.findViewById(R.id.click_area);
        setRootTag(root);
    }
}
