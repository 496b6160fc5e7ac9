package ui;

import java.util.ArrayList;

/**
 * Receives the lines of synced lyrics (DownloadTask) that a player asked for; an empty list when
 * the card has none.
 */
public interface LyricCallback {
    void onListLoaded(ArrayList lines);
}
