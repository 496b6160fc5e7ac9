/*
 * A TimerTask for the video player. Each tick counts down the controller's pendingCount on the
 * timer thread, then hands the new value to the main thread, where UiRunnable type 3 updates the
 * player controller views.
 */
package app.ui;

import app.databinding.OptionSheetBinding;

import com.bumptech.glide.util.Executors;

import runnables.UiRunnable;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.TimerTask;

public final class PlayerVideoProgressTask extends TimerTask {
    public final OptionSheetBinding playerController;
    public final PlayerVideoFragment fragment;

    public PlayerVideoProgressTask(PlayerVideoFragment fragment, OptionSheetBinding playerController) {
        this.fragment = fragment;
        this.playerController = playerController;
    }

    @Override
    public final void run() {
        PlayerVideoFragment _self = fragment;
        // The pre-decrement passes the value after the decrement: 10 becomes 9, and 9 is sent.
        int remaining = --_self.appController.pendingCount;
        // View updates must run on the main thread, so they are posted there rather than done on
        // the timer thread.
        Executors.mainThreadExecutor().execute(new UiRunnable(this, playerController, remaining, 3));
    }
}
