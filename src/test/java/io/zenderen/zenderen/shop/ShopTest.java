package io.zenderen.zenderen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ContentAdapter2;
import app.ui.adapter.ShopSearchItem;

import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.ShopSearchActivity;
import io.zenderen.zenderen.activity.ShopWebviewActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.InquiryFragment;
import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.zenderen.zenderen.models.AlbumDetail;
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
import org.robolectric.annotation.Config;

import server.Store;

/**
 * The shop tab's home lists the stand-in's products, a category of its drawer and a
 * search narrow them, recent searches are kept and can be removed, a product opens its page, and
 * the shop inquiries tab lists the member's inquiries at the shop after the shop's log-in page.
 * The stand-in's English shop (shop_no 2) is the one a device in en_US reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class ShopTest {
    private Store store;

    @Before
    public void setUp() {
        store = ShopState.fresh();
    }

    @Test
    public void theShopTabListsTheStandInsProductsAndCategories() {
        MainActivity main = shopTab();
        ShopMainFragment shop = (ShopMainFragment) ShopState.screen(main);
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
        ShopCategoryProductFragment category = novaBloom(shopTab());
        assertEquals("CATEGORY > Nova Bloom", category.binding.titleText.getText().toString());
        assertEquals(Arrays.asList(103, 104), numbers(category.productList));
        assertEquals(View.GONE, category.binding.emptyView.getVisibility());
    }

    @Test
    public void backWithTheDrawerOpenClosesItAndStaysInTheShop() {
        MainActivity main = shopTab();
        main.binding.drawer.openDrawer(GravityCompat.END);
        AppDriver.frames(main, Duration.ofMillis(500));
        main.onBackPressed();
        AppDriver.frames(main, Duration.ofMillis(500));
        assertFalse(main.binding.drawer.isDrawerVisible(GravityCompat.END));
        assertTrue(ShopState.screen(main) instanceof ShopMainFragment);
    }

    @Test
    public void aProductOpensItsShopPage() {
        ShopWebviewActivity web = productPage();
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("/product/detail.html?product_no=104"));
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());
        assertTrue(web.binding.webView.getSettings().getUserAgentString().endsWith(" ZenderenApp/1.1.8"));
    }

    @Test
    public void theShopPagesSearchNarrowsTheProductsAndIsKeptAsRecent() throws Exception {
        ShopSearchActivity search = searchPage();
        // The artists, A-Z first, then Hangul, then "#", each letter's first row heading it.
        List<String> names = new ArrayList<>();
        List<String> headings = new ArrayList<>();
        for (Object row : search.adapter.items) {
            names.add(((ShopSearchItem) row).text);
            headings.add(((ShopSearchItem) row).showDetail ? ((ShopSearchItem) row).detail : "");
        }
        assertEquals(Arrays.asList("Aurora Lane", "Nova Bloom", "Zephyr Kids", "하늘정원", "7th Avenue"), names);
        assertEquals(Arrays.asList("A", "N", "Z", "ㅎ", "#"), headings);

        search(search, "  nova ");
        assertEquals("[\"nova\"]", recentSearches());
        MainActivity main = (MainActivity) AppDriver.follow(search);
        ShopState.pass(Duration.ofMillis(500));
        ShopCategoryProductFragment found = (ShopCategoryProductFragment) ShopState.screen(main);
        assertEquals("SEARCH > nova", found.binding.titleText.getText().toString());
        assertEquals(Arrays.asList(103, 104), numbers(found.productList));
    }

    @Test
    public void recentSearchesAreCappedRemovableAndAnEmptySearchDoesNothing() throws Exception {
        ShopSearchActivity search = searchPage();
        for (String q : Arrays.asList("a", "b", "c", "d", "e", "f", "c")) {
            search(search, q);
        }
        // Newest first, no duplicates, at most five.
        assertEquals("[\"c\",\"f\",\"e\",\"d\",\"b\"]", recentSearches());

        // The app started again: its search page shows them; a chip's delete icon removes one.
        search = searchPage();
        ViewGroup chips = search.binding.recentList;
        assertEquals(5, chips.getChildCount());
        AppDriver.tap(((ViewGroup) chips.getChildAt(0)).getChildAt(1)); // the delete icon of "c"
        assertEquals("[\"f\",\"e\",\"d\",\"b\"]", recentSearches());
        assertEquals(4, chips.getChildCount());

        shadowOf(search).clearNextStartedActivities();
        search(search, "   ");
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("[\"f\",\"e\",\"d\",\"b\"]", recentSearches());
    }

    @Test
    public void theShopInquiriesTabListsTheMembersInquiriesAfterTheShopLogIn() {
        AppDriver.loggedIn(store, "fan@example.com");
        InquiryFragment inquiries = inquiries();
        MainActivity main = (MainActivity) inquiries.requireActivity();

        // The shop tab's button opens the shop's log-in page, which returns to the inquiry form.
        AppDriver.tap(inquiries.inquiryBinding.detailButton);
        ShopState.pass(Duration.ofMillis(600));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopWebviewActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("url").endsWith("/member/login.html?returnUrl=%2Fboard%2Fconsult%2Fwrite.html%3Fboard_no%3D9"));

        // Back from it, the tab lists the member's inquiries at the shop.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent());
        ShopState.pass(Duration.ofMillis(800));
        RecyclerView shopList = inquiries.inquiryBinding.allInquiryList;
        assertEquals(1, shopList.getAdapter().getItemCount());
        AlbumDetail row = (AlbumDetail) ((ContentAdapter2) shopList.getAdapter()).items.get(0);
        assertEquals(501, row.sequence);
        assertEquals("Where is my order?", row.title);
        assertTrue(inquiries.isAnswerMode);
    }

    @Test
    public void aSessionEndedOnTheServerOpensNoShopLogIn() {
        Store.Member member = AppDriver.loggedIn(store, "fan@example.com");
        InquiryFragment inquiries = inquiries();
        MainActivity main = (MainActivity) inquiries.requireActivity();
        shadowOf(main).clearNextStartedActivities();

        // Logged out elsewhere: the member check fails, so the shop's log-in page stays closed.
        store.closeSessions(member, -1);
        AppDriver.tap(inquiries.inquiryBinding.detailButton);
        ShopState.pass(Duration.ofMillis(600));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(inquiries.inquiryBinding.allInquiryList.getAdapter());
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyList() {
        ShopSearchActivity search = searchPage();
        search(search, "polka");
        MainActivity main = (MainActivity) AppDriver.follow(search);
        ShopState.pass(Duration.ofMillis(500));
        ShopCategoryProductFragment found = (ShopCategoryProductFragment) ShopState.screen(main);
        assertEquals("SEARCH > polka", found.binding.titleText.getText().toString());
        assertTrue(found.productList.isEmpty());
        assertEquals(View.VISIBLE, found.binding.emptyView.getVisibility());
    }

    @Test
    public void theShopLeftBeforeItsFeedAnswersLoadsItOnReturn() {
        MainActivity main = ShopState.startApp();
        // The stand-in answers nothing until my page is tapped; back then returns to the shop.
        synchronized (store) {
            AppDriver.tap(main.findViewById(R.id.menu_shop));
            AppDriver.tap(main.findViewById(R.id.menu_mypage));
        }
        main.onBackPressed();
        ShopState.pass(Duration.ofMillis(500));
        ShopMainFragment shop = (ShopMainFragment) ShopState.screen(main);
        assertEquals(Arrays.asList(107, 106, 105, 104, 103, 102, 101), numbers(shop.bestItems));
        assertEquals(View.VISIBLE, shop.binding.recyclerView.getVisibility());
        assertEquals(View.GONE, shop.binding.loadingView.getVisibility());
    }

    /** The app from its start, then the shop tab of the bottom bar. */
    private static MainActivity shopTab() {
        MainActivity main = ShopState.startApp();
        AppDriver.tap(main.findViewById(R.id.menu_shop));
        ShopState.pass(Duration.ofMillis(500));
        return main;
    }

    /** The drawer (a swipe from the screen's end edge opens it), then its "Nova Bloom" category. */
    private static ShopCategoryProductFragment novaBloom(MainActivity main) {
        main.binding.drawer.openDrawer(GravityCompat.END);
        AppDriver.frames(main, Duration.ofMillis(500));
        AppDriver.tap(ShopState.row(main.binding.content.recyclerView, 4).itemView);
        // The drawer slides shut as the category opens.
        AppDriver.frames(main, Duration.ofMillis(500));
        assertFalse(main.binding.drawer.isDrawerVisible(GravityCompat.END));
        return (ShopCategoryProductFragment) ShopState.screen(main);
    }

    /** The shop page of Nova Bloom's second product, opened from the category's list. */
    private static ShopWebviewActivity productPage() {
        MainActivity main = shopTab();
        ShopCategoryProductFragment category = novaBloom(main);
        AppDriver.tap(ShopState.row(category.binding.recyclerView, 1).itemView);
        return (ShopWebviewActivity) AppDriver.follow(main);
    }

    /** The shop page's search button: the shop's search page. */
    private static ShopSearchActivity searchPage() {
        ShopWebviewActivity web = productPage();
        AppDriver.tap(web.binding.shareButton);
        return (ShopSearchActivity) AppDriver.follow(web);
    }

    /** Types the query into the search field and sends it with the keyboard's search key. */
    private static void search(ShopSearchActivity search, String query) {
        AppDriver.type(search.binding.searchInput, query);
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The app from its start, my page, its "1:1 inquiry" row: the inquiries with the shop's tab button. */
    private static InquiryFragment inquiries() {
        MainActivity main = ShopState.startApp();
        AppDriver.tap(main.findViewById(R.id.menu_mypage));
        ShopState.pass(Duration.ofMillis(500));
        AppDriver.tap(ShopState.screen(main).requireView().findViewById(R.id.logout_menu));
        ShopState.pass(Duration.ofMillis(800));
        return (InquiryFragment) ShopState.screen(main);
    }

    private static List<Integer> numbers(List products) {
        List<Integer> nos = new ArrayList<>();
        for (Object p : products) {
            nos.add(((ShopProduct) p).productNo);
        }
        return nos;
    }

    private static String recentSearches() throws Exception {
        PreferenceStore.getInstance();
        return new JSONArray(PreferenceStore.preferences.getString("SHOP_RECENT_SEARCH", "[]")).toString();
    }
}
