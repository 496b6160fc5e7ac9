/*
 * Keeps no views of its own and only tags the root with this binding, so the binding can be found
 * from its root view.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/layout_album_detail_header.xml, found by id. */
public class LayoutAlbumDetailHeaderBinding extends LayoutViewsBinding {

    public LayoutAlbumDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
