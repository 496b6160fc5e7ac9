/*
 * Holds the one container view of the shop bridge layout, and offers inflate to build that layout
 * and return its binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import io.zenderen.zenderen.R;

/** Views of res/layout/shop_bridge.xml, found by id. */
public class ShopBridgeBinding extends LayoutViewsBinding {
    public final View container;

    public ShopBridgeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        setRootTag(root);
    }

    /**
     * Inflates with no parent and without attaching, so the caller has to add getRoot() to a
     * container itself.
     */
    public static ShopBridgeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.shop_bridge, null, false);
    }
}
