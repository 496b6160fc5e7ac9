/*
 * Resolves the offline card screen's title, two images and action button once under the given root
 * and holds them in final fields.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_offline_card_view.xml, found by id. */
public class OfflineCardBinding extends LayoutViewsBinding {
    public final TextView titleText;
    /**
     * albumImage and cardImage use separate ids. Each must be an AppCompatImageView, or a subclass
     * of it, in the layout, or its assignment throws ClassCastException.
     */
    public final AppCompatImageView albumImage;
    public final AppCompatImageView cardImage;
    public final View actionButton;

    public OfflineCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.title_text);
        this.albumImage = root.findViewById(R.id.album_image);
        this.cardImage = root.findViewById(R.id.card_image);
        this.actionButton = root.findViewById(R.id.action_button);
        setRootTag(root);
    }
}
