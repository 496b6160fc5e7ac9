package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import config.PreferenceStore;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.SettingFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Job I6: the settings screen changes the consents on the server and the device settings locally. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void pushConsentTurnedOffIsKeptOnTheServer() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "push");
        assertEquals("Y", member.pushService);
        MainActivity main = MyPageState.open(R.id.settingFragment, null);
        SettingFragment settings = (SettingFragment) MyPageState.screen(main);
        // The member's consents are shown once the server has answered.
        assertEquals(View.VISIBLE, settings.binding.contentLayout.getVisibility());
        assertTrue(settings.binding.pushSwitch.isChecked());
        assertFalse(settings.binding.marketingSwitch.isChecked());

        settings.binding.pushSwitch.performClick();
        MyPageState.pass(Duration.ofMillis(300));

        assertFalse(settings.binding.pushSwitch.isChecked());
        assertEquals("N", member.pushService);
        assertEquals("N", member.pushMarketing);
    }

    @Test
    public void mobileDataForDownloadsIsADeviceSetting() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "cell");
        MainActivity main = MyPageState.open(R.id.settingFragment, null);
        SettingFragment settings = (SettingFragment) MyPageState.screen(main);
        assertTrue(settings.binding.downloadNetworkSwitch.isChecked());

        settings.binding.downloadNetworkSwitch.performClick();

        assertFalse(PreferenceStore.preferences.getBoolean("IS_ALLOW_USE_NETWORK_FOR_DOWNLOAD", true));
    }
}
