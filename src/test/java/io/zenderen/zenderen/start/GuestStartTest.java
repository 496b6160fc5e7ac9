/*
 * Drives the launcher from a fresh state in two cases. A guest who confirms the permission guide
 * and grants notifications must land on MainActivity, not logged in, with no MessageDialog showing
 * and the album list's empty layout visible. A member whose stored session was closed on the
 * server must see the session-ended dialog, which sessionEnded looks up among the dialogs
 * Robolectric recorded.
 */
package io.zenderen.zenderen.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import config.AppConfig;

import dialog.MessageDialog;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** For a guest: a new install's start opens main in its guest state; an ended session still says so. */
@RunWith(RobolectricTestRunner.class)
public class GuestStartTest {

    /**
     * Scans every dialog shown during the test and returns the first MessageDialog with the
     * SESSION_EXPIRED key that is still showing, or null; one shown and then dismissed does not
     * count.
     */
    private static MessageDialog sessionEnded() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MessageDialog && "SESSION_EXPIRED".equals(((MessageDialog) d).messageKey) && d.isShowing()) {
                return (MessageDialog) d;
            }
        }
        return null;
    }

    @Test
    public void newInstallGuestSeesMainWithoutSessionEnded() {
        AppDriver.fresh();
        // A new install: the launcher shows the permission guide; the guest confirms it and answers.
        SplashActivity splash = StartState.launch(new Intent());
        AppDriver.tap(splash.binding.permissionConfirmButton);
        // The grant is handed to the activity by calling its result callback directly with request
        // code 0, as if the notification permission had been allowed.
        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Activity landed = StartState.follow(splash);
        // One more second on the main looper gives main's own start-up calls time to finish, so a
        // session-ended dialog would already be up before the checks.
        StartState.pass(java.time.Duration.ofMillis(1000));
        assertTrue(AppDriver.describe(landed), landed instanceof MainActivity);
        MainActivity main = (MainActivity) landed;

        String shown = AppDriver.describe(main);
        assertFalse(shown, AppConfig.isLoggedIn());
        assertTrue(shown, sessionEnded() == null);
        // Beyond the session-ended one, no MessageDialog of any key may be left showing for a
        // guest.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(shown, d instanceof MessageDialog && d.isShowing());
        }
        // The guest state of the album list: nothing registered, its empty layout shows.
        AlbumListFragment albums = (AlbumListFragment) AppDriver.screen(main);
        assertTrue(shown, albums.binding.emptyLayout.isShown());
    }

    @Test
    public void memberWhoseSessionEndedIsToldToLogInAgain() {
        Store store = StartState.fresh();
        StartState.guideSeen();
        Store.Member member = store.addMember("ended@example.com", "ended12345", "ended", "KR");
        Store.Device device = store.addDevice(member, "robo-" + member.no, "Robolectric", "a", "127.0.0.1");
        // The device keeps a login with a session the server really opened; closing the member's
        // sessions right after makes that stored key stale before the launcher starts.
        AppConfig.setLoginInfo(member.email, member.no, store.openSession(member, device.no));
        store.closeSessions(member, -1);

        Activity landed = StartState.follow(StartState.launch(new Intent()));
        StartState.pass(java.time.Duration.ofMillis(1000));
        assertNotNull(AppDriver.describe(landed), sessionEnded());
    }
}
