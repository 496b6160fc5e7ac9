/*
 * Passes the camera layout's root up and calls setRootTag on it; no child view is looked up, so
 * the binding keeps no view fields.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_camera.xml, found by id. */
public class CameraBinding extends LayoutViewsBinding {

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
