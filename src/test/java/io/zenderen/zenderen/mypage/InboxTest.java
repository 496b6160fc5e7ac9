/*
 * Tests the notification inbox by seeding the Store with push messages of several types and dates,
 * opening the inbox destination directly through the navigation helper, and reading the rows of
 * its RecyclerView. Tapping a row is followed to the screen, back-stack entry or activity that the
 * message points at. Within one test, messages the app keeps in its local database between visits
 * decide which titles are highlighted and which are marked read. The private helpers format a past
 * time the way addPush expects, fetch the inbox list and its typed rows, look a message up in the
 * local database, and resolve the two title colors.
 */
package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ThumbnailViewHolder;
import app.ui.listeners.NavigationManager;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.MemberPushFragment;
import io.zenderen.zenderen.fragment.WebviewWithoutHeaderFragment;
import io.zenderen.zenderen.models.Ticket;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * The notification inbox (which no control of the app opens: the app's navigation goes there after
 * its start) lists the member's messages and opens what each one points at.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * Format of every date string handed to addPush; the inbox turns these strings into relative
     * labels.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Test
    public void aNoticeMessageOpensTheNoticePage() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "inbox");
        // For a NOTICE the first number passed, 2 here, is what the loaded page ends with as
        // notice_no=2; the returned object carries the push number used later for the local
        // lookup.
        int pushNo = store.addPush(member, "NOTICE", "The server is maintained on May 20", 2, 0, "", "", 0, "",
                ago(Duration.ofHours(3))).get("push_no").getAsInt();
        // Opens the inbox destination with no arguments, since no control of the app leads there.
        MainActivity main = MyPageState.open(R.id.memberPushFragment, null);
        RecyclerView list = inbox(main);
        assertEquals(1, MyPageState.rows(list));
        ThumbnailViewHolder row = row(list, 0);
        assertEquals("The server is maintained on May 20", row.binding.titleText.getText().toString());
        // Three hours back gives "3 hours ago": hours is the largest unit that has fully passed.
        assertEquals("3 hours ago", row.binding.dateText.getText().toString());

        AppDriver.tap(row.binding.itemLayout);
        MyPageState.pass(Duration.ofMillis(300));
        WebviewWithoutHeaderFragment page = (WebviewWithoutHeaderFragment) MyPageState.screen(main);
        String url = shadowOf(page.binding.webview).getLastLoadedUrl();
        // Only the prefix and the last parameter are fixed, because the query between them holds
        // values this test does not set.
        assertTrue(url, url.startsWith("http://localhost:18089/customer/notice/detail?") && url.endsWith("&notice_no=2"));
        // Opened: kept as read on the device.
        assertFalse(stored(member, pushNo).isAvailable);
        // The page's close leaves it for the inbox; the app stays.
        AppDriver.tap(page.binding.buttonForward);
        MyPageState.pass(Duration.ofMillis(300));
        assertFalse(main.isFinishing());
        // The inbox is shown again with its single row, so closing the page popped it instead of
        // finishing the activity.
        assertEquals(1, MyPageState.rows(inbox(main)));
    }

    @Test
    public void theDateLabelNamesTheLargestUnitPassed() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "dates");
        // All dates are offsets from this one instant, so the labels do not depend on how long the
        // test runs.
        LocalDateTime now = LocalDateTime.now();
        // The server lists the newest first.
        String[] dates = {
                // A date still to come (a device clock behind the server's) gets no label.
                now.plusHours(2).format(DATE),
                now.minusSeconds(20).format(DATE),
                now.minusMinutes(5).minusSeconds(10).format(DATE),
                now.minusDays(2).minusHours(1).format(DATE),
                now.minusMonths(3).minusDays(1).format(DATE),
                now.minusYears(2).minusMonths(1).format(DATE),
        };
        // Each title carries its own date string, so a row can be matched to the date it was
        // given.
        for (String date : dates) {
            store.addPush(member, "LINK", "At " + date, 0, 0, "", "", 0, "https://example.com/", date);
        }
        RecyclerView list = inbox(MyPageState.open(R.id.memberPushFragment, null));
        // In server order, newest first: the future date gets an empty label, 20 seconds is "Just
        // now", 5 minutes 10 seconds rounds down to "5 minutes ago", and 2 days 1 hour gives "2
        // days ago".
        String[] labels = {"", "Just now", "5 minutes ago", "2 days ago", "3 months ago", "2 years ago"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals("At " + dates[i], row(list, i).binding.titleText.getText().toString());
            assertEquals(labels[i], row(list, i).binding.dateText.getText().toString());
        }
    }

    @Test
    public void messagesSeenBeforeStandOutUntilOpened() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "unread");
        store.addPush(member, "LINK", "First", 0, 0, "", "", 0, "https://example.com/a", ago(Duration.ofDays(2)));
        store.addPush(member, "LINK", "Second", 0, 0, "", "", 0, "https://example.com/b", ago(Duration.ofDays(1)));
        MainActivity main = MyPageState.open(R.id.memberPushFragment, null);
        RecyclerView list = inbox(main);
        // The first visit stores the messages; none is marked yet.
        assertEquals(normal(), row(list, 0).binding.titleText.getCurrentTextColor());
        assertEquals(normal(), row(list, 1).binding.titleText.getCurrentTextColor());

        // The second visit finds both messages already stored from the first, so unopened ones now
        // show in the active color.
        main = MyPageState.open(R.id.memberPushFragment, null);
        list = inbox(main);
        assertEquals(active(), row(list, 0).binding.titleText.getCurrentTextColor());
        // Row 0 is the newest message, "Second", whose link ends in /b.
        AppDriver.tap(row(list, 0).binding.itemLayout);
        MyPageState.pass(Duration.ofMillis(300));
        assertEquals("https://example.com/b",
                shadowOf(((WebviewWithoutHeaderFragment) MyPageState.screen(main)).binding.webview).getLastLoadedUrl());

        // On the third visit the opened "Second" is back to the normal color, while "First", never
        // opened, stays active.
        list = inbox(MyPageState.open(R.id.memberPushFragment, null));
        assertEquals("Second", row(list, 0).binding.titleText.getText().toString());
        assertEquals(normal(), row(list, 0).binding.titleText.getCurrentTextColor());
        assertEquals(active(), row(list, 1).binding.titleText.getCurrentTextColor());
    }

    @Test
    public void inquiryCardAndGalleryMessagesOpenTheirTargets() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "targets");
        // Dated three, two and one days back, so the newest-first list puts INQUIRY in row 0, CARD
        // in row 1 and GALLERY in row 2.
        store.addPush(member, "GALLERY", "New photos", 7, 0, "", "", 0, "", ago(Duration.ofDays(3)));
        // For a CARD the first two numbers end up as album_no 3 and card_no 12 in the arguments of
        // the swiper destination.
        store.addPush(member, "CARD", "A new video", 3, 12, "youtube", "", 0, "", ago(Duration.ofDays(2)));
        int masterNo = store.addAnsweredInquiry(member, 2, "My card does not scan.", "Please try the serial number.");
        store.addPush(member, "INQUIRY", "Your inquiry has been answered", masterNo, 0, "", "", 0, "", ago(Duration.ofDays(1)));

        MainActivity main = MyPageState.open(R.id.memberPushFragment, null);
        AppDriver.tap(row(inbox(main), 0).binding.itemLayout);
        MyPageState.pass(Duration.ofMillis(300));
        // The inquiry list opens the answered thread itself.
        assertEquals(masterNo, ((InquiryDetailFragment) MyPageState.screen(main)).masterNo);

        // The inbox is opened again before each tap, because the previous tap navigated away from
        // it.
        main = MyPageState.open(R.id.memberPushFragment, null);
        AppDriver.tap(row(inbox(main), 1).binding.itemLayout);
        // The navigation is read from the controller's back stack right after the tap, with no
        // time passed.
        NavBackStackEntry entry = NavigationManager.getInstance().navController.getCurrentBackStackEntry();
        assertEquals(R.id.swiperFragment, entry.getDestination().getId());
        assertEquals(3, entry.getArguments().getInt("album_no"));
        assertEquals(12, entry.getArguments().getInt("card_no"));

        main = MyPageState.open(R.id.memberPushFragment, null);
        AppDriver.tap(row(inbox(main), 2).binding.itemLayout);
        // The gallery opens as a separate activity, taken from the activity's queue of started
        // intents, with the message's first number as album_no.
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(7, gallery.getIntExtra("album_no", 0));
    }

    @Test
    public void anInquiryMessageWhoseThreadIsGoneOpensAnEmptyThread() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "gone");
        // No inquiry with this number is added to the Store in this test.
        store.addPush(member, "INQUIRY", "Your inquiry has been answered", 9999, 0, "", "", 0, "", ago(Duration.ofDays(1)));

        MainActivity main = MyPageState.open(R.id.memberPushFragment, null);
        AppDriver.tap(row(inbox(main), 0).binding.itemLayout);
        MyPageState.pass(Duration.ofMillis(300));
        InquiryDetailFragment thread = (InquiryDetailFragment) MyPageState.screen(main);
        assertEquals(9999, thread.masterNo);
        // The missing thread still opens, holding its number and no messages.
        assertTrue(thread.messages.isEmpty());
        // A text typed there goes nowhere.
        AppDriver.type(thread.binding.messageInput, "Hello?");
        AppDriver.tap(thread.binding.sendButton);
        MyPageState.pass(Duration.ofMillis(800));
        // After the send and the wait, the thread still holds no message.
        assertTrue(thread.messages.isEmpty());
    }

    /**
     * The current local time minus the duration, formatted with the pattern above; three hours
     * gives a date the inbox labels "3 hours ago".
     */
    private static String ago(Duration duration) {
        return LocalDateTime.now().minus(duration).format(DATE);
    }

    private static RecyclerView inbox(MainActivity main) {
        // Casting the current screen makes the test fail at once if a tap left the inbox showing
        // some other fragment.
        MemberPushFragment fragment = (MemberPushFragment) MyPageState.screen(main);
        return fragment.binding.recyclerView;
    }

    private static ThumbnailViewHolder row(RecyclerView list, int position) {
        return (ThumbnailViewHolder) MyPageState.row(list, position);
    }

    /**
     * Reads the messages the app keeps for this member's number and returns the one whose ticket
     * id equals the push number, failing the test when none matches.
     */
    private static Ticket stored(Store.Member member, int pushNo) {
        List<Ticket> messages = AppDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .pushSettingDao().getMessages(member.no);
        for (Ticket message : messages) {
            if (message.ticketId == pushNo) {
                return message;
            }
        }
        throw new AssertionError("message " + pushNo + " not stored");
    }

    /**
     * Resolved through the app's resources so it compares equal to a title's current text color.
     */
    private static int normal() {
        return org.robolectric.RuntimeEnvironment.getApplication().getColor(R.color.text_normal);
    }

    private static int active() {
        return org.robolectric.RuntimeEnvironment.getApplication().getColor(R.color.text_active);
    }
}
