/*
 * Holds one titled banner row for BannerPageAdapter: its binding, the shared Glide manager and the
 * shared banner list, which the adapter reads back through this holder to fill the image and the
 * title.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import databinding.BannerTextItemBinding;

import app.listener.ItemClickListener;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public final class BannerTextViewHolder extends RecyclerView.ViewHolder {
    public final BannerTextItemBinding binding;
    public final ArrayList banners;
    public final RequestManager glideManager;

    public BannerTextViewHolder(Context context, View view, RequestManager requestManager, ArrayList list, BannerTextItemBinding bannerTextItemBinding) {
        super(view);
        this.glideManager = requestManager;
        this.banners = list;
        this.binding = bannerTextItemBinding;
        // Container taps go to ItemClickListener, which receives this holder, the context and the
        // same list the adapter binds from.
        bannerTextItemBinding.container.setOnClickListener(new ItemClickListener(this, context, list, 9));
    }
}
