package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/fragment_gallery_item.xml (one page of the gallery pager), found by id. */
public class FragmentGalleryItemBinding extends LayoutViewsBinding {
    public final ImageView image;
    /** The progress shown on the page while its picture is being saved. */
    public final View actionBar;
    /** The "saving" label shown with it. */
    public final View shareButton;

    public FragmentGalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.image);
        this.actionBar = root.findViewById(R.id.action_bar);
        this.shareButton = root.findViewById(R.id.share_button);
        setRootTag(root);
    }
}
