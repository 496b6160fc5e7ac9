/*
 * Holds the views of one voice-book item: cover image, title, an inactive overlay, a date badge
 * image and a container, each found once by id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_voice_book.xml, found by id. */
public class VoiceBookItemBinding extends LayoutViewsBinding {
    public final ImageView cover;
    public final TextView title;
    public final View inactiveOverlay;
    public final AppCompatImageView dateBadge;
    public final View container;

    /**
     * A RecyclerView holder built around this binding would run these lookups once per inflated
     * item view.
     */
    public VoiceBookItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cover = root.findViewById(R.id.cover);
        this.title = root.findViewById(R.id.title);
        this.inactiveOverlay = root.findViewById(R.id.inactive_overlay);
        this.dateBadge = root.findViewById(R.id.date_badge);
        this.container = root.findViewById(R.id.container);
        setRootTag(root);
    }
}
