/*
 * Gives typed access to the three views of the add-track layout, each looked up once when built;
 * an id the layout lacks leaves its field null.
 */
package viewbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/my_album_add_track.xml, found by id. */
public class AlbumTrackAddBinding extends LayoutViewsBinding {
    public final View contentView;
    public final View emptyView;
    public final RecyclerView recyclerView;

    public AlbumTrackAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.contentView = root.findViewById(R.id.content_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        // Runs last, after every field is assigned.
        setRootTag(root);
    }
}
