/*
 * Drives the app under Robolectric from the album home through the swiper's gallery card, the
 * thumbnail grid and the picture pager, then checks what tapping save does. Each test starts from
 * a fresh server store and registers MediaStoreStandIn for the "media" authority, so anything the
 * app saves lands in that class's static entries list. openPicture does the shared navigation and
 * returns the pager fragment. Each test then counts the server's sent logs before and after the
 * tap, to see whether exactly one download log was added.
 */
package io.zenderen.zenderen.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.GalleryDetailFragment2;
import app.ui.GalleryFragment;
import app.ui.adapter.ContentViewHolder;
import app.ui.adapter.GalleryThumbnailHolder;

import com.google.gson.JsonObject;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.AlbumApi;
import server.Store;

/** The album's gallery, from the swiper's gallery card: thumbnails, the pager, saving a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class GalleryTest {

    /** The gallery card opens the thumbnails; a thumbnail opens the pager; saving logs the download and saves the picture. */
    @Test
    public void aPictureOfTheGalleryIsOpenedAndSaved() {
        Store store = AlbumState.fresh();
        // Registering creates a new provider whose onCreate empties the shared entries list, so
        // entries saved by an earlier test do not count here.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        GalleryDetailFragment2 pager = openPicture(store, "gallery@example.com");
        // The counter is zero-padded to two digits: the first of two pictures shows "01", and the
        // total " / 02" is checked with startsWith because more text may follow it.
        assertEquals("01", pager.binding.pageCounter.getText().toString());
        assertTrue(pager.binding.totalCount.getText().toString().startsWith(" / 02"));

        // Counted before the tap, so the checks below see only logs that this save caused, not any
        // sent during navigation.
        int logsBefore = AlbumApi.sentLogs(store).size();
        AppDriver.tap(pager.binding.shareButton);
        // The save does not finish within the tap, so time is advanced in 250 ms steps until an
        // entry appears, for at most 20 steps (5 s). If none arrives, the asserts below fail.
        for (int waited = 0; waited < 5000 && MediaStoreStandIn.entries.isEmpty(); waited += 250) {
            AlbumState.pass(Duration.ofMillis(250));
        }
        List<JsonObject> logs = AlbumApi.sentLogs(store);
        assertEquals(logsBefore + 1, logs.size());
        assertEquals("member/log/gallery_download", logs.get(logs.size() - 1).get("kind").getAsString());
        assertEquals("1", logs.get(logs.size() - 1).getAsJsonObject("fields").get("gallery_no").getAsString());
        assertEquals(1, MediaStoreStandIn.entries.size());
        // The entry keeps the values the app inserted with, so the display name the app chose can
        // be read back. Non-empty bytes show that the picture was written through the stream
        // registered for that entry's URI.
        assertEquals("gallery-1.jpg", MediaStoreStandIn.entries.get(0).values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(MediaStoreStandIn.entries.get(0).bytes().length > 0);
    }

    /** The second picture may not be downloaded: saving it only says so, nothing is logged or saved. */
    @Test
    public void aPictureNotPermittedIsNotSaved() {
        Store store = AlbumState.fresh();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        GalleryDetailFragment2 pager = openPicture(store, "refused@example.com");
        // With smoothScroll false the pager jumps straight to index 1, the second picture, and the
        // 500 ms pass lets the counter update to "02".
        pager.binding.pager.setCurrentItem(1, false);
        AlbumState.pass(Duration.ofMillis(500));
        assertEquals("02", pager.binding.pageCounter.getText().toString());

        int logsBefore = AlbumApi.sentLogs(store).size();
        AppDriver.tap(pager.binding.shareButton);
        // A fixed wait is used instead of polling, because success here means nothing appears.
        AlbumState.pass(Duration.ofMillis(1000));
        assertEquals(logsBefore, AlbumApi.sentLogs(store).size());
        assertTrue(MediaStoreStandIn.entries.isEmpty());
        assertEquals(pager.getString(io.zenderen.zenderen.R.string.image_not_available), ShadowToast.getTextOfLatestToast());
    }

    /** From the start: album home, the album's swiper, its gallery card, then the first thumbnail. */
    static GalleryDetailFragment2 openPicture(Store store, String email) {
        AlbumState.memberWithAlbums(store, email, 101);
        MainActivity main = AlbumState.startApp();
        SwiperFragment swiper = AlbumSwiperAndMyAlbumsTest.openFirstAlbum(main);
        // card stays -1 until a track named "GALLERY" is found. The loop condition stops at the
        // first match.
        int card = -1;
        for (int i = 0; i < swiper.displayTracks.size() && card < 0; i++) {
            card = "GALLERY".equals(swiper.displayTracks.get(i).name) ? i : -1;
        }
        assertTrue("a gallery card in the swiper", card >= 0);
        // The card's total is the picture count, 2, which matches the grid size and the " / 02"
        // checked later.
        assertEquals(2, ((ContentItem) swiper.displayTracks.get(card)).total);
        swiper.binding.pager.setCurrentItem(card, false);
        AlbumState.pass(Duration.ofMillis(300));
        // A ViewPager2 holds its pages in an internal RecyclerView, its first child, so the card's
        // holder is found there by adapter position. It is null if the page was not laid out.
        RecyclerView cards = (RecyclerView) swiper.binding.pager.getChildAt(0);
        ContentViewHolder holder = (ContentViewHolder) cards.findViewHolderForAdapterPosition(card);
        assertNotNull(holder);
        AppDriver.tap(holder.binding.galleryLayout);
        Activity shown = AppDriver.follow(main);
        assertTrue("gallery shown: " + AppDriver.describe(shown), shown instanceof GalleryActivity);
        AlbumState.pass(Duration.ofMillis(1000));

        GalleryActivity gallery = (GalleryActivity) shown;
        // Both fragments are looked up by tag in the gallery activity's own fragment manager.
        GalleryFragment grid = (GalleryFragment) gallery.getSupportFragmentManager().findFragmentByTag("GalleryFragment");
        assertNotNull(AppDriver.describe(gallery), grid);
        assertEquals(2, grid.galleryItems.size());
        GalleryThumbnailHolder first = (GalleryThumbnailHolder) grid.pagerHolder.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        AppDriver.tap(first.binding.thumbnailView);
        AlbumState.pass(Duration.ofMillis(1500));
        GalleryDetailFragment2 pager = (GalleryDetailFragment2) gallery.getSupportFragmentManager().findFragmentByTag("GalleryDetailFragment2");
        assertNotNull(AppDriver.describe(gallery), pager);
        return pager;
    }
}
