/*
 * Row holder for an album track in an editable list. It keeps the binding, image loader, shared
 * list, edit runnable and callback, and takes its context from the item view. AdapterTouchListener
 * kind 0 casts its holder to this type before forwarding it.
 */
package app.ui.adapter;

import app.databinding.AlbumTrackItemBinding;
import app.listener.MultiClickListener;
import app.ui.AlbumEditCallback;
import app.ui.AlbumEditRunnable;

import android.content.Context;
import android.view.View;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public final class TrackItemHolder extends d2.e0_2 {
    public final AlbumTrackItemBinding binding;
    public final Context context;
    public final AlbumEditRunnable callbacks;
    public final AlbumEditCallback listener;
    public final com.bumptech.glide.k glide;
    public final ArrayList items;

    public TrackItemHolder(View itemView, com.bumptech.glide.k glideRequestManager, ArrayList contentItems, AlbumTrackItemBinding binding, AlbumEditRunnable callbacks, AlbumEditCallback albumEditCallback) {
        super(itemView);
        new CompositeDisposable();
        this.glide = glideRequestManager;
        this.items = contentItems;
        this.binding = binding;
        this.context = itemView.getContext();
        this.callbacks = callbacks;
        this.listener = albumEditCallback;

        itemView.setClickable(true);
        itemView.setFocusable(true);
        // The cleared background and the kind 7 MultiClickListener make the whole row one click
        // target, set once per holder.
        itemView.setBackground(null);
        MultiClickListener clickListener = new MultiClickListener(this, contentItems, binding, 7);
        itemView.setOnClickListener(clickListener);
    }
}
