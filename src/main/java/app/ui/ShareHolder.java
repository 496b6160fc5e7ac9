package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.zenderen.zenderen.fragment.LibraryListFragment;

/**
 * The library list waiting for something to come back: the log-in screen it opened (any result
 * reloads the list, so a member who logged in sees their my albums), or the create-my-album dialog
 * (a new album reloads the list too). It is also the hand-off that tells MyAlbumAddTrackActivity
 * to open the new album once its tracks are added.
 */
public final class ShareHolder implements ActivityResultCallback<ActivityResult> {
    public final LibraryListFragment fragment;

    public ShareHolder(LibraryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        reload();
    }

    /** The my albums of the list are loaded again from the first page. */
    public void reload() {
        if (fragment.binding != null) {
            fragment.items.clear();
            fragment.loadPlaylists(true);
        }
    }
}
