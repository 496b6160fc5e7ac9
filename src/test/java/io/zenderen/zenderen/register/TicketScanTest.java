/*
 * Checks the ticket scanner's answers to codes it reads. open starts the scanner through main's
 * launcher, without adding a member. read passes a code straight to the scanner's barcode callback
 * as a decoded QR result, then returns the message of the latest ConfirmDialog. A ticket's first
 * read is reported as a first entrance and its next read as a re-entrance. A read made while an
 * answer is showing leaves that answer unchanged, and an unknown code gets the not-exist message.
 */
package io.zenderen.zenderen.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.TicketScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The ticket scanner, opened through main's launcher (its caller is not in the first commit).
 * The camera is a device: a code it read is handed to the scanner's callback as the camera would.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketScanTest {

    static TicketScanActivity open() {
        RegisterState.fresh();
        MainActivity main = RegisterState.startApp();
        MainActivity.launcher.launch(new Intent(main, TicketScanActivity.class));
        return RegisterState.next(main, TicketScanActivity.class);
    }

    static String read(TicketScanActivity scan, String code) {
        // The decoded result carries only the text; raw bytes, points and the source image are
        // null.
        scan.barcodeCallback.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        RegisterState.pass(Duration.ofMillis(800));
        // The answer must be a ConfirmDialog; any other latest dialog fails the cast.
        return ((app.dialog.ConfirmDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString();
    }

    @Test
    public void ticketEntersOnceThenIsReportedUsed() {
        TicketScanActivity scan = open();
        String first = read(scan, "TK0000000000000001");
        assertTrue(first, first.startsWith(scan.getString(R.string.ticket_first_entrance)) && first.contains("Nova Lane Live (A-12)"));
        // The guide text is hidden while an answer is on screen.
        assertEquals(View.INVISIBLE, scan.binding.guideText.getVisibility());
        // Codes read while the answer shows are not sent.
        scan.barcodeCallback.barcodeResult(new BarcodeResult(new Result("TK0000000000000001", null, null, BarcodeFormat.QR_CODE), null));
        RegisterState.pass(Duration.ofMillis(800));
        // The latest dialog still shows the first answer, so the repeated read made no new one.
        assertEquals(first, ((app.dialog.ConfirmDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString());

        ShadowDialog.getLatestDialog().dismiss();
        RegisterState.pass(Duration.ofMillis(200));
        // Dismissing the answer brings the guide text back, and reading resumes.
        assertEquals(View.VISIBLE, scan.binding.guideText.getVisibility());
        // The same code read again after the first entry is now reported as a re-entrance.
        assertTrue(read(scan, "TK0000000000000001").startsWith(scan.getString(R.string.ticket_re_entrance)));
    }

    @Test
    public void unknownTicketIsReportedAndCloseLeaves() {
        TicketScanActivity scan = open();
        // An unknown ticket gets exactly the not-exist message, with no ticket details.
        assertEquals(scan.getString(R.string.ticket_not_exist), read(scan, "TK9999999999999999"));
        ShadowDialog.getLatestDialog().dismiss();
        RegisterState.click(scan.binding.closeButton);
        assertTrue(scan.isFinishing());
    }
}
