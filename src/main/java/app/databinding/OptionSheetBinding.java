package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/layout_option_sheet.xml, found by id. */
public class OptionSheetBinding extends LayoutViewsBinding {
    public final TextView title;
    public final LinearLayout optionContainer;
    public final View actionButton;
    /** The title and options, shown while no sleep timer runs (hidden until the code shows them). */
    public final View disconnectedView;
    /** The running timer's row, and its remaining time. */
    public final View connectedView;
    public final TextView connectedLabel;

    public OptionSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        this.optionContainer = root.findViewById(R.id.option_container);
        this.actionButton = root.findViewById(R.id.action_button);
        this.disconnectedView = root.findViewById(R.id.options_layout);
        this.connectedView = root.findViewById(R.id.timer_layout);
        this.connectedLabel = root.findViewById(R.id.timer_text);
        setRootTag(root);
    }

    public static OptionSheetBinding bind(View view) {
        return new OptionSheetBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
