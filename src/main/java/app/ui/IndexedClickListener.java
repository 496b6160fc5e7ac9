package app.ui;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of a player bottom sheet: kind 12 (chapter list) and kind 18 (settings sheet)
 * both close their sheet.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public IndexedClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 12:
            case 18:
            default:
                dialog.dismiss();
                break;
        }
    }
}
