package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppUtils;

import databinding.ConcertItemBinding;

import io.zenderen.zenderen.models.Concert;

import java.util.ArrayList;

public final class VideoListAdapter extends d2.D_2 {
    public ConcertItemBinding binding;
    public final Context context;
    public final o0.F_2 fragment;
    public final ArrayList items;
    public W2.d_2 listener;
    public final com.bumptech.glide.k requestManager;
    public boolean selected = false;

    public VideoListAdapter(Context context, ArrayList items, o0.F_2 fragment) {
        this.context = context;
        this.items = items;
        // Image loads are tied to the fragment's lifecycle, so requests stop with the fragment.
        this.requestManager = com.bumptech.glide.b_2.b(fragment.l()).e(fragment);
        this.fragment = fragment;
    }

    @Override // d2.D_2
    public final int d() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // d2.D_2
    public final void n(d2.e0_2 viewHolder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        // The adapter-wide selection flag is copied onto each holder at bind time, so changing it
        // only affects rows as they are rebound.
        videoViewHolder.selected = this.selected;
        Concert concert = (Concert) videoViewHolder.items.get(videoViewHolder.c());
        com.bumptech.glide.i_2 request = (com.bumptech.glide.i_2) videoViewHolder.requestManager.p(concert.imageUrl).f(h3.j.b);
        Context context = videoViewHolder.context;
        // The corner radius of 35 dp is half of the 70 dp size set next. Together with the center
        // crop, this makes the thumbnail circular.
        com.bumptech.glide.i_2 rounded = request.b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) AppUtils.dpToPx(context, 35.0f)))));
        com.bumptech.glide.i_2 sized = rounded.b(new x3.g_2().l((int) AppUtils.dpToPx(context, 70.0f), (int) AppUtils.dpToPx(context, 70.0f)));
        ConcertItemBinding itemBinding = videoViewHolder.binding;
        sized.F(itemBinding.thumbnailImage);
        itemBinding.titleText.setText(concert.title);
        String subtitle = concert.subtitle;
        itemBinding.subtitleText.setText(subtitle);
        // An empty subtitle hides the view completely, while a null subtitle throws
        // NullPointerException here.
        itemBinding.subtitleText.setVisibility(subtitle.equals("") ? 8 : 0);
        itemBinding.itemCountText.setText("" + concert.itemCount);
        itemBinding.viewCountText.setText("" + concert.viewCount);
    }

    @Override // d2.D_2
    public final d2.e0_2 o(ViewGroup viewGroup, int viewType) {
        // The most recently created binding is kept in a field, so it points at whichever row was
        // created last, not at any particular row.
        this.binding = (ConcertItemBinding) Z.d_2.b(LayoutInflater.from(viewGroup.getContext()), 2131558614, viewGroup, false);
        View view = this.binding.y;
        // The listener is read when each holder is created, so it must be set before rows are
        // first created to reach them.
        W2.d_2 listener = this.listener;
        return new VideoViewHolder(view, this.context, this.requestManager, this.items, this.binding, this.fragment, listener);
    }
}
