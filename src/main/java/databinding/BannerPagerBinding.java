/*
 * Exposes the ViewPager2 of the banner pager and its page indicator, both looked up once from the
 * root in the constructor.
 */
package databinding;

import com.zhpan.indicator.IndicatorView;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_banner_pager.xml, found by id. */
public class BannerPagerBinding extends LayoutViewsBinding {
    public final ViewPager2 viewPager;
    public final IndicatorView indicator;

    public BannerPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.viewPager = root.findViewById(R.id.view_pager);
        // A view of another class under this id throws ClassCastException when the binding is
        // built.
        this.indicator = root.findViewById(R.id.indicator);
        setRootTag(root);
    }
}
