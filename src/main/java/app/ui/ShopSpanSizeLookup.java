/*
 * Sets grid span sizes for ShopMainFragment's combined list: a position whose item belongs to
 * PriceListAdapter takes 1 span, and every other position takes 2.
 */
package app.ui;

import model.AdapterLocation;
import androidx.recyclerview.widget.GridLayoutManager;
import app.ui.adapter.PriceListAdapter;
import io.zenderen.zenderen.fragment.ShopMainFragment;

public final class ShopSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ShopMainFragment fragment;

    public ShopSpanSizeLookup(ShopMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        AdapterLocation entry = ShopMainFragment.findItemForPosition(fragment, position);
        // Positions that findItemForPosition cannot place also get the full 2 spans.
        if (entry == null) return 2;

        return (entry.adapter instanceof PriceListAdapter) ? 1 : 2;
    }
}
