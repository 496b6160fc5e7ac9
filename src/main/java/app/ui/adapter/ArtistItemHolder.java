/*
 * Holds one artist row's binding, image request manager and the shared item list. Clicks on the
 * row's container go to a MultiClickListener built from this holder, the list, the context and
 * kind 11.
 */
package app.ui.adapter;

import databinding.ListItemArtistFullBinding;
import app.listener.MultiClickListener;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;

public final class ArtistItemHolder extends RecyclerView.ViewHolder {
    public final ListItemArtistFullBinding binding;
    public final RequestManager glide;
    public final ArrayList items;

    public ArtistItemHolder(View itemView, Context context, RequestManager glide, ArrayList items, ListItemArtistFullBinding binding) {
        super(itemView);
        this.glide = glide;
        this.items = items;
        this.binding = binding;

        // Made once per holder, so the same listener serves every item this holder is later bound
        // to.
        MultiClickListener clickListener = new MultiClickListener(this, items, context, 11);
        binding.container.setOnClickListener(clickListener);
    }
}
