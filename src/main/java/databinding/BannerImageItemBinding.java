/*
 * Keeps the image and container of a banner page, plus the root itself, in final fields set once
 * when the binding is built.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_banner_image.xml, found by id. */
public class BannerImageItemBinding extends LayoutViewsBinding {
    public final AppCompatImageView image;
    public final View container;
    /** The root view (same as getRoot()). */
    public final View root;

    public BannerImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
        this.container = root.findViewById(R.id.container);
        // Non-null here, since a null root would already have thrown at the earlier
        // root.findViewById calls.
        this.root = root;
        setRootTag(root);
    }
}
