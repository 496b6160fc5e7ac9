/*
 * Looks up one album track row's views by id when the binding is built and keeps them in final
 * fields, so binding a row reads fields instead of searching the view tree.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_album_detail_track.xml, found by id. */
public class ItemAlbumDetailTrackBinding extends LayoutViewsBinding {
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final View vwDot;
    public final TextView tvCount;
    public final RoundedImageView ivCover;
    /**
     * Typed as an image view despite its name: the view under layout_cover must be an
     * AppCompatImageView, or the assignment throws ClassCastException.
     */
    public final AppCompatImageView layoutCover;
    public final View actionButton;

    public ItemAlbumDetailTrackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvSubtitle = root.findViewById(R.id.tv_subtitle);
        this.vwDot = root.findViewById(R.id.vw_dot);
        this.tvCount = root.findViewById(R.id.tv_count);
        this.ivCover = root.findViewById(R.id.iv_cover);
        this.layoutCover = root.findViewById(R.id.layout_cover);
        this.actionButton = root.findViewById(R.id.action_button);
        setRootTag(root);
    }
}
