/*
 * Checks the settings screen that my page opens for a fresh logged-in member. Turning push consent
 * off is sent to the server and read back from the member record in the Store. The
 * mobile-data-for-downloads switch is only written to local preferences.
 */
package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.SettingFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The settings screen changes the consents on the server and the device settings locally. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void pushConsentTurnedOffIsKeptOnTheServer() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "push");
        assertEquals("Y", member.pushService);
        // My page's "Settings" row.
        SettingFragment settings = (SettingFragment) MyPageState.menu(R.id.inquiry_menu);
        // The member's consents are shown once the server has answered.
        assertEquals(View.VISIBLE, settings.binding.contentLayout.getVisibility());
        assertTrue(settings.binding.pushSwitch.isChecked());
        assertFalse(settings.binding.marketingSwitch.isChecked());

        AppDriver.tap(settings.binding.pushSwitch);
        // Waiting 300 ms lets the consent request reach the server before its record is read.
        MyPageState.pass(Duration.ofMillis(300));

        assertFalse(settings.binding.pushSwitch.isChecked());
        assertEquals("N", member.pushService);
        // After the change the server holds marketing consent as N as well as push consent.
        assertEquals("N", member.pushMarketing);
    }

    @Test
    public void mobileDataForDownloadsIsADeviceSetting() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "cell");
        // My page's "Settings" row.
        SettingFragment settings = (SettingFragment) MyPageState.menu(R.id.inquiry_menu);
        // The download-over-mobile-data switch starts on for a new install.
        assertTrue(settings.binding.downloadNetworkSwitch.isChecked());

        AppDriver.tap(settings.binding.downloadNetworkSwitch);

        // No looper time passes after the tap, so the preference is written at once; the default
        // of true makes a key that was never written fail this check.
        assertFalse(PreferenceStore.preferences.getBoolean("IS_ALLOW_USE_NETWORK_FOR_DOWNLOAD", true));
    }
}
