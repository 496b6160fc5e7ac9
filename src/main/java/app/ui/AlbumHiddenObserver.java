package app.ui;

import android.view.View;

import io.zenderen.zenderen.fragment.AlbumHiddenFragment;

import app.ui.adapter.VoiceListAdapter;

/**
 * Watches the adapter to show the empty view whenever the adapter's d() count is zero.
 */
public final class AlbumHiddenObserver extends d2.F_2 {
    public final AlbumHiddenFragment fragment;
    public final VoiceListAdapter adapter;

    public AlbumHiddenObserver(AlbumHiddenFragment fragment, VoiceListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        this.adapter.g();
    }

    @Override
    public final void b(int positionStart, int itemCount) {
        // The visibility is recomputed from the whole count rather than from the two parameters.
        this.fragment.binding.emptyView.setVisibility(adapter.d() == 0 ? View.VISIBLE : View.GONE);
    }

}
