package runnables;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.dialog.DialogHelper;
import app.ui.PlayerFragment;
import app.ui.listeners.CountdownTask;
import bindings.TimerBinding;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;

import java.util.Locale;

/**
 * A tick of the sleep timer, run on the main thread (kind 1): while time is left the timer sheet's
 * stop button shows it; at zero the timer ends, the player in the panel pauses and the sheet shows
 * the timer lengths again.
 */
public final class CountdownRunnable implements Runnable {
    public final CountdownTask task;
    public final TimerBinding binding;
    public final int remaining;
    public final Activity activity;
    public final AppController controller;
    public final int kind;

    public CountdownRunnable(CountdownTask task, TimerBinding binding, int remaining, Activity activity, AppController controller, int kind) {
        this.task = task;
        this.binding = binding;
        this.remaining = remaining;
        this.activity = activity;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (remaining > 0) {
            binding.stopButton.setText(String.format(Locale.ROOT, "%d:%02d:%02d", remaining / 3600, remaining / 60 % 60, remaining % 60));
            return;
        }
        task.cancel();
        if (controller.timer != null) {
            controller.timer.cancel();
            controller.timer = null;
        }
        controller.ready = false;
        DialogHelper.setTimerRunning(binding, false);
        if (activity instanceof MainActivity) {
            Fragment fragment = ((MainActivity) activity).fragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
            if (fragment instanceof PlayerFragment) {
                ((PlayerFragment) fragment).pausePlayers();
                ((PlayerFragment) fragment).updateBottomBar(false);
            }
        }
    }
}
