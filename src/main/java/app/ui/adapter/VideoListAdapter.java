/*
 * Shows Concert entries as rows with a round thumbnail loaded through Glide, a title, an optional
 * subtitle and two counts. Each VideoViewHolder receives the adapter's context, Glide request
 * manager, item list, fragment and listener when it is created, and then reads its Concert from
 * that shared list at bind time. The listener field must be set before rows are created, since
 * holders capture it only then. The selected flag, by contrast, is copied into each holder on
 * every bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppUtils;

import databinding.ConcertItemBinding;

import io.zenderen.zenderen.models.Concert;

import java.util.ArrayList;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.util2.ViewModelFactoryHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.drawable.Drawable;

public final class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the most recently inflated
     * row.
     */
    public ConcertItemBinding binding;
    public final Context context;
    public final Fragment fragment;
    public final ArrayList items;
    public ViewModelFactoryHolder listener;
    public final RequestManager requestManager;
    /**
     * Copied into each holder at bind time, so a change appears only on rows bound afterwards.
     */
    public boolean selected = false;

    public VideoListAdapter(Context context, ArrayList items, Fragment fragment) {
        this.context = context;
        this.items = items;
        // Ties Glide requests to the fragment's lifecycle.
        this.requestManager = Glide.with(fragment);
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        videoViewHolder.selected = this.selected;
        // The item is looked up through the holder's list at its binding adapter position.
        Concert concert = (Concert) videoViewHolder.items.get(videoViewHolder.getBindingAdapterPosition());
        RequestBuilder<Drawable> request = videoViewHolder.requestManager.load(concert.imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Context context = videoViewHolder.context;
        // A 35dp corner radius on a 70dp square makes the corners meet, so the thumbnail appears
        // circular.
        RequestBuilder<Drawable> rounded = request.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) AppUtils.dpToPx(context, 35.0f)))));
        RequestBuilder<Drawable> sized = rounded.apply(new RequestOptions().override((int) AppUtils.dpToPx(context, 70.0f), (int) AppUtils.dpToPx(context, 70.0f)));
        ConcertItemBinding itemBinding = videoViewHolder.binding;
        sized.into(itemBinding.thumbnailImage);
        itemBinding.titleText.setText(concert.title);
        String subtitle = concert.subtitle;
        itemBinding.subtitleText.setText(subtitle);
        // 8 and 0 are View.GONE and View.VISIBLE; an empty subtitle hides the view, and a null one
        // throws.
        itemBinding.subtitleText.setVisibility(subtitle.equals("") ? 8 : 0);
        // Concatenating with an empty string turns the count into text, because an int passed to
        // setText is read as a resource id.
        itemBinding.itemCountText.setText("" + concert.itemCount);
        itemBinding.viewCountText.setText("" + concert.viewCount);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.binding = (ConcertItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558614, viewGroup, false);
        View view = this.binding.getRoot();
        ViewModelFactoryHolder listener = this.listener;
        return new VideoViewHolder(view, this.context, this.requestManager, this.items, this.binding, this.fragment, listener);
    }
}
