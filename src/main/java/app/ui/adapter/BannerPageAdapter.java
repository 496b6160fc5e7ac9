/*
 * Feeds banner pages to a RecyclerView or ViewPager2 in one of two layouts, fixed by the
 * constructor: the Activity constructor gives image-only pages and the ShopMainFragment
 * constructor gives pages with an image and a title. onCreateViewHolder inflates the matching
 * layout and hands each holder the shared Glide manager and item list. onBindViewHolder then looks
 * up the AlbumSummary at the holder's binding position and loads its origin URL with Glide.
 */
package app.ui.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import databinding.BannerImageItemBinding;
import databinding.BannerTextItemBinding;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.zenderen.zenderen.models.AlbumSummary;

import java.util.ArrayList;

public final class BannerPageAdapter extends RecyclerView.Adapter {
    // 0: image-only banners, 1: banners with a title line
    public final int type;
    /**
     * Created once per adapter and shared with every holder; its lifetime follows the application
     * context or the fragment, depending on the constructor.
     */
    public final RequestManager glideManager;
    public final ArrayList items;

    public BannerPageAdapter(Activity activity, ArrayList list) {
        this.type = 0;
        // Binding Glide to the application context ties these requests to the application's
        // lifetime rather than to this activity's.
        this.glideManager = Glide.with(activity.getApplicationContext());
        this.items = list;
    }

    @Override // d2.D_2
    public final int getItemCount() {
        ArrayList list = this.items;
        // A null list counts as empty rather than failing.
        return list != null ? list.size() : 0;
    }

    @Override // d2.D_2
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.type) {
            case 0: {
                BannerImageViewHolder bannerImageViewHolder = (BannerImageViewHolder) viewHolder;
                // The item is looked up through the holder's own list at its binding adapter
                // position, not through the position argument.
                AlbumSummary albumSummary = (AlbumSummary) bannerImageViewHolder.banners.get(bannerImageViewHolder.getBindingAdapterPosition());
                StringBuilder sb = new StringBuilder("banner.getImg_front_original_url() : ");
                sb.append(albumSummary.origin);
                Log.d("TAG_ORBIX", sb.toString());
                ((RequestBuilder) bannerImageViewHolder.glideManager.load(albumSummary.origin).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(bannerImageViewHolder.binding.image);
                return;
            }
            default: {
                BannerTextViewHolder bannerTextViewHolder = (BannerTextViewHolder) viewHolder;
                AlbumSummary albumSummary = (AlbumSummary) bannerTextViewHolder.banners.get(bannerTextViewHolder.getBindingAdapterPosition());
                ((RequestBuilder) bannerTextViewHolder.glideManager.load(albumSummary.origin).apply(RequestOptions.centerCropTransform()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(bannerTextViewHolder.binding.image);
                bannerTextViewHolder.binding.textView.setText(albumSummary.title);
                return;
            }
        }
    }

    @Override // d2.D_2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored; the layout depends only on the adapter's type.
        switch (this.type) {
            case 0: {
                Context context = viewGroup.getContext();
                BannerImageItemBinding bannerImageItemBinding = (BannerImageItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131558579, viewGroup, false);
                return new BannerImageViewHolder(context, bannerImageItemBinding.root, this.glideManager, this.items, bannerImageItemBinding);
            }
            default: {
                Context context = viewGroup.getContext();
                BannerTextItemBinding bannerTextItemBinding = (BannerTextItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131558603, viewGroup, false);
                return new BannerTextViewHolder(context, bannerTextItemBinding.root, this.glideManager, this.items, bannerTextItemBinding);
            }
        }
    }

    public BannerPageAdapter(ShopMainFragment shopMainFragment, ArrayList list) {
        this.type = 1;
        // Tied to the fragment, so Glide requests follow that fragment's lifecycle.
        this.glideManager = Glide.with(shopMainFragment);
        this.items = list;
    }
}
