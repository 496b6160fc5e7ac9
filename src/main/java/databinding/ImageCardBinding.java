/*
 * Looks up an image card's title, duration, thumbnail and two container views once, at
 * construction. Frame and card are plain Views, so the layout may use any view kind for them; a
 * missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_image_card.xml, found by id. */
public class ImageCardBinding extends LayoutViewsBinding {
    public final TextView title;
    public final TextView duration;
    public final AppCompatImageView thumbnail;
    public final View frame;
    public final View card;

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.duration = root.findViewById(R.id.duration);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.frame = root.findViewById(R.id.frame);
        this.card = root.findViewById(R.id.card);
        setRootTag(root);
    }
}
