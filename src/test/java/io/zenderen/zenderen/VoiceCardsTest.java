package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;

import dialog.MessageDialog;
import config.PreferenceStore;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.VoiceAllArtistListFragment;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.OrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * Voice cards, as a member of the stand-in (fan@example.com) uses them: the voice tab's home, the
 * voice book of one artist with its opening-day gate, the artist filter, all artists and an
 * artist's home. seed-voice.json: Luna (501) has cards 9001-9004, of which the member collected
 * 9001 and 9002; 9004 opens on 2099-12-24. Kai (502) has the sample card 9101.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCardsTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        // The member logged in on an earlier start; the app starts from its launcher, and the finger
        // taps the voice tab.
        Store store = AppDriver.fresh();
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        AppDriver.loggedIn(store, "fan@example.com");
        main = AppDriver.startMain();
        AppDriver.tap(main.findViewById(R.id.menu_voice));
        AppDriver.settle();
    }

    @Test
    public void theVoiceTabShowsSampleCardsVoiceBooksAndArtists() {
        VoiceCardMainFragment home = (VoiceCardMainFragment) current();
        // Two sample cards, three copies in a row, the carousel on the first card of the middle copy.
        assertEquals(6, home.cardAdapter.getItemCount());
        assertEquals(2, home.windowSize);
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        assertEquals(2, home.bannerCards.size());
        // One voice book: Luna, 2 of 4 collected; Kai has none collected.
        assertEquals(1, home.binding.concertContainer.getChildCount());
        assertEquals("Luna", text(home.binding.concertContainer.getChildAt(0), R.id.title_text));
        assertEquals("2", text(home.binding.concertContainer.getChildAt(0), R.id.view_count_text));
        assertEquals("4", text(home.binding.concertContainer.getChildAt(0), R.id.item_count_text));
        assertEquals(2, home.binding.artistContainer.getChildCount());
    }

    @Test
    public void anOpenCardPlaysAndOneNotYetOpenIsHeldBack() {
        VoiceBookFragment book = openLunasBook();
        assertEquals(4, book.entries.size());
        assertEquals(2, book.selectedEntries.size());
        RecyclerView grid = book.binding.recyclerView;

        // 9004 (number 4) is closed and opens in 2099: a tap shows the opening day, nothing plays.
        AppDriver.tap(grid.findViewHolderForAdapterPosition(positionOf(book.entries, 9004)).itemView);
        AppDriver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(textsOf(dialog.getWindow().getDecorView()).contains("2099-12-24"));
        AppDriver.tap(((MessageDialog) dialog).binding.confirmButton);
        assertTrue("the opening day's button closes it", !dialog.isShowing());

        // 9001 is open: a tap puts it in the voice queue and makes it the card that plays.
        AppDriver.tap(grid.findViewHolderForAdapterPosition(positionOf(book.entries, 9001)).itemView);
        AppDriver.settle();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertNotNull(main.nowPlaying);
        assertEquals(9001, main.nowPlaying.product.maxQuantity);
    }

    @Test
    public void collectedOnlyAndSortNarrowAndOrderTheBook() {
        VoiceBookFragment book = openLunasBook();
        AppDriver.tap(book.binding.collectedCheck);
        AppDriver.settle();
        assertEquals(2, book.entries.size());
        assertEquals(2, book.adapter.getItemCount());

        AppDriver.tap(book.binding.collectedCheck);
        AppDriver.settle();
        // The sort sheet: card number.
        AppDriver.tap(book.binding.sortButton);
        AppDriver.settle();
        View sortRow = AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.voice_sort_number));
        assertNotNull("the sort sheet offers card number", sortRow);
        AppDriver.tap(sortRow);
        AppDriver.settle();
        List<Integer> numbers = new ArrayList<>();
        for (Object card : book.entries) {
            numbers.add(((OrderDetail) card).number);
        }
        assertEquals(List.of(1, 2, 3, 4), numbers);
    }

    @Test
    public void allArtistsAndAnArtistsHome() {
        VoiceCardMainFragment home = (VoiceCardMainFragment) current();
        AppDriver.tap(home.binding.allArtistButton);
        AppDriver.settle();
        VoiceAllArtistListFragment all = (VoiceAllArtistListFragment) current();
        assertEquals(2, all.artistList.size());

        AppDriver.tap(all.binding.artistGrid.findViewHolderForAdapterPosition(0).itemView);
        AppDriver.settle();
        VoiceArtistHomeFragment artist = (VoiceArtistHomeFragment) current();
        assertEquals("Luna", artist.binding.nameText.getText().toString());
        assertEquals("Starlight", artist.binding.descriptionText.getText().toString());
        // Luna's sample card in the pager, her goods in the grid; she is among the member's books.
        assertEquals(1, artist.artistItems.size());
        assertEquals(1, artist.artistDetails.size());
        assertEquals(View.VISIBLE, artist.binding.subscribeButton.getVisibility());
        assertEquals(artist.binding.subscribeButton, AppDriver.find(artist.binding.getRoot(), "Open my voice book"));
        assertEquals("Luna goods", artist.binding.videoTitleText.getText().toString());

        // Her voice book's artist picker: each artist with collected / total, no NEW mark, no selected count.
        AppDriver.tap(artist.binding.moreButton);
        AppDriver.settle();
        AppDriver.tap(((VoiceBookFragment) current()).binding.artistButton);
        AppDriver.settle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = visibleTexts(picker);
        assertEquals("My artists\n2\nLuna\nStarlight\n2\n / \n4\nKai\n0\n / \n1\n", shown);
    }

    private VoiceBookFragment openLunasBook() {
        VoiceCardMainFragment home = (VoiceCardMainFragment) current();
        AppDriver.tap(home.binding.concertContainer.getChildAt(0));
        AppDriver.settle();
        return (VoiceBookFragment) current();
    }

    private Fragment current() {
        return main.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int positionOf(List cards, int cardNo) {
        for (int i = 0; i < cards.size(); i++) {
            if (((OrderDetail) cards.get(i)).id == cardNo) {
                return i;
            }
        }
        throw new AssertionError("card " + cardNo + " is not in the book");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(textsOf(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The texts of the views that show, in order. */
    private static String visibleTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(visibleTexts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
