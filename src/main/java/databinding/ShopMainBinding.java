/*
 * Holds the shop home's RecyclerView and its loading view, each found once by id in the
 * constructor.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/shop_main.xml, found by id. */
public class ShopMainBinding extends LayoutViewsBinding {
    public final RecyclerView recyclerView;
    public final View loadingView;

    public ShopMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.loadingView = root.findViewById(R.id.loading_view);
        setRootTag(root);
    }
}
