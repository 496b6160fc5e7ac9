package io.zenderen.zenderen.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.media3.exoplayer.ExoPlayer;

import app.ui.OnlineAudioPlayerFragment;

import config.AppConfig;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Full screen: the audio panel's full-screen button opens the full-screen player, which shows
 * the card that plays (from the server) and follows it on next and previous, and whose controls
 * act on the panel's own two players; closing it brings the panel back.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenPlayerTest {

    @Test
    public void fullScreenControlsDriveThePanelsPlayers() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.usePrimaryPlayer = true;
        AppConfig.repeatMode = 0;
        AppConfig.shuffleEnabled = false;
        Product entry = AudioPlayerTest.queueAudioCard(app);
        // Glass Sky is queued after Daybreak; Daybreak plays.
        Product second = new Product(entry.productNo, "AUDIO", 101, "First Light", 2, 1002, AudioPlayerTest.MEDIA + "101/1002.m4a",
                AudioPlayerTest.MEDIA + "101/1002-inst.m4a", "Glass Sky", AudioPlayerTest.MEDIA + "101/1002.jpg", "ko_kr", 180, 0, "Nova Lane",
                false, false, false, false, "", true, 0, "2026-12-14 10:05:00");
        second.id = (int) io.zenderen.zenderen.database.AppDatabase.getInstance(app).libraryDao().insert(second);
        MainActivity main = AppDriver.startMain();
        OnlineAudioPlayerFragment panel = AudioPlayerTest.openAudioPanel(main, entry);
        ExoPlayer vocal = panel.exoPlayer;
        ExoPlayer inst = panel.instPlayer;
        assertEquals(0, vocal.getCurrentMediaItemIndex());
        // The stand-in's file is no real audio: both players end up paused.
        AudioPlayerTest.waitFor(() -> vocal.getPlayerError() != null && !vocal.getPlayWhenReady() && !inst.getPlayWhenReady());

        AppDriver.tap(panel.lyricSettingButton);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("the full-screen button starts a screen", opened);
        assertEquals(FullscreenAudioPlayerActivity.class.getName(), opened.getComponent().getClassName());
        FullscreenAudioPlayerActivity full = AppDriver.start(FullscreenAudioPlayerActivity.class, opened);
        AudioPlayerTest.waitFor(() -> full.primaryPlayer != null);
        assertSame(vocal, full.primaryPlayer);
        assertSame(inst, full.secondaryPlayer);
        // The card that plays, from the server: its title and its artist.
        AudioPlayerTest.waitFor(() -> full.binding.titleView.getText().length() > 0);
        assertTrue(full.binding.subtitleView.getText().toString(), full.binding.subtitleView.getText().toString().contains("Daybreak"));
        assertEquals("Nova Lane", full.binding.titleView.getText().toString());
        assertTrue("the MR switch shows", full.binding.playerSwitch.isShown());

        // Play on the full screen plays the panel's players, the instrumental one in step.
        AppDriver.tap(full.binding.playButton);
        assertTrue(vocal.getPlayWhenReady());
        assertTrue(inst.getPlayWhenReady());

        // Next and previous: the full screen follows the track that plays.
        AppDriver.tap(full.binding.nextButton);
        AudioPlayerTest.waitFor(() -> vocal.getCurrentMediaItemIndex() == 1 && full.binding.subtitleView.getText().toString().contains("Glass Sky"));
        assertTrue("the MR switch still shows", full.binding.playerSwitch.isShown());
        AppDriver.tap(full.binding.previousButton);
        AudioPlayerTest.waitFor(() -> vocal.getCurrentMediaItemIndex() == 0 && full.binding.subtitleView.getText().toString().contains("Daybreak"));

        // Close: the panel is back out of full screen, its vocal player the audible one.
        AppDriver.tap(full.binding.closeButton);
        assertTrue("close leaves the full screen", full.isFinishing());
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        AppDriver.settle();
        assertFalse(panel.isFullscreen);
        assertTrue(panel.vocalSwitch.isChecked());
        assertEquals(0f, inst.getVolume(), 0.001f);
        assertTrue(vocal.getVolume() > 0f);
    }
}
