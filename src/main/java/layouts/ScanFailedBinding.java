/*
 * Looks up the scan-failed screen's retry and close buttons once, in the constructor, from the
 * root view it is given; setRootTag then ties that root to this binding.
 */
package layouts;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_scan_failed.xml, found by id. */
public class ScanFailedBinding extends LayoutViewsBinding {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    public final View root;
    public final View retryButton;
    public final View closeButton;

    public ScanFailedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = root;
        // Null if the layout lacks this id.
        this.retryButton = root.findViewById(R.id.retry_button);
        this.closeButton = root.findViewById(R.id.close_button);
        setRootTag(root);
    }
}
