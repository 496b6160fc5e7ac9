package ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

/**
 * The answer of a log-in check: with the member's info the next action runs, without it (the
 * stored log-in is no longer valid) the log-in action runs.
 */
public final class LoginObserver implements Observer<Object> {

    private final Activity activity;
    private final Runnable loginRunnable;
    private final Runnable nextAction;

    public LoginObserver(Activity activity, Runnable loginRunnable, Runnable nextAction, int kind) {
        this.activity = activity;
        this.loginRunnable = loginRunnable;
        this.nextAction = nextAction;
    }

    @Override
    public void onChanged(Object member) {
        if (activity.isFinishing()) {
            return;
        }
        if (member == null) {
            if (loginRunnable != null) {
                loginRunnable.run();
            }
        } else if (nextAction != null) {
            nextAction.run();
        }
    }
}
