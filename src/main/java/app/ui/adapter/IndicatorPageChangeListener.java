/*
 * Drives a page indicator for a banner pager that loops by growing its list. Pager positions are
 * mapped to indicator pages with position modulo pageCount. onPageScrolled records the scroll
 * direction from the change in position plus offset. onPageScrollStateChanged uses that direction,
 * when the pager settles near either end, to insert another copy of the base items at the front or
 * the back of ShopBannerAdapter.expandedItems, and then notifies the adapter of the inserted
 * range. lastOffset and scrollDirection are the state the two callbacks share.
 */
package app.ui.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

public final class IndicatorPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Value of position + positionOffset at the previous onPageScrolled; it starts at 0.
     */
    public float lastOffset;
    public final PagerViewHolder owner;
    public final int pageCount;
    /**
     * "", "RIGHT" or "LEFT", as set by the last onPageScrolled.
     */
    public String scrollDirection;
    public final IndicatorView indicator;
    public final ViewPager2 viewPager;
    public final BannerPageAdapter adapter;

    public IndicatorPageChangeListener(PagerViewHolder pagerViewHolder, IndicatorView indicatorView, int pageCount, ViewPager2 viewPager2, BannerPageAdapter bannerPageAdapter) {
        this.owner = pagerViewHolder;
        this.indicator = indicatorView;
        this.pageCount = pageCount;
        this.viewPager = viewPager2;
        this.adapter = bannerPageAdapter;
        this.lastOffset = 0.0f;
        this.scrollDirection = "";
    }

    @Override // z2.j
    public final void onPageScrollStateChanged(int state) {
        ViewPager2 viewPager2 = this.viewPager;
        int currentItem = viewPager2.getCurrentItem();
        // 2 is ViewPager2.SCROLL_STATE_SETTLING, so the list grows only when a swipe is settling.
        if (state != 2) {
            return;
        }
        viewPager2.getCurrentItem();
        int count = this.pageCount;
        PagerViewHolder pagerViewHolder = this.owner;
        BannerPageAdapter bannerPageAdapter = this.adapter;
        ShopBannerAdapter shopBannerAdapter = pagerViewHolder.pagerState;
        // Example: with pageCount 3, the current item at 1 and direction LEFT, three items go in
        // at index 0, and notifyItemRangeInserted(0, 3) reports them.
        if (currentItem <= count - 1 && this.scrollDirection.equals("LEFT")) {
            shopBannerAdapter.expandedItems.addAll(0, shopBannerAdapter.items);
            bannerPageAdapter.notifyItemRangeInserted(0, count);
        } else if (shopBannerAdapter.expandedItems.size() - currentItem < count * 2) {
            if (this.scrollDirection.equals("RIGHT")) {
                shopBannerAdapter.expandedItems.addAll(shopBannerAdapter.items);
                bannerPageAdapter.notifyItemRangeInserted(shopBannerAdapter.expandedItems.size() - count, count);
            }
        }
    }

    @Override // z2.j
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // pageCount must be non-zero, because the modulo throws ArithmeticException for 0. With
        // pageCount 3, position 7 maps to indicator page 1.
        int indicatorPosition = position % this.pageCount;
        this.indicator.onPageScrolled(indicatorPosition, positionOffset, positionOffsetPixels);
        float offset = positionOffset + position;
        float previousOffset = this.lastOffset;
        // An unchanged offset clears the direction, so a settle that follows adds no items.
        if (offset == previousOffset) {
            this.scrollDirection = "";
        } else if (offset > previousOffset) {
            this.scrollDirection = "RIGHT";
        } else {
            this.scrollDirection = "LEFT";
        }
        this.lastOffset = offset;
    }

    @Override // z2.j
    public final void onPageSelected(int position) {
        this.indicator.onPageSelected(position % this.pageCount);
    }
}
