/*
 * Holds one image-only banner row for BannerPageAdapter: the inflated binding, plus the adapter's
 * shared Glide manager and banner list, which onBindViewHolder reads through this holder to load
 * the picture at its binding position.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import databinding.BannerImageItemBinding;

import app.listener.ItemClickListener;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public final class BannerImageViewHolder extends RecyclerView.ViewHolder {
    public final BannerImageItemBinding binding;
    public final ArrayList banners;
    public final RequestManager glideManager;

    public BannerImageViewHolder(Context context, View view, RequestManager requestManager, ArrayList list, BannerImageItemBinding bannerImageItemBinding) {
        super(view);
        this.glideManager = requestManager;
        this.banners = list;
        this.binding = bannerImageItemBinding;
        // Taps anywhere on the container go to ItemClickListener, which receives this holder and
        // the same list the adapter binds from.
        bannerImageItemBinding.container.setOnClickListener(new ItemClickListener(this, list, context, 2));
    }
}
