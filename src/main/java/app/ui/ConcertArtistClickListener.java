/*
 * Opens the artist home screen when a concert's view is clicked, putting the concert's artistNo
 * into the navigation bundle under the key artistNo; every kind value takes the same path.
 */
package app.ui;

import app.ui.listeners.NavigationManager;
import android.os.Bundle;
import android.view.View;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.Concert;

public final class ConcertArtistClickListener implements View.OnClickListener {
    public final int kind;
    public final VoiceCardMainFragment fragment;
    public final Concert artist;

    public ConcertArtistClickListener(VoiceCardMainFragment voiceCardMainFragment, Concert concert, int i) {
        this.kind = i;
        this.fragment = voiceCardMainFragment;
        this.artist = concert;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Concert concert = this.artist;
                VoiceCardMainFragment voiceCardMainFragment = this.fragment;
                // getClass only forces a null check, so a null fragment throws
                // NullPointerException before any navigation happens.
                voiceCardMainFragment.getClass();
                Bundle bundle = new Bundle();
                // For a concert with artistNo 42, the destination receives a bundle holding
                // artistNo = 42.
                bundle.putInt("artistNo", concert.artistNo);
                NavigationManager.getInstance().navigate(R.id.voiceArtistHomeFragment, bundle);
                return;
            default:
                Concert concert2 = this.artist;
                VoiceCardMainFragment voiceCardMainFragment2 = this.fragment;
                voiceCardMainFragment2.getClass();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("artistNo", concert2.artistNo);
                NavigationManager.getInstance().navigate(R.id.voiceArtistHomeFragment, bundle2);
                return;
        }
    }
}
