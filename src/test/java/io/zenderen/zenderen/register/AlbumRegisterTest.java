package io.zenderen.zenderen.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Registering an album from its serial number, and a demo card by album and serial number. */
@RunWith(RobolectricTestRunner.class)
public class AlbumRegisterTest {

    /** The member types the card's code into the scanner (centre button, QR row) and sends it: main opens the register screen. */
    static AlbumRegisterActivity open(MainActivity main, String code) {
        QrScanActivity scan = ScanTest.openScanner(main);
        ScanTest.type(scan, code);
        RegisterState.click(scan.binding.submitButton);
        RegisterState.returnResult(main, scan);
        return RegisterState.next(main, AlbumRegisterActivity.class);
    }

    /** On the register screen of a found album: its register button, then the sheet's register row. */
    static AlbumRegisterActivity register(AlbumRegisterActivity screen) {
        RegisterState.pass(java.time.Duration.ofMillis(3000));
        // A known album: no unknown-card words and no report button.
        assertFalse(AppDriver.describe(screen), screen.binding.layoutEmptyGuide.isShown());
        assertFalse(AppDriver.describe(screen), screen.binding.tvGenerate.isShown());
        RegisterState.click(screen.binding.registerButton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RegisterState.click(sheet.findViewById(R.id.flRegister));
        RegisterState.pass(java.time.Duration.ofMillis(3000));
        return screen;
    }

    @Test
    public void registerBySerialAddsTheAlbumToTheMember() {
        Store store = RegisterState.fresh();
        Store.Member member = RegisterState.member(store, "serialfan@example.com");
        Store.Serial serial = RegisterState.serial(store, 101, "SR");
        MainActivity main = RegisterState.startApp();
        AlbumRegisterActivity screen = register(open(main, serial.serialnumber));

        assertEquals(AppDriver.describe(screen), member.no, serial.memberNo);
        assertTrue(member.albums.contains(101));
    }

    /** An unknown serial shows the "card does not exist" state, from which the member reports the card. */
    @Test
    public void unknownCardIsReportedToSupport() {
        Store store = RegisterState.fresh();
        Store.Member member = RegisterState.member(store, "reportfan@example.com");
        int before = store.inquiries.size();
        MainActivity main = RegisterState.startApp();
        AlbumRegisterActivity screen = open(main, "ZD99900000000042");
        RegisterState.pass(java.time.Duration.ofMillis(1500));
        assertEquals(AppDriver.describe(screen), android.view.View.VISIBLE, screen.binding.layoutEmpty.getVisibility());
        assertEquals("Register an album", screen.binding.header.tvTitle.getText().toString());
        assertEquals(screen.binding.layoutEmptyGuide, AppDriver.find(screen.binding.getRoot(), "We do not know this card. Check its code, or report the card to us."));
        assertEquals("Report this card", screen.binding.tvGenerate.getText().toString());
        // Nothing to register here: no register button.
        assertFalse(AppDriver.describe(screen), screen.binding.registerButton.isShown());
        RegisterState.click(screen.binding.tvGenerate);

        assertEquals(AppDriver.describe(screen), before + 1, store.inquiries.size());
        Store.Inquiry sent = store.inquiries.get(store.inquiries.size() - 1);
        assertEquals("REPORT", sent.type);
        assertEquals(member.no, sent.memberNo);
        assertTrue(sent.text, sent.text.contains("ZD99900000000042"));
    }

    @Test
    public void registerDemoCardByAlbumAndSerialNumber() {
        Store store = RegisterState.fresh();
        Store.Member member = RegisterState.member(store, "demofan@example.com");
        Store.Serial serial = RegisterState.serial(store, 104, "DM");
        // The member has an album already (main opens a link once its album list has arrived with albums in it).
        member.albums.add(101);
        // The demo card's link (album and serial number) opens the register screen from the launcher.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/open?path=C&album_no=104&serialnumber_no=" + serial.serialnumberNo));
        SplashActivity splash = AppDriver.start(SplashActivity.class, link);
        RegisterState.pass(java.time.Duration.ofMillis(1600));
        AlbumRegisterActivity screen = register(RegisterState.next(splash, AlbumRegisterActivity.class));

        assertEquals(AppDriver.describe(screen), member.no, serial.memberNo);
        assertTrue(member.albums.contains(104));
        // The demo card's title and artist, under its cover.
        assertEquals("First Light (Preview)", screen.binding.albumTitleText.getText().toString());
        assertEquals("Nova Lane", screen.binding.artistNameText.getText().toString());
        assertEquals(screen.binding.registerButton, AppDriver.find(screen.binding.getRoot(), "Register"));
    }

    /** An album served by a partner agency's app: the banner names that app in words, not its link. */
    @Test
    public void partnerAlbumOffersItsApp() {
        Store store = RegisterState.fresh();
        RegisterState.member(store, "partnerfan@example.com");
        MainActivity main = RegisterState.startApp();
        AlbumRegisterActivity screen = open(main, "YG20100000000001");
        RegisterState.pass(java.time.Duration.ofMillis(3000));

        String shown = AppDriver.describe(screen);
        assertTrue(shown, shown.contains("Other Shore") && shown.contains("Blue Harbor"));
        assertTrue(shown, shown.contains("This album is served by the YG partner app. Open that app?"));
        assertTrue(shown, shown.contains("YG partner app") && !shown.contains("partneryg://"));
        // The partner's album is known and registers in its own app: no unknown-card words, no register button.
        assertFalse(shown, screen.binding.layoutEmptyGuide.isShown());
        assertFalse(shown, screen.binding.tvGenerate.isShown());
        assertFalse(shown, screen.binding.registerButton.isShown());
        // The banner opens the album's short link.
        AppDriver.tap(screen.binding.layoutBridge);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://app-host.example/s/OS1", opened.getDataString());
    }
}
