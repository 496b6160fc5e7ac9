package io.zenderen.zenderen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.zenderen.zenderen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The main screen shows the service's current popup notices, one after the other. */
@RunWith(RobolectricTestRunner.class)
public class PopupNoticeTest {

    @Test
    public void currentPopupIsShownOnMain() {
        Store store = StartState.fresh();
        StartState.loggedIn(store, "fan@example.com");
        StartState.guideSeen();

        Activity main = StartState.follow(StartState.launch(new Intent()));

        assertTrue(main instanceof MainActivity);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Only popup 1 is switched on and inside its dates (2 has ended, 3 is not published).
        assertEquals("Scan the QR code on your album card to start.",
                ((TextView) popup.findViewById(android.R.id.message)).getText().toString());
    }
}
