/*
 * Reacts to two LiveData streams of the offline album list activity. With kind 0, each new
 * Reservation is compared with the activity's nowPlaying to choose which player action AppUtils
 * dispatches: new instance, stop, reload or expand. nowPlaying is then overwritten, so every later
 * change is judged against the previous profile. With any other kind, a Toggle decides whether the
 * list or the placeholder is visible.
 */
package app.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import databinding.ActivityOfflineAlbumListBinding;
import fragments.Fragment;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.Reservation;
import io.zenderen.zenderen.models.Toggle;
import app.ui.listeners.NavigationRouter;
import util.AppUtils;

/**
 * Observer for the offline album list: kind 0 reacts to player profile changes, any other kind to the list state.
 */
public final class OfflineAlbumObserver implements Observer {
    public final int kind;
    public final io.zenderen.zenderen.activity.OfflineAlbumListActivity activity;

    public OfflineAlbumObserver(io.zenderen.zenderen.activity.OfflineAlbumListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final void onChanged(Object obj) {
        int i = kind;
        io.zenderen.zenderen.activity.OfflineAlbumListActivity s = activity;
        switch (i) {
            case 0: {
                // A null profile means playback was cleared; every non-null profile ends in either
                // a new player instance or a reload of the existing one.
                Reservation profile = (Reservation) obj;
                int no = io.zenderen.zenderen.activity.OfflineAlbumListActivity.DEFAULT_MODE;
                boolean isProfileNull = profile == null;
                Fragment Fmusic = s.fragmentManager().findById(R.id.fg_music);
                if (!isProfileNull) {
                    if (Fmusic != null) {
                        if (s.nowPlaying == null) {
                            // previously null, new profile available, start playing
                            AppUtils.dispatchPlayerAction(s, "NewInstance", profile, null);
                        } else {
                            // already playing, stop the current player if requested
                            if (profile.stopPrevious) {
                                // The stop is sent with the old profile from nowPlaying, before
                                // any action for the new profile, so the handler gets what is
                                // still playing.
                                AppUtils.dispatchPlayerAction(s, "StopHandler", s.nowPlaying, Fmusic);
                            }
                            Reservation currPlayerProfile = s.nowPlaying;
                            if (currPlayerProfile != null) {
                                // playing, new profile update
                                String profileType = AppUtils.getPlayerType(profile);
                                String currPlayerType = AppUtils.getPlayerType(currPlayerProfile);
                                // Looked up again so the reload and expand actions receive
                                // whatever fragment sits in fg_music after the stop, not the
                                // reference read earlier.
                                Fmusic = s.fragmentManager().findById(R.id.fg_music);
                                // Player types are compared as strings. A change of type creates a
                                // fresh player, while the same type reloads card info in place and
                                // expands only when the profile asks for it.
                                if (!currPlayerType.equals(profileType)) {
                                    // current player type is not correct, start a new one
                                    AppUtils.dispatchPlayerAction(s, "NewInstance", profile, null);
                                } else {
                                    // reload the same player
                                    AppUtils.dispatchPlayerAction(s, "LoadCardInfo", profile, Fmusic);
                                    if (profile.expand) {
                                        AppUtils.dispatchPlayerAction(s, "ExpandPlayer", profile, Fmusic);
                                    }
                                }
                            } else {
                                AppUtils.dispatchPlayerAction(s, "NewInstance", profile, null);
                            }
                        }
                    } else {
                        // no existing fragment, load it with a profile
                        AppUtils.dispatchPlayerAction(s, "NewInstance", profile, null);
                    }
                } else {
                    // profile cleared, stop the player
                    AppUtils.dispatchPlayerAction(s, "NewInstance", null, null);
                    // On a cleared profile the music service also leaves the foreground and
                    // removes its notification, and its foreground flag is reset to match.
                    MusicService musicService = s.musicService;
                    if (musicService != null) {
                        musicService.stopForeground(true);
                        musicService.foreground = false;
                    }
                }
                // Assigned last, after all dispatches, so the comparisons above see the previous
                // profile; without it every later profile would look like the first one.
                s.nowPlaying = profile;
                break;
            }
            default: {
                Toggle result = (Toggle) obj;
                final int no = io.zenderen.zenderen.activity.OfflineAlbumListActivity.DEFAULT_MODE;
                NavigationRouter navigationRouter = s.router;
                ActivityOfflineAlbumListBinding binding = s.binding;
                navigationRouter.getClass();
                boolean isResultNull = result == null;
                // A null Toggle is treated like a hidden one: list and extra view hidden,
                // placeholder shown. For example, hidden false with extraVisible true shows the
                // list and extra view and hides the placeholder.
                if (!isResultNull && !result.hidden) {
                    binding.listLayout.setVisibility(View.VISIBLE);
                    binding.placeholderLayout.setVisibility(View.GONE);
                    binding.extraView.setVisibility(result.extraVisible ? View.VISIBLE : View.GONE);
                } else { // hide
                    binding.listLayout.setVisibility(View.GONE);
                    binding.placeholderLayout.setVisibility(View.VISIBLE);
                    binding.extraView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
