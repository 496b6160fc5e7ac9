/*
 * Gives the splash screen typed access to its permission guide texts, content area, confirm, retry
 * and secondary buttons. All lookups happen in the constructor before setRootTag. The fields are
 * final, so a view missing from the layout stays null for the binding's lifetime.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import android.view.ViewGroup;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_splash.xml, found by id. */
public class SplashBinding extends LayoutViewsBinding {
    public final TextView permissionTitleText;
    public final TextView permissionPhraseText;
    /**
     * Typed as ViewGroup, unlike the plain View fields, so callers get ViewGroup methods without a
     * cast.
     */
    public final ViewGroup permissionGuideLayout;
    public final View contentLayout;
    public final View permissionConfirmButton;
    public final View retryLayout;
    public final View retryButton;
    public final View secondaryButton;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById infers each field's type, so a view of another class at that id throws
        // ClassCastException here.
        this.permissionTitleText = root.findViewById(R.id.permission_title_text);
        this.permissionPhraseText = root.findViewById(R.id.permission_phrase_text);
        this.permissionGuideLayout = root.findViewById(R.id.permission_guide_layout);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.permissionConfirmButton = root.findViewById(R.id.permission_confirm_button);
        this.retryLayout = root.findViewById(R.id.retry_layout);
        this.retryButton = root.findViewById(R.id.retry_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
        setRootTag(root);
    }
}
