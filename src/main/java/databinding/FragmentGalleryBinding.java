/*
 * Looks up the gallery screen's pager, counters, top bar and share button, and wraps the included
 * action bar in its own binding. The pager is exposed under three names that all hold one object,
 * so paging or adapter changes made through any name show through the others.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.ui.GalleryViewPager;
import io.zenderen.zenderen.R;

/** Views of res/layout/fragment_gallery.xml, found by id. */
public class FragmentGalleryBinding extends LayoutViewsBinding {
    public final GalleryViewPager pager;
    public final TextView pageCounter;
    public final View topBar;
    public final TextView totalCount;
    public final LayoutGalleryActionBarBinding actionBar;
    public final View shareButton;
    /** Same view as {@link #pager}. */
    public final GalleryViewPager viewPager;
    /** Same view as {@link #pager}. */
    public final GalleryViewPager imagePager;

    public FragmentGalleryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.pager = root.findViewById(R.id.pager);
        this.pageCounter = root.findViewById(R.id.page_counter);
        this.topBar = root.findViewById(R.id.top_bar);
        this.totalCount = root.findViewById(R.id.total_count);
        // The action bar binding is built only when its root exists; otherwise actionBar stays
        // null and callers must check it.
        View actionBarRoot = root.findViewById(R.id.action_bar);
        this.actionBar = actionBarRoot != null ? new LayoutGalleryActionBarBinding(bindingComponent, actionBarRoot) : null;
        this.shareButton = root.findViewById(R.id.share_button);
        this.viewPager = this.pager;
        this.imagePager = this.pager;
        setRootTag(root);
    }
}
