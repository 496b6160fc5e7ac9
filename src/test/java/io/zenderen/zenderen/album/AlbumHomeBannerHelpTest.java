/*
 * Runs with AppController as the application and starts the app logged in as a member set up by
 * AlbumState. The first test checks that the help button starts WebviewActivity with the help URL
 * and show_header false, and that the banner is shown with its text and opens the swiper for album
 * 101. The second gives the member no albums and checks that the home shows its empty layout
 * instead of the album list.
 */
package io.zenderen.zenderen.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Store;

/**
 * The home tab's banner (from the stand-in) leads to its album, its help opens the guide page,
 * and a member without albums sees the empty home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class AlbumHomeBannerHelpTest {

    @Test
    public void theBannerOpensItsAlbumAndTheHelpOpensTheGuide() {
        Store store = AlbumState.fresh();
        // The member gets albums 101 and 103; the banner leads to 101.
        AlbumState.memberWithAlbums(store, "banner@example.com", 101, 103);
        MainActivity main = AlbumState.startApp();
        AlbumListFragment list = (AlbumListFragment) AlbumState.screen(main);

        // The help: the guide page, without the web page's header.
        AppDriver.tap(list.binding.helpButton);
        // Returns the intent the help tap started; if nothing was started it is null and the next
        // line throws.
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://localhost:18089/customer/help", help.getStringExtra("url"));
        // The default is true, so this passes only if the intent explicitly carries false.
        assertFalse(help.getBooleanExtra("show_header", true));

        // The stand-in's album banner shows above the list; a tap opens that album's swiper.
        assertEquals(View.VISIBLE, list.binding.bannerLayout.getVisibility());
        assertEquals("First Light: the making-of gallery is open", list.binding.bannerText.getText().toString());
        AppDriver.tap(list.binding.bannerLayout);
        // A longer wait than elsewhere, giving the banner's navigation time to show the swiper.
        AlbumState.pass(Duration.ofMillis(1500));
        assertTrue(AlbumState.screen(main) instanceof SwiperFragment);
        // The swiper must be showing the banner's album, 101, not the other album.
        assertEquals(101, ((SwiperFragment) AlbumState.screen(main)).albumNo);
    }

    @Test
    public void aMemberWithoutAlbumsSeesTheEmptyHome() {
        Store store = AlbumState.fresh();
        // No album numbers are passed, so the member has no albums.
        AlbumState.memberWithAlbums(store, "empty@example.com");
        MainActivity main = AlbumState.startApp();
        AlbumListFragment list = (AlbumListFragment) AlbumState.screen(main);
        // With no channels the list hides itself and the empty layout shows in its place.
        assertTrue(list.channels.isEmpty());
        assertEquals(View.VISIBLE, list.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, list.binding.albumList.getVisibility());
    }
}
