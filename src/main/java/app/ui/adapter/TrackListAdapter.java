/*
 * Feeds an album's track list to a RecyclerView, with an optional header row at position 0.
 * getItemViewType returns layout ids. onCreateViewHolder inflates the matching layout and builds
 * either a header holder, whose clicks go to an action on the host fragment, or a track holder
 * that shares this adapter's list, Glide manager and selection listener. onBindViewHolder fills
 * each track row with a title, a subtitle, a count and a cover that is either a remote image or a
 * tinted icon.
 */
package app.ui.adapter;

import app.ui.listeners2.ToolbarClickAction;
import app.adapter.AlbumListListener;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import databinding.ItemAlbumDetailTrackBinding;
import databinding.LayoutAlbumDetailHeaderBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.AlbumItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class TrackListAdapter extends RecyclerView.Adapter {
    /**
     * When true, every item sits one row below its list index.
     */
    public final boolean withHeader;
    public ArrayList items;
    public final RequestManager glide;
    public AlbumListListener selectionListener;
    public final Fragment host;

    public TrackListAdapter(Context context, ArrayList items, Fragment host, boolean withHeader) {
        this.items = items;
        this.glide = Glide.with(host);
        this.host = host;
        this.withHeader = withHeader;
    }

    /**
     * Example: 5 items give 6 rows with a header and 5 without, and a null list gives 1 or 0.
     */
    @Override
    public final int getItemCount() {
        // the header takes one extra row
        return this.withHeader ? (this.items != null ? this.items.size() : 0) + 1 : (this.items != null ? this.items.size() : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Layout ids double as view types, which lets onCreateViewHolder pass viewType straight to
        // DataBindingUtil.inflate.
        return this.withHeader && position == 0 ? R.layout.layout_album_detail_header : R.layout.item_album_detail_track;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        if (holder instanceof VideoItemHolder) {
            VideoItemHolder videoHolder = (VideoItemHolder) holder;
            int itemPosition = videoHolder.getBindingAdapterPosition();
            // With the flag set, adapter position 1 reads items index 0, which skips the header
            // row.
            if (videoHolder.flag) {
                itemPosition -= 1;
            }

            AlbumItem channel = (AlbumItem) videoHolder.items.get(itemPosition);
            ItemAlbumDetailTrackBinding binding = videoHolder.binding;
            binding.tvTitle.setText(channel.title);
            TextView tvChannelDate = binding.tvSubtitle;

            View vwDot = binding.vwDot;
            int duration = channel.trackCount;
            if (videoHolder.flag) {
                vwDot.setVisibility(View.GONE);
                // Example: 1 gives "1 track", 3 gives "3 tracks" and 0 gives "0 track", since only
                // counts above 1 get the s.
                tvChannelDate.setText(duration + " " + "track".concat(duration > 1 ? "s" : ""));
            } else {
                // Without the flag, the subtitle shows the date, trackCount goes to its own view,
                // and the dot is shown.
                vwDot.setVisibility(View.VISIBLE);
                tvChannelDate.setText(channel.date);
                binding.tvCount.setText(duration + "");
            }

            RoundedImageView riv = binding.ivCover;
            // An empty imageUrl switches to a rounded background tinted from colorCode, which must
            // be a string Color.parseColor accepts, and insets the icon by 8 dp on each side.
            if (channel.imageUrl.isEmpty()) {
                GradientDrawable back = (GradientDrawable) videoHolder.context.getDrawable(R.drawable.bg_album_rounder);
                if (back != null) {
                    // mutate gives this row its own drawable state, so setting the colour does not
                    // tint other views built from the same resource.
                    back = (GradientDrawable) back.mutate();
                    back.setColor(Color.parseColor(channel.colorCode));
                    binding.layoutCover.setBackground(back);
                }

                riv.setPadding((int) com.google.gson.internal.sql.AppUtils.dpToPx(videoHolder.context, 8f), (int) com.google.gson.internal.sql.AppUtils.dpToPx(videoHolder.context, 8f), (int) com.google.gson.internal.sql.AppUtils.dpToPx(videoHolder.context, 8f), (int) com.google.gson.internal.sql.AppUtils.dpToPx(videoHolder.context, 8f));
                videoHolder.glide
                        .load(channel.iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(riv);
            } else {
                // Padding is cleared because a recycled view may still carry the 8 dp inset from
                // an icon row.
                riv.setPadding(0, 0, 0, 0);
                // The cover is centre-cropped, rounded with a 7 dp radius and sized from dpToPx of
                // 55 and 87, with vec_default shown until it loads.
                videoHolder.glide
                        .load(channel.imageUrl)
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(videoHolder.context, 7f)))))
                        .apply(new RequestOptions().override((int) com.google.gson.internal.sql.AppUtils.dpToPx(videoHolder.context, 55f), (int) com.google.gson.internal.sql.AppUtils.dpToPx(videoHolder.context, 87f)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.vec_default)
                        .into(riv);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == R.layout.layout_album_detail_header) {
            LayoutAlbumDetailHeaderBinding binding2 = (LayoutAlbumDetailHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false);
            View view = binding2.getRoot();
            EmptyViewHolder viewHolder = new EmptyViewHolder(view);
            // The whole header is made clickable and focusable, and its clicks go to a
            // ToolbarClickAction built with 7 and the host fragment.
            view.setClickable(true);
            view.setFocusable(true);
            Fragment host = this.host;
            view.setOnClickListener(new ToolbarClickAction(7, host));
            return viewHolder;
        }

        ItemAlbumDetailTrackBinding binding = (ItemAlbumDetailTrackBinding) DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false);
        View view = binding.getRoot();
        ArrayList items = this.items;
        // The selection listener is read when each holder is created, so it must be set before
        // rows are created or it will not reach them.
        AlbumListListener selectionListener = this.selectionListener;
        RequestManager glide = this.glide;
        boolean withHeader = this.withHeader;
        return new VideoItemHolder(view, glide, items, withHeader, binding, selectionListener);
    }
}
