/*
 * Checks how the scanner's result is routed by main. openScanner opens the scanner through the
 * centre button's menu dialog. pickPicture draws a QR code with zxing, saves it as a PNG and
 * answers the scanner's gallery request with that file; type enters the code key by key instead.
 * The scanner then finishes with a result code: OK for a serial, 4000 for a voice card or 2000 for
 * an unknown link. returnResult hands that code to main, which opens the register activity, loads
 * the player or shows the support form. Each test starts from a fresh store and a new logged-in
 * member.
 */
package io.zenderen.zenderen.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.QrScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The scanner reads a code (from a picture with zxing, or typed) and main routes the result by its code. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** The centre button's menu, its QR row: the scanner opens. */
    static QrScanActivity openScanner(MainActivity main) {
        RegisterState.click(main.binding.centerButton);
        // The menu is a dialog, so its row is searched for in the latest dialog's window by its
        // label; this works only after the centre button has opened it.
        View row = AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.scan_menu_qr));
        RegisterState.click(row);
        return RegisterState.next(main, QrScanActivity.class);
    }

    /** A picture of the QR code of this text, picked with the scanner's gallery button. */
    static void pickPicture(QrScanActivity scan, String text) throws Exception {
        // Encodes the text as a 300×300 matrix of modules; the bitmap below has the same size, so
        // each module maps to one pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set modules become opaque black and the others opaque white, giving a plain
                // two-colour image for the decoder.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        // The same cache file is written on every call, so each pick replaces the previous
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect and the module edges stay
            // exact.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RegisterState.click(scan.binding.galleryButton);
        // The gallery button starts an activity for a result; its intent is taken so the answer
        // below can be matched to that request.
        Intent picker = shadowOf(scan).getNextStartedActivityForResult().intent;
        // The picked picture comes back as a file URI in the result's data, as a gallery would
        // return it.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Gives the scanner time to load and decode the picture before its state is checked.
        RegisterState.pass(java.time.Duration.ofMillis(1500));
    }

    @Test
    public void pictureOfShortLinkOpensRegisterForItsSerial() throws Exception {
        Store store = RegisterState.fresh();
        RegisterState.member(store, "scanfan@example.com");
        MainActivity main = RegisterState.startApp();
        QrScanActivity scan = openScanner(main);
        pickPicture(scan, "https://app-host.example/s/FL3");

        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        RegisterState.returnResult(main, scan);
        Intent register = shadowOf(main).getNextStartedActivity();
        assertEquals(AppDriver.describe(main), AlbumRegisterActivity.class.getName(), register.getComponent().getClassName());
        // The short link is expected to resolve to this 16-character serial.
        assertEquals("ZD10100000000003", register.getStringExtra("serialnumber"));
    }

    /** Types the text key by key into the scanner's code field. */
    static void type(QrScanActivity scan, String text) {
        // Focuses the field first, as a user's tap would, before the keys arrive.
        AppDriver.tap(scan.binding.codeInput);
        for (char c : text.toCharArray()) {
            // Appending one character at a time changes the text once per key rather than setting
            // it all at once.
            scan.binding.codeInput.append(String.valueOf(c));
        }
    }

    @Test
    public void typedCodeNeedsSixteenCharacters() {
        Store store = RegisterState.fresh();
        RegisterState.member(store, "typefan@example.com");
        MainActivity main = RegisterState.startApp();
        QrScanActivity scan = openScanner(main);
        // These are 9 of the 16 characters, so the submit below must leave the scanner open.
        type(scan, "zd1010000");
        RegisterState.click(scan.binding.submitButton);
        assertTrue(!scan.isFinishing());

        type(scan, "0000003");
        // The 9 + 7 = 16 lowercase characters are shown in upper case, in groups of four.
        assertEquals("ZD10 1000 0000 0003", scan.binding.codeText.getText().toString());
        RegisterState.click(scan.binding.submitButton);
        RegisterState.returnResult(main, scan);
        Intent register = shadowOf(main).getNextStartedActivity();
        assertEquals("ZD10100000000003", register.getStringExtra("serialnumber"));
    }

    /** Result 4000: a voice card's code; main loads the card by its serial and hands it to the player. */
    @Test
    public void voiceCardCodeIsLoadedForThePlayer() throws Exception {
        Store store = RegisterState.fresh();
        RegisterState.member(store, "voicescan@example.com");
        MainActivity main = RegisterState.startApp();
        QrScanActivity scan = openScanner(main);
        pickPicture(scan, "https://n1.cardco.example/b/VC9003SERIAL0001");

        // A voice-card link ends the scanner with 4000 instead of RESULT_OK.
        assertEquals(4000, shadowOf(scan).getResultCode());
        RegisterState.returnResult(main, scan);
        // Main needs further time to load the card after the result arrives.
        RegisterState.pass(java.time.Duration.ofMillis(1500));
        io.zenderen.zenderen.models.Reservation playing =
                (io.zenderen.zenderen.models.Reservation) viewmodels.TranslationViewModel.getProfileLiveData().getValue();
        // The loaded reservation's code is the last path segment of the scanned link.
        assertEquals(AppDriver.describe(main), "VC9003SERIAL0001", playing.code);
        // The scanned card plays in the voice player.
        androidx.fragment.app.Fragment panel = main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
        assertTrue(AppDriver.describe(main), panel instanceof app.ui.PlayerFragment2);
        // The player loads its voice after the panel is attached, so another pause comes before
        // currentVoice is read.
        RegisterState.pass(java.time.Duration.ofMillis(1500));
        assertEquals(9003, ((app.ui.PlayerFragment2) panel).currentVoice.id);
    }

    /** The centre menu's camera row opens the camera screen. */
    @Test
    public void cameraRowOpensTheCameraScreen() {
        Store store = RegisterState.fresh();
        RegisterState.member(store, "camerafan@example.com");
        MainActivity main = RegisterState.startApp();
        RegisterState.click(main.binding.centerButton);
        RegisterState.click(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.scan_menu_camera)));
        Activity camera = RegisterState.next(main, io.zenderen.zenderen.activity.CameraActivity.class);
        // The camera screen's view description must contain "Camera".
        assertTrue(AppDriver.describe(camera), AppDriver.describe(camera).contains("Camera"));
    }

    @Test
    public void unknownLinkOfOursOpensTheSupportFormWithIt() throws Exception {
        Store store = RegisterState.fresh();
        RegisterState.member(store, "linkfan@example.com");
        MainActivity main = RegisterState.startApp();
        QrScanActivity scan = openScanner(main);
        pickPicture(scan, "https://app-host.example/s/GONE");

        // A link in the app's own short-link form that does not resolve ends the scanner with
        // 2000.
        assertEquals(2000, shadowOf(scan).getResultCode());
        RegisterState.returnResult(main, scan);
        io.zenderen.zenderen.fragment.InquiryOldFragment form = (io.zenderen.zenderen.fragment.InquiryOldFragment) RegisterState.screen(main);
        // The support form keeps the whole scanned link, not only its path.
        assertEquals("https://app-host.example/s/GONE", form.broken_link);
        // The report goes to support with the link in it.
        AppDriver.type(form.binding.contentInput, "This code on my card does not open.");
        RegisterState.click(form.binding.submitButton);
        // The last inquiry in the store is the one this submit just sent.
        Store.Inquiry sent = store.inquiries.get(store.inquiries.size() - 1);
        assertEquals("REPORT", sent.type);
        assertTrue(sent.text, sent.text.contains("https://app-host.example/s/GONE"));
    }
}
