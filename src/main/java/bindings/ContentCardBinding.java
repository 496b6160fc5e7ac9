/*
 * Resolves the six views of a content card once under the given root and keeps them in final
 * fields; the parent constructor runs first, then the lookups, then the root is tagged.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_content_card.xml, found by id. */
public class ContentCardBinding extends LayoutViewsBinding {
    public final AppCompatImageView selectedIcon;
    public final View cardBackground;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final View card;

    /**
     * Each lookup searches only the hierarchy below root. An id it lacks leaves that field null,
     * and a view whose type differs from the field's type makes the assignment throw
     * ClassCastException.
     */
    public ContentCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.selectedIcon = root.findViewById(R.id.selected_icon);
        this.cardBackground = root.findViewById(R.id.card_background);
        this.titleView = root.findViewById(R.id.title_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.imageView = root.findViewById(R.id.image_view);
        this.card = root.findViewById(R.id.card);
        setRootTag(root);
    }
}
