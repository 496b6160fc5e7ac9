package io.zenderen.zenderen.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.Reply;
import server.StubServer;

/**
 * Without a network the launcher shows the retry layout instead of its content; retry starts
 * the launcher over, which checks the network again. (Going on with the downloaded albums needs
 * OfflineAlbumListActivity, which is not in the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineRetryTest {

    @Test
    public void noNetworkShowsRetryAndRetryChecksAgain() {
        StartState.fresh();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).clearAllNetworks();
        // The launcher asks getAllNetworkInfo(), which lists every network type with its state: all disconnected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        for (android.net.NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(android.net.NetworkInfo.State.DISCONNECTED);
        }

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.VISIBLE, splash.binding.retryLayout.getVisibility());
        assertEquals(View.GONE, splash.binding.contentLayout.getVisibility());
        assertEquals(splash.binding.retryButton, AppDriver.find(splash.binding.retryLayout, "Try again"));
        assertEquals(splash.binding.secondaryButton, AppDriver.find(splash.binding.retryLayout, "Downloaded albums"));

        // Still offline: the recreated launcher shows the retry layout again.
        AppDriver.tap(splash.binding.retryButton);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.get().binding.retryLayout.getVisibility());
    }

    @Test
    public void aServerErrorAtStartShowsRetry() {
        StartState.fresh();
        AppDriver.server().router().get("intro", (request, store) -> Reply.error(500, "down"));
        SplashActivity splash;
        try {
            splash = StartState.launch(new Intent());
        } finally {
            AppDriver.server().router().get("intro", StubServer.routes()::dispatch);
        }
        assertEquals(View.VISIBLE, splash.binding.retryLayout.getVisibility());
        assertEquals(View.GONE, splash.binding.contentLayout.getVisibility());
    }
}
