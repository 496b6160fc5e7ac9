/*
 * Finds the tab layout and the pager of the album screen once at construction and keeps them for
 * the screen's code. No data is bound, so the inherited hooks have nothing to do.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import io.zenderen.zenderen.R;

/** Views of res/layout/my_album.xml, found by id. */
public class MyAlbumBinding extends LayoutViewsBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public MyAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }
}
