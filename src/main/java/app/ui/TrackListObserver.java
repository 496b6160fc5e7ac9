/*
 * Observes the two loading stages of AddTrackFragment's list. Kind 0 takes the album's tracks from
 * local storage, joins their mapped values with commas and asks contentViewModel.searchUsers for
 * the matching items, registering a kind 1 observer on that result. Kind 1 builds a
 * MediaListAdapter over those items with the fragment's selectedIds, and shows emptyView only when
 * the result is empty.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.MediaListAdapter;
import app.listener.TrackSelectionCallback;
import app.mapper.ItemMapper;

import io.zenderen.zenderen.R;

import java.util.ArrayList;
import java.util.stream.Collectors;

public final class TrackListObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final AddTrackFragment adapter;

    public TrackListObserver(AddTrackFragment addTrackFragment, int i) {
        this.kind = i;
        this.adapter = addTrackFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                AddTrackFragment addTrackFragment = this.adapter;
                // A null list passes the alert_common text to a_2.j0 and stops, so no list is
                // built.
                if (arrayList == null) {
                    com.google.gson.internal.sql.a_2.j0(addTrackFragment.activity, addTrackFragment.o().getString(R.string.alert_common));
                    return;
                } else {
                    if (!arrayList.isEmpty()) {
                        // If ItemMapper(2) maps three tracks to 4, 9 and 12, the query string is
                        // 4,9,12.
                        String joined = (String) arrayList.stream().map(new ItemMapper(2)).collect(Collectors.joining(","));
                        addTrackFragment.contentViewModel.searchUsers(addTrackFragment.activity, joined).observe(addTrackFragment.p(), new TrackListObserver(addTrackFragment, 1));
                        return;
                    }
                    // An empty local list shows emptyView right away and never calls searchUsers,
                    // so no adapter is built.
                    addTrackFragment.binding.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                ArrayList arrayList2 = (ArrayList) obj;
                AddTrackFragment addTrackFragment2 = this.adapter;
                if (arrayList2 == null) {
                    com.google.gson.internal.sql.a_2.j0(addTrackFragment2.activity, addTrackFragment2.o().getString(R.string.alert_common));
                    return;
                } else {
                    // A new adapter is built each time this stage receives a list, and each one is
                    // handed the fragment's same selectedIds set.
                    addTrackFragment2.trackAdapter = new MediaListAdapter(addTrackFragment2.j(), arrayList2, addTrackFragment2.selectedIds, new TrackSelectionCallback(27, addTrackFragment2));
                    addTrackFragment2.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    addTrackFragment2.binding.recyclerView.setAdapter(addTrackFragment2.trackAdapter);
                    // 0 is View.VISIBLE and 8 is View.GONE, so emptyView appears only for an empty
                    // result.
                    addTrackFragment2.binding.emptyView.setVisibility(arrayList2.isEmpty() ? 0 : 8);
                    return;
                }
        }
    }
}
