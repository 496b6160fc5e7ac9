package io.zenderen.zenderen.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;

import java.time.Duration;
import java.util.List;

import com.google.gson.JsonObject;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.SwiperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.AlbumApi;
import server.Store;

/**
 * The enlarged card, opened from the album swiper's cover: its detail from the stand-in, the
 * flip between front and back, the card text in the language picked, and the full-size image
 * saved with its download log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class CardViewTest {

    /** From the start: the swiper's cover opens the first card enlarged, with its detail. */
    @Test
    public void swiperCoverOpensTheCardEnlarged() {
        CardViewActivity card = openCard("cardview@example.com");

        assertEquals(1010, card.card.artistId);
        assertEquals(101, card.card.albumId);
        assertEquals("Five songs for the first hour.", card.binding.messageText.getText().toString());
        assertEquals(List.of("ko_kr", "en_us"), card.pendingList);
        assertEquals(View.VISIBLE, card.binding.languageButton.getVisibility());
        assertTrue(card.isFrontSide);
        assertEquals(0, card.binding.tabLayout.getSelectedTabPosition());
        // The guide shows on the first enlarged card only.
        assertEquals(View.VISIBLE, card.binding.firstViewGuide.getVisibility());
        assertEquals(card.binding.firstViewGuide, AppDriver.find(card.binding.getRoot(), "Tap the card to turn it over."));
        assertFalse(config.PreferenceStore.preferences.getBoolean("FIRST_CARDVIEW", true));
    }

    /** A tap turns the card to its back and a second tap back to its front, the tabs following. */
    @Test
    public void tapsFlipTheCardAndTheTabsFollow() {
        Store store = AlbumState.fresh();
        // The guide was seen on an earlier card: this one opens without it.
        config.PreferenceStore.preferences.edit().putBoolean("FIRST_CARDVIEW", false).apply();
        CardViewActivity card = openCard(store, "flip@example.com");
        assertEquals(View.GONE, card.binding.loadingOverlay.getVisibility());
        assertEquals(View.GONE, card.binding.firstViewGuide.getVisibility());

        AppDriver.tap(card.binding.cardContainer);
        AlbumState.pass(Duration.ofMillis(300));
        assertFalse(card.isFrontSide);
        assertEquals(1, card.binding.tabLayout.getSelectedTabPosition());
        assertEquals(View.VISIBLE, card.binding.backSideLayout.getVisibility());

        // The front tab turns it back.
        AppDriver.tap(card.binding.tabLayout.getTabAt(0).view);
        AlbumState.pass(Duration.ofMillis(300));
        assertTrue(card.isFrontSide);
        assertEquals(View.INVISIBLE, card.binding.backSideLayout.getVisibility());
    }

    /** The language picked in the sheet decides the card text shown on the back. */
    @Test
    public void theCardTextFollowsTheLanguagePicked() {
        CardViewActivity card = openCard("lang@example.com");
        AppDriver.tap(card.binding.cardContainer);
        AlbumState.pass(Duration.ofMillis(300));

        // The text button shows the card text on the back, with its language button.
        AppDriver.tap(card.binding.mediaButton);
        AlbumState.pass(Duration.ofMillis(300));
        assertTrue(card.isBackVisible);

        // The sheet lists the card's languages; the second is English.
        AppDriver.tap(card.binding.descriptionKeyButton);
        AlbumState.pass(Duration.ofMillis(300));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup rows = sheet.findViewById(io.zenderen.zenderen.R.id.sheetContainer);
        android.view.ViewGroup firstRow = (android.view.ViewGroup) rows.getChildAt(0);
        AppDriver.tap(firstRow.getChildAt(1));
        AlbumState.pass(Duration.ofMillis(300));
        assertFalse(sheet.isShowing());
        assertEquals("en_us", card.currentSide);

        // The back shows the text in that language.
        assertTrue(card.isBackVisible);
        assertEquals(View.VISIBLE, card.binding.descriptionText.getVisibility());
        assertEquals("Five songs for the first hour", card.binding.descriptionText.getText().toString());
    }

    /** Saving logs the full-size download of the side shown and saves that image. */
    @Test
    public void savingLogsTheDownloadAndSavesTheFullSizeImage() throws Exception {
        Store store = AlbumState.fresh();
        // The device's media store, where the image is saved.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        CardViewActivity card = openCard(store, "save@example.com");
        int logsBefore = AlbumApi.sentLogs(store).size();

        AppDriver.tap(card.binding.linkButton);
        AlbumState.pass(Duration.ofMillis(1500));

        List<JsonObject> logs = AlbumApi.sentLogs(store);
        assertEquals(logsBefore + 1, logs.size());
        JsonObject log = logs.get(logs.size() - 1);
        assertEquals("member/log/highres_download", log.get("kind").getAsString());
        assertEquals("1010", log.getAsJsonObject("fields").get("card_no").getAsString());
        assertEquals("front", log.getAsJsonObject("fields").get("card_side").getAsString());
        for (int waited = 0; waited < 5000 && card.saveFile == null; waited += 250) {
            AlbumState.pass(Duration.ofMillis(250));
        }
        assertNotNull("the full-size image was fetched", card.saveFile);
        assertEquals("1010-highres.png", card.fileTitle);
        assertEquals(View.GONE, card.binding.loadingOverlay.getVisibility());
        assertEquals(1, MediaStoreStandIn.entries.size());
        MediaStoreStandIn.Entry saved = MediaStoreStandIn.entries.get(0);
        assertEquals("1010-highres.png", saved.values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/png", saved.values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        byte[] bytes = saved.bytes();
        assertTrue("the image as served, a PNG", bytes.length > 8 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');

        // The back has its Save too, which saves the back's full-size image.
        AppDriver.tap(card.binding.cardContainer);
        AlbumState.pass(Duration.ofMillis(300));
        AppDriver.tap(card.binding.linkButton);
        for (int waited = 0; waited < 5000 && MediaStoreStandIn.entries.size() < 2; waited += 250) {
            AlbumState.pass(Duration.ofMillis(250));
        }
        logs = AlbumApi.sentLogs(store);
        assertEquals("back", logs.get(logs.size() - 1).getAsJsonObject("fields").get("card_side").getAsString());
        assertEquals("1010-back-highres.png", MediaStoreStandIn.entries.get(1).values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    static CardViewActivity openCard(String email) {
        return openCard(AlbumState.fresh(), email);
    }

    static CardViewActivity openCard(Store store, String email) {
        AlbumState.memberWithAlbums(store, email, 101);
        MainActivity main = AlbumState.startApp();
        SwiperFragment swiper = AlbumSwiperAndMyAlbumsTest.openFirstAlbum(main);
        AppDriver.tap(swiper.binding.coverView);
        Activity shown = AppDriver.follow(main);
        assertTrue("card view shown: " + AppDriver.describe(shown), shown instanceof CardViewActivity);
        AlbumState.pass(Duration.ofMillis(1500));
        return (CardViewActivity) shown;
    }
}
