/*
 * Dismiss listener that clears AppConfig.timerDialog, the reference ShowListener sets, when the
 * dismissed dialog used the timer layout.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import config.AppConfig;

import io.zenderen.zenderen.R;

public final class ResetOnDismissListener implements DialogInterface.OnDismissListener {
    public final int resourceId;

    public ResetOnDismissListener(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // For any other layout the shared timer dialog reference is left untouched.
        if (this.resourceId == R.layout.dialog_timer) {
            AppConfig.getInstance().getClass();
            AppConfig.timerDialog = null;
        }
    }
}
