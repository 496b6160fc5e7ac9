/*
 * Show listener that stores its bottom-sheet dialog in AppConfig.timerDialog when its id is the
 * timer dialog layout. ResetOnDismissListener clears that reference again on dismiss.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import config.AppConfig;

import io.zenderen.zenderen.R;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final int id;
    public final BottomSheetDialog dialog;

    public ShowListener(int id, BottomSheetDialog dialog) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        if (this.id == R.layout.dialog_timer) {
            AppConfig.getInstance().getClass();
            // The dialog captured at construction is stored, not the DialogInterface passed to
            // this callback.
            AppConfig.timerDialog = this.dialog;
        }
    }
}
