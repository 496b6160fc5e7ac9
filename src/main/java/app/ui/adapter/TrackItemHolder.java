package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.CheckableTrackBinding;
import app.listener.MultiClickListener;
import app.ui.AlbumEditCallback;
import com.bumptech.glide.RequestManager;

import android.content.Context;
import android.view.View;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * Holder for an album track row in edit screens; click handling is set once at construction.
 */
public final class TrackItemHolder extends RecyclerView.ViewHolder {
    public final CheckableTrackBinding binding;
    public final Context context;
    public final Runnable callbacks;
    public final AlbumEditCallback listener;
    public final RequestManager glide;
    public final ArrayList items;

    public TrackItemHolder(View itemView, RequestManager glideRequestManager, ArrayList contentItems, CheckableTrackBinding binding, Runnable callbacks, AlbumEditCallback albumEditCallback) {
        super(itemView);
        // The created CompositeDisposable is not kept.
        new CompositeDisposable();
        this.glide = glideRequestManager;
        this.items = contentItems;
        this.binding = binding;
        this.context = itemView.getContext();
        this.callbacks = callbacks;
        this.listener = albumEditCallback;

        itemView.setClickable(true);
        itemView.setFocusable(true);
        itemView.setBackground(null);
        MultiClickListener clickListener = new MultiClickListener(this, contentItems, binding, 7);
        itemView.setOnClickListener(clickListener);
    }
}
