/*
 * Holds one offline album row: the shared item list, the Glide request manager, the view's context
 * and its binding, which the adapter and BorderRequestListener read to bind and style the cover.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;

import app.listener.ActionClickListener;
import databinding.ItemOfflineAlbumListBinding;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public final class AlbumViewHolder2 extends RecyclerView.ViewHolder {
    public final ArrayList items;
    public final RequestManager glide;
    public final Context context;
    public final ItemOfflineAlbumListBinding binding;

    public AlbumViewHolder2(View view, RequestManager glide, ArrayList items, ItemOfflineAlbumListBinding binding) {
        super(view);
        this.glide = glide;
        this.items = items;
        this.context = view.getContext();
        this.binding = binding;

        // Clicks anywhere on the row reach a listener built with 4, this holder and the shared
        // list.
        ActionClickListener clickListener = new ActionClickListener(4, this, items);
        binding.layoutItem.setOnClickListener(clickListener);
    }
}
