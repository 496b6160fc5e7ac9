package io.zenderen.zenderen.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PlayerFragment2;
import app.ui.adapter.PlaylistItemHolder;

import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.OrderDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * A sample card of the voice tab plays in the voice card player, and collecting it puts it in
 * the member's voice book on the server. seed-voice.json: Kai's sample card 9101 "Hello", which
 * fan@example.com has not collected (the member's only voice book is Luna's).
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePlayerTest {
    private Store store;
    private MainActivity main;

    private PlayerFragment2 playKaisSampleCard() {
        return playSampleCard(9101);
    }

    /** From the start: the voice tab, its carousel on this sample card, a tap on the card: the voice player plays it. */
    private PlayerFragment2 playSampleCard(int cardNo) {
        store = AppDriver.fresh();
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        AppDriver.loggedIn(store, "fan@example.com");
        main = AppDriver.startMain();
        AppDriver.tap(main.findViewById(R.id.menu_voice));
        AppDriver.settle();
        VoiceCardMainFragment home = (VoiceCardMainFragment) AppDriver.screen(main);
        int position = home.windowSize;
        while (((OrderDetail) home.displayCards.get(position)).id != cardNo) {
            position++;
        }
        home.binding.viewPager.setCurrentItem(position, false);
        AppDriver.settle();
        RecyclerView pages = (RecyclerView) home.binding.viewPager.getChildAt(0);
        AppDriver.tap(((PlaylistItemHolder) pages.findViewHolderForAdapterPosition(position)).binding.cardContainer);
        AppDriver.settle();
        Fragment panel = main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
        assertTrue("the voice player opens: " + AppDriver.describe(main), panel instanceof PlayerFragment2);
        PlayerFragment2 player = (PlayerFragment2) panel;
        waitFor(() -> player.currentVoice.id == cardNo && player.exoPlayer != null && player.exoPlayer.getCurrentMediaItem() != null);
        return player;
    }

    @Test
    public void aSampleCardPlaysAndCollectingItAddsItToTheVoiceBook() {
        PlayerFragment2 player = playKaisSampleCard();
        String playing = player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(playing, playing.endsWith("/media/voice/9101.mp3"));
        assertEquals("Hello", player.titleText.getText().toString());
        waitFor(() -> !player.lyricLines.isEmpty());
        assertFalse(player.currentVoice.isCollect);
        assertEquals(View.VISIBLE, player.binding.optionButton.getVisibility());

        AppDriver.tap(player.binding.optionButton);
        waitFor(() -> player.currentVoice.isCollect);
        // The member's voice books on the voice tab come from the server: Kai's is there now.
        AppDriver.tap(main.findViewById(R.id.menu_album));
        AppDriver.settle();
        AppDriver.tap(main.findViewById(R.id.menu_voice));
        AppDriver.settle();
        VoiceCardMainFragment home = (VoiceCardMainFragment) AppDriver.screen(main);
        waitFor(() -> home.binding.concertContainer.getChildCount() == 2);
    }

    @Test
    public void collectingAfterTheSessionEndedAsksToLogInAgain() {
        PlayerFragment2 player = playKaisSampleCard();
        Store.Member member = store.memberByEmail("fan@example.com");
        store.closeSessions(member, -1);
        Dialog before = ShadowDialog.getLatestDialog();

        AppDriver.tap(player.binding.optionButton);
        AppDriver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog != before);
        assertTrue(dialog.isShowing());
        assertFalse(player.currentVoice.isCollect);
        assertEquals(View.VISIBLE, player.binding.optionButton.getVisibility());
    }

    @Test
    public void theMenuShowsTheCardAndLeadsToItsArtistsVoiceBook() {
        PlayerFragment2 player = playKaisSampleCard();
        AppDriver.tap(player.binding.sideButton);
        AppDriver.settle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("Hello", ((TextView) menu.findViewById(R.id.text_menu_title)).getText().toString());
        AppDriver.tap(menu.findViewById(R.id.btn_share));
        AppDriver.settle();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello"));
        AppDriver.tap(player.binding.sideButton);
        AppDriver.settle();
        menu = ShadowDialog.getLatestDialog();
        AppDriver.tap(menu.findViewById(R.id.btn_move_voice));
        AppDriver.settle();
        assertFalse(menu.isShowing());
        VoiceBookFragment book = (VoiceBookFragment) AppDriver.screen(main);
        assertEquals(9101, ((OrderDetail) book.entries.get(0)).id);
    }

    /** Luna's sample card 9001 is in the member's voice book and may be downloaded: the menu's download row saves it. */
    @Test
    public void theMenuDownloadsACardOfMyVoiceBook() {
        PlayerFragment2 player = playSampleCard(9001);
        AppDriver.tap(player.binding.sideButton);
        AppDriver.settle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("Good morning", ((TextView) menu.findViewById(R.id.text_menu_title)).getText().toString());
        // The menu asks the server whether the card's voice book is the member's before the row works.
        AppDriver.settle();
        AppDriver.tap(menu.findViewById(R.id.btn_move_download));
        AppDriver.settle();
        assertFalse("the download started and the menu closed", menu.isShowing());
        // The card's voice file is fetched and the saved file named.
        waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).endsWith("_9001.mp3"));
    }

    @Test
    public void aVoiceCardScannedInThePlayerPlaysThere() {
        PlayerFragment2 player = playKaisSampleCard();
        AppDriver.tap(player.binding.actionIconView);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, 4000, new Intent().putExtra("serialnumber", "VC9003SERIAL0001"));
        waitFor(() -> ((PlayerFragment2) main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER)).currentVoice.id == 9003);
    }

    /**
     * The player's close brings it down to its mini row, and the voice book that the full player lay over
     * can be tapped: Luna's fourth card, under the full player, plays; the mini row's card opens the full
     * player again.
     */
    @Test
    public void thePlayerComesDownToItsMiniRowAndTheVoiceBookUnderItPlays() {
        PlayerFragment2 player = playSampleCard(9001);
        VoiceBookFragment book = voiceBookUnder(player);
        View goodMorning = book.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView;

        AppDriver.tap(player.binding.backButtonView);
        AppDriver.frames(main, Duration.ofMillis(800));
        assertEquals("CONTRACT", player.mainLayout.getTag());
        AppDriver.tap(player.binding.subtitleView);
        AppDriver.frames(main, Duration.ofMillis(800));
        assertEquals("EXPAND", player.mainLayout.getTag());
        AppDriver.tap(player.binding.backButtonView);
        AppDriver.frames(main, Duration.ofMillis(800));

        player.exoPlayer.seekTo(5000L);
        AppDriver.tap(goodMorning);
        waitFor(() -> player.currentVoice.id == 9001 && player.exoPlayer.getCurrentPosition() < 5000L);
        AppDriver.frames(main, Duration.ofMillis(800));
        assertEquals("EXPAND", player.mainLayout.getTag());
    }

    @Test
    public void aCardTappedAfterTheSessionEndedLeavesThePlayerStanding() {
        // The server refuses the card ("05"): the player must not crash on the missing card.
        PlayerFragment2 player = playSampleCard(9001);
        VoiceBookFragment book = voiceBookUnder(player);
        AppDriver.tap(player.binding.backButtonView);
        AppDriver.frames(main, Duration.ofMillis(800));
        store.closeSessions(store.memberByEmail("fan@example.com"), -1);

        AppDriver.tap(book.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView);
        AppDriver.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER) == player);
        assertEquals(9001, player.currentVoice.id);
    }

    /** The player's menu opens the voice book of the card that plays, under the player. */
    private VoiceBookFragment voiceBookUnder(PlayerFragment2 player) {
        AppDriver.tap(player.binding.sideButton);
        AppDriver.settle();
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_move_voice));
        AppDriver.settle();
        return (VoiceBookFragment) AppDriver.screen(main);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppDriver.settle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
