package app.ui;

import android.content.DialogInterface;

/**
 * Kind 1: the "stay" button of the leave-new-inquiry dialog; it only closes the dialog.
 */
public final class ErrorResult implements DialogInterface.OnClickListener {
    public final int kind;

    public ErrorResult(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
