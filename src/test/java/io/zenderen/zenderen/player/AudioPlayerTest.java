package io.zenderen.zenderen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.ui.EmptyMiniPlayerFragment;
import app.ui.OnlineAudioPlayerFragment;

import com.google.gson.JsonObject;

import bindings.TimerBinding;

import config.AppConfig;
import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.models.DownloadTask;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;

import viewmodels.TranslationViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.MyAlbumApi;
import server.Store;
import server.StubServer;

/**
 * An audio card of the play queue plays in the audio panel: the panel loads the card from the
 * server, the vocal player gets the card's media file and is asked to play, the synced lyrics of
 * the card are loaded, and the seconds played are logged to the server. Robolectric has no audio
 * decoders, so the test reads what the app asked of the players.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    static final String MEDIA = "http://localhost:" + StubServer.DEFAULT_PORT + "/media/";

    /** Member fan@example.com (album 101, audio card 1001 "Daybreak") with a live session and the card queued. */
    static Product queueAudioCard(Application app) {
        Product entry = logIn(app);
        entry.id = (int) AppDatabase.getInstance(app).libraryDao().insert(entry);
        return entry;
    }

    /** Logs the member in and gives the queue entry of card 1001 (not yet queued). */
    public static Product logIn(Application app) {
        // A fresh start of the app on this device, on wifi.
        AppDriver.fresh();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The app was created with the last test's database (a static instance), and the view models'
        // factory is kept from the first test's app: as a new process, both are this install's.
        ((AppController) app).database = AppDatabase.getInstance(app);
        AppDriver.drop("androidx.lifecycle.ViewModelProvider$AndroidViewModelFactory", "sInstance");
        // The database outlives a test: the queue starts empty.
        Thread clear = new Thread(() -> AppDatabase.getInstance(app).clearAllTables());
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Store store = AppDriver.server().state();
        PreferenceStore.preferences = null;
        PreferenceStore.init(app);
        Store.Member member = AppDriver.loggedIn(store, "fan@example.com");
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        AppConfig.isOnline = true;
        Product entry = new Product(member.no, "AUDIO", 101, "First Light", 1, 1001, MEDIA + "101/1001.m4a", MEDIA + "101/1001-inst.m4a",
                "Daybreak", MEDIA + "101/1001.jpg", "ko_kr", 200, 0, "Nova Lane", false, false, false, false, "", true, 0, "2026-12-14 10:00:00");
        return entry;
    }

    static OnlineAudioPlayerFragment openAudioPanel(MainActivity main, Product entry) {
        return openAudioPanel(main, entry, true);
    }

    /** The card starts playing as a play button has it: in the full panel (expand) or the mini player. */
    static OnlineAudioPlayerFragment openAudioPanel(MainActivity main, Product entry, boolean expand) {
        TranslationViewModel.setProfile(new Reservation(entry, 0L, true, expand, true));
        AppDriver.settle();
        Fragment panel = main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
        assertTrue("the audio panel opens: " + AppDriver.describe(main), panel instanceof OnlineAudioPlayerFragment);
        OnlineAudioPlayerFragment fragment = (OnlineAudioPlayerFragment) panel;
        waitFor(() -> fragment.contentItem != null && fragment.exoPlayer != null && fragment.exoPlayer.getCurrentMediaItem() != null);
        return fragment;
    }

    @Test
    public void queuedAudioCardPlaysWithItsLyricsAndIsLogged() {
        Application app = RuntimeEnvironment.getApplication();
        Product entry = queueAudioCard(app);
        MainActivity main = AppDriver.startMain();
        OnlineAudioPlayerFragment fragment = openAudioPanel(main, entry);

        ExoPlayer vocal = fragment.exoPlayer;
        String playing = vocal.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(playing, playing.endsWith("/media/101/1001.m4a"));
        String inst = fragment.instPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(inst, inst.endsWith("/media/101/1001-inst.m4a"));
        // The stand-in's file is no real audio: media3 fetches it and fails on it, and the
        // panel's idle branch pauses both players.
        waitFor(() -> vocal.getPlayerError() != null && !vocal.getPlayWhenReady() && !fragment.instPlayer.getPlayWhenReady());
        assertEquals("Daybreak", fragment.titleText.getText().toString());

        // The card's Korean lines, and their translations apart.
        waitFor(() -> !fragment.lyricLines.isEmpty());
        assertEquals("새벽이 창을 두드리면", ((DownloadTask) fragment.lyricLines.get(1)).text);
        assertTrue("translations come with the lines", fragment.bookmarked);
        // The line shows in its row of the panel's lyric list.
        AppDriver.settle();
        android.widget.TextView line = ((app.ui.adapter.CardViewHolder) fragment.voiceLyricRV.findViewHolderForAdapterPosition(1)).binding.titleView;
        assertEquals("새벽이 창을 두드리면", line.getText().toString());
        assertTrue("the lyric line shows", line.isShown() && line.getHeight() > 0 && line.getWidth() > 0);

        // The seconds played go to the server as a play log of the card.
        Store store = AppDriver.server().state();
        int logs = store.playLogs.size();
        fragment.musicService.retries = 12;
        fragment.reportPlayLog();
        waitFor(() -> store.playLogs.size() > logs);
        JsonObject log = store.playLogs.get(store.playLogs.size() - 1);
        assertEquals(1001, log.get("card_no").getAsInt());
        assertEquals("ahl", log.get("play_type").getAsString());

        // The panel's card image opens the card view of the card that plays.
        AppDriver.tap(fragment.binding.closeButton);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(io.zenderen.zenderen.activity.CardViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Daybreak", ((io.zenderen.zenderen.models.ContentItem) opened.getParcelableExtra("card")).title);
    }

    @Test
    public void nextCardOfTheAlbumPlaysInTheSamePanel() {
        Application app = RuntimeEnvironment.getApplication();
        Product first = queueAudioCard(app);
        MainActivity main = AppDriver.startMain();
        // Played from a list's play button: the mini player above the bottom bar.
        OnlineAudioPlayerFragment fragment = openAudioPanel(main, first, false);
        assertEquals("CONTRACT", fragment.mainLayout.getTag());
        // The mini player takes only its row: the screen above it stays free.
        assertEquals(fragment.mainLayout.getHeight(), fragment.motionLayout.getHeight());

        // Card 1002 of the same album joins the queue and is played: the panel stays, loads the
        // card and moves both players to it.
        Product second = new Product(first.productNo, "AUDIO", 101, "First Light", 2, 1002, MEDIA + "101/1002.m4a", MEDIA + "101/1002-inst.m4a",
                "Glass Sky", MEDIA + "101/1002.jpg", "ko_kr", 180, 0, "Nova Lane", false, false, false, false, "", true, 0, "2026-12-14 10:05:00");
        second.id = (int) AppDatabase.getInstance(app).libraryDao().insert(second);
        TranslationViewModel.setProfile(new Reservation(second, 0L, true, false, true));
        AppDriver.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER) == fragment);
        waitFor(() -> fragment.exoPlayer.getCurrentMediaItem() != null
                && fragment.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/101/1002.m4a"));
        assertEquals("Glass Sky", fragment.titleText.getText().toString());
        waitFor(() -> !fragment.lyricLines.isEmpty() && "유리 같은 하늘 아래".equals(((DownloadTask) fragment.lyricLines.get(1)).text));

        // The mini player's next button goes on (round to Daybreak), and the panel takes that card
        // and its lyrics; its previous button goes back (round to Glass Sky).
        AppDriver.tap(fragment.miniNextButton);
        waitFor(() -> fragment.contentItem.artistId == 1001 && fragment.exoPlayer.getCurrentMediaItemIndex() == 0
                && !fragment.lyricLines.isEmpty() && "새벽이 창을 두드리면".equals(((DownloadTask) fragment.lyricLines.get(1)).text));
        assertEquals("Daybreak", fragment.titleText.getText().toString());
        AppDriver.tap(fragment.miniPreviousButton);
        waitFor(() -> fragment.contentItem.artistId == 1002 && fragment.exoPlayer.getCurrentMediaItemIndex() == 1);

        // The mini player's card opens the full panel.
        AppDriver.tap(fragment.cardLayout);
        AppDriver.frames(main, java.time.Duration.ofMillis(800));
        assertEquals("EXPAND", fragment.mainLayout.getTag());

        // The queue buttons skip nothing: they do nothing while the queue screen is left out of the build.
        int playing = fragment.exoPlayer.getCurrentMediaItemIndex();
        for (View queueButton : new View[]{fragment.moreIcon, fragment.forwardButton}) {
            AppDriver.tap(queueButton);
            AppDriver.settle();
            assertEquals(playing, fragment.exoPlayer.getCurrentMediaItemIndex());
        }

        // Five seconds in, the previous button starts Glass Sky over; the next button goes on
        // (round to Daybreak), and the panel takes that card and its lyrics.
        fragment.exoPlayer.seekTo(5000L);
        AppDriver.tap(fragment.previousButton);
        assertEquals(1, fragment.exoPlayer.getCurrentMediaItemIndex());
        assertTrue(fragment.exoPlayer.getCurrentPosition() < 3000L);
        AppDriver.tap(fragment.nextButton);
        waitFor(() -> fragment.contentItem.artistId == 1001 && fragment.exoPlayer.getCurrentMediaItemIndex() == 0
                && !fragment.lyricLines.isEmpty() && "새벽이 창을 두드리면".equals(((DownloadTask) fragment.lyricLines.get(1)).text));
        assertEquals("Daybreak", fragment.titleText.getText().toString());
    }

    @Test
    public void mrPlaysTheInstrumentalOfTheTrackThatPlays() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.usePrimaryPlayer = true;
        AppConfig.repeatMode = 0;
        AppConfig.shuffleEnabled = false;
        Product first = queueAudioCard(app);
        Product second = new Product(first.productNo, "AUDIO", 101, "First Light", 2, 1002, MEDIA + "101/1002.m4a", MEDIA + "101/1002-inst.m4a",
                "Glass Sky", MEDIA + "101/1002.jpg", "ko_kr", 180, 0, "Nova Lane", false, false, false, false, "", true, 0, "2026-12-14 10:05:00");
        second.id = (int) AppDatabase.getInstance(app).libraryDao().insert(second);
        MainActivity main = AppDriver.startMain();
        OnlineAudioPlayerFragment fragment = openAudioPanel(main, first);
        ExoPlayer vocal = fragment.exoPlayer;
        ExoPlayer inst = fragment.instPlayer;
        waitFor(() -> vocal.getPlayerError() != null && !vocal.getPlayWhenReady());

        // Paused on Daybreak, next, MR on, play: the instrumental player plays Glass Sky's MR and the
        // vocal player stays on Glass Sky.
        AppDriver.tap(fragment.nextButton);
        waitFor(() -> fragment.contentItem.artistId == 1002 && vocal.getCurrentMediaItemIndex() == 1);
        AppDriver.tap(fragment.vocalSwitch);
        assertFalse(AppConfig.usePrimaryPlayer);
        AppDriver.tap(fragment.playButton);
        AppDriver.settle();
        assertTrue(inst.getCurrentMediaItem().localConfiguration.uri.toString(),
                inst.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/101/1002-inst.m4a"));
        assertEquals(1, vocal.getCurrentMediaItemIndex());

        // With MR on, next (round to Daybreak): MR stays on, the instrumental player plays Daybreak's MR
        // and the vocal player is on Daybreak too.
        AppDriver.tap(fragment.nextButton);
        waitFor(() -> fragment.contentItem.artistId == 1001 && inst.getCurrentMediaItemIndex() == 0);
        AppDriver.settle();
        assertFalse("MR stays on", AppConfig.usePrimaryPlayer);
        assertTrue(fragment.vocalSwitch.isShown());
        assertFalse(fragment.vocalSwitch.isChecked());
        assertTrue(inst.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/101/1001-inst.m4a"));
        assertEquals(0, vocal.getCurrentMediaItemIndex());
        AppConfig.usePrimaryPlayer = true;
    }

    @Test
    public void repeatShuffleVocalSwitchAndLyricSizeFollowTheButtons() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.repeatMode = 0;
        AppConfig.shuffleEnabled = false;
        AppConfig.usePrimaryPlayer = true;
        Product entry = queueAudioCard(app);
        MainActivity main = AppDriver.startMain();
        OnlineAudioPlayerFragment fragment = openAudioPanel(main, entry);
        ExoPlayer vocal = fragment.exoPlayer;
        ExoPlayer inst = fragment.instPlayer;

        // Repeat goes off -> all -> one -> off, on both players.
        AppDriver.tap(fragment.repeatIcon);
        assertEquals(Player.REPEAT_MODE_ALL, vocal.getRepeatMode());
        assertEquals(Player.REPEAT_MODE_ALL, inst.getRepeatMode());
        AppDriver.tap(fragment.repeatIcon);
        assertEquals(Player.REPEAT_MODE_ONE, vocal.getRepeatMode());
        AppDriver.tap(fragment.repeatIcon);
        assertEquals(Player.REPEAT_MODE_OFF, inst.getRepeatMode());

        // Shuffle follows the button.
        AppDriver.tap(fragment.shuffleIcon);
        assertTrue(AppConfig.shuffleEnabled);
        assertTrue(vocal.getShuffleModeEnabled());
        AppDriver.tap(fragment.shuffleIcon);
        assertFalse(vocal.getShuffleModeEnabled());

        // The vocal switch makes the instrumental player the audible one, and back.
        AppDriver.tap(fragment.vocalSwitch);
        assertFalse(AppConfig.usePrimaryPlayer);
        assertEquals(0f, vocal.getVolume(), 0.001f);
        assertTrue(inst.getVolume() > 0f);
        AppDriver.tap(fragment.vocalSwitch);
        assertTrue(AppConfig.usePrimaryPlayer);
        assertEquals(0f, inst.getVolume(), 0.001f);
        assertTrue(vocal.getVolume() > 0f);

        // The lyric size steps up one level (kept as LYRIC_SIZE), shown as X2 and taken by the
        // lyric list.
        int size = AppConfig.getLyricSize();
        AppDriver.tap(fragment.lyricOptionButton);
        assertEquals(size + 1, PreferenceStore.preferences.getInt("LYRIC_SIZE", 0));
        assertEquals("X" + (size + 1), fragment.speedText.getText().toString());
        assertEquals(size + 1, fragment.adapter.sizeLevel);

        // The web page button opens the card's page.
        AppDriver.tap(fragment.lyricShareButton);
        Intent page = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("http://localhost:" + StubServer.DEFAULT_PORT + StubServer.BASE_PATH + "page/card/1001", page.getStringExtra("url"));
    }

    @Test
    public void lyricLanguageSheetReloadsTheLyricsInThePickedLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        Product entry = queueAudioCard(app);
        MainActivity main = AppDriver.startMain();
        OnlineAudioPlayerFragment fragment = openAudioPanel(main, entry);
        waitFor(() -> !fragment.lyricLines.isEmpty());
        assertEquals(java.util.Arrays.asList("ko_kr", "en_us"), fragment.multiLanguageList);

        // The sheet lists the card's lyric languages; the other one reloads the lines in it (and
        // becomes the content language, put back after the test).
        String before = AppConfig.getLanguage();
        AppDriver.tap(fragment.speedButton);
        AppDriver.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        String other = fragment.currentLanguage.equals("en_us") ? "ko_kr" : "en_us";
        android.view.View cell = findCell((android.view.ViewGroup) sheet.getWindow().getDecorView(), fragment.multiLanguageList.indexOf(other));
        AppDriver.tap(cell);
        assertEquals(other, fragment.currentLanguage);
        String expected = other.equals("en_us") ? "When dawn knocks on the window" : "새벽이 창을 두드리면";
        waitFor(() -> fragment.lyricLines.size() > 1 && expected.equals(((DownloadTask) fragment.lyricLines.get(1)).text));
        AppConfig.setLanguage(before);
    }

    /** The index-th clickable language cell (a RelativeLayout) of the sheet. */
    static android.view.View findCell(android.view.ViewGroup root, int index) {
        java.util.List<android.view.View> cells = new java.util.ArrayList<>();
        collectCells(root, cells);
        return cells.get(index);
    }

    public static void collectCells(android.view.ViewGroup group, java.util.List<android.view.View> cells) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof android.widget.RelativeLayout && child.hasOnClickListeners()) {
                cells.add(child);
            } else if (child instanceof android.view.ViewGroup) {
                collectCells((android.view.ViewGroup) child, cells);
            }
        }
    }

    @Test
    public void playingCardGoesIntoAMyAlbumPickedFromThePanel() {
        Application app = RuntimeEnvironment.getApplication();
        Product entry = queueAudioCard(app);
        Store store = AppDriver.server().state();
        Store.Member member = store.memberByEmail("fan@example.com");
        int myAlbum = MyAlbumApi.addMyAlbum(store, member, "Drive home", 1002);
        MainActivity main = AppDriver.startMain();
        OnlineAudioPlayerFragment fragment = openAudioPanel(main, entry);

        // The my-album list opens for the playing card; picking "Drive home" adds the card there.
        AppDriver.tap(fragment.myAlbumButton);
        AppDriver.settle();
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("myAlbumListDialog");
        assertNotNull(dialog);
        AlertDialog list = (AlertDialog) dialog.getDialog();
        waitFor(() -> list.getListView().getAdapter().getCount() > 0);
        int row = -1;
        for (int i = 0; i < list.getListView().getAdapter().getCount(); i++) {
            if ("Drive home".equals(list.getListView().getAdapter().getItem(i))) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        // The list shows its rows (it is laid out again after they arrived) before the finger picks one.
        AppDriver.settleFor(java.time.Duration.ofMillis(300));
        AppDriver.tap(list.getListView().getChildAt(row - list.getListView().getFirstVisiblePosition()));
        waitFor(() -> MyAlbumApi.cards(store, member, myAlbum).contains(1001));
        assertEquals(java.util.Arrays.asList(1002, 1001), MyAlbumApi.cards(store, member, myAlbum));
    }

    @Test
    public void sleepTimerRunsDownAndPausesThePanel() {
        Application app = RuntimeEnvironment.getApplication();
        Product entry = queueAudioCard(app);
        MainActivity main = AppDriver.startMain();
        OnlineAudioPlayerFragment fragment = openAudioPanel(main, entry);
        AppController controller = fragment.appController;

        // The timer sheet offers its lengths; 30 minutes starts the countdown.
        AppDriver.tap(fragment.titleLayout);
        // The sheet comes up (its slide runs on the looper's time).
        AppDriver.settleFor(java.time.Duration.ofMillis(500));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        TimerBinding timer = TimerBinding.bind(sheet.findViewById(R.id.dialog_layout));
        assertEquals(7, timer.optionLayout.getChildCount());
        AppDriver.tap(timer.optionLayout.getChildAt(0));
        assertTrue("the timer runs", controller.ready);
        // 30 minutes in seconds; the first tick comes at once.
        assertTrue(String.valueOf(controller.pendingCount), controller.pendingCount <= 30 * 60 && controller.pendingCount >= 30 * 60 - 5);
        assertEquals(View.VISIBLE, timer.stopButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.badgeIcon.getVisibility());

        // Down to its last seconds: at zero it stops, the panel is paused and unmarked, and the
        // sheet offers the lengths again.
        controller.pendingCount = 2;
        waitFor(() -> !controller.ready);
        assertEquals(View.VISIBLE, timer.optionLayout.getVisibility());
        assertEquals(View.GONE, timer.stopButton.getVisibility());
        assertFalse(fragment.exoPlayer.getPlayWhenReady());
        assertEquals(View.INVISIBLE, fragment.badgeIcon.getVisibility());
    }

    @Test
    public void stoppingPlaybackLeavesTheEmptyMiniPlayerWithTheQueueMarked() {
        Application app = RuntimeEnvironment.getApplication();
        Product entry = queueAudioCard(app);
        MainActivity main = AppDriver.startMain();
        OnlineAudioPlayerFragment audio = openAudioPanel(main, entry);

        // No profile any more: the audio panel gives way to the empty mini player.
        TranslationViewModel.setProfile(null);
        AppDriver.settle();
        Fragment panel = main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
        assertTrue("the empty mini player shows: " + AppDriver.describe(main), panel instanceof EmptyMiniPlayerFragment);
        assertFalse("the audio panel is gone", audio.isAdded());
        // The queue still holds the card: its mark is on.
        waitFor(() -> ((EmptyMiniPlayerFragment) panel).visibleOnResume);
        // Its queue button does nothing while the queue screen is left out of the build.
        AppDriver.tap(((EmptyMiniPlayerFragment) panel).binding.actionButton);
        AppDriver.settle();
        assertSame(panel, main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER));
    }

    @Test
    public void emptyQueueLeavesTheEmptyMiniPlayerUnmarked() {
        Application app = RuntimeEnvironment.getApplication();
        logIn(app);
        MainActivity main = AppDriver.startMain();
        TranslationViewModel.setProfile(new Reservation((Product) null, 0L, false, false, false));
        AppDriver.settle();
        Fragment panel = main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
        assertTrue("the empty mini player shows: " + AppDriver.describe(main), panel instanceof EmptyMiniPlayerFragment);
        waitFor(() -> !((EmptyMiniPlayerFragment) panel).visibleOnResume);
    }

    /** The player loads on its own threads: waits (up to 10 s) for the condition. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Time goes on meanwhile, as on a device: the players' and the app's timed work runs.
            AppDriver.settleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
