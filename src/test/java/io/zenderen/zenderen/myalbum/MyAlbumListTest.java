/*
 * Drives the my-albums tab of the app under Robolectric. Each test builds a fresh server store,
 * optionally a member with albums and my albums, starts the app and opens the tab through
 * MyAlbumState. The tests cover the list and its sort, creating a my album, playing one from its
 * row, a guest's empty list and the migration offer. Each checks the screen and the store: the
 * fragment's items, the player panel, AppConfig and the member's fields. The shared helpers
 * clickRow, titles and panelPlaying are package-visible and also used by MyAlbumDetailTest.
 */
package io.zenderen.zenderen.myalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfirmDialog;
import config.AppConfig;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.models.AlbumItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.MyAlbumApi;
import server.Store;

/** The my-albums tab lists the member's my albums, sorts them, asks a guest to log in, and offers the migration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class MyAlbumListTest {

    @Test
    public void theTabListsMyAlbumsAndSortsThem() {
        Store store = MyAlbumState.fresh();
        Store.Member member = MyAlbumState.memberWithAlbums(store, "list@example.com", 101, 103);
        MyAlbumApi.addMyAlbum(store, member, "Road Trip", 1001, 1031);
        MyAlbumApi.addMyAlbum(store, member, "Calm", 1032);
        MainActivity main = MyAlbumState.startApp();

        // The newest my album is listed first: Road Trip is added before Calm, so Calm leads.
        LibraryListFragment library = (LibraryListFragment) MyAlbumState.openMyAlbums(main);
        assertEquals(List.of("Calm", "Road Trip"), titles(library.items));
        assertEquals("2 PLAYLIST", library.binding.countText.getText().toString());
        assertEquals(View.VISIBLE, library.binding.listLayout.getVisibility());

        // The sort sheet: "Oldest" has the server order them by age.
        AppDriver.tap(library.binding.sortButton);
        MyAlbumState.pass(Duration.ofMillis(300));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The row is found by its label text, not its position. Picking it stores "OLDEST" in
        // AppConfig.myAlbumSort and reverses the order to oldest first.
        clickRow(sheet.getWindow().getDecorView(), main.getString(R.string.library_sort_oldest));
        MyAlbumState.pass(Duration.ofMillis(800));
        assertEquals("OLDEST", AppConfig.myAlbumSort);
        assertEquals(List.of("Road Trip", "Calm"), titles(library.items));
        assertEquals(main.getString(R.string.library_sort_oldest), library.binding.sortButton.getText().toString());
    }

    @Test
    public void newMakesAMyAlbumThatTheListShows() {
        Store store = MyAlbumState.fresh();
        Store.Member member = MyAlbumState.memberWithAlbums(store, "new@example.com", 101);
        MyAlbumApi.addMyAlbum(store, member, "Calm", 1001);
        MainActivity main = MyAlbumState.startApp();
        LibraryListFragment library = (LibraryListFragment) MyAlbumState.openMyAlbums(main);

        AppDriver.tap(library.binding.actionButton);
        MyAlbumState.pass(Duration.ofMillis(300));
        // The add dialog is looked up by its tag in the library's parent fragment manager.
        app.fragment.MyAlbumFragment dialog = (app.fragment.MyAlbumFragment) library.getParentFragmentManager().findFragmentByTag("myAlbumAddDialog");
        assertNotNull(dialog);
        AppDriver.type(dialog.binding.input, "Road Trip");
        AppDriver.tap(dialog.binding.confirmButton);
        MyAlbumState.pass(Duration.ofMillis(1200));

        // The dialog closes, the list shows the new album first, the server has it, and no screen opens.
        assertFalse(dialog.isAdded());
        assertEquals(List.of("Road Trip", "Calm"), MyAlbumApi.names(store, member));
        assertEquals(List.of("Road Trip", "Calm"), titles(library.items));
        assertNotNull(AppDriver.find(library.binding.recyclerView, "Road Trip"));
        assertEquals("2 PLAYLIST", library.binding.countText.getText().toString());
        // Null means the create started no activity; the new album shows in place.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theRowsPlayButtonPlaysTheWholeAlbumInItsOrder() {
        Store store = MyAlbumState.fresh();
        Store.Member member = MyAlbumState.memberWithAlbums(store, "play@example.com", 101, 103);
        // The cards are given as 1031 then 1001, so the album's own order plays Night Swim before
        // Daybreak.
        MyAlbumApi.addMyAlbum(store, member, "Road Trip", 1031, 1001);
        MainActivity main = MyAlbumState.startApp();
        LibraryListFragment library = (LibraryListFragment) MyAlbumState.openMyAlbums(main);
        // Kept so the identity check below can tell a newly handed track from an earlier value.
        Object before = viewmodels.TranslationViewModel.getProfileLiveData().getValue();

        app.ui.adapter.VideoItemHolder row = (app.ui.adapter.VideoItemHolder) library.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        AppDriver.tap(row.binding.actionButton);
        MyAlbumState.pass(Duration.ofMillis(1000));

        // The album's first track (its own order: Night Swim, card 1031) is what the player plays.
        io.zenderen.zenderen.models.Reservation profile = (io.zenderen.zenderen.models.Reservation) viewmodels.TranslationViewModel.getProfileLiveData().getValue();
        assertTrue(profile != null && profile != before);
        assertEquals(1031, profile.product.maxQuantity);

        // The panel plays that track first, and the album's Daybreak (which has an instrumental)
        // is queued with its instrumental file on the instrumental player.
        app.ui.OnlineAudioPlayerFragment panel = panelPlaying(main, 1031);
        int daybreak = -1;
        // Finds Daybreak's queue index by card number 1001. If it were missing, daybreak would
        // stay -1 and the getMediaItemAt call below would fail.
        for (int i = 0; i < panel.playlist.size(); i++) {
            daybreak = ((io.zenderen.zenderen.models.Product) panel.playlist.get(i)).maxQuantity == 1001 ? i : daybreak;
        }
        // The instrumental player is read at the same index as the panel's playlist; the file is
        // expected under album 101, named after the card.
        String inst = panel.instPlayer.getMediaItemAt(daybreak).localConfiguration.uri.toString();
        assertTrue(inst, inst.endsWith("/101/1001-inst.m4a"));
    }

    @Test
    public void aMyAlbumOfVideoCardsStartsOnTheCardThePlayerIsGiven() {
        Store store = MyAlbumState.fresh();
        // An album of two video cards, registered to the member, and a my album of both.
        com.google.gson.JsonObject sessions = store.albums.get(101).deepCopy();
        sessions.addProperty("album_no", 104);
        sessions.addProperty("album_title", "Sessions");
        String clip = "http://localhost:" + server.StubServer.DEFAULT_PORT + "/media/video/1003.mp4";
        com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        cards.add(com.google.gson.JsonParser.parseString("{\"card_no\": 1041, \"card_title\": \"Dawn Session\", \"type\": \"VIDEO\", \"track_no\": 1, \"mediafile_length\": 120, \"video_url\": \"" + clip + "\"}"));
        cards.add(com.google.gson.JsonParser.parseString("{\"card_no\": 1042, \"card_title\": \"Dusk Session\", \"type\": \"VIDEO\", \"track_no\": 2, \"mediafile_length\": 130, \"video_url\": \"" + clip + "\"}"));
        sessions.add("cards", cards);
        // The album is put in the store before memberWithAlbums, so the member can be given album
        // 104.
        store.albums.put(104, sessions);
        Store.Member member = MyAlbumState.memberWithAlbums(store, "videos@example.com", 104);
        MyAlbumApi.addMyAlbum(store, member, "Sessions", 1041, 1042);
        MainActivity main = MyAlbumState.startApp();
        LibraryListFragment library = (LibraryListFragment) MyAlbumState.openMyAlbums(main);

        app.ui.adapter.VideoItemHolder row = (app.ui.adapter.VideoItemHolder) library.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        AppDriver.tap(row.binding.actionButton);

        // The player is given the album's first card, and the video panel starts on it, not on the card queued last.
        io.zenderen.zenderen.models.Reservation profile = null;
        io.zenderen.zenderen.fragment.PlayerVideoFragment video = null;
        // Polls every 200 ms for up to 10 s, re-reading the player's profile and the panel in
        // PLAYER_CONTAINER each step, until a PlayerVideoFragment has a current item.
        for (int waited = 0; waited < 10000 && (video == null || video.currentItem == null); waited += 200) {
            MyAlbumState.pass(Duration.ofMillis(200));
            profile = (io.zenderen.zenderen.models.Reservation) viewmodels.TranslationViewModel.getProfileLiveData().getValue();
            androidx.fragment.app.Fragment panel = main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
            video = panel instanceof io.zenderen.zenderen.fragment.PlayerVideoFragment ? (io.zenderen.zenderen.fragment.PlayerVideoFragment) panel : null;
        }
        assertTrue("the video panel opens: " + AppDriver.describe(main), video != null && video.currentItem != null);
        // Both values must be 1041, the first card, and not 1042, the card queued last.
        assertEquals(1041, profile.product.maxQuantity);
        assertEquals(1041, video.currentItem.maxQuantity);
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        // No member is created, so the app runs as a guest.
        MyAlbumState.fresh();
        config.PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        MainActivity main = MyAlbumState.startApp();

        LibraryListFragment library = (LibraryListFragment) MyAlbumState.openMyAlbums(main);
        // A guest sees "0 PLAYLIST" and the empty view, and a tap on that view starts
        // IntroActivity.
        assertEquals("0 PLAYLIST", library.binding.countText.getText().toString());
        assertEquals(View.VISIBLE, library.binding.emptyView.getVisibility());
        AppDriver.tap(library.binding.emptyView);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(IntroActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theMigrationOfferMovesTheFormerLibraryOnlyWhenAccepted() {
        Store store = MyAlbumState.fresh();
        Store.Member member = MyAlbumState.memberWithAlbums(store, "former@example.com", 101);
        // With migrated false and a pending album 102, opening the list shows the ConfirmDialog
        // offer.
        member.migrated = false;
        member.pendingMigrationAlbums.add(102);
        MainActivity main = MyAlbumState.startApp();

        // "Not now" leaves the former library where it is.
        MyAlbumState.openMyAlbums(main);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("the migration offer shows", offer instanceof ConfirmDialog && offer.isShowing());
        // Its text says what "Not now" does: the former library stays and the offer comes back.
        String message = ((ConfirmDialog) offer).messageView.getText().toString();
        // The message must name the "no" button and say "comes back", and must not contain
        // "closed".
        assertTrue(message, message.contains(main.getString(R.string.confirm_migration_no)) && message.contains("comes back")
                && !message.contains("closed"));
        clickRow(offer.getWindow().getDecorView(), main.getString(R.string.confirm_migration_no));
        MyAlbumState.pass(Duration.ofMillis(800));
        assertFalse(offer.isShowing());
        assertFalse(member.migrated);
        // Declining changes nothing in the store: album 102 is not added to the member's albums.
        assertFalse(member.albums.contains(102));

        // The next visit offers it again; "Move" moves its albums.
        AppDriver.tap(main.findViewById(R.id.menu_album));
        MyAlbumState.pass(Duration.ofMillis(800));
        MyAlbumState.openMyAlbums(main);
        offer = ShadowDialog.getLatestDialog();
        assertTrue("the offer shows again", offer instanceof ConfirmDialog && offer.isShowing());
        clickRow(offer.getWindow().getDecorView(), main.getString(R.string.confirm_migration_yes));
        MyAlbumState.pass(Duration.ofMillis(800));
        assertTrue(member.migrated);
        assertTrue(member.albums.contains(102));
        // Accepting updates both the member in the store and the app's own memberInfo.
        assertTrue(AppConfig.memberInfo.migrated);
    }

    /** The audio panel once it plays this card (its queue entry and the vocal player's file), waited for up to 10 s. */
    static app.ui.OnlineAudioPlayerFragment panelPlaying(MainActivity main, int cardNo) {
        // Tries up to 50 times, 200 ms apart. It returns once the panel has a product and a
        // current media item. If a different card is playing at that point, the asserts fail at
        // once instead of waiting. The vocal file must end in "/cardNo.m4a", for example
        // "/1031.m4a". An AssertionError is thrown after 10 s.
        for (int waited = 0; waited < 10000; waited += 200) {
            androidx.fragment.app.Fragment panel = main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
            if (panel instanceof app.ui.OnlineAudioPlayerFragment) {
                app.ui.OnlineAudioPlayerFragment audio = (app.ui.OnlineAudioPlayerFragment) panel;
                if (audio.product != null && audio.exoPlayer != null && audio.exoPlayer.getCurrentMediaItem() != null) {
                    assertEquals(cardNo, audio.product.maxQuantity);
                    String playing = audio.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
                    assertTrue(playing, playing.endsWith("/" + cardNo + ".m4a"));
                    return audio;
                }
            }
            MyAlbumState.pass(Duration.ofMillis(200));
        }
        throw new AssertionError("the panel did not play card " + cardNo);
    }

    /** A finger's tap on the row (or button) of a sheet or dialog that reads this label. */
    static void clickRow(View root, String label) {
        // The view is found by its label text, and a missing row fails with the label in the
        // message.
        View found = AppDriver.find(root, label);
        assertNotNull("no row " + label, found);
        AppDriver.tap(found);
    }

    /**
     * Casts each item to AlbumItem; any other type throws ClassCastException. The titles keep the
     * list's order.
     */
    static List<String> titles(List<?> albums) {
        List<String> titles = new ArrayList<>();
        for (Object album : albums) {
            titles.add(((AlbumItem) album).title);
        }
        return titles;
    }
}
