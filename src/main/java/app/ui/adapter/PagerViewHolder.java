package app.ui.adapter;

import app.binding.PagerItemBinding;

/**
 * Banner page holder; its adapter owns the expanded item list the page listener grows.
 */
public final class PagerViewHolder extends d2.e0_2 {
    public final ShopBannerAdapter pagerState;
    public final PagerItemBinding binding;

    public PagerViewHolder(ShopBannerAdapter shopBannerAdapter, PagerItemBinding pagerItemBinding) {
        super(pagerItemBinding.y);
        this.pagerState = shopBannerAdapter;
        this.binding = pagerItemBinding;
    }
}
