/*
 * Holds the views of a voice book screen: an AppBarLayout with summary, artist image and names,
 * collection text, sort and artist buttons, a collected CheckBox, a play-all button, the
 * RecyclerView of items, and the empty and collapsed-header texts.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/voice_book.xml, found by id. */
public class VoiceBookBinding extends LayoutViewsBinding {
    public final AppBarLayout appBarLayout;
    public final View summaryView;
    public final AppCompatImageView artistImage;
    public final TextView artistNameText;
    public final TextView groupNameText;
    public final TextView collectionText;
    public final TextView sortButton;
    public final TextView artistButton;
    /**
     * Being a CheckBox, it keeps its own checked state. Code that reflects the server's state has
     * to set it, and has to watch for its change listener firing on that call.
     */
    public final CheckBox collectedCheck;
    public final TextView playAllButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final TextView collapsedHeader;

    /**
     * All lookups happen here once. None is created or wrapped, so the views belong to the
     * inflated layout and the binding only holds references.
     */
    public VoiceBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        this.summaryView = root.findViewById(R.id.summary_view);
        this.artistImage = root.findViewById(R.id.artist_image);
        this.artistNameText = root.findViewById(R.id.artist_name_text);
        this.groupNameText = root.findViewById(R.id.group_name_text);
        this.collectionText = root.findViewById(R.id.collection_text);
        this.sortButton = root.findViewById(R.id.sort_button);
        this.artistButton = root.findViewById(R.id.artist_button);
        this.collectedCheck = root.findViewById(R.id.collected_check);
        this.playAllButton = root.findViewById(R.id.play_all_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.collapsedHeader = root.findViewById(R.id.collapsed_header);
        setRootTag(root);
    }
}
