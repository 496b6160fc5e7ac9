/*
 * Row holder for the banner pager. It wraps the root view of the pager binding and keeps the
 * ShopBannerAdapter whose items and expandedItems IndicatorPageChangeListener reads and grows as
 * the pager scrolls.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import databinding.BannerPagerBinding;

public final class PagerViewHolder extends RecyclerView.ViewHolder {
    public final ShopBannerAdapter pagerState;
    public final BannerPagerBinding binding;

    public PagerViewHolder(ShopBannerAdapter shopBannerAdapter, BannerPagerBinding pagerItemBinding) {
        super(pagerItemBinding.getRoot());
        this.pagerState = shopBannerAdapter;
        this.binding = pagerItemBinding;
    }
}
