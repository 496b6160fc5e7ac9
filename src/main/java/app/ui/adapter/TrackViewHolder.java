/*
 * Holds a track row's binding and its MediaListAdapter, which SelectionClickListener reads through
 * this holder to toggle the selection and recolour the row.
 */
package app.ui.adapter;

import databinding.TrackItemBinding;

public final class TrackViewHolder extends d2.e0_2 {
    public final MediaListAdapter adapter;
    public final TrackItemBinding binding;

    public TrackViewHolder(MediaListAdapter mediaListAdapter, TrackItemBinding trackItemBinding) {
        super(trackItemBinding.y);
        this.adapter = mediaListAdapter;
        this.binding = trackItemBinding;
    }
}
