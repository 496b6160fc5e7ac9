package layouts;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_scan_failed.xml, found by id. */
public class ScanFailedBinding extends ViewDataBinding {
    public final View retryButton;
    public final View closeButton;

    public ScanFailedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.retryButton = root.findViewById(R.id.retry_button);
        this.closeButton = root.findViewById(R.id.close_button);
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
}
