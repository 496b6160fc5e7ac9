/*
 * Finds the views of the offline album detail screen once at construction. These are a track list,
 * an empty-state group, album artwork and texts, two badges, a play button and a top bar. Nothing
 * here fills the views or switches between the list and the empty state, and no data is bound.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/** Views of res/layout/offline_album_detail.xml, found by id. */
public class OfflineAlbumDetailBinding extends LayoutViewsBinding {
    public final RecyclerView trackList;
    public final View emptyLayout;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final View playButton;
    public final TextView coverImage;
    public final View infoLayout;
    public final TextView labelText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView typeBadge;
    public final AppCompatImageView flacBadge;
    /**
     * The field type comes from the imported rounded image view library, so the id must name that
     * widget or the lookup throws ClassCastException.
     */
    public final RoundedImageView ivAlbum;
    public final View topBar;

    public OfflineAlbumDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Lookups run once; ids the layout lacks leave their fields null.
        this.trackList = root.findViewById(R.id.track_list);
        this.emptyLayout = root.findViewById(R.id.empty_layout);
        this.emptyImage = root.findViewById(R.id.empty_image);
        this.emptyText = root.findViewById(R.id.empty_text);
        this.playButton = root.findViewById(R.id.play_button);
        this.coverImage = root.findViewById(R.id.cover_image);
        this.infoLayout = root.findViewById(R.id.info_layout);
        this.labelText = root.findViewById(R.id.label_text);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.typeBadge = root.findViewById(R.id.type_badge);
        this.flacBadge = root.findViewById(R.id.flac_badge);
        this.ivAlbum = root.findViewById(R.id.iv_album);
        this.topBar = root.findViewById(R.id.top_bar);
        setRootTag(root);
    }
}
