/*
 * Binds one class to two row layouts by looking up the union of their sixteen view ids, so the
 * same fields serve either row type. Each field is assigned exactly once in the constructor, and
 * setRootTag runs after all of them.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_artist.xml, res/layout/artist_item.xml, found by id (a view missing from one of the layouts is null). */
public class ArtistItemBinding extends LayoutViewsBinding {
    public final TextView subtitleText;
    public final TextView headerText;
    public final View headerView;
    public final TextView lyricsBadge;
    public final TextView durationText;
    public final AppCompatImageView typeIcon;
    public final View highlightView;
    public final RoundedImageView thumbnailImage;
    public final TextView titleText;
    public final TextView sectionText;
    public final View sectionHeader;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView lyricsIcon;
    public final AppCompatImageView extraIcon;
    public final View container;
    public final TextView feedLabel;

    /**
     * The constructor never checks which of the two layouts root came from, so code shared between
     * the row types must test each field it touches before use.
     */
    public ArtistItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.headerText = root.findViewById(R.id.header_text);
        this.headerView = root.findViewById(R.id.header_view);
        this.lyricsBadge = root.findViewById(R.id.lyrics_badge);
        // This and the other TextView fields rely on the generic findViewById cast; a view that is
        // not a TextView under the id throws ClassCastException here.
        this.durationText = root.findViewById(R.id.duration_text);
        this.typeIcon = root.findViewById(R.id.type_icon);
        this.highlightView = root.findViewById(R.id.highlight_view);
        this.thumbnailImage = root.findViewById(R.id.thumbnail_image);
        this.titleText = root.findViewById(R.id.title_text);
        this.sectionText = root.findViewById(R.id.section_text);
        this.sectionHeader = root.findViewById(R.id.section_header);
        this.coverImage = root.findViewById(R.id.cover_image);
        this.lyricsIcon = root.findViewById(R.id.lyrics_icon);
        this.extraIcon = root.findViewById(R.id.extra_icon);
        this.container = root.findViewById(R.id.container);
        this.feedLabel = root.findViewById(R.id.feed_label);
        setRootTag(root);
    }
}
