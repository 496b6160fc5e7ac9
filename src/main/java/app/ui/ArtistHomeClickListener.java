package app.ui;

import android.os.Bundle;
import android.view.View;

import app.ui.listeners.NavigationManager;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.models.Concert;

/**
 * Buttons of a voice artist's home; kind 0 "more" under the sample cards and kind 1 "my voice book"
 * (shown when the artist is among the member's voice books) open the artist's voice book, kind 2
 * goes back.
 */
public final class ArtistHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final VoiceArtistHomeFragment fragment;

    public ArtistHomeClickListener(VoiceArtistHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1: {
                Concert artist = fragment.artistProfile;
                if (artist == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("artistNo", artist.artistNo);
                bundle.putString("artistName", artist.artistName);
                bundle.putString("artistGroupName", artist.groupName);
                bundle.putString("artistImageUrl", artist.imageUrl);
                bundle.putInt("numCollection", artist.numCollection);
                bundle.putInt("numTotal", artist.numTotal);
                NavigationManager.getInstance().navigate(R.id.nav_voice_list, bundle);
                return;
            }
            default:
                fragment.activity.onBackPressed();
        }
    }
}
