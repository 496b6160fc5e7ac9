package app.ui.adapter;

import app.databinding.VideoItemBinding;
import app.dialog.AlbumActionHandler;
import app.listener.MultiClickListener;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Holder for a video row. flag is passed to the click listener as fromEnd, selecting the offset
 * and action path.
 */
public final class VideoItemHolder extends d2.e0_2 {
    public final boolean flag;
    public final VideoItemBinding binding;
    public final ArrayList items;
    public final Context context;
    public final com.bumptech.glide.k glide;

    public VideoItemHolder(View itemView, com.bumptech.glide.k glideRequestManager, ArrayList contentItems, boolean flag, VideoItemBinding binding, AlbumActionHandler listener) {
        super(itemView);
        this.glide = glideRequestManager;
        this.items = contentItems;
        this.binding = binding;
        this.flag = flag;
        Context context = itemView.getContext();
        this.context = context;
        itemView.setClickable(true);
        itemView.setFocusable(true);
        itemView.setOnClickListener(new ItemClickListener(this, flag, contentItems, listener));

        // The action button has its own listener, separate from the row click.
        MultiClickListener bannerClickListener = new MultiClickListener(this, listener, contentItems, 8);
        binding.actionButton.setOnClickListener(bannerClickListener);
    }
}
