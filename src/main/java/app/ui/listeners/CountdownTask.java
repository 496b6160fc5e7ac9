/*
 * Timer task run once per tick. It decrements the controller's shared pendingCount and hands the
 * new value, with the binding, activity and controller, to a CountdownRunnable on a shared
 * executor.
 */
package app.ui.listeners;

import runnables.CountdownRunnable;

import bindings.TimerBinding;

import app.dialog.DialogHelper;

import executors.TaskExecutors;

import android.app.Activity;

import io.zenderen.zenderen.common.AppController;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public final DialogHelper holder;
    public final AppController controller;
    public final TimerBinding target;
    public final Activity activity;

    public CountdownTask(DialogHelper holder, TimerBinding target, Activity activity, AppController controller) {
        this.holder = holder;
        this.controller = controller;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppController controller = this.controller;
        // The decrement happens on the timer thread before the hand-off, so each tick passes its
        // own remaining count. For example, a count of 300 makes the first tick pass 299.
        int pendingCount = --controller.pendingCount;

        TimerBinding b0 = this.target;
        Activity activity = this.activity;
        TaskExecutors.executor.execute(new CountdownRunnable(this, b0, pendingCount, activity, controller, 1));
    }
}
