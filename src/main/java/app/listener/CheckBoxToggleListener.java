/*
 * Flips the checked state of the held CheckBox on every click of the view this listener is
 * attached to, so a row or label can toggle the box.
 */
package app.listener;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxToggleListener implements View.OnClickListener {
    public final int mode;
    public final CheckBox checkBox;

    public CheckBoxToggleListener(CheckBox checkBox, int mode) {
        this.mode = mode;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = this.checkBox;
        // Both branches do the same inversion, so the mode value does not change the outcome.
        switch (mode) {
            case 0: {
                checkBox.setChecked(!checkBox.isChecked());
                break;
            }
            default: {
                checkBox.setChecked(!checkBox.isChecked());
                break;
            }
        }
    }
}
