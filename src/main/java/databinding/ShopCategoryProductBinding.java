/*
 * Holds the views of the shop category-product list: title, product RecyclerView, grid/list/sort
 * controls, banner, count label and loading and empty views. Each view is found once in the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/shop_category_product.xml, found by id. */
public class ShopCategoryProductBinding extends LayoutViewsBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final ImageView gridButton;
    public final ImageView listButton;
    public final TextView sortButton;
    public final AppCompatImageView bannerContainer;
    public final TextView countLabel;
    public final View loadingView;
    public final View emptyView;

    /**
     * Every lookup runs once, here. A view missing from the inflated tree leaves its final field
     * null, and a later findViewById cannot replace it.
     */
    public ShopCategoryProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.title_text);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.gridButton = root.findViewById(R.id.grid_button);
        this.listButton = root.findViewById(R.id.list_button);
        this.sortButton = root.findViewById(R.id.sort_button);
        this.bannerContainer = root.findViewById(R.id.banner_container);
        this.countLabel = root.findViewById(R.id.count_label);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        setRootTag(root);
    }
}
