/*
 * A touch listener shared by two adapters that forwards a row's press-down to a ListenerForwarder
 * stored on the adapter. The kind given at construction picks the casts: 0 treats the adapter as
 * an AlbumAdapter with a TrackItemHolder and reads its payload field, and any other value treats
 * it as a MediaListAdapter with a PlaylistViewHolder and reads its context field. Every path
 * returns false, so the touch is never consumed here.
 */
package app.ui.adapter;

import app.listener.ListenerForwarder;

import android.view.MotionEvent;
import android.view.View;

public final class AdapterTouchListener implements View.OnTouchListener {
    public final d2.D_2 adapter;
    public final d2.e0_2 holder;
    /**
     * Must match the adapter and holder types passed in, or the casts in onTouch throw
     * ClassCastException at the first touch.
     */
    public final int kind;

    public AdapterTouchListener(d2.D_2 adapter, d2.e0_2 holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                AlbumAdapter albumAdapter = (AlbumAdapter) this.adapter;
                albumAdapter.getClass();
                // Only the press-down is forwarded, so a drag reaches the forwarder once, at its
                // start, and a null forwarder drops it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ListenerForwarder listenerForwarder = (ListenerForwarder) albumAdapter.payload;
                    if (listenerForwarder != null) {
                        listenerForwarder.forward((TrackItemHolder) this.holder);
                    }
                    return false;
                }
                return false;
            default:
                MediaListAdapter mediaListAdapter = (MediaListAdapter) this.adapter;
                mediaListAdapter.getClass();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ListenerForwarder listenerForwarder2 = (ListenerForwarder) mediaListAdapter.context;
                    if (listenerForwarder2 != null) {
                        listenerForwarder2.forward((PlaylistViewHolder) this.holder);
                    }
                    return false;
                }
                return false;
        }
    }
}
