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
 * E2 full screen: the audio panel's full-screen button opens the full-screen player, which shows
 * the card from the server and whose controls act on the panel's own two players; closing it
 * brings the panel back.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenPlayerTest {

    @Test
    public void fullScreenControlsDriveThePanelsPlayers() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.usePrimaryPlayer = true;
        Product entry = AudioPlayerTest.queueAudioCard(app);
        MainActivity main = AppDriver.start(MainActivity.class, new Intent(app, MainActivity.class));
        OnlineAudioPlayerFragment panel = AudioPlayerTest.openAudioPanel(main, entry);
        ExoPlayer vocal = panel.exoPlayer;
        ExoPlayer inst = panel.instPlayer;
        // The stand-in's file is no real audio: both players end up paused.
        AudioPlayerTest.waitFor(() -> vocal.getPlayerError() != null && !vocal.getPlayWhenReady() && !inst.getPlayWhenReady());

        panel.lyricSettingButton.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("the full-screen button starts a screen", opened);
        assertEquals(FullscreenAudioPlayerActivity.class.getName(), opened.getComponent().getClassName());
        FullscreenAudioPlayerActivity full = AppDriver.start(FullscreenAudioPlayerActivity.class, opened);
        AudioPlayerTest.waitFor(() -> full.primaryPlayer != null);
        assertSame(vocal, full.primaryPlayer);
        assertSame(inst, full.secondaryPlayer);
        // The card's details come from the server: its title and its artist.
        AudioPlayerTest.waitFor(() -> full.binding.titleView.getText().length() > 0);
        assertTrue(full.binding.subtitleView.getText().toString(), full.binding.subtitleView.getText().toString().contains("Daybreak"));
        assertEquals("Nova Lane", full.binding.titleView.getText().toString());

        // Play on the full screen plays the panel's players, the instrumental one in step.
        full.binding.playButton.performClick();
        assertTrue(vocal.getPlayWhenReady());
        assertTrue(inst.getPlayWhenReady());

        // Close: the panel is back out of full screen, its vocal player the audible one.
        full.binding.closeButton.performClick();
        assertTrue("close leaves the full screen", full.isFinishing());
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        AppDriver.settle();
        assertFalse(panel.isFullscreen);
        assertTrue(panel.vocalSwitch.isChecked());
        assertEquals(0f, inst.getVolume(), 0.001f);
        assertTrue(vocal.getVolume() > 0f);
    }
}
