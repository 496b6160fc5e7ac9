/*
 * Wraps a layout whose views are never looked up: the constructor only passes the root to the
 * parent and tags it.
 */
package J7;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/blank.xml, found by id. */
public class BlankBinding extends LayoutViewsBinding {

    public BlankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
