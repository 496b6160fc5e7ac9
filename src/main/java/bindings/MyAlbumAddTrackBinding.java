/*
 * Resolves the add-track screen's header, selection bar, tabs and pager once under the given root
 * and holds them in final fields. rootLayout is the root itself rather than a lookup.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_my_album_add_track.xml, found by id. */
public class MyAlbumAddTrackBinding extends LayoutViewsBinding {
    public final View rootLayout;
    public final View headerButton;
    public final View selectionBar;
    /**
     * headerIcon is typed TextView, so the view with this id must be a TextView or the constructor
     * throws ClassCastException.
     */
    public final TextView headerIcon;
    public final View headerActionButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TextView selectedCountText;

    public MyAlbumAddTrackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No lookup here: the field is the same object as root, so it is not null as long as root
        // is not.
        this.rootLayout = root;
        this.headerButton = root.findViewById(R.id.header_button);
        this.selectionBar = root.findViewById(R.id.selection_bar);
        this.headerIcon = root.findViewById(R.id.header_icon);
        this.headerActionButton = root.findViewById(R.id.header_action_button);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.selectedCountText = root.findViewById(R.id.selected_count_text);
        setRootTag(root);
    }
}
