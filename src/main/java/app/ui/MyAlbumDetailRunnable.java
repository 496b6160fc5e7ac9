/*
 * Work posted against the my-album detail fragment. Type 0 clears pendingRefresh and then reloads
 * the tracks. Any other type only reloads them, after reading the static trackList so that the
 * fragment class is loaded.
 */
package app.ui;

import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;

import java.util.ArrayList;

public final class MyAlbumDetailRunnable implements Runnable {
    public final int type;
    public final MyAlbumDetailFragment fragment;

    public MyAlbumDetailRunnable(MyAlbumDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MyAlbumDetailFragment mainFragment = this.fragment;
        switch (type) {
            case 0: {
                // The flag is cleared before the reload starts, not after it ends.
                mainFragment.pendingRefresh = false;
                mainFragment.reloadTracks();
                break;
            }
            default: {
                // reading the static list makes sure the fragment class is initialized
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                mainFragment.reloadTracks();
                break;
            }
        }
    }
}
