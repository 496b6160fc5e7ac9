/*
 * Logs in as a member who already has the most devices allowed, so the log-in answers with a
 * MessageDialog listing the member's devices as radio rows. The test picks the row tagged with
 * device number 4, confirms, and checks that the Store dropped that device, now holds three,
 * opened a session for the member and that the intro closes.
 */
package io.zenderen.zenderen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import dialog.MessageDialog;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** At the device limit the log-in lists the member's devices; unregistering one logs this device in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLimitTest {

    @Test
    public void unregisterOneDeviceAndLogIn() {
        Store store = AccountState.fresh();
        IntroActivity intro = AccountState.start();
        LoginFragment login = (LoginFragment) AccountState.screen(intro);
        AccountState.type(login.binding.emailInput, "full@example.com");
        AccountState.type(login.binding.passwordInput, "fullpass123");
        AccountState.click(login.binding.loginButton);

        MessageDialog list = (MessageDialog) ShadowDialog.getLatestDialog();
        // Exactly three rows are expected; the loop below reads only that many.
        assertEquals(AppDriver.describe(intro), 3, list.binding.deviceGroup.getChildCount());
        RadioButton tablet = null;
        for (int i = 0; i < 3; i++) {
            RadioButton row = (RadioButton) list.binding.deviceGroup.getChildAt(i);
            // Each row's tag holds its device number as an Integer; equals returns false for a
            // null or other tag, and if no row matches, tablet stays null and the tap fails.
            if (Integer.valueOf(4).equals(row.getTag())) {
                tablet = row;
            }
        }
        AppDriver.tap(tablet);
        // Lets the selection settle before the confirm button reads it.
        AccountState.pass(java.time.Duration.ofMillis(300));
        AccountState.click(list.binding.confirmButton);

        Store.Member full = store.memberByEmail("full@example.com");
        assertNull(full.device(4));
        // Three devices remain after unregistering one and registering this one.
        assertEquals(3, full.devices.size());
        assertEquals(full.no, store.memberByKey(config.AppConfig.getMemberPrivate()).no);
        assertTrue(AppDriver.describe(intro), intro.isFinishing());
    }
}
