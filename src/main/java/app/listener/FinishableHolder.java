package app.listener;

import android.app.Activity;

/**
 * Holds the activity that a dialog button or a posted task closes.
 */
public final class FinishableHolder {
    public final Activity activity;

    public FinishableHolder(Activity activity) {
        this.activity = activity;
    }
}
