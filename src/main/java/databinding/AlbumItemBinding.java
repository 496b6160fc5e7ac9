/*
 * Collects the thirteen views of a channel grid item, including its front and back layouts and the
 * help and info buttons, into final fields filled once by the constructor, so binding an item
 * needs no further search of its view tree.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/** Views of res/layout/grid_channel_item.xml, found by id. */
public class AlbumItemBinding extends LayoutViewsBinding {
    public final View container;
    public final RoundedImageView coverImage;
    public final TextView labelText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatImageView primaryBadge;
    public final AppCompatImageView secondaryBadge;
    public final View detailLayout;
    public final View layoutFront;
    public final View layoutBack;
    public final View layoutItem;
    public final View buttonHelp;
    public final View buttonInfo;

    /**
     * LayoutViewsBinding receives the root before any lookup, and setRootTag is called only once
     * every field holds its view.
     */
    public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.coverImage = root.findViewById(R.id.cover_image);
        this.labelText = root.findViewById(R.id.label_text);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.primaryBadge = root.findViewById(R.id.primary_badge);
        this.secondaryBadge = root.findViewById(R.id.secondary_badge);
        this.detailLayout = root.findViewById(R.id.detail_layout);
        // layoutFront and layoutBack are found independently; a layout lacking either id leaves
        // that field null, so callers must check it before use.
        this.layoutFront = root.findViewById(R.id.layout_front);
        this.layoutBack = root.findViewById(R.id.layout_back);
        this.layoutItem = root.findViewById(R.id.layout_item);
        this.buttonHelp = root.findViewById(R.id.button_help);
        this.buttonInfo = root.findViewById(R.id.button_info);
        setRootTag(root);
    }
}
