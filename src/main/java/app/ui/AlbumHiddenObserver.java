/*
 * Keeps the fragment's empty placeholder in step with a VoiceListAdapter: on a full change or a
 * range change it shows the placeholder when the adapter holds zero items and hides it otherwise.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import io.zenderen.zenderen.fragment.AlbumHiddenFragment;

import app.ui.adapter.VoiceListAdapter;

public final class AlbumHiddenObserver extends RecyclerView.AdapterDataObserver {
    public final AlbumHiddenFragment fragment;
    public final VoiceListAdapter adapter;

    public AlbumHiddenObserver(AlbumHiddenFragment fragment, VoiceListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged() {
        // A full change is passed on as a range over every item; the range handler ignores its
        // arguments and checks only the item count.
        onItemRangeChanged(0, this.adapter.getItemCount());
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        this.fragment.binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

}
