package io.zenderen.zenderen.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.ScanFailedActivity;
import io.zenderen.zenderen.fragment.InquiryOldFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * The scan-failed screen, opened through main's launcher (its caller is not in the first
 * commit): it logs the failure with the device model; its first button leads to support.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanFailedTest {

    @Test
    public void failureIsLoggedAndSupportIsOffered() {
        Store store = RegisterState.fresh();
        Store.Member member = RegisterState.member(store, "failfan@example.com");
        int before = store.scanFailedLogs().size();
        MainActivity main = RegisterState.startApp();
        MainActivity.launcher.launch(new Intent(main, ScanFailedActivity.class));
        ScanFailedActivity failed = RegisterState.next(main, ScanFailedActivity.class);

        assertEquals(before + 1, store.scanFailedLogs().size());
        JsonObject log = store.scanFailedLogs().get(before);
        assertEquals(member.no, log.get("member_no").getAsInt());
        assertEquals(android.os.Build.MODEL, log.get("device_model").getAsString());

        // The screen says what happened; its buttons lead to support or close it.
        assertTrue(AppDriver.describe(failed), AppDriver.describe(failed).contains("The code could not be read."));
        assertEquals(failed.binding.retryButton, AppDriver.find(failed.binding.root, "Contact support"));
        assertEquals(failed.binding.closeButton, AppDriver.find(failed.binding.root, "Close"));
        RegisterState.click(failed.binding.retryButton);
        assertTrue(failed.isFinishing());
        assertEquals(2000, shadowOf(failed).getResultCode());
        RegisterState.returnResult(main, failed);
        assertTrue(AppDriver.describe(main), RegisterState.screen(main) instanceof InquiryOldFragment);
    }
}
