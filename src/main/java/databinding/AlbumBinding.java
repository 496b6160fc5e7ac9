/*
 * Looks up the nine views of an album row from the given root in its constructor, after handing
 * the root and binding component to LayoutViewsBinding, and ends by calling setRootTag on that
 * same root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_album.xml, found by id. */
public class AlbumBinding extends LayoutViewsBinding {
    public final RoundedImageView cardImage;
    public final AppCompatImageView firstBadge;
    public final AppCompatImageView secondBadge;
    public final View badgeContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView serialText;
    public final TextView infoText;
    public final AppCompatImageView actionView;

    public AlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field gets its declared type through the generic findViewById, so a view of another
        // class under that id throws ClassCastException while the binding is being built.
        this.cardImage = root.findViewById(R.id.card_image);
        this.firstBadge = root.findViewById(R.id.first_badge);
        this.secondBadge = root.findViewById(R.id.second_badge);
        this.badgeContainer = root.findViewById(R.id.badge_container);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.serialText = root.findViewById(R.id.serial_text);
        this.infoText = root.findViewById(R.id.info_text);
        this.actionView = root.findViewById(R.id.action_view);
        setRootTag(root);
    }
}
