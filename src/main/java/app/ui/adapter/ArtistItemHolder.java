package app.ui.adapter;

import databinding.ArtistItemBinding;
import app.listener.MultiClickListener;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Holder for an artist row. The click listener keeps the shared item list and context, so clicks
 * see the current list.
 */
public final class ArtistItemHolder extends d2.e0_2 {
    public final ArtistItemBinding binding;
    public final com.bumptech.glide.k glide;
    public final ArrayList items;

    public ArtistItemHolder(View itemView, Context context, com.bumptech.glide.k glide, ArrayList items, ArtistItemBinding binding) {
        super(itemView);
        this.glide = glide;
        this.items = items;
        this.binding = binding;

        MultiClickListener clickListener = new MultiClickListener(this, items, context, 11);
        binding.container.setOnClickListener(clickListener);
    }
}
