package io.zenderen.zenderen.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import config.PreferenceStore;

import downloads.DownloadUtils;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;

import managers.DownloadHelper;

import app.ui.adapter.AlbumViewHolder3;
import app.ui.adapter.ContentViewHolder;

import databinding.AlbumCardBinding;

import dialog.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * A member with two registered albums on the stand-in sees both on the home tab in the
 * chosen order, opens one, downloads it, and finds it in the offline store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class AlbumHomeDownloadTest {

    @Test
    public void twoAlbumsInTheChosenOrderThenOneDownloadedToTheOfflineStore() throws Exception {
        Store store = AlbumState.fresh();
        Store.Member member = AlbumState.memberWithAlbums(store, "two@example.com", 101, 103);
        MainActivity main = AlbumState.startApp();

        // The home tab lists both albums, alphabetically until another order is chosen.
        AlbumListFragment list = (AlbumListFragment) AlbumState.screen(main);
        assertEquals(List.of("First Light", "Night Swim"), titles(list));

        // The sort sheet: "Recently registered" puts the album registered last first, and is kept.
        AppDriver.tap(list.binding.sortButton);
        AlbumState.pass(Duration.ofMillis(300));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Recently registered");
        AlbumState.pass(Duration.ofMillis(800));
        assertEquals(List.of("Night Swim", "First Light"), titles(list));
        assertEquals("REGISTER", PreferenceStore.preferences.getString("ALBUM_SORT_METHOD", ""));

        // Opening First Light shows its swiper with its cards.
        list.binding.albumList.scrollToPosition(1);
        AlbumState.pass(Duration.ofMillis(300));
        AlbumViewHolder3 row = (AlbumViewHolder3) list.binding.albumList.findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        AppDriver.tap((row.playlistBinding != null ? row.playlistBinding.layoutItem : row.albumBinding.layoutItem));
        AlbumState.pass(Duration.ofMillis(1500));
        SwiperFragment swiper = (SwiperFragment) AlbumState.screen(main);
        assertEquals(101, swiper.albumNo);
        AlbumState.pass(Duration.ofMillis(500));
        assertEquals(List.of(1001, 1002), cardNos(swiper.albumTracks));

        // The audio card's play button on a card that is not on the device offers the album's
        // download; on mobile data the member confirms it first.
        RecyclerView pages = (RecyclerView) swiper.binding.pager.getChildAt(0);
        ContentViewHolder card = (ContentViewHolder) pages.findViewHolderForAdapterPosition(swiper.binding.pager.getCurrentItem());
        assertNotNull(card);
        AppDriver.tap(card.binding.audioPlayButton);
        AlbumState.pass(Duration.ofMillis(500));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue("the mobile-data confirmation is shown", latest instanceof MessageDialog && latest.isShowing());
        assertEquals("ALBUM_DOWNLOAD", ((MessageDialog) latest).messageKey);
        AppDriver.tap(((MessageDialog) latest).binding.confirmButton);
        AlbumState.runServices(Duration.ofSeconds(5));

        // Both audio cards are downloaded, and the album is in the offline store of this member.
        AppController app = (AppController) main.getApplication();
        for (ContentItem track : swiper.albumTracks) {
            assertTrue("card " + track.artistId + " downloaded", DownloadUtils.isDownloaded(DownloadHelper.get(main), track));
        }
        List<Integer> stored = new ArrayList<>();
        for (Channel album : app.database.albumDao().getAlbums(member.no)) {
            stored.add(album.type);
        }
        assertEquals(List.of(101), stored);
        assertEquals(2, app.database.trackDao().getTracks(101).size());

        // Opened again, the album menu's download row asks before it takes the album off the device.
        main.onBackPressed();
        AlbumState.pass(Duration.ofMillis(800));
        list = (AlbumListFragment) AlbumState.screen(main);
        list.binding.albumList.scrollToPosition(1);
        AlbumState.pass(Duration.ofMillis(300));
        row = (AlbumViewHolder3) list.binding.albumList.findViewHolderForAdapterPosition(1);
        AppDriver.tap((row.playlistBinding != null ? row.playlistBinding.layoutItem : row.albumBinding.layoutItem));
        AlbumState.pass(Duration.ofMillis(1500));
        swiper = (SwiperFragment) AlbumState.screen(main);
        AppDriver.tap(swiper.binding.playAllButton);
        AlbumState.pass(Duration.ofMillis(300));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(io.zenderen.zenderen.R.id.btn_download));
        AlbumState.pass(Duration.ofMillis(300));
        MessageDialog remove = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove this album's downloads from this device?", remove.binding.messageText.getText().toString());
        AppDriver.tap(remove.binding.confirmButton);
        AlbumState.pass(Duration.ofMillis(300));
        assertTrue(app.database.albumDao().getAlbums(member.no).isEmpty());
    }

    /** Each album of the home tab shows its cover, of whichever type the server gives it (Old Roads, 102: smini). */
    @Test
    public void eachAlbumRowShowsItsCover() {
        Store store = AlbumState.fresh();
        AlbumState.memberWithAlbums(store, "covers@example.com", 101, 102, 103);
        MainActivity main = AlbumState.startApp();
        AlbumListFragment list = (AlbumListFragment) AlbumState.screen(main);
        for (int i = 0; i < 3; i++) {
            list.binding.albumList.scrollToPosition(i);
            AlbumState.pass(Duration.ofMillis(1500));
            AlbumCardBinding row = ((AlbumViewHolder3) list.binding.albumList.findViewHolderForAdapterPosition(i)).playlistBinding;
            ImageView cover = row.coverImage.getVisibility() == View.VISIBLE ? row.coverImage : row.nemocardImage;
            assertTrue(row.titleText.getText() + " shows its cover", cover.isShown() && cover.getDrawable() instanceof BitmapDrawable);
        }
    }

    static List<String> titles(AlbumListFragment list) {
        List<String> titles = new ArrayList<>();
        for (Object row : list.channels) {
            titles.add(((Channel) row).title);
        }
        return titles;
    }

    static List<Integer> cardNos(List<ContentItem> cards) {
        List<Integer> numbers = new ArrayList<>();
        for (ContentItem card : cards) {
            numbers.add(card.artistId);
        }
        return numbers;
    }

    /** Clicks the first view under root that shows this text. */
    static void click(View root, String text) {
        View found = AppDriver.find(root, text);
        assertNotNull("no view shows " + text, found);
        AppDriver.tap(found);
    }
}
