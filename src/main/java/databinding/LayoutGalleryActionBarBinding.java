/*
 * Finds the like button once at construction and keeps it; no data is bound, so the update hooks
 * stay empty.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/layout_gallery_action_bar.xml, found by id. */
public class LayoutGalleryActionBarBinding extends LayoutViewsBinding {
    public final View likeButton;

    public LayoutGalleryActionBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.likeButton = root.findViewById(R.id.like_button);
        setRootTag(root);
    }
}
