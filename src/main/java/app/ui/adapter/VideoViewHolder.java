/*
 * Keeps a concert row's binding together with the context, Glide request manager and item list
 * that the adapter binds from. It also wires the row's container to a MultiClickListener built
 * with this holder, the fragment, the listener and the list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import databinding.ConcertItemBinding;

import io.zenderen.zenderen.activity.MainActivity;

import java.util.ArrayList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;
import app.util2.ViewModelFactoryHolder;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ConcertItemBinding binding;
    public final Context context;
    public final ArrayList items;
    public final RequestManager requestManager;
    /**
     * Written by VideoListAdapter from its own flag on every bind.
     */
    public boolean selected = false;

    public VideoViewHolder(View view, Context context, RequestManager requestManager, ArrayList items, ConcertItemBinding binding, Fragment fragment, ViewModelFactoryHolder listener) {
        super(view);
        // context must be a MainActivity; any other context makes this cast throw
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) context;
        this.context = context;
        this.requestManager = requestManager;
        this.items = items;
        this.binding = binding;
        // The click listener is attached once, when the holder is created, and is not replaced on
        // rebinding.
        binding.itemContainer.setOnClickListener(new MultiClickListener(this, fragment, listener, items));
    }
}
