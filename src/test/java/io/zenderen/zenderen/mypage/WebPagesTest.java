/*
 * Checks the pages my page shows in web views by reading each web view's last loaded URL through
 * Robolectric shadows, without rendering anything. Each test makes a fresh Store and logged-in
 * member. The first two tests open pages from my page's rows and leave them with the page's own
 * close control or the system back. The third reaches the generic web page through navigation with
 * a url argument, and starts WebviewActivity directly with extras.
 */
package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.fragment.AppinfoFragment;
import io.zenderen.zenderen.fragment.FaqFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.fragment.NoticeFragment;
import io.zenderen.zenderen.fragment.WebviewWithHeaderFragment;
import io.zenderen.zenderen.fragment.WebviewWithoutHeaderFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The pages my page shows in a web view. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Base address of the local server's API; the notice and FAQ pages are expected to load from
     * this prefix plus a path.
     */
    private static final String BASE = "http://localhost:18089/api/external/v1/";

    @Test
    public void noticesAndFaqShowTheServersPages() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "read");
        // My page's "Notices" row, then its "FAQ" row.
        NoticeFragment notices = (NoticeFragment) MyPageState.menu(R.id.faq_menu);
        MainActivity main = (MainActivity) notices.requireActivity();
        assertEquals(BASE + "customer/notice/page", shadowOf(notices.binding.webView).getLastLoadedUrl());

        // Each page's close leaves the page for my page; the app stays.
        MyPageState.tap(main, notices.binding.backButton);
        FaqFragment faq = (FaqFragment) MyPageState.tap(main, main.findViewById(R.id.notice_menu));
        assertEquals(BASE + "customer/faq/page", shadowOf(faq.faqBinding.webView).getLastLoadedUrl());
        // The FAQ's retryButton acts as its close and returns to MyPageFragment; isFinishing being
        // false shows the activity was not ended.
        assertTrue(MyPageState.tap(main, faq.faqBinding.retryButton) instanceof MyPageFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void appInfoOpensItsPages() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "terms");
        // My page's "App info" row.
        AppinfoFragment info = (AppinfoFragment) MyPageState.menu(R.id.terms_menu);
        MainActivity main = (MainActivity) info.requireActivity();
        assertEquals("1.1.8", info.appinfoBinding.versionText.getText().toString());

        WebviewWithHeaderFragment page = (WebviewWithHeaderFragment) MyPageState.tap(main, info.appinfoBinding.firstMenuRow);
        String url = shadowOf(page.binding.webview).getLastLoadedUrl();
        // The terms URL must carry the app parameter and end with the first row's type, agreement;
        // the URL is the assertion message, so a failure prints it.
        assertTrue(url, url.contains("customer/terms?app=EXAMPLE_APP") && url.endsWith("&type=agreement"));

        // The page hides its own back arrow; the system's back returns to app info.
        main.getOnBackPressedDispatcher().onBackPressed();
        MyPageState.pass(Duration.ofMillis(300));
        assertFalse(main.isFinishing());
        assertTrue(MyPageState.screen(main) instanceof AppinfoFragment);

        // Its other rows open the privacy policy and the open source licences.
        String[] types = {"privacy", "opensource"};
        // Index 0 maps to the second row and privacy, index 1 to the third row and opensource. The
        // screen is fetched again on each pass because the fragment showing after back may not be
        // the one held earlier.
        for (int i = 0; i < types.length; i++) {
            info = (AppinfoFragment) MyPageState.screen(main);
            View row = i == 0 ? info.appinfoBinding.secondMenuRow : info.appinfoBinding.thirdMenuRow;
            page = (WebviewWithHeaderFragment) MyPageState.tap(main, row);
            url = shadowOf(page.binding.webview).getLastLoadedUrl();
            assertTrue(url, url.endsWith("&type=" + types[i]));
            // Going back after each page returns to app info, so the next row can be tapped.
            main.getOnBackPressedDispatcher().onBackPressed();
            MyPageState.pass(Duration.ofMillis(300));
        }
    }

    @Test
    public void aLinkOpensInTheGenericWebPages() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "link");
        Bundle args = new Bundle();
        args.putString("url", "https://example.com/news/behind");
        // The nav_web_view destination is reached through NavigationManager with the url argument,
        // and the page loads that address unchanged.
        MainActivity main = MyPageState.open(R.id.nav_web_view, args);
        WebviewWithoutHeaderFragment page = (WebviewWithoutHeaderFragment) MyPageState.screen(main);
        assertEquals("https://example.com/news/behind", shadowOf(page.binding.webview).getLastLoadedUrl());

        // WebviewActivity takes its title and address from extras; show_header and show_close are
        // set, but only the title and URL are checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("title", "Notice").putExtra("url", BASE + "customer/notice/page")
                .putExtra("show_header", true).putExtra("show_close", false);
        WebviewActivity activity = AppDriver.start(WebviewActivity.class, intent);
        assertEquals(BASE + "customer/notice/page", shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals("Notice", activity.binding.titleText.getText().toString());
    }
}
