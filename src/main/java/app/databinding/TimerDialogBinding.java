/*
 * Holds the sleep-timer dialog's title, option list and stop button, found by id under the given
 * root. A static bind builds the binding over a view that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/dialog_timer.xml, found by id. */
public class TimerDialogBinding extends LayoutViewsBinding {
    public final TextView titleView;
    public final RecyclerView optionLayout;
    public final View stopButton;

    public TimerDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleView = root.findViewById(R.id.title_view);
        this.optionLayout = root.findViewById(R.id.option_layout);
        this.stopButton = root.findViewById(R.id.stop_button);
        setRootTag(root);
    }

    /**
     * Looks up the views inside the given view, using DataBindingUtil's default component.
     */
    public static TimerDialogBinding bind(View view) {
        return new TimerDialogBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
