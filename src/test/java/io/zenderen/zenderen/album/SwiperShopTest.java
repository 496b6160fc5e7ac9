package io.zenderen.zenderen.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.ShopBridgeActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.SwiperFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ShopApi;
import server.Store;

/** The album menu of the swiper leads to the album's shop, the visit logged on the stand-in first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class SwiperShopTest {

    @Test
    public void theAlbumMenuLogsTheVisitThenOpensTheAlbumsShop() {
        Store store = AlbumState.fresh();
        Store.Member member = AlbumState.memberWithAlbums(store, "shopper@example.com", 101);
        // An album sold in the shop ("F") offers its shop page in the album menu (the stand-in's
        // data is shared by the tests of this run: the album is put back afterwards).
        JsonObject album = store.albums.get(101);
        String saleType = album.get("sale_type").getAsString();
        album.addProperty("sale_type", "F");
        try {
            opensTheAlbumsShop(store, member);
        } finally {
            album.addProperty("sale_type", saleType);
        }
    }

    private static void opensTheAlbumsShop(Store store, Store.Member member) {
        MainActivity main = AlbumState.startApp();
        SwiperFragment swiper = AlbumSwiperAndMyAlbumsTest.openFirstAlbum(main);

        AppDriver.tap(swiper.binding.playAllButton);
        AlbumState.pass(Duration.ofMillis(300));
        Dialog menu = ShadowDialog.getLatestDialog();
        AppDriver.tap(menu.findViewById(R.id.btn_homepage));
        Intent bridgeIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopBridgeActivity.class.getName(), bridgeIntent.getComponent().getClassName());

        List<JsonObject> visits = ShopApi.area(store).visits;
        int before = visits.size();
        ShopBridgeActivity bridge = AppDriver.start(ShopBridgeActivity.class, bridgeIntent);
        AlbumState.pass(Duration.ofMillis(300));
        assertEquals(before + 1, visits.size());
        assertEquals(member.no, visits.get(before).get("member_no").getAsInt());
        assertEquals(101, visits.get(before).get("album_no").getAsInt());

        // After its notice the bridge hands the shop's address to the browser and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent view = shadowOf(bridge).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:18089/shop/album/101", view.getDataString());
        assertTrue(bridge.isFinishing());
    }
}
