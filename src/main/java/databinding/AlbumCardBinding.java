/*
 * Resolves the twenty-two views of a playlist grid card once, in its constructor, and exposes them
 * as final fields that code binding a card reads directly. Every lookup starts at the given root
 * after LayoutViewsBinding has received the root and binding component, and setRootTag runs only
 * after every field is set.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/grid_channel_playlist.xml, found by id. */
public class AlbumCardBinding extends LayoutViewsBinding {
    public final View container;
    public final View divider;
    public final View cardLayout;
    public final View emptyView;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView nemocardImage;
    public final View overlay;
    /** The spinner over the card while its album is being prepared. */
    public final View loadingView;
    public final View topLayout;
    public final View bottomLayout;
    public final ImageView moreButton;
    public final ImageView favoriteButton;
    public final TextView labelText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView progressText;
    public final ImageView typeIcon;
    public final ProgressBar progressBar;
    public final AppCompatImageView primaryBadge;
    public final AppCompatImageView secondaryBadge;
    public final View layoutItem;
    public final AppCompatImageView layoutCover;

    /**
     * Java requires each final field to be assigned exactly once here, so a field added above
     * needs its own lookup in this constructor or the class will not compile.
     */
    public AlbumCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.divider = root.findViewById(R.id.divider);
        this.cardLayout = root.findViewById(R.id.card_layout);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.coverImage = root.findViewById(R.id.cover_image);
        this.nemocardImage = root.findViewById(R.id.nemocard_image);
        this.overlay = root.findViewById(R.id.overlay);
        this.topLayout = root.findViewById(R.id.top_layout);
        this.bottomLayout = root.findViewById(R.id.bottom_layout);
        this.moreButton = root.findViewById(R.id.more_button);
        this.favoriteButton = root.findViewById(R.id.favorite_button);
        this.labelText = root.findViewById(R.id.label_text);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.progressText = root.findViewById(R.id.progress_text);
        this.typeIcon = root.findViewById(R.id.type_icon);
        // Cast to ProgressBar by the generic findViewById; a view of a different class under
        // progress_bar throws ClassCastException when the card binding is built.
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.primaryBadge = root.findViewById(R.id.primary_badge);
        this.secondaryBadge = root.findViewById(R.id.secondary_badge);
        this.layoutItem = root.findViewById(R.id.layout_item);
        this.layoutCover = root.findViewById(R.id.layout_cover);
        // Assigned last although declared eighth; the lookups are independent of each other, so
        // their order does not change any result.
        this.loadingView = root.findViewById(R.id.loading_view);
        setRootTag(root);
    }
}
