/*
 * Looks up the views of the second join screen once, while the binding is built, and keeps them in
 * final fields. It binds no data, so the hooks inherited from LayoutViewsBinding do nothing.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/join_02.xml, found by id. */
public class JoinFragment02Binding extends LayoutViewsBinding {
    public final HeaderBinding header;
    public final View contentLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView linkText;
    public final View confirmButton;

    public JoinFragment02Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The header is an included layout whose root gets its own HeaderBinding; header stays
        // null when this layout has no view with that id.
        View headerRoot = root.findViewById(R.id.header);
        this.header = headerRoot != null ? new HeaderBinding(bindingComponent, headerRoot) : null;
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.titleText = root.findViewById(R.id.title_text);
        this.messageText = root.findViewById(R.id.message_text);
        this.linkText = root.findViewById(R.id.link_text);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        setRootTag(root);
    }
}
