package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ShopSearchItem;
import app.ui.listeners.NavigationManager;

import config.PreferenceStore;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.ShopBridgeActivity;
import io.zenderen.zenderen.activity.ShopSearchActivity;
import io.zenderen.zenderen.activity.ShopWebviewActivity;
import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.zenderen.zenderen.models.ShopProduct;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopApi;

/**
 * The shop: its home lists the stand-in's products, a category and a search narrow them, recent
 * searches are kept and can be removed, a product page opens, the swiper's bridge logs the visit.
 * The stand-in's English shop (shop_no 2) is the one a device in en_US reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Application app;

    @Before
    public void setUp() {
        AppDriver.server();
        app = RuntimeEnvironment.getApplication();
        // The store caches the last test's preferences; each test starts with a fresh application.
        PreferenceStore.preferences = null;
        PreferenceStore.init(app);
    }

    @Test
    public void shopHomeListsTheStandInsProductsAndCategories() {
        MainActivity main = AppDriver.start(MainActivity.class, new Intent(app, MainActivity.class));
        main.binding.bottomNavigation.setSelectedItemId(R.id.menu_shop);
        AppDriver.settle();

        ShopMainFragment shop = (ShopMainFragment) current(main);
        // Main display group 2 in its display order; the feed newest first.
        assertEquals(Arrays.asList(106, 103, 105, 101), numbers(shop.newItems));
        assertEquals(Arrays.asList(107, 106, 105, 104, 103, 102, 101), numbers(shop.bestItems));
        assertEquals(2, shop.mainItems.size());
        assertEquals(1, shop.middleItems.size());
        assertEquals(View.VISIBLE, shop.binding.recyclerView.getVisibility());
        // The drawer lists every category of the shop.
        assertEquals(8, main.binding.content.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryFromTheDrawerNarrowsTheProducts() {
        MainActivity main = AppDriver.start(MainActivity.class, new Intent(app, MainActivity.class));
        // The shop home as the shop tab's handler opens it.
        NavigationManager.getInstance().navController().navigate(R.id.shopMainFragment, null, null);
        AppDriver.settle();

        RecyclerView drawer = main.binding.content.recyclerView;
        layOut(drawer);
        drawer.findViewHolderForAdapterPosition(4).itemView.performClick(); // "Nova Bloom"
        AppDriver.settle();

        ShopCategoryProductFragment category = (ShopCategoryProductFragment) current(main);
        assertEquals("CATEGORY > Nova Bloom", category.binding.titleText.getText().toString());
        assertEquals(Arrays.asList(103, 104), numbers(category.productList));
        assertEquals(View.GONE, category.binding.emptyView.getVisibility());
    }

    @Test
    public void aSearchNarrowsTheProductsAndIsKeptAsRecent() throws Exception {
        ShopSearchActivity search = AppDriver.start(ShopSearchActivity.class, new Intent(app, ShopSearchActivity.class));
        // The artists, A-Z first, then Hangul, then "#", each letter's first row heading it.
        List<String> names = new ArrayList<>();
        List<String> headings = new ArrayList<>();
        for (Object row : search.adapter.items) {
            names.add(((ShopSearchItem) row).text);
            headings.add(((ShopSearchItem) row).showDetail ? ((ShopSearchItem) row).detail : "");
        }
        assertEquals(Arrays.asList("Aurora Lane", "Nova Bloom", "Zephyr Kids", "하늘정원", "7th Avenue"), names);
        assertEquals(Arrays.asList("A", "N", "Z", "ㅎ", "#"), headings);

        search.binding.searchInput.setText("  nova ");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("nova", results.getStringExtra("shop_search_query"));
        assertEquals("[\"nova\"]", recentSearches());

        MainActivity main = AppDriver.start(MainActivity.class, results);
        ShopCategoryProductFragment found = (ShopCategoryProductFragment) current(main);
        assertEquals("SEARCH > nova", found.binding.titleText.getText().toString());
        assertEquals(Arrays.asList(103, 104), numbers(found.productList));
    }

    @Test
    public void recentSearchesAreCappedRemovableAndAnEmptySearchDoesNothing() throws Exception {
        ShopSearchActivity search = AppDriver.start(ShopSearchActivity.class, new Intent(app, ShopSearchActivity.class));
        for (String q : Arrays.asList("a", "b", "c", "d", "e", "f", "c")) {
            search.startSearch(q);
        }
        // Newest first, no duplicates, at most five.
        assertEquals("[\"c\",\"f\",\"e\",\"d\",\"b\"]", recentSearches());

        search = AppDriver.start(ShopSearchActivity.class, new Intent(app, ShopSearchActivity.class));
        ViewGroup chips = search.binding.recentList;
        assertEquals(5, chips.getChildCount());
        ((ViewGroup) chips.getChildAt(0)).getChildAt(1).performClick(); // the delete icon of "c"
        assertEquals("[\"f\",\"e\",\"d\",\"b\"]", recentSearches());
        assertEquals(4, chips.getChildCount());

        shadowOf(search).clearNextStartedActivities();
        search.binding.searchInput.setText("   ");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("[\"f\",\"e\",\"d\",\"b\"]", recentSearches());
    }

    @Test
    public void aProductOpensItsShopPage() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("shop_category_no", 42).putExtra("category_name", "Aurora Lane");
        MainActivity main = AppDriver.start(MainActivity.class, intent);
        ShopCategoryProductFragment category = (ShopCategoryProductFragment) current(main);
        assertEquals(Arrays.asList(101, 102), numbers(category.productList));

        layOut(category.binding.recyclerView);
        category.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/product/detail.html?product_no=102"));

        ShopWebviewActivity web = AppDriver.start(ShopWebviewActivity.class, page);
        assertEquals(page.getStringExtra("url"), shadowOf(web.binding.webView).getLastLoadedUrl());
        assertTrue(web.binding.webView.getSettings().getUserAgentString().endsWith(" ZenderenApp/1.1.8"));
    }

    @Test
    public void theBridgeLogsTheVisitThenOpensTheAlbumsShop() {
        int before = ShopApi.area(AppDriver.server().state()).visits.size();
        Intent intent = new Intent(app, ShopBridgeActivity.class).putExtra("url", "https://shop.example/album/3").putExtra("album_no", 3);
        ShopBridgeActivity bridge = AppDriver.start(ShopBridgeActivity.class, intent);
        List visits = ShopApi.area(AppDriver.server().state()).visits;
        assertEquals(before + 1, visits.size());
        assertEquals(3, ((com.google.gson.JsonObject) visits.get(visits.size() - 1)).get("album_no").getAsInt());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        Intent view = shadowOf(bridge).getNextStartedActivity();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/album/3", view.getDataString());
        assertTrue(bridge.isFinishing());
    }

    private static Fragment current(MainActivity main) {
        return main.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static List<Integer> numbers(List products) {
        List<Integer> nos = new ArrayList<>();
        for (Object p : products) {
            nos.add(((ShopProduct) p).productNo);
        }
        return nos;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static String recentSearches() throws Exception {
        PreferenceStore.getInstance();
        return new JSONArray(PreferenceStore.preferences.getString("SHOP_RECENT_SEARCH", "[]")).toString();
    }
}
