/*
 * Resolves a voice card's six views once under the given root and holds them in final fields, with
 * the root tagged after the last lookup.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_voice_card.xml, found by id. */
public class VoiceCardBinding extends LayoutViewsBinding {
    public final AppCompatImageView playingIcon;
    public final AppCompatImageView playingBadge;
    public final View cardBackground;
    public final TextView titleView;
    public final ImageView imageView;
    public final View cardContainer;

    /**
     * Each id is searched only below root, so a missing one leaves its field null. playingIcon and
     * playingBadge must be AppCompatImageView, or the constructor throws ClassCastException.
     */
    public VoiceCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.playingIcon = root.findViewById(R.id.playing_icon);
        this.playingBadge = root.findViewById(R.id.playing_badge);
        this.cardBackground = root.findViewById(R.id.card_background);
        this.titleView = root.findViewById(R.id.title_view);
        this.imageView = root.findViewById(R.id.image_view);
        this.cardContainer = root.findViewById(R.id.card_container);
        setRootTag(root);
    }
}
