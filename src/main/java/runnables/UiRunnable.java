package runnables;

import android.view.View;

import app.databinding.OptionSheetBinding;
import app.ui.PlayerVideoProgressTask;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

/**
 * Kind 3, on the main thread: one second of the video player's sleep timer has passed. The sheet
 * shows the time left; at zero the timer stops, the video pauses and the sheet shows the timer
 * options again.
 */
public final class UiRunnable implements Runnable {
    public final PlayerVideoProgressTask task;
    public final OptionSheetBinding sheet;
    public final int remaining;
    public final int kind;

    public UiRunnable(PlayerVideoProgressTask task, OptionSheetBinding sheet, int remaining, int kind) {
        this.task = task;
        this.sheet = sheet;
        this.remaining = remaining;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlayerVideoFragment fragment = task.fragment;
        if (remaining > 0) {
            if (sheet != null && sheet.connectedLabel != null) {
                sheet.connectedLabel.setText(com.google.gson.internal.sql.AppUtils.formatTime(remaining, "HHMMSS"));
            }
            return;
        }
        AppController controller = fragment.appController;
        if (controller.timer != null) {
            controller.timer.cancel();
        }
        controller.ready = false;
        controller.pendingCount = 0;
        if (sheet != null) {
            PlayerVideoFragment.updateConnectionViews(sheet, false);
        }
        if (fragment.overlayView != null) {
            fragment.overlayView.setVisibility(View.GONE);
        }
        if (fragment.exoPlayer != null || fragment.audioPlayer != null) {
            fragment.pausePlayback();
        }
    }
}
