/*
 * Holds the list and empty-state views of the track-adding layout, each found by id once under the
 * given root.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/fragment_my_album_add_track.xml, found by id. */
public class AddTrackBinding extends LayoutViewsBinding {
    public final RecyclerView recyclerView;
    public final View emptyView;

    /**
     * A missing id leaves its field null rather than failing here.
     */
    public AddTrackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        setRootTag(root);
    }
}
