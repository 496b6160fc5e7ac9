/*
 * Finds the nine views of an artist card (its play and detail buttons, thumbnail, texts, badge and
 * status view) once in the constructor and keeps them in final fields for whatever fills the card.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_artist_card.xml, found by id. */
public class ArtistCardBinding extends LayoutViewsBinding {
    public final View playButton;
    public final View detailButton;
    public final RoundedImageView thumbnail;
    public final TextView category;
    public final TextView title;
    public final TextView subtitle;
    public final TextView badgeText;
    public final AppCompatImageView badge;
    public final AppCompatImageView statusView;

    public ArtistCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches the given root and its children; a missing id yields null, and a
        // view of another class throws ClassCastException on assignment.
        this.playButton = root.findViewById(R.id.play_button);
        this.detailButton = root.findViewById(R.id.detail_button);
        this.thumbnail = root.findViewById(R.id.thumbnail);
        this.category = root.findViewById(R.id.category);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.badgeText = root.findViewById(R.id.badge_text);
        this.badge = root.findViewById(R.id.badge);
        this.statusView = root.findViewById(R.id.status_view);
        setRootTag(root);
    }
}
