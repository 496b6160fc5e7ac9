package app.ui;

import executors.TaskExecutors;
import runnables.UiRunnable;
import viewbinding.PlayerControlBinding;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.TimerTask;

/**
 * Runs on the timer thread. It counts down remainingTime once per tick and posts the UI update to
 * the executor.
 */
public final class PlayerVideoProgressTask extends TimerTask {
    public final PlayerControlBinding playerController;
    public final PlayerVideoFragment fragment;

    public PlayerVideoProgressTask(PlayerVideoFragment fragment, PlayerControlBinding playerController) {
        this.fragment = fragment;
        this.playerController = playerController;
    }

    @Override
    public final void run() {
        PlayerVideoFragment _self = fragment;
        // The value is decremented before it is used, so the first tick reports one less than the
        // starting value. There is no floor, so it can go below zero.
        int remaining = --_self.appController.remainingTime;
        TaskExecutors.executor.execute(new UiRunnable(this, playerController, remaining, 3));
    }
}
