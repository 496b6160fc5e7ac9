/*
 * Handles clicks on the offline album list screen. Mode 0 sends the activity back. Any other mode
 * runs a check on the activity; when it returns true, the player fragment's playback is stopped
 * and shared translation state is cleared before the app restarts from the splash screen. When it
 * returns false, a string resource message is shown instead.
 */
package app.listener;

import callbacks.PlayerCallback;
import fragments.Fragment;
import io.zenderen.zenderen.R;
import app.ui.PlayerFragment;
import viewmodels.TranslationViewModel;

/**
 * Click handler for the offline album list: mode 0 goes back, any other mode leaves offline mode when a connection is available.
 */
public final class OfflineAlbumClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final io.zenderen.zenderen.activity.OfflineAlbumListActivity activity;

    public OfflineAlbumClickListener(io.zenderen.zenderen.activity.OfflineAlbumListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public final void onClick(android.view.View view) {
        io.zenderen.zenderen.activity.OfflineAlbumListActivity a = activity;
        switch (mode) {
            case 0: {
                final int no = io.zenderen.zenderen.activity.OfflineAlbumListActivity.DEFAULT_MODE;
                a.onBackPressed();
                break;
            }
            default: {
                final int no = io.zenderen.zenderen.activity.OfflineAlbumListActivity.DEFAULT_MODE;
                boolean online = com.google.gson.internal.sql.a_2.a0(a);
                if (online) {
                    Fragment fmusic = a.fragmentManager().findById(R.id.fg_music);
                    // The player is only reset when the fg_music slot holds a PlayerFragment;
                    // without one the splash restart still happens.
                    if (fmusic != null && fmusic instanceof PlayerFragment) {
                        PlayerFragment player = (PlayerFragment) fmusic;
                        player.reportPlayback();
                        player.pausePlayers();
                        TranslationViewModel tvm = player.translationViewModel;
                        Boolean verified = Boolean.FALSE;
                        tvm.getClass();
                        // The verified flag and profile are set through static setters, so the
                        // cleared values are shared beyond this player instance; the notifier,
                        // when present, is then updated with null.
                        TranslationViewModel.setVerified(verified);
                        player.translationViewModel.getClass();
                        TranslationViewModel.setProfile(null);
                        PlayerCallback notifier = player.playerNotifier;
                        if (notifier != null) {
                            notifier.update(null);
                        }
                    }
                    // The splash activity starts with no transition and this one finishes, so the
                    // offline list is removed rather than left underneath and back does not return
                    // here.
                    a.startActivity(new android.content.Intent(a, io.zenderen.zenderen.activity.SplashActivity.class));
                    a.overridePendingTransition(0, 0);
                    a.finish();
                } else {
                    com.google.gson.internal.sql.a_2.j0(a, a.getResources().getString(R.string.str_common_dialog_offline_message));
                }
            }
        }
    }
}
