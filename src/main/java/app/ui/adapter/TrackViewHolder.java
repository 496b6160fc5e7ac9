package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TrackItemBinding;

/**
 * Row holder for a track. It keeps its adapter so click handling can reach the shared selection
 * set and the listener.
 */
public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final TrackItemBinding binding;

    public TrackViewHolder(MediaListAdapter mediaListAdapter, TrackItemBinding trackItemBinding) {
        super(trackItemBinding.getRoot());
        this.adapter = mediaListAdapter;
        this.binding = trackItemBinding;
    }
}
