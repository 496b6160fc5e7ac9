/*
 * Runs the launcher against the server's service record and stored login and checks what it does
 * before opening main. A minimum version above the app's shows the store message and starts
 * nothing; a closed service shows its end message and the positive button finishes the launcher.
 * On a first start with a stored login, the member info is fetched, the permission guide shows,
 * and main opens only after the guide is confirmed and answered, even when the permission is
 * denied.
 */
package io.zenderen.zenderen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import config.AppConfig;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;

import io.zenderen.zenderen.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The launcher checks the service status, shows the permission guide once, logs in again and opens main. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

    @Test
    public void oldVersionMustUpdateAndClosedServiceEnds() {
        Store store = StartState.fresh();
        JsonObject minimum = new JsonObject();
        minimum.addProperty("a", "9.0.0");
        // The minimum version is keyed by the same platform code the tests give to addDevice;
        // 9.0.0 is set above the app's own version so the update message must show.
        store.service.add("min_version", minimum);
        store.service.addProperty("store_message", "Update to keep listening.");
        SplashActivity splash = StartState.launch(new Intent());
        assertEquals("Update to keep listening.", message());
        // With the update message up, the launcher must not go on to another activity.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // An empty minimum clears the version rule, so it is the closed status alone that stops
        // this second start.
        store.service.add("min_version", new JsonObject());
        store.service.addProperty("status", "closed");
        store.service.addProperty("end_message", "Thanks for listening.");
        splash = StartState.launch(new Intent());
        assertEquals("Thanks for listening.", message());
        AppDriver.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog hands the click to its listener through the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping the end message's button closes the launcher rather than moving on.
        assertTrue(splash.isFinishing());
        store.service.addProperty("status", "open");
    }

    @Test
    public void firstStartShowsGuideThenLogsInAndOpensMain() {
        Store store = StartState.fresh();
        StartState.loggedIn(store, "fan@example.com");
        SplashActivity splash = StartState.launch(new Intent());
        // The stored log-in was checked with the server and the member's info kept.
        assertNotNull(AppConfig.memberInfo);
        // The guide has not been seen before, so it shows, and nothing starts until it is
        // confirmed.
        assertEquals(View.VISIBLE, splash.binding.permissionGuideLayout.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        AppDriver.tap(splash.binding.permissionConfirmButton);
        // Denying notifications does not block the start: the launcher still goes on to main.
        splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        Activity main = StartState.follow(splash);
        assertTrue(main instanceof MainActivity);
    }

    private static String message() {
        // The latest dialog must still be showing, so a dismissed one from an earlier step fails
        // here instead of passing with an old message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
