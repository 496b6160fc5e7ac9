/*
 * Handles clicks for one of two owners, chosen by mode. In mode 0 it toggles a track row's
 * position in its MediaListAdapter's selected set, recolours the row and asks a hosting
 * MyAlbumAddTrackActivity to refresh its selection count. Any other mode passes a float, picked by
 * position, to a host when it differs from the owner's stored index, then calls dismiss on a field
 * of that host.
 */
package app.ui.adapter;

import android.view.View;

import callback.ActionCallback;

import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;

import java.util.HashSet;

import app.ui.AddTrackFragment;
import app.ui.AlbumTrackAddFragment;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    /**
     * Captured when the listener is built and not re-read on click, so it must be rebuilt whenever
     * rows move.
     */
    public final int position;

    public SelectionClickListener(int position, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TrackViewHolder trackViewHolder = (TrackViewHolder) this.owner;
                MediaListAdapter mediaListAdapter = trackViewHolder.adapter;
                // contains records the state before the toggle, and that state decides both the
                // set change and the colour.
                boolean contains = ((HashSet) mediaListAdapter.selected).contains(Integer.valueOf(this.position));
                if (contains) {
                    ((HashSet) mediaListAdapter.selected).remove(Integer.valueOf(this.position));
                } else {
                    ((HashSet) mediaListAdapter.selected).add(Integer.valueOf(this.position));
                }
                i.i_2 activity = (i.i_2) mediaListAdapter.context;
                // A position that was selected and is now removed gets the first colour; a newly
                // added one gets the second.
                if (contains) {
                    trackViewHolder.binding.itemLayout.setBackgroundColor(activity.getColor(2131100613));
                } else {
                    trackViewHolder.binding.itemLayout.setBackgroundColor(activity.getColor(2131099825));
                }
                // With a null listener the count update is skipped, but the selection has still
                // changed.
                ActionCallback callback = (ActionCallback) mediaListAdapter.listener;
                if (callback != null) {
                    // In mode 27 the target is cast to AddTrackFragment; any other mode casts it
                    // to AlbumTrackAddFragment, so a target of the wrong type throws
                    // ClassCastException.
                    switch (callback.mode) {
                        case 27:
                            AddTrackFragment addTrackFragment = (AddTrackFragment) callback.target;
                            if (addTrackFragment.j() instanceof MyAlbumAddTrackActivity) {
                                ((MyAlbumAddTrackActivity) addTrackFragment.j()).updateSelectionCount();
                                return;
                            }
                            return;
                        default:
                            AlbumTrackAddFragment albumTrackAddFragment = (AlbumTrackAddFragment) callback.target;
                            if (albumTrackAddFragment.j() instanceof MyAlbumAddTrackActivity) {
                                ((MyAlbumAddTrackActivity) albumTrackAddFragment.j()).updateSelectionCount();
                                return;
                            }
                            return;
                    }
                }
                return;
            default:
                F7.k0_2 optionAdapter = (F7.k0_2) this.owner;
                int selectedIndex = optionAdapter.e;
                int clicked = this.position;
                P1.n_2 host = (P1.n_2) optionAdapter.h;
                // Clicking the index that is already stored skips the update, but dismiss is still
                // called.
                if (clicked != selectedIndex) {
                    P1.n_2.b(host, ((float[]) optionAdapter.g)[clicked]);
                }
                host.L.dismiss();
                return;
        }
    }
}
