/*
 * Click handler that restarts the shared countdown. It replaces the controller's Timer, seeds
 * pendingCount with the chosen minutes converted to seconds, and schedules a CountdownTask every
 * second. It then refreshes the player fragment's bottom bar if that fragment is shown, and marks
 * the timer binding as running.
 */
package app.ui.listeners;

import bindings.TimerBinding;

import app.ui.PlayerFragment;

import app.dialog.DialogHelper;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.view.View;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;

import java.util.ArrayList;
import java.util.Timer;

import androidx.fragment.app.Fragment;
import io.zenderen.zenderen.activity.MainActivity;

public final class TimerStartClickListener implements View.OnClickListener {
    public final DialogHelper helper;
    public final Activity activity;
    public final TimerBinding target;
    public final AppController controller;
    public final ArrayList minutes;
    public final int index;

    public TimerStartClickListener(DialogHelper helper, Activity activity, TimerBinding target, AppController controller, ArrayList minutes, int index) {
        this.helper = helper;
        this.activity = activity;
        this.target = target;
        this.controller = controller;
        this.minutes = minutes;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        DialogHelper helper = this.helper;
        TimerBinding target = this.target;
        AppController controller = this.controller;

        // Cancelling the old Timer first stops a repeated click from leaving two tasks
        // decrementing the same count.
        if (controller.timer != null) {
            controller.timer.cancel();
        }

        controller.timer = new Timer();

        // The list must hold an Integer at index. Another type throws ClassCastException and an
        // out-of-range index throws IndexOutOfBoundsException. For example, 5 minutes gives a time
        // of 300 seconds.
        int minute = (int) this.minutes.get(this.index);
        int time = minute * 60;
        controller.ready = true;
        controller.pendingCount = time;
        // Ticks start at once (on the timer's thread, so only once the count is set) and repeat
        // every 1000 ms.
        controller.timer.schedule(new CountdownTask(helper, target, activity, controller), 0, 1000);

        // activity must be a MainActivity. If the player container holds no PlayerFragment, the
        // bottom bar is left as it is.
        Fragment fragment = ((MainActivity) activity).fragmentManager().findFragmentById(MainActivity.PLAYER_CONTAINER);

        if (fragment instanceof PlayerFragment) {
            ((PlayerFragment) fragment).updateBottomBar(true);
        }
        DialogHelper.setTimerRunning(target, true);
    }
}
