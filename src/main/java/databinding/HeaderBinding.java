/*
 * Looks up the shared header's badge, back and close buttons and title, and exposes the back
 * button under two more names. All three names hold one object, so a listener set through any of
 * them replaces the others'.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/layout_header.xml, found by id. */
public class HeaderBinding extends LayoutViewsBinding {
    /**
     * Written with its full package name rather than imported.
     */
    public final ru.nikartm.support.ImageBadgeView badgeView;
    public final View backButton;
    public final View closeButton;
    public final TextView tvTitle;
    /** Same view as {@link #backButton}. */
    public final View btnBack;
    /** Same view as {@link #backButton}. */
    public final View buttonBack;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.badgeView = root.findViewById(R.id.badge_view);
        this.backButton = root.findViewById(R.id.back_button);
        this.closeButton = root.findViewById(R.id.close_button);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.btnBack = this.backButton;
        this.buttonBack = this.backButton;
        setRootTag(root);
    }
}
