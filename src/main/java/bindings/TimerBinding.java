package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.zenderen.zenderen.R;

/** Views of res/layout/dialog_timer.xml (the sleep timer dialog), found by id. */
public class TimerBinding {
    public final LinearLayout dialogLayout;
    public final TextView titleView;
    /** The rows of timer lengths; hidden while a timer runs. */
    public final LinearLayout optionLayout;
    /** Stops a running timer; shown only while one runs. */
    public final Button stopButton;

    public TimerBinding(View root) {
        this.dialogLayout = (LinearLayout) root;
        this.titleView = root.findViewById(R.id.title_view);
        this.optionLayout = root.findViewById(R.id.option_layout);
        this.stopButton = root.findViewById(R.id.stop_button);
    }

    public static TimerBinding bind(View root) {
        return new TimerBinding(root);
    }
}
