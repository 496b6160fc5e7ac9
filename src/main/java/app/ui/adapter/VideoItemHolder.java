/*
 * Holds an album detail row and sets both of its click targets once per holder. A row click goes
 * to ItemClickListener, which uses the flag as its fromEnd offset, and the action button goes to a
 * MultiClickListener of kind 8 with the album list listener.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;

import databinding.ItemAlbumDetailTrackBinding;
import app.adapter.AlbumListListener;
import app.listener.MultiClickListener;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public final class VideoItemHolder extends RecyclerView.ViewHolder {
    public final boolean flag;
    public final ItemAlbumDetailTrackBinding binding;
    public final ArrayList items;
    public final Context context;
    public final RequestManager glide;

    public VideoItemHolder(View itemView, RequestManager glideRequestManager, ArrayList contentItems, boolean flag, ItemAlbumDetailTrackBinding binding, AlbumListListener listener) {
        super(itemView);
        this.glide = glideRequestManager;
        this.items = contentItems;
        this.binding = binding;
        this.flag = flag;
        Context context = itemView.getContext();
        this.context = context;
        itemView.setClickable(true);
        itemView.setFocusable(true);
        // With flag true, a click on bound position n reads item n - 1 and hands it to the
        // listener; with flag false it opens the album detail for item n.
        itemView.setOnClickListener(new ItemClickListener(this, flag, contentItems, listener));

        MultiClickListener bannerClickListener = new MultiClickListener(this, listener, contentItems, 8);
        binding.actionButton.setOnClickListener(bannerClickListener);
    }
}
