/*
 * Row holder for the playlist screen. It keeps the row binding, the shared list, the Glide request
 * manager and a DispatchTask for row actions. The constructor makes the whole row clickable and
 * focusable with no background. It then attaches an ItemLongClickListener and a MultiClickListener
 * of kind 0; both receive the list and the row binding.
 */
package app.ui.adapter;

import app.binding.PlaylistItemBinding;

import android.content.Context;
import android.view.View;

import app.task.DispatchTask;

import io.zenderen.zenderen.activity.PlaylistActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

import viewmodels.LibraryViewModel;

public final class PlaylistViewHolder extends d2.e0_2 {
    public final ArrayList items;
    public final PlaylistItemBinding binding;
    public final Context context;
    public final DispatchTask actionHandler;
    public final com.bumptech.glide.RequestManager requestManager;
    /**
     * Each holder creates its own CompositeDisposable when it is constructed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PlaylistViewHolder(View view, com.bumptech.glide.RequestManager requestManager, ArrayList arrayList, PlaylistItemBinding playlistItemBinding, LibraryViewModel libraryViewModel, DispatchTask dispatchTask, PlaylistActivity playlistActivity) {
        super(view);
        this.requestManager = requestManager;
        this.items = arrayList;
        this.binding = playlistItemBinding;
        this.context = view.getContext();
        this.actionHandler = dispatchTask;
        view.setClickable(true);
        view.setFocusable(true);
        // Passing null removes whatever background the inflated layout set on the row view.
        view.setBackground(null);
        view.setOnLongClickListener(new ItemLongClickListener(this, playlistActivity, arrayList, playlistItemBinding));
        view.setOnClickListener(new MultiClickListener(this, arrayList, playlistItemBinding, libraryViewModel, 0));
    }
}
