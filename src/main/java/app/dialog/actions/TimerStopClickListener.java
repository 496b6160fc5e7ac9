/*
 * Stops the sleep timer that is shared through AppController. onClick cancels and clears the
 * timer, resets the controller's ready flag and pending count, and switches the sheet back to its
 * not-running state. When the host is MainActivity, it also tells the player fragment in the
 * player container to update its bottom bar with false.
 */
package app.dialog.actions;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.DialogHelper;
import app.ui.PlayerFragment;
import bindings.TimerBinding;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;

/**
 * The stop button of the sleep timer sheet: the running timer is cancelled, the player keeps
 * playing, and the sheet shows the timer lengths again.
 */
public final class TimerStopClickListener implements View.OnClickListener {
    public final DialogHelper dialog;
    public final TimerBinding binding;
    public final Activity activity;
    public final AppController controller;

    public TimerStopClickListener(DialogHelper dialog, TimerBinding binding, Activity activity, AppController controller) {
        this.dialog = dialog;
        this.binding = binding;
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // When no timer is set, the cancel is skipped, but the flags and the sheet are still
        // reset.
        if (controller.timer != null) {
            controller.timer.cancel();
            controller.timer = null;
        }
        controller.ready = false;
        controller.pendingCount = 0;
        DialogHelper.setTimerRunning(binding, false);
        // When the host is another activity, or the player container holds no PlayerFragment, only
        // the sheet and the controller are reset.
        if (activity instanceof MainActivity) {
            Fragment fragment = ((MainActivity) activity).fragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);
            if (fragment instanceof PlayerFragment) {
                ((PlayerFragment) fragment).updateBottomBar(false);
            }
        }
    }
}
