package app.ui;

import app.ui.adapter.PriceListAdapter;
import common.GridSpanLookup;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import lists.AdapterEntry;

/**
 * Two-column grid: price-list items take one column each, and everything else takes the full
 * width.
 */
public final class ShopSpanSizeLookup extends GridSpanLookup {
    public final ShopMainFragment fragment;

    public ShopSpanSizeLookup(ShopMainFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        AdapterEntry entry = ShopMainFragment.findItemForPosition(fragment, position);
        // Positions that map to no entry take both columns instead of failing.
        if (entry == null) return 2;

        return (entry.adapter instanceof PriceListAdapter) ? 1 : 2;
    }
}
