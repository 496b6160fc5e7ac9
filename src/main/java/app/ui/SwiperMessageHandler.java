/*
 * A Handler on the given Looper that updates one fixed entry of the fragment's displayTracks each
 * time a message arrives, ignoring the message contents, and then refreshes that adapter position.
 * Kind 0 marks the entry as loaded. Any other kind moves the entry's offset to the next entry,
 * wrapping around, and flips its loading flag.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.adapter.ContentAdapter2;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;

public final class SwiperMessageHandler extends Handler {
    public final int kind;
    public final SwiperFragment fragment;
    public final int position;
    public final ContentAdapter2 adapter;

    public SwiperMessageHandler(SwiperFragment fragment, Looper looper, int position, ContentAdapter2 adapter, int kind) {
        super(looper);
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (kind) {
            case 0:
                // The index is fixed when the handler is created, so it must still be a valid
                // displayTracks position when the message arrives.
                this.fragment.displayTracks.get(this.position).loaded = true;
                this.adapter.notifyItemChanged(this.position);
                return;
            default:
                ContentItem item =  this.fragment.displayTracks.get(this.position);
                item.offset = item.offset + 1;
                // Wraps back to the start: with 3 entries, offset 2 becomes 3 and then resets to
                // 0.
                if (item.offset == item.entries.size()) {
                    item.offset = 0;
                }
                // loading is flipped on every message of this kind, not set, so it alternates with
                // each step.
                item.loading = !item.loading;
                this.adapter.notifyItemChanged(this.position);
                break;
        }

    }
}
