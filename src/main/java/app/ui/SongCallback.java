package app.ui;

import io.zenderen.zenderen.models.ContentItem;

/**
 * Receives the card of the queue entry that plays now and prepares the players for it; the flag
 * tells that the player screen was just created. Without usePlayers (the players have moved on to
 * the entry themselves) only the panel takes the card.
 */
public final class SongCallback {
    public final PlayerFragment fragment;
    public final boolean initial;
    public final boolean usePlayers;

    public SongCallback(PlayerFragment fragment, boolean initial) {
        this(fragment, initial, true);
    }

    public SongCallback(PlayerFragment fragment, boolean initial, boolean usePlayers) {
        this.fragment = fragment;
        this.initial = initial;
        this.usePlayers = usePlayers;
    }

    public final void onResult(ContentItem contentItem) {
        PlayerFragment f = fragment;
        // Without the card (not loaded) nothing is played.
        if (contentItem == null || !f.isAdded()) {
            return;
        }
        f.contentItem = contentItem;
        f.preparePlayback(usePlayers);
    }
}
