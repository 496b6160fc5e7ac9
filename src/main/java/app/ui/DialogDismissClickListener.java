/*
 * Dismisses the dialog it was built with when the view is tapped; both switch branches do the same
 * dismissal, so every mode behaves alike.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;


public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatDialog dialog;

    public DialogDismissClickListener(AppCompatDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
