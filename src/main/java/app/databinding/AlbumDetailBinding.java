/*
 * Holds the views of an album's detail: the track list, the title, type, subtitle and release-date
 * texts, and the description block. Each is found by id under the given root once, when the
 * binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/album_detail.xml, found by id. */
public class AlbumDetailBinding extends LayoutViewsBinding {
    public final RecyclerView trackContainer;
    public final TextView titleText;
    public final TextView typeText;
    public final TextView subTitleText;
    public final TextView releaseDateText;
    /**
     * The divider and the description layout are typed as plain View, so without a cast only
     * generic View calls, such as visibility, reach them.
     */
    public final View descriptionDivider;
    public final View descriptionLayout;
    public final TextView descriptionText;
    public final TextView trackListTitle;

    /**
     * Lookups run in field order, and setRootTag runs last, after every field is assigned.
     */
    public AlbumDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.trackContainer = root.findViewById(R.id.track_container);
        this.titleText = root.findViewById(R.id.title_text);
        this.typeText = root.findViewById(R.id.type_text);
        this.subTitleText = root.findViewById(R.id.sub_title_text);
        this.releaseDateText = root.findViewById(R.id.release_date_text);
        this.descriptionDivider = root.findViewById(R.id.description_divider);
        this.descriptionLayout = root.findViewById(R.id.description_layout);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.trackListTitle = root.findViewById(R.id.track_list_title);
        setRootTag(root);
    }
}
