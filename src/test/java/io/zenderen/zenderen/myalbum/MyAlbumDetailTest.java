/*
 * Drives a member's my album detail screen under Robolectric. Each test builds a fresh server
 * store with a member owning albums 101 and 103 plus one or more my albums made of card numbers,
 * starts the app, and opens the detail through openRoadTrip. The tests then act as a user would,
 * advancing time with MyAlbumState.pass, and check both the fragment's fields and the server
 * store. This shows a change in the app and on the server. clickRow and the album-title helper
 * come from MyAlbumListTest; openRoadTrip and titles here are package-visible for reuse.
 */
package io.zenderen.zenderen.myalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.CheckableItemHolder;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Reservation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.MyAlbumApi;
import server.Store;

import viewmodels.TranslationViewModel;

/** A my album's detail, opened from its row in the list: its tracks, selecting and playing them, deleting the album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class MyAlbumDetailTest {

    /** The app at the detail of the member's my album "Road Trip" (Daybreak, Night Swim). */
    static MyAlbumDetailFragment openRoadTrip(MainActivity main) {
        // Position 0 holds the my album added last; MyAlbumListTest shows the newest first. So
        // every caller adds "Road Trip" after any other my album, or a different album opens.
        LibraryListFragment library = (LibraryListFragment) MyAlbumState.openMyAlbums(main);
        RecyclerView.ViewHolder row = library.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        AppDriver.tap(row.itemView);
        // 1200 ms lets the detail replace the list and load its first page of tracks before
        // MyAlbumState.screen reads the current screen.
        MyAlbumState.pass(Duration.ofMillis(1200));
        MyAlbumDetailFragment detail = (MyAlbumDetailFragment) MyAlbumState.screen(main);
        // The first page of tracks arrived: the list shows.
        assertTrue("the track list shows", detail.binding.recyclerView.isShown());
        return detail;
    }

    @Test
    public void theRowOpensTheAlbumWithItsTracks() {
        Store store = MyAlbumState.fresh();
        Store.Member member = MyAlbumState.memberWithAlbums(store, "detail@example.com", 101, 103);
        // addMyAlbum returns the new my album's number, compared with detail.albumNo to prove that
        // the tapped row opened this album. Cards 1001 and 1031 are Daybreak and Night Swim, in
        // that order.
        int roadTrip = MyAlbumApi.addMyAlbum(store, member, "Road Trip", 1001, 1031);
        MainActivity main = MyAlbumState.startApp();

        MyAlbumDetailFragment detail = openRoadTrip(main);
        assertEquals(roadTrip, detail.albumNo);
        assertEquals("Road Trip", detail.binding.titleView.getText().toString());
        assertEquals(List.of("Daybreak", "Night Swim"), titles(detail.tracks));
        CheckableItemHolder first = (CheckableItemHolder) detail.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        // endsWith allows other text before the title in the row.
        assertTrue(first.binding.titleText.getText().toString().endsWith("Daybreak"));

        // The sort text shows the order in use (the default, c_asc: the album's own order).
        assertEquals(main.getString(R.string.my_album_sort_own_asc), detail.binding.textSortOrder.getText().toString());
        // The sort button's sheet lists the orders; picking one makes it the track order.
        AppDriver.tap(detail.binding.textSortOrder);
        MyAlbumState.pass(Duration.ofMillis(300));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // trackList and subTrackList are parallel static lists: index i is a sort key in one and
        // its label in the other. A key must be one letter of c, t, d or a, then "_", then asc or
        // desc; "t_desc", for example, splits into ["t", "desc"].
        for (int i = 0; i < MyAlbumDetailFragment.trackList.size(); i++) {
            // Each row is a sort order: its key is the sort and order_by the server takes.
            String[] key = MyAlbumDetailFragment.trackList.get(i).split("_");
            assertTrue(MyAlbumDetailFragment.trackList.get(i), key.length == 2 && "ctda".contains(key[0]) && key[0].length() == 1
                    && (key[1].equals("asc") || key[1].equals("desc")));
            assertNotNull(AppDriver.find(sheet, MyAlbumDetailFragment.subTrackList.get(i)));
        }
        assertNull("no language in the sort sheet", AppDriver.find(sheet, "English"));
        // Index 3 is pinned to the title-descending label, so a reordering of the lists fails here
        // and not in the track order below.
        String label = MyAlbumDetailFragment.subTrackList.get(3);
        assertEquals(main.getString(R.string.my_album_sort_title_desc), label);
        MyAlbumListTest.clickRow(sheet, label);
        MyAlbumState.pass(Duration.ofMillis(800));
        // The picked row's key, not its label, is what ends up in the global config.
        assertEquals(MyAlbumDetailFragment.trackList.get(3), config.AppConfig.trackSortType);
        assertEquals(label, detail.binding.textSortOrder.getText().toString());
        // The server's order by title, Z to A, is what the list shows.
        assertEquals(List.of("Night Swim", "Daybreak"), titles(detail.tracks));
        assertTrue(detail.binding.recyclerView.isShown());
        // After the re-sort the holder at position 0 is bound to the new first track, so it is
        // fetched again.
        first = (CheckableItemHolder) detail.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(first.binding.titleText.getText().toString().endsWith("Night Swim"));
    }

    @Test
    public void selectedTracksArePlayedAndTheSelectionEnds() {
        Store store = MyAlbumState.fresh();
        Store.Member member = MyAlbumState.memberWithAlbums(store, "select@example.com", 101, 103);
        MyAlbumApi.addMyAlbum(store, member, "Road Trip", 1001, 1031);
        MainActivity main = MyAlbumState.startApp();
        MyAlbumDetailFragment detail = openRoadTrip(main);
        // Kept so the later identity check can tell a newly handed track from one set before this
        // test acted.
        Object before = TranslationViewModel.getProfileLiveData().getValue();

        // Tapping the second row selects it: the count, the action bar, and the bottom bar hidden
        // with its register button.
        AppDriver.tap(detail.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        MyAlbumState.pass(Duration.ofMillis(300));
        assertEquals(1, detail.selectedCount);
        // A selected track is marked through its completed field, at the same index as the tapped
        // row.
        assertTrue(detail.tracks.get(1).completed);
        assertEquals(View.VISIBLE, detail.binding.layoutSelectionActions.getVisibility());
        assertEquals(View.GONE, main.binding.bottomNavigation.getVisibility());
        // isShown also checks the ancestors, so the register button counts as hidden along with
        // its bottom bar.
        assertFalse(main.binding.centerButton.isShown());

        // Play: the selected track becomes what the player plays, and the selection ends.
        AppDriver.tap(detail.binding.buttonPlayAll);
        MyAlbumState.pass(Duration.ofMillis(800));
        Reservation profile = (Reservation) TranslationViewModel.getProfileLiveData().getValue();
        assertTrue("a track was handed to the player", profile != null && profile != before);
        assertNotNull(profile.product);
        // The queue entry of the selected card (Night Swim, card 1031): its card number and title.
        assertEquals(1031, profile.product.maxQuantity);
        assertEquals("Night Swim", profile.product.option);
        // After play, the count returns to 0, hasSelection is cleared and the bottom bar comes
        // back.
        assertEquals(0, detail.selectedCount);
        assertFalse(detail.hasSelection);
        assertEquals(View.VISIBLE, main.binding.bottomNavigation.getVisibility());
        assertTrue(main.binding.centerButton.isShown());
    }

    @Test
    public void selectedTracksGoIntoAnotherMyAlbum() {
        Store store = MyAlbumState.fresh();
        Store.Member member = MyAlbumState.memberWithAlbums(store, "copy@example.com", 101, 103);
        // The number is kept to read Calm's cards from the store later; Calm starts with card 1032
        // only.
        int calm = MyAlbumApi.addMyAlbum(store, member, "Calm", 1032);
        MyAlbumApi.addMyAlbum(store, member, "Road Trip", 1001, 1031);
        MainActivity main = MyAlbumState.startApp();
        MyAlbumDetailFragment detail = openRoadTrip(main);

        // Daybreak selected, then "add to my album": the list offers the other my albums only.
        AppDriver.tap(detail.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        MyAlbumState.pass(Duration.ofMillis(300));
        // In selection mode this button opens the picker of my albums to add the selected tracks
        // to.
        AppDriver.tap(detail.binding.buttonShufflePlay);
        MyAlbumState.pass(Duration.ofMillis(800));
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView choices = picker.getListView();
        // Exactly one choice: Road Trip, the album being shown, is left out.
        assertEquals(1, choices.getAdapter().getCount());
        assertEquals("Calm", choices.getAdapter().getItem(0));
        AppDriver.tap(choices.getChildAt(0));
        // The add call answers on its own thread: wait for it (up to 10 s).
        for (int waited = 0; waited < 10000 && MyAlbumApi.cards(store, member, calm).size() < 2; waited += 200) {
            MyAlbumState.pass(Duration.ofMillis(200));
        }

        // The added card is appended after the album's existing one.
        assertEquals(List.of(1032, 1001), MyAlbumApi.cards(store, member, calm));
        assertFalse(detail.hasSelection);
    }

    @Test
    public void deletingTheAlbumRemovesItOnTheServerAndLeavesTheScreen() {
        Store store = MyAlbumState.fresh();
        Store.Member member = MyAlbumState.memberWithAlbums(store, "delete@example.com", 101, 103);
        MyAlbumApi.addMyAlbum(store, member, "Calm", 1032);
        int roadTrip = MyAlbumApi.addMyAlbum(store, member, "Road Trip", 1001, 1031);
        MainActivity main = MyAlbumState.startApp();
        MyAlbumDetailFragment detail = openRoadTrip(main);
        assertEquals(roadTrip, detail.albumNo);

        // The album's sheet closes with its close button.
        AppDriver.tap(detail.binding.playAllButton);
        MyAlbumState.pass(Duration.ofMillis(300));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        AppDriver.tap(sheet.findViewById(R.id.button_close));
        MyAlbumState.pass(Duration.ofMillis(300));
        assertFalse(sheet.isShowing());
        // Opened again: its edit row does nothing while the edit screen is left out of the build.
        AppDriver.tap(detail.binding.playAllButton);
        MyAlbumState.pass(Duration.ofMillis(300));
        sheet = ShadowDialog.getLatestDialog();
        MyAlbumListTest.clickRow(sheet.getWindow().getDecorView(), main.getString(R.string.sheet_edit_my_album));
        MyAlbumState.pass(Duration.ofMillis(300));
        // The same fragment instance is still current, so the edit row navigated nowhere.
        assertSame(detail, MyAlbumState.screen(main));
        assertTrue(sheet.isShowing());
        // Its delete row, then the confirmation.
        MyAlbumListTest.clickRow(sheet.getWindow().getDecorView(), main.getString(R.string.sheet_delete_my_album));
        MyAlbumState.pass(Duration.ofMillis(300));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The positive button confirms the delete.
        AppDriver.tap(((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        MyAlbumState.pass(Duration.ofMillis(1500));

        // A deleted my album has no card list at all (null), not an empty one.
        assertNull(MyAlbumApi.cards(store, member, roadTrip));
        assertEquals(List.of("Calm"), MyAlbumApi.names(store, member));
        // After the delete the app is back on the list fragment, whose items hold only Calm.
        LibraryListFragment library = (LibraryListFragment) MyAlbumState.screen(main);
        assertEquals(List.of("Calm"), MyAlbumListTest.titles(library.items));
    }

    @Test
    public void aDeleteAfterTheSessionEndedAsksToLogInAndKeepsTheAlbum() {
        Store store = MyAlbumState.fresh();
        Store.Member member = MyAlbumState.memberWithAlbums(store, "expired@example.com", 101, 103);
        int roadTrip = MyAlbumApi.addMyAlbum(store, member, "Road Trip", 1001, 1031);
        MainActivity main = MyAlbumState.startApp();
        MyAlbumDetailFragment detail = openRoadTrip(main);

        // The session ends on the server (logged out elsewhere) before the delete is confirmed.
        store.closeSessions(member, -1);
        AppDriver.tap(detail.binding.playAllButton);
        MyAlbumState.pass(Duration.ofMillis(300));
        MyAlbumListTest.clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.sheet_delete_my_album));
        MyAlbumState.pass(Duration.ofMillis(300));
        AppDriver.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        MyAlbumState.pass(Duration.ofMillis(1500));

        // Instead of leaving, the app shows a MessageDialog keyed SESSION_EXPIRED. The album's
        // cards stay [1001, 1031] on the server, and the detail remains the current screen.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof dialog.MessageDialog && shown.isShowing());
        assertEquals("SESSION_EXPIRED", ((dialog.MessageDialog) shown).messageKey);
        assertEquals(List.of(1001, 1031), MyAlbumApi.cards(store, member, roadTrip));
        assertTrue(MyAlbumState.screen(main) instanceof MyAlbumDetailFragment);
    }

    /**
     * Returns the titles in the tracks' list order, or an empty list for no tracks. Tests compare
     * it with List.of to check an order.
     */
    static List<String> titles(List<ContentItem> tracks) {
        List<String> titles = new ArrayList<>();
        for (ContentItem track : tracks) {
            titles.add(track.title);
        }
        return titles;
    }
}
