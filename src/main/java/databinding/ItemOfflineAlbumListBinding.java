/*
 * Looks up an offline album list row's views once, at construction, and keeps them in final
 * fields. A field whose id the layout lacks stays null, since findViewById returns null, so code
 * that shows or hides the badge icons must allow for that.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_offline_album_list.xml, found by id. */
public class ItemOfflineAlbumListBinding extends LayoutViewsBinding {
    public final RoundedImageView ivAlbum;
    /**
     * A plain View, so any container type fits.
     */
    public final View layoutItem;
    public final TextView tvAlbumName;
    public final TextView tvArtistName;
    public final TextView tvInfo;
    /**
     * Two separate image views, each with its own id.
     */
    public final AppCompatImageView ivBadge;
    public final AppCompatImageView ivFlac;

    public ItemOfflineAlbumListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.ivAlbum = root.findViewById(R.id.iv_album);
        this.layoutItem = root.findViewById(R.id.layout_item);
        this.tvAlbumName = root.findViewById(R.id.tv_album_name);
        this.tvArtistName = root.findViewById(R.id.tv_artist_name);
        this.tvInfo = root.findViewById(R.id.tv_info);
        this.ivBadge = root.findViewById(R.id.iv_badge);
        this.ivFlac = root.findViewById(R.id.iv_flac);
        setRootTag(root);
    }
}
