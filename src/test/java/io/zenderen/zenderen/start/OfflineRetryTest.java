package io.zenderen.zenderen.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A3: without a network the launcher offers to retry or to go on with the downloaded albums. */
@RunWith(RobolectricTestRunner.class)
public class OfflineRetryTest {

    @Test
    public void noNetworkOffersRetryAndOfflineAlbums() {
        StartState.fresh();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).clearAllNetworks();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        assertEquals(View.VISIBLE, splash.binding.retryLayout.getVisibility());
        assertEquals(View.GONE, splash.binding.contentLayout.getVisibility());

        splash.binding.secondaryButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OfflineAlbumListActivity.class.getName(), next.getComponent().getClassName());
    }
}
