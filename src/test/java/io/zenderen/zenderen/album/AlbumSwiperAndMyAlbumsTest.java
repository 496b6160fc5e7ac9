package io.zenderen.zenderen.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.AlbumViewHolder;
import app.ui.adapter.AlbumViewHolder3;
import app.ui.adapter.AlbumViewHolder4;
import app.ui.adapter.ContentViewHolder;

import dialog.MessageDialog;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.AlbumDetailFragment;
import io.zenderen.zenderen.fragment.AlbumHiddenFragment;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.MemberAlbumFragment;
import io.zenderen.zenderen.fragment.MyAlbumFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.Reservation;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.AlbumApi;
import server.Store;

import viewmodels.TranslationViewModel;

/**
 * The album swiper's actions (the code for viewing on a PC, the download link by mail,
 * the album's detail) and the my-albums tabs (hide a purchased album, show it again).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class AlbumSwiperAndMyAlbumsTest {

    @Test
    public void swiperGivesThePcCodeAndMailsTheDownloadLink() {
        Store store = AlbumState.fresh();
        Store.Member member = AlbumState.memberWithAlbums(store, "swiper@example.com", 101);
        AlbumApi.played(store, member.no, 101, 1003, 40);
        MainActivity main = AlbumState.startApp();
        SwiperFragment swiper = openFirstAlbum(main);
        assertEquals(101, swiper.albumNo);

        // The PC code for the card played last (the music video): the app shows the code the
        // stand-in issued, six digits.
        clickAction(main, swiper, "PCVIEW");
        AlbumState.pass(Duration.ofMillis(500));
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        assertTrue(codeDialog.isShowing());
        assertNotNull("a six-digit code on screen", findMatching(codeDialog.getWindow().getDecorView(), ".*\\b\\d{6}\\b.*"));
        // The video keeps its watch history: the PC starts where the phone left it, 40% of 215 s.
        assertEquals("00:01:26", server.VideoApi.lastCodePlaytime(store));
        AppDriver.tap(((android.app.AlertDialog) codeDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue("the close button closes the code", !codeDialog.isShowing());

        // The download link: the sheet's send button mails it to the member.
        int mailsBefore = store.outbox.size();
        clickAction(main, swiper, "EMAIL");
        AlbumState.pass(Duration.ofMillis(300));
        View send = findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.dialog_helper_send));
        assertNotNull(send);
        AppDriver.tap(send);
        AlbumState.pass(Duration.ofMillis(500));
        assertEquals(mailsBefore + 1, store.outbox.size());
        Store.Mail mail = store.outbox.get(store.outbox.size() - 1);
        assertEquals(member.email, mail.to);
        assertEquals("DOWNLOAD_LINK", mail.kind);
        assertTrue(mail.link.contains("download/101"));
    }

    @Test
    public void albumInfoOpensTheAlbumDetail() {
        Store store = AlbumState.fresh();
        AlbumState.memberWithAlbums(store, "detail@example.com", 101);
        MainActivity main = AlbumState.startApp();
        SwiperFragment swiper = openFirstAlbum(main);

        clickAction(main, swiper, "ALBUMINFO");
        AlbumState.pass(Duration.ofMillis(800));
        Fragment shown = AlbumState.screen(main);
        assertTrue("detail shown: " + shown, shown instanceof AlbumDetailFragment);
        assertEquals(101, ((AlbumDetailFragment) shown).albumId);
        // The album's cards list on the page, each row with its title and artist.
        View page = ((AlbumDetailFragment) shown).cardsPage.binding.recyclerView;
        for (String title : List.of("Daybreak", "Glass Sky", "Daybreak (Music Video)", "Nova Lane")) {
            assertNotNull(title + " listed", AppDriver.find(page, title));
        }
    }

    @Test
    public void playAllAfterTheDownloadStartsAtTrackOne() {
        SwiperFragment swiper = downloadedFirstAlbum("playall@example.com");
        MainActivity main = (MainActivity) swiper.requireActivity();

        // The album's groups (two tracks, the live video) are queued one after another, the video
        // last: still the player starts at track 1.
        java.util.concurrent.ExecutorService one = java.util.concurrent.Executors.newSingleThreadExecutor();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(one));
        try {
            clickAction(main, swiper, "PLAYALL");
            AlbumState.pass(Duration.ofMillis(800));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            one.shutdown();
        }
        Reservation profile = (Reservation) TranslationViewModel.getProfileLiveData().getValue();
        assertNotNull("Play all handed nothing to the player", profile);
        assertEquals(1001, profile.product.maxQuantity);
    }

    @Test
    public void aCardsOwnPlayAfterTheDownloadStartsThatCard() {
        SwiperFragment swiper = downloadedFirstAlbum("ownplay@example.com");
        MainActivity main = (MainActivity) swiper.requireActivity();

        // Opened again, the second card's own Play (Glass Sky, 1002) starts that card.
        main.onBackPressed();
        AlbumState.pass(Duration.ofMillis(800));
        swiper = openFirstAlbum(main);
        swiper.binding.pager.setCurrentItem(swiper.binding.pager.getCurrentItem() + 1, false);
        AppDriver.frames(main, Duration.ofMillis(500));
        AppDriver.tap(audioPlayButton(swiper));
        AlbumState.pass(Duration.ofMillis(800));
        assertEquals(1002, ((Reservation) TranslationViewModel.getProfileLiveData().getValue()).product.maxQuantity);
    }

    @Test
    public void aHiddenAlbumLeavesThePurchasedTabAndComesBack() {
        Store store = AlbumState.fresh();
        AlbumState.memberWithAlbums(store, "hide@example.com", 101, 103);
        MainActivity main = AlbumState.startApp();

        // My albums, from the my-page tab's menu.
        AppDriver.tap(main.findViewById(R.id.menu_mypage));
        AlbumState.pass(Duration.ofMillis(1000));
        AppDriver.tap(((io.zenderen.zenderen.fragment.MyPageFragment) AlbumState.screen(main)).binding.accountMenu);
        AlbumState.pass(Duration.ofMillis(1000));
        MyAlbumFragment myAlbums = (MyAlbumFragment) AlbumState.screen(main);
        MemberAlbumFragment purchased = (MemberAlbumFragment) fragmentOf(main, MemberAlbumFragment.class);
        assertNotNull(purchased);
        assertEquals(List.of("First Light", "Night Swim"), titles(purchased.albums));

        // Hide Night Swim (not a nemocard album): its row's button, then the confirmation.
        purchased.binding.recyclerView.scrollToPosition(1);
        AlbumState.pass(Duration.ofMillis(300));
        AlbumViewHolder row = (AlbumViewHolder) purchased.binding.recyclerView.findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        AppDriver.tap(row.binding.actionView);
        AlbumState.pass(Duration.ofMillis(300));
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hide this album? You can show it again from the Hidden tab.", confirm.binding.messageText.getText().toString());
        AppDriver.tap(confirm.binding.confirmButton);
        AlbumState.pass(Duration.ofMillis(600));
        assertEquals(List.of("First Light"), titles(purchased.albums));

        // The hidden tab lists it, and showing it again takes it off that list.
        myAlbums.binding.viewPager.setCurrentItem(1, false);
        AlbumState.pass(Duration.ofMillis(800));
        AlbumHiddenFragment hidden = (AlbumHiddenFragment) fragmentOf(main, AlbumHiddenFragment.class);
        assertNotNull(hidden);
        RecyclerView hiddenList = hidden.binding.recyclerView;
        assertEquals(1, hiddenList.getAdapter().getItemCount());
        AlbumViewHolder4 hiddenRow = (AlbumViewHolder4) hiddenList.findViewHolderForAdapterPosition(0);
        assertNotNull(hiddenRow);
        assertEquals("Night Swim", ((Channel) hiddenRow.items.get(0)).title);
        AppDriver.tap(hiddenRow.binding.detailButton);
        AlbumState.pass(Duration.ofMillis(300));
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest instanceof MessageDialog && latest.isShowing()) {
            AppDriver.tap(((MessageDialog) latest).binding.confirmButton);
        }
        AlbumState.pass(Duration.ofMillis(600));
        assertEquals(0, hiddenList.getAdapter().getItemCount());

        // Back on the purchased tab (read again when it shows), both albums are there.
        myAlbums.binding.viewPager.setCurrentItem(0, false);
        AlbumState.pass(Duration.ofMillis(800));
        assertEquals(List.of("First Light", "Night Swim"), titles(purchased.albums));
    }

    /** Opens the first album of the home tab and returns its swiper. */
    /** Album 101 of this member, opened from the list, its first card's Play tapped and the download confirmed and run. */
    static SwiperFragment downloadedFirstAlbum(String email) {
        AlbumState.memberWithAlbums(AlbumState.fresh(), email, 101);
        SwiperFragment swiper = openFirstAlbum(AlbumState.startApp());
        AppDriver.tap(audioPlayButton(swiper));
        AlbumState.pass(Duration.ofMillis(500));
        AppDriver.tap(((MessageDialog) ShadowDialog.getLatestDialog()).binding.confirmButton);
        AlbumState.runServices(Duration.ofSeconds(5));
        return swiper;
    }

    /** The audio Play button of the swiper's current card. */
    static View audioPlayButton(SwiperFragment swiper) {
        RecyclerView pages = (RecyclerView) swiper.binding.pager.getChildAt(0);
        return ((ContentViewHolder) pages.findViewHolderForAdapterPosition(swiper.binding.pager.getCurrentItem())).binding.audioPlayButton;
    }

    static SwiperFragment openFirstAlbum(MainActivity main) {
        AlbumListFragment list = (AlbumListFragment) AlbumState.screen(main);
        AlbumViewHolder3 row = (AlbumViewHolder3) list.binding.albumList.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        AppDriver.tap((row.playlistBinding != null ? row.playlistBinding.layoutItem : row.albumBinding.layoutItem));
        AlbumState.pass(Duration.ofMillis(2000));
        return (SwiperFragment) AlbumState.screen(main);
    }

    /** Clicks the swiper's action button of this action (its label as the app shows it). */
    static void clickAction(MainActivity main, SwiperFragment swiper, String action) {
        String label = main.getString(SwiperFragment.resourceTextMap.get(action));
        View found = findMatching(swiper.binding.actionContainer, ".*" + java.util.regex.Pattern.quote(label) + ".*");
        assertNotNull("no action " + action, found);
        AppDriver.tap(((View) found.getParent()));
    }

    static Fragment fragmentOf(MainActivity main, Class<?> type) {
        return fragmentOf(main.getSupportFragmentManager(), type);
    }

    /** The pages of My albums live in its own child manager. */
    static Fragment fragmentOf(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = type.isInstance(f) ? f : fragmentOf(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> titles(List<?> albums) {
        List<String> titles = new ArrayList<>();
        for (Object album : albums) {
            titles.add(((Channel) album).title);
        }
        return titles;
    }

    /** The first button under root labelled exactly this. */
    static View findButton(View view, String label) {
        if (view instanceof android.widget.Button && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under root whose whole text (one line) matches the pattern. */
    static View findMatching(View view, String pattern) {
        if (view instanceof TextView && ((TextView) view).getText().toString().replace('\n', ' ').matches(pattern)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findMatching(((ViewGroup) view).getChildAt(i), pattern);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
