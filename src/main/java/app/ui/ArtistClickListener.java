/*
 * Navigates from an artist entry to one of two destinations through the shared navigation
 * singleton, with the constructor mode choosing the destination. Mode 0 passes only the artist
 * number. Any other mode also passes the name, group name, image URL and the two collection counts
 * taken from the same model.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.ui.listeners.NavigationManager;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.models.Concert;

import java.util.ArrayList;

public final class ArtistClickListener implements View.OnClickListener {
    public final int mode;
    public final Concert artist;

    public ArtistClickListener(Concert concert, int mode) {
        this.mode = mode;
        this.artist = concert;
    }

    @Override
    public final void onClick(View view) {
        Concert artist = this.artist;
        switch (this.mode) {
            case 0:
                ArrayList arrayList = VoiceBookFragment.sortTypes;
                Bundle bundle = new Bundle();
                bundle.putInt("artistNo", artist.artistNo);
                NavigationManager.getInstance().navigate(2131363558, bundle);
                return;
            default:
                Bundle bundle2 = new Bundle();
                // Only the artistNo key is common to both bundles, so a destination that reads the
                // other keys must be reached through this branch.
                bundle2.putInt("artistNo", artist.artistNo);
                bundle2.putString("artistName", artist.artistName);
                bundle2.putString("artistGroupName", artist.groupName);
                bundle2.putString("artistImageUrl", artist.imageUrl);
                bundle2.putInt("numCollection", artist.numCollection);
                bundle2.putInt("numTotal", artist.numTotal);
                NavigationManager.getInstance().navigate(2131363559, bundle2);
                return;
        }
    }
}
