package io.zenderen.zenderen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A link that names a demo card opens the album registration once the main screen is up. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void albumLinkOpensRegistration() {
        Store store = StartState.fresh();
        StartState.loggedIn(store, "fan@example.com");
        StartState.guideSeen();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/open?path=C&album_no=103&serialnumber_no=5"));

        // The launcher opens main, and main opens the album registration the link names.
        Activity landed = StartState.follow(StartState.launch(link));

        assertTrue(landed instanceof AlbumRegisterActivity);
        Intent register = landed.getIntent();
        assertEquals("103", register.getStringExtra("album_no"));
        assertEquals("5", register.getStringExtra("serialnumber_no"));
    }
}
