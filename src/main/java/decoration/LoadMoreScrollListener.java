package decoration;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;
import io.zenderen.zenderen.fragment.ShopMainFragment;

/**
 * Asks for the next page once a shop list is scrolled to its end: kind 8 the products of a
 * category or search (ShopCategoryProductFragment, unless a page is already loading), kind 9 the
 * shop home's feed (ShopMainFragment.loadFeed skips the call itself while loading or done).
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object fragment;

    public LoadMoreScrollListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll towards the end that cannot go further counts.
        if (dy <= 0 || recyclerView.canScrollVertically(1)) {
            return;
        }
        switch (kind) {
            case 8: {
                ShopCategoryProductFragment categoryFragment = (ShopCategoryProductFragment) fragment;
                if (!categoryFragment.isLoading && categoryFragment.binding != null) {
                    categoryFragment.loadProducts(false);
                }
                return;
            }
            default:
                ((ShopMainFragment) fragment).loadFeed(false);
        }
    }
}
