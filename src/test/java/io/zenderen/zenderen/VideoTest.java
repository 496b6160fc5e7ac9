package io.zenderen.zenderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import io.zenderen.zenderen.activity.SimpleVideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.VideoApi;

/**
 * Video cards and videos of the app. I11: a video attached to a support inquiry opens in the
 * simple video player (extra video_url), which loads it from the server; media3 plays it as far
 * as Robolectric can (no decoders here), so the test reads the player's own state.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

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

    /** The player loads on its own threads: waits (up to 5 s) for the condition. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            AppDriver.settle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
