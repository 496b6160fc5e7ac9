/*
 * Finds the controls of the player menu sheet once at construction and keeps them in final fields:
 * the option list, the timer row with its cancel button, the title, an on/off switch, and the
 * header with its close button. No data is bound here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/layout_player_menu_sheet.xml, found by id. */
public class LayoutPlayerMenuSheetBinding extends LayoutViewsBinding {
    public final LinearLayout optionList;
    public final View timerLayout;
    public final View timerCancelButton;
    public final TextView titleText;
    /**
     * Typed fields are filled through the generic findViewById, so a view of another class under
     * that id makes the constructor throw ClassCastException.
     */
    public final SwitchCompat onOffSwitch;
    public final View headerLayout;
    public final ImageView closeButton;

    public LayoutPlayerMenuSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.optionList = root.findViewById(R.id.option_list);
        this.timerLayout = root.findViewById(R.id.timer_layout);
        this.timerCancelButton = root.findViewById(R.id.timer_cancel_button);
        this.titleText = root.findViewById(R.id.title_text);
        this.onOffSwitch = root.findViewById(R.id.on_off_switch);
        this.headerLayout = root.findViewById(R.id.header_layout);
        this.closeButton = root.findViewById(R.id.close_button);
        setRootTag(root);
    }
}
