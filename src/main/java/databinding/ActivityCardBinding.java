/*
 * Finds the card's five views once, when the binding is built, and keeps them in final fields so
 * callers fill the card without searching the view tree again.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_activity_card.xml, found by id. */
public class ActivityCardBinding extends LayoutViewsBinding {
    public final AppCompatImageView image;
    public final TextView name;
    public final TextView description;
    public final TextView voiceCount;
    public final View card;

    public ActivityCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById searches root and its descendants; an id missing from the inflated layout
        // leaves its field null.
        this.image = root.findViewById(R.id.image);
        this.name = root.findViewById(R.id.name);
        this.description = root.findViewById(R.id.description);
        this.voiceCount = root.findViewById(R.id.voice_count);
        this.card = root.findViewById(R.id.card);
        setRootTag(root);
    }
}
