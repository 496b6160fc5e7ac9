package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/dialog_timer.xml, found by id. */
public class TimerDialogBinding extends ViewDataBinding {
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

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static TimerDialogBinding bind(View view) {
        return new TimerDialogBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
