package app.ui;

import io.zenderen.zenderen.models.ContentItem;

/**
 * Receives the card of the queue entry that plays now and prepares the players for it; the flag
 * tells that the player screen was just created.
 */
public final class SongCallback {
    public final PlayerFragment fragment;
    public final boolean initial;

    public SongCallback(PlayerFragment fragment, boolean initial) {
        this.fragment = fragment;
        this.initial = initial;
    }

    public final void onResult(ContentItem contentItem) {
        PlayerFragment f = fragment;
        // Without the card (not loaded) nothing is played.
        if (contentItem == null || !f.isAdded()) {
            return;
        }
        f.contentItem = contentItem;
        f.preparePlayback(true);
    }
}
