/*
 * Holds the views of the my-artist list: title, count and selected-count texts, show-all button,
 * an AppCompatImageButton to close, the RecyclerView and an empty text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/voice_my_artist_list.xml, found by id. */
public class VoiceMyArtistListBinding extends LayoutViewsBinding {
    public final TextView titleText;
    public final TextView countText;
    public final TextView selectedCountText;
    public final TextView showAllButton;
    public final AppCompatImageButton closeButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * Each lookup runs once. The field types set what the views under these ids must be, so a view
     * of another class causes a ClassCastException here, not later.
     */
    public VoiceMyArtistListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.title_text);
        this.countText = root.findViewById(R.id.count_text);
        this.selectedCountText = root.findViewById(R.id.selected_count_text);
        this.showAllButton = root.findViewById(R.id.show_all_button);
        this.closeButton = root.findViewById(R.id.close_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        setRootTag(root);
    }
}
