package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;


import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.JsonObject;

import config.AppConfig;
import config.PreferenceStore;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SimpleVideoPlayerActivity;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.Download;
import io.zenderen.zenderen.models.Draft;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;

import viewmodels.TranslationViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;
import server.VideoApi;

/**
 * Video cards and videos of the app, from the program's start and tapped by the finger. A
 * video card from the play queue plays in the video panel with its chapters and subtitles, speed
 * and subtitle language follow the viewer's choice, full screen goes in and out, the panel goes
 * down to the mini player whose Next goes to the next card, and the play log is sent; with a Cast session the card goes to the receiver; the PC
 * auth code of the card is shown. A video attached to a support inquiry opens in the
 * simple video player (extra video_url), which loads it from the server; media3 plays it as far
 * as Robolectric can (no decoders here), so the test reads the player's own state.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Member fan@example.com (album 101, video card 1003) logged in on a fresh start of the app, the
     * card queued (twice, as a play list of two).
     */
    private static Product queueVideoCard(Application app) {
        Product audio = io.zenderen.zenderen.player.AudioPlayerTest.logIn(app);
        String video = "http://localhost:" + StubServer.DEFAULT_PORT + "/media/video/1003.mp4";
        Product entry = null;
        for (int copy = 0; copy < 2; copy++) {
            Product queued = new Product(audio.productNo, "VIDEO", 101, "First Light", 3, 1003, video, video, "Daybreak (Music Video)",
                    "", "ko_kr", 215, 0, "Nova Lane", false, false, false, false, "", false, 0, "2026-12-14 10:0" + copy + ":00");
            queued.id = (int) AppDatabase.getInstance(app).libraryDao().insert(queued);
            entry = entry == null ? queued : entry;
        }
        return entry;
    }

    private static PlayerVideoFragment openVideoPanel(MainActivity main, Product entry) {
        TranslationViewModel.setProfile(new Reservation(entry, 0L, true, true, true));
        AppDriver.settle();
        Fragment panel = main.getSupportFragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
        assertTrue("the video panel opens: " + AppDriver.describe(main), panel instanceof PlayerVideoFragment);
        PlayerVideoFragment fragment = (PlayerVideoFragment) panel;
        waitFor(() -> fragment.card != null);
        waitFor(() -> !fragment.segments.isEmpty());
        waitFor(() -> fragment.captionsLoaded);
        return fragment;
    }

    /** The clickable row (or cell) of a sheet that shows this text. */
    private static android.view.View row(android.app.Dialog sheet, String text) {
        android.view.View view = AppDriver.find(sheet.getWindow().getDecorView(), text);
        assertNotNull("the sheet shows " + text, view);
        return view;
    }

    @Test
    public void videoCardOpensWithItsChaptersAndSubtitles() {
        Application app = RuntimeEnvironment.getApplication();
        Product entry = queueVideoCard(app);
        MainActivity main = AppDriver.startMain();
        PlayerVideoFragment fragment = openVideoPanel(main, entry);

        assertEquals("Daybreak (Music Video)", fragment.card.title);
        assertEquals("Daybreak (Music Video)", fragment.binding.miniTitle.getText().toString());
        ExoPlayer player = fragment.exoPlayer;
        assertNotNull(player);
        String playing = player.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(playing, playing.endsWith("/media/video/1003.mp4"));
        // The stand-in's file is an MP4 header without samples: media3 fetches it and fails on it,
        // and the panel's idle branch pauses the card.
        waitFor(() -> VideoApi.served(AppDriver.server().state()).contains("1003.mp4"));
        waitFor(() -> player.getPlayerError() != null && !player.getPlayWhenReady());

        // Chapters: the server's three, each ending where the next begins, listed under the player;
        // the second one's row plays from its start.
        assertEquals(3, fragment.segments.size());
        assertEquals("Verse", ((Draft) fragment.segments.get(1)).title);
        assertEquals(120_000L, ((Draft) fragment.segments.get(1)).endTime);
        AppDriver.settle();
        android.view.View verse = AppDriver.find(fragment.binding.recyclerSegments, "Verse");
        assertNotNull("the chapter list shows Verse", verse);
        long[] seekedTo = {-1L};
        player.addListener(new androidx.media3.common.Player.Listener() {
            @Override
            public void onPositionDiscontinuity(androidx.media3.common.Player.PositionInfo oldPosition,
                    androidx.media3.common.Player.PositionInfo newPosition, int reason) {
                if (reason == androidx.media3.common.Player.DISCONTINUITY_REASON_SEEK) {
                    seekedTo[0] = newPosition.positionMs;
                }
            }
        });
        // The list has scrolled to the chapter that plays (on drawn frames, as on a device).
        AppDriver.frames(main, java.time.Duration.ofMillis(800));
        AppDriver.tap(verse);
        AppDriver.settle();
        assertEquals(((Draft) fragment.segments.get(1)).startTime, seekedTo[0]);

        // Subtitles in one of the card's languages (the chosen one, else the card's default), and
        // the cue shown at 00:00:03.
        assertTrue(fragment.language, fragment.card.languages.contains(fragment.language));
        String first = fragment.language.equals("ko_kr") ? "새벽이 창을 두드리면" : "When dawn knocks on the window";
        assertEquals(2, fragment.captions.size());
        fragment.updateCaption(3_000L);
        assertEquals(first, fragment.binding.captionText.getText().toString());

        // The caption button's sheet: the other subtitle language's cell loads its cues.
        String other = fragment.language.equals("ko_kr") ? "en_us" : "ko_kr";
        String otherFirst = other.equals("ko_kr") ? "새벽이 창을 두드리면" : "When dawn knocks on the window";
        AppDriver.tap(fragment.binding.languageButton);
        AppDriver.settle();
        android.app.Dialog languages = fragment.settingsDialog;
        java.util.List<android.view.View> cells = new java.util.ArrayList<>();
        io.zenderen.zenderen.player.AudioPlayerTest.collectCells((android.view.ViewGroup) languages.getWindow().getDecorView(), cells);
        AppDriver.tap(cells.get(fragment.languages.indexOf(other)));
        waitFor(() -> other.equals(fragment.language) && fragment.captions.size() == 2
                && otherFirst.equals(((Download) fragment.captions.get(0)).text));

        // The caption switch of that sheet turns subtitles off or on for the player and the app's setting.
        boolean captionsOn = fragment.autoCaptions;
        AppDriver.tap(fragment.binding.languageButton);
        AppDriver.settle();
        AppDriver.tap(fragment.settingsDialog.findViewById(2131363181));
        assertEquals(!captionsOn, fragment.autoCaptions);
        assertEquals(!captionsOn, AppConfig.captionsEnabled);
        fragment.settingsDialog.dismiss();
        AppDriver.settle();

        // The speed button's pop-up, its speed row, then X 1.5: the speed goes to the player.
        AppDriver.tap(fragment.binding.speedButton);
        AppDriver.settle();
        AppDriver.tap(row(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Playback speed"));
        AppDriver.settle();
        AppDriver.tap(row(fragment.settingsDialog, "X 1.5"));
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0.001f);

        // Expanded, the panel reaches the screen's bottom, where the tabs slid away.
        AppDriver.frames(main, java.time.Duration.ofMillis(300));
        assertEquals(bottom(main.binding.coordinator), bottom(fragment.binding.getRoot()));
        android.view.View video = fragment.binding.playerView;
        int[] before = {video.getWidth(), video.getHeight(), fragment.binding.topBar.getWidth()};

        // Full screen and back: the video takes the screen (main's app bar and bottom bar hide), its
        // button and the chapters' button show on the video, and the chapter sheet's Close closes it.
        AppDriver.tap(fragment.binding.shareButton);
        AppDriver.frames(main, java.time.Duration.ofMillis(300));
        assertTrue(fragment.fullscreen);
        assertFalse(main.binding.appBarLayout.isShown());
        assertFalse(main.binding.bottomNavigation.isShown());
        assertEquals(main.binding.coordinator.getHeight(), fragment.binding.getRoot().getHeight());
        AppDriver.tap(fragment.binding.segmentButton);
        AppDriver.settle();
        assertNotNull("the chapter sheet shows", fragment.trackDialog);
        android.app.Dialog chapters = fragment.trackDialog;
        assertTrue(chapters.isShowing());
        AppDriver.tap(chapters.findViewById(R.id.button_close));
        AppDriver.settle();
        assertFalse(chapters.isShowing());
        AppDriver.tap(fragment.binding.shareButton);
        AppDriver.frames(main, java.time.Duration.ofMillis(300));
        assertFalse(fragment.fullscreen);
        assertTrue(main.binding.appBarLayout.isShown());
        assertEquals(android.view.View.VISIBLE, main.binding.bottomNavigation.getVisibility());
        // A second full screen is the same, and leaving it gives the panel back as it was.
        AppDriver.tap(fragment.binding.shareButton);
        AppDriver.frames(main, java.time.Duration.ofMillis(300));
        assertEquals(main.binding.coordinator.getHeight(), video.getHeight());
        AppDriver.tap(fragment.binding.shareButton);
        AppDriver.frames(main, java.time.Duration.ofMillis(300));
        assertEquals(java.util.Arrays.toString(before), java.util.Arrays.toString(
                new int[]{video.getWidth(), video.getHeight(), fragment.binding.topBar.getWidth()}));

        // Seconds played are logged as a vhl / 1080p play of the card.
        Store store = AppDriver.server().state();
        int logs = store.playLogs.size();
        fragment.playSeconds = 12;
        fragment.watchSeconds = 40;
        fragment.pausePlayback();
        waitFor(() -> store.playLogs.size() > logs);
        JsonObject log = store.playLogs.get(store.playLogs.size() - 1);
        assertEquals(1003, log.get("card_no").getAsInt());
        assertEquals("vhl", log.get("play_type").getAsString());
        assertEquals("1080p", log.get("play_quality").getAsString());
        assertEquals(12, log.get("play_time").getAsInt());
        assertFalse("pausing stops the player", player.getPlayWhenReady());
    }

    @Test
    public void minimizedPanelsNextGoesToTheNextCard() {
        Application app = RuntimeEnvironment.getApplication();
        Product entry = queueVideoCard(app);
        MainActivity main = AppDriver.startMain();
        PlayerVideoFragment fragment = openVideoPanel(main, entry);
        int first = fragment.exoPlayer.getCurrentMediaItemIndex();

        // Minimize: the panel goes down to the mini player.
        AppDriver.tap(fragment.binding.closeButton);
        AppDriver.frames(main, java.time.Duration.ofMillis(800));
        assertFalse(fragment.isExpanded());
        // Down, the panel takes only the mini player's row: the screen above it stays free.
        assertEquals(fragment.binding.mainLayout.getHeight(), fragment.binding.motionLayout.getHeight());

        // The mini player's Next goes to the next card of the play list, and the panel stays down.
        AppDriver.tap(fragment.binding.miniNextButton);
        AppDriver.frames(main, java.time.Duration.ofMillis(800));
        assertEquals(1 - first, fragment.exoPlayer.getCurrentMediaItemIndex());
        assertFalse("the panel stays down", fragment.isExpanded());
        // Its Playlist is on the screen too (it does nothing while the queue screen is left out of
        // the build): the panel stays down.
        AppDriver.tap(fragment.binding.miniPlaylistButton);
        AppDriver.frames(main, java.time.Duration.ofMillis(800));
        assertFalse(fragment.isExpanded());
    }

    @Test
    public void videoCardGoesToTheCastReceiverAndGetsAPcAuthCode() {
        Application app = RuntimeEnvironment.getApplication();
        Product entry = queueVideoCard(app);
        MainActivity main = AppDriver.startMain();
        PlayerVideoFragment fragment = openVideoPanel(main, entry);

        // The panel's buttons say what they do: the album, full screen, the settings sheet (cast, the
        // PC code) and the speed pop-up (speed, sleep timer).
        android.view.View panel = fragment.binding.getRoot();
        assertNotNull(AppDriver.find((android.view.View) fragment.binding.castButton.getParent(), "Album"));
        assertEquals(fragment.binding.shareButton, AppDriver.find(panel, "Full screen"));
        assertEquals(fragment.binding.fullscreenButton, AppDriver.find(panel, "Settings"));
        assertEquals(fragment.binding.closeButton, AppDriver.find(panel, "Minimize"));
        assertEquals(fragment.binding.speedButton, AppDriver.find(panel, "Speed"));
        assertEquals(fragment.binding.playlistButton, AppDriver.find(panel, "Add to my album"));
        // The top bar's words (Minimize, the title, Album, Playlist, Captions, Speed) each have room:
        // from one word's last letter to the next word's first, at least 8 dp.
        java.util.List<float[]> words = new java.util.ArrayList<>();
        wordSpans(fragment.binding.topBar, words);
        words.sort((a, b) -> Float.compare(a[0], b[0]));
        assertEquals(6, words.size());
        for (int i = 1; i < words.size(); i++) {
            assertTrue("words " + i + " and " + (i + 1) + " run together", words.get(i)[0] - words.get(i - 1)[1] >= 8 * panel.getResources().getDisplayMetrics().density);
        }
        AppDriver.tap(fragment.binding.speedButton);
        android.app.Dialog speed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        row(speed, "Playback speed");
        row(speed, "Sleep timer");
        speed.dismiss();
        AppDriver.settle();

        // Without a receiver: a message, nothing is cast.
        AppDriver.tap(fragment.binding.fullscreenButton);
        AppDriver.tap(row(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Cast"));
        AppDriver.settle();
        assertNull(CastContext.getSharedInstance(app).getSessionManager().getCurrentCastSession());

        // With a receiver picked in the route dialog: the card plays there from the phone's position.
        CastContext.getSharedInstance(app).getSessionManager().startSession(new Intent().putExtra("device_name", "Living Room TV"));
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        AppDriver.settle();
        AppDriver.tap(fragment.binding.fullscreenButton);
        AppDriver.tap(row(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Cast"));
        waitFor(() -> !fragment.pendingCast && fragment.remoteMediaClient != null && fragment.remoteMediaClient.getMediaInfo() != null);
        RemoteMediaClient receiver = fragment.remoteMediaClient;
        assertTrue(receiver.getMediaInfo().getContentId(), receiver.getMediaInfo().getContentId().endsWith("/media/video/1003.mp4"));
        assertEquals(2, receiver.getMediaInfo().getMediaTracks().size());
        assertTrue(receiver.isPlaying());
        assertFalse("the phone's player stops", fragment.exoPlayer.getPlayWhenReady());
        assertEquals("Living Room TV", fragment.castTitle);
        CastContext.getSharedInstance(app).getSessionManager().endCurrentSession(true);
        AppDriver.settle();

        // The code for watching on a PC, with its time limit.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        AppDriver.settle();
        AppDriver.tap(fragment.binding.fullscreenButton);
        AppDriver.tap(row(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Watch on PC"));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        String shown = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(shown, shown.matches("(?s).*\\d{6}.*"));
    }

    @Test
    public void inquiryVideoAttachmentPlaysFromItsUrl() {
        StubServer server = AppDriver.server();
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://localhost:" + StubServer.DEFAULT_PORT + "/media/video/inquiry-1.mp4";
        int servedBefore = VideoApi.served(server.state()).size();

        Intent intent = new Intent(app, SimpleVideoPlayerActivity.class).putExtra("video_url", url);
        ActivityController<SimpleVideoPlayerActivity> controller = Robolectric.buildActivity(SimpleVideoPlayerActivity.class, intent).setup();
        SimpleVideoPlayerActivity activity = controller.get();
        AppDriver.settle();

        ExoPlayer player = activity.player;
        MediaItem item = player.getCurrentMediaItem();
        assertNotNull("the player holds the attachment", item);
        assertEquals(url, item.localConfiguration.uri.toString());
        assertEquals(1, player.getMediaItemCount());
        assertTrue("playback was asked for", player.getPlayWhenReady());
        assertTrue("the player view shows this player", activity.binding.playerView.getPlayer() == player);
        waitFor(() -> VideoApi.served(server.state()).size() > servedBefore);
        assertEquals("inquiry-1.mp4", VideoApi.served(server.state()).get(VideoApi.served(server.state()).size() - 1));

        // Leaving the screen pauses the video; coming back plays on from where it was.
        player.seekTo(5000L);
        controller.pause().stop();
        assertTrue("leaving the screen pauses the video", !player.getPlayWhenReady());
        controller.start().resume();
        assertTrue(player.getPlayWhenReady());
        assertEquals(5000L, player.getCurrentPosition());

        controller.pause().stop().destroy();
        assertTrue("leaving the screen releases the player", player.isReleased());
    }

    @Test
    public void videoPlayerWithoutUrlSaysSoAndPlaysNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SimpleVideoPlayerActivity> controller =
                Robolectric.buildActivity(SimpleVideoPlayerActivity.class, new Intent(app, SimpleVideoPlayerActivity.class)).setup();
        AppDriver.settle();
        assertEquals("Loading Error", ShadowToast.getTextOfLatestToast());
        assertEquals(0, controller.get().player.getMediaItemCount());
        controller.destroy();
    }

    /** Where each word shown in this view is drawn on the screen, from its first letter to its last. */
    private static void wordSpans(android.view.View view, java.util.List<float[]> out) {
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).length() > 0) {
            android.widget.TextView word = (android.widget.TextView) view;
            int[] at = new int[2];
            word.getLocationOnScreen(at);
            float left = at[0] + word.getTotalPaddingLeft() + word.getLayout().getLineLeft(0);
            out.add(new float[]{left, left + word.getLayout().getLineWidth(0)});
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                wordSpans(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Where the view's bottom edge lies on the screen. */
    private static int bottom(android.view.View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1] + view.getHeight();
    }

    /** The player loads on its own threads: waits (up to 5 s) for the condition. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppDriver.settle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
