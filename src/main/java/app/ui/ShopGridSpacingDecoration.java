/*
 * Sets horizontal gutters for a two-column grid of PriceListAdapter items in ShopMainFragment's
 * list. Items from other adapters get no offsets from this decoration.
 */
package app.ui;

import model.AdapterLocation;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.PriceListAdapter;
import io.zenderen.zenderen.fragment.ShopMainFragment;

public final class ShopGridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final ShopMainFragment shopFragment;
    public final int spacing;

    public ShopGridSpacingDecoration(ShopMainFragment shopMainFragment, int spacing) {
        this.shopFragment = shopMainFragment;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // A view without a holder maps to -1 and gets no offsets.
        int position = recyclerView.getChildViewHolder(view) != null ? recyclerView.getChildViewHolder(view).getLayoutPosition() : -1;
        if(position != -1) {
            // Converts the list position into the owning adapter and the item's position within
            // it, which decides the column.
            AdapterLocation mPagerItem = ShopMainFragment.findItemForPosition(this.shopFragment, position);
            if(mPagerItem != null && (mPagerItem.adapter instanceof PriceListAdapter)) {
                int mLayoutPosition = mPagerItem.position;
                // Even local positions get the full spacing on the left and half on the right. Odd
                // positions get half on the left and the full spacing on the right. With spacing
                // 20, position 0 gets left 20 and right 10, and position 1 gets left 10 and right
                // 20. The middle gap therefore totals 20, the same as each outer edge.
                int mOffset = mLayoutPosition % 2 * this.spacing / 2;
                rect.left = this.spacing - mOffset;
                rect.right = ((mLayoutPosition % 2 + 1) * this.spacing) / 2;
                rect.top = 0;
                rect.bottom = 0;
            }
        }
    }
}
