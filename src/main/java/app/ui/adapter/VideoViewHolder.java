package app.ui.adapter;

import android.content.Context;
import android.view.View;

import databinding.ConcertItemBinding;

import io.zenderen.zenderen.activity.MainActivity;

import java.util.ArrayList;

/**
 * Holder for one concert row. It keeps the image request manager and the shared list so the
 * adapter can bind using the holder's own position.
 */
public final class VideoViewHolder extends d2.e0_2 {
    public final ConcertItemBinding binding;
    public final Context context;
    public final ArrayList items;
    public final com.bumptech.glide.k requestManager;
    public boolean selected = false;

    public VideoViewHolder(View view, Context context, com.bumptech.glide.k requestManager, ArrayList items, ConcertItemBinding binding, o0.F_2 fragment, W2.d_2 listener) {
        super(view);
        // The cast requires the given context to be a MainActivity, and it throws otherwise even
        // though the result is not kept.
        MainActivity mainActivity = (MainActivity) context;
        this.context = context;
        this.requestManager = requestManager;
        this.items = items;
        this.binding = binding;
        // The click listener is attached once per holder and gets the shared list, so it can
        // resolve the item at click time instead of at creation.
        binding.itemContainer.setOnClickListener(new HolderClickListener(this, fragment, listener, items));
    }
}
