/*
 * Resolves the intro screen's five views once under the given root, so the screen can reach them
 * through final fields instead of repeated lookups.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_intro.xml, found by id. */
public class IntroBinding extends LayoutViewsBinding {
    public final View titleBar;
    public final View loadingView;
    public final View introContent;
    public final View actionButton;
    public final ViewGroup coordinatorLayout;

    public IntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.introContent = root.findViewById(R.id.intro_content);
        this.actionButton = root.findViewById(R.id.action_button);
        // The field is typed ViewGroup, so the view with this id must be a ViewGroup or the
        // assignment throws ClassCastException.
        this.coordinatorLayout = root.findViewById(R.id.coordinator_layout);
        setRootTag(root);
    }
}
