package listener;

import android.view.View;
import android.widget.RadioButton;

/**
 * A click on a whole row selects the row's radio button (kind 1: the device rows of the device
 * screen).
 */
public final class RadioClickListener implements View.OnClickListener {
    public final RadioButton radioButton;
    public final int kind;

    public RadioClickListener(RadioButton radioButton, int kind) {
        this.radioButton = radioButton;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        radioButton.setChecked(true);
    }
}
