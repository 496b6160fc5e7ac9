/*
 * Holds the image, text view and container of a text banner page, plus its root, in final fields
 * set once by the constructor.
 */
package databinding;

import android.widget.TextView;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_banner_text.xml, found by id. */
public class BannerTextItemBinding extends LayoutViewsBinding {
    public final AppCompatImageView image;
    public final TextView textView;
    public final View container;
    /** The root view (same as getRoot()). */
    public final View root;

    public BannerTextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
        this.textView = root.findViewById(R.id.text_view);
        this.container = root.findViewById(R.id.container);
        // Stored from the parameter rather than looked up; it is non-null by this point, since the
        // earlier root.findViewById calls would otherwise have thrown.
        this.root = root;
        setRootTag(root);
    }
}
