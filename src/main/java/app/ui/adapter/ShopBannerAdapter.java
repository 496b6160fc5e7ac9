/*
 * Shows the shop's banners as a single list row that hosts a ViewPager2 with a page indicator.
 * setItems copies the banners, builds a list holding three copies of them and wraps it in a titled
 * BannerPageAdapter. onBindViewHolder installs that page adapter, opens on the middle copy, and
 * sets up swiping and the indicator from the real banner count. The page-change callback is kept
 * on this adapter so that each bind can remove the one the previous bind registered.
 */
package app.ui.adapter;

import androidx.databinding.DataBindingUtil;
import com.zhpan.indicator.option.IndicatorOptions;
import databinding.BannerPagerBinding;

import com.zhpan.indicator.IndicatorView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import io.zenderen.zenderen.fragment.ShopMainFragment;

import java.util.ArrayList;

public final class ShopBannerAdapter extends RecyclerView.Adapter {
    /**
     * Three back-to-back copies of items; this is the list the page adapter shows.
     */
    public final ArrayList expandedItems = new ArrayList();
    public final ArrayList items = new ArrayList();
    public BannerPageAdapter pageAdapter;
    public final ShopMainFragment fragment;
    /**
     * The number of real banners, not of pages; 0 hides the row.
     */
    public int itemCount = 0;
    public IndicatorPageChangeListener pageChangeCallback;

    public ShopBannerAdapter(ShopMainFragment shopMainFragment) {
        this.fragment = shopMainFragment;
    }

    @Override // d2.D_2
    public final int getItemCount() {
        // The whole carousel is one row, present only when there is at least one banner.
        return this.itemCount > 0 ? 1 : 0;
    }

    @Override // d2.D_2
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PagerViewHolder pagerViewHolder = (PagerViewHolder) viewHolder;
        BannerPageAdapter bannerPageAdapter = this.pageAdapter;
        int count = this.itemCount;
        if (bannerPageAdapter != null) {
            BannerPagerBinding bannerPagerBinding = pagerViewHolder.binding;
            ViewPager2 viewPager2 = bannerPagerBinding.viewPager;
            ShopBannerAdapter shopBannerAdapter = pagerViewHolder.pagerState;
            IndicatorPageChangeListener indicatorPageChangeListener = shopBannerAdapter.pageChangeCallback;
            if (indicatorPageChangeListener != null) {
                // Drop the page callback registered by the previous bind
                viewPager2.unregisterOnPageChangeCallback(indicatorPageChangeListener);
            }
            viewPager2.setAdapter(bannerPageAdapter);
            viewPager2.setClipChildren(false);
            IndicatorView indicatorView = bannerPagerBinding.indicator;
            // A single banner cannot be swiped and shows no indicator; 8 and 0 are GONE and
            // VISIBLE.
            if (count <= 1) {
                viewPager2.setUserInputEnabled(false);
                viewPager2.setOffscreenPageLimit(1);
                indicatorView.setVisibility(8);
            } else {
                viewPager2.setUserInputEnabled(true);
                viewPager2.setOffscreenPageLimit(3);
                indicatorView.setVisibility(0);
            }
            // Index count is the first page of the middle copy. With 4 banners there are 12 pages,
            // and the pager opens on page 4, leaving a full copy on each side.
            viewPager2.setCurrentItem(count, false);
            // The ViewPager2's first child is its internal RecyclerView. Overscroll mode 2 turns
            // off the overscroll effect, and removing the item animator stops item change
            // animations.
            if (viewPager2.getChildCount() > 0) {
                viewPager2.getChildAt(0).setOverScrollMode(2);
                RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
                recyclerView.setClipToPadding(false);
                recyclerView.setItemAnimator(null);
            }
            Context context = viewPager2.getContext();
            int color = context.getColor(2131100616);
            int color2 = context.getColor(2131100613);
            IndicatorOptions options = indicatorView.getIndicatorOptions();
            options.normalSliderColor = color;
            options.checkedSliderColor = color2;
            float size = com.google.gson.internal.sql.AppUtils.dpToPx(context, 8.0f);
            IndicatorOptions options2 = indicatorView.getIndicatorOptions();
            options2.normalSliderWidth = size;
            options2.checkedSliderWidth = size;
            float gap = com.google.gson.internal.sql.AppUtils.dpToPx(context, 8.0f);
            IndicatorOptions options3 = indicatorView.getIndicatorOptions();
            options3.sliderGap = gap;
            options3.slideMode = 4;
            options3.indicatorStyle = 0;
            // The indicator counts real banners, so 4 banners give 4 dots even though the pager
            // has 12 pages.
            options3.pageSize = count;
            indicatorView.notifyDataChanged();
            if (count > 1) {
                // Registered only when there is more than one banner, and stored on this adapter
                // so that the next bind can unregister it.
                IndicatorPageChangeListener indicatorPageChangeListener2 = new IndicatorPageChangeListener(pagerViewHolder, indicatorView, count, viewPager2, bannerPageAdapter);
                shopBannerAdapter.pageChangeCallback = indicatorPageChangeListener2;
                viewPager2.registerOnPageChangeCallback(indicatorPageChangeListener2);
            }
        }
    }

    @Override // d2.D_2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PagerViewHolder(this, (BannerPagerBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558604, viewGroup, false));
    }

    public final void setItems(ArrayList list) {
        ArrayList source = this.items;
        source.clear();
        ArrayList repeated = this.expandedItems;
        repeated.clear();
        if (list != null) {
            source.addAll(list);
        }
        // Three copies, so the pager can start on the middle one
        for (int i = 0; i < 3; i++) {
            repeated.addAll(source);
        }
        int size = source.size();
        this.itemCount = size;
        // The page adapter holds expandedItems itself, so the next setItems clears and refills the
        // very list it displays. An empty or null input leaves no page adapter.
        this.pageAdapter = size > 0 ? new BannerPageAdapter(this.fragment, repeated) : null;
        notifyDataSetChanged();
    }
}
