/*
 * Looks up the gallery detail screen's views by id once, in the constructor, and keeps them in
 * final fields. A view the given root lacks leaves its field null. The header's own views are
 * bound through a nested HeaderBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import databinding.HeaderBinding;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/simple_gallery_detail.xml, found by id. */
public class GalleryDetailBinding extends LayoutViewsBinding {
    public final ViewPager pager;
    public final TextView indexText;
    public final TextView countText;
    public final HeaderBinding header;
    public final View downloadButton;
    public final View contentLayout;
    public final View rootView;
    public final TextView pageCounter;

    public GalleryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.pager = root.findViewById(R.id.pager);
        this.indexText = root.findViewById(R.id.index_text);
        this.countText = root.findViewById(R.id.count_text);
        View headerRoot = root.findViewById(R.id.header);
        // Without a header view no nested binding is built and header stays null, so callers must
        // check it before reaching into it.
        this.header = headerRoot != null ? new HeaderBinding(bindingComponent, headerRoot) : null;
        this.downloadButton = root.findViewById(R.id.download_button);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.rootView = root;
        this.pageCounter = root.findViewById(R.id.page_counter);
        setRootTag(root);
    }
}
