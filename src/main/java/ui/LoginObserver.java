package ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

/**
 * The answer of a log-in check (the member's info for the stored log-in): with it the action that
 * needs the log-in runs, without it (the stored log-in is no longer valid) the failure action runs.
 */
public final class LoginObserver implements Observer<Object> {

    private final Activity activity;
    private final Runnable loggedInAction;
    private final Runnable failAction;

    public LoginObserver(Activity activity, Runnable loggedInAction, Runnable failAction, int kind) {
        this.activity = activity;
        this.loggedInAction = loggedInAction;
        this.failAction = failAction;
    }

    @Override
    public void onChanged(Object member) {
        if (activity.isFinishing()) {
            return;
        }
        if (member == null) {
            if (failAction != null) {
                failAction.run();
            }
        } else if (loggedInAction != null) {
            loggedInAction.run();
        }
    }
}
