/*
 * Drives the device screen as a user would: a second device is added to the member in the Store,
 * the screen opened from my page lists both device names, and choosing the second row, tapping the
 * action button and confirming the message dialog removes that device on the server. The checks at
 * the end read the Store itself, not the screen.
 */
package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import dialog.MessageDialog;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.DeviceManageFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The device screen lists the member's devices and removes one that is not this one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageTest {

    @Test
    public void anotherDeviceIsRemovedAfterConfirming() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "dev");
        // Added after the member's own device, so the assertions below expect it in the second row
        // and the member's own device in the first.
        Store.Device tablet = store.addDevice(member, "tablet-" + member.no, "SM-X710", "a", "10.0.0.9");
        // My page's "Registered devices" row.
        DeviceManageFragment devices = (DeviceManageFragment) MyPageState.menu(R.id.withdraw_menu);
        assertEquals("Robolectric", devices.deviceManageBinding.firstDeviceName.getText().toString());
        assertEquals("SM-X710", devices.deviceManageBinding.secondDeviceName.getText().toString());
        // Nothing to remove until a device is chosen.
        assertFalse(devices.deviceManageBinding.backButton.isEnabled());

        // The tap goes to the row layout, not the radio button; the row checking its radio is what
        // enables the action button.
        AppDriver.tap(devices.deviceManageBinding.secondDeviceLayout);
        assertTrue(devices.deviceManageBinding.secondDeviceRadio.isChecked());
        AppDriver.tap(devices.deviceManageBinding.backButton);
        // The latest dialog is the confirmation the action button opened; casting it to
        // MessageDialog fails the test if some other dialog showed instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.tap(((MessageDialog) dialog).binding.confirmButton);
        // The removal reaches the server only while the looper runs, so checking the Store before
        // this pass would still find the tablet.
        MyPageState.pass(Duration.ofMillis(500));

        // Only the member's own device remains: the removed tablet is gone and the count drops
        // from two to one.
        assertNull(member.device(tablet.no));
        assertEquals(1, member.devices.size());
    }
}
