/*
 * Collects the views of the app info screen into public final fields, each filled by one
 * findViewById call on the root during construction. The root is tagged once every field is set.
 * No listener or text is set here.
 */
package J7;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/appinfo.xml, found by id. */
public class AppinfoBinding extends LayoutViewsBinding {
    public final View firstMenuRow;
    public final View secondMenuRow;
    public final View thirdMenuRow;
    public final TextView versionText;
    public final View updateRow;
    public final TextView versionStatusText;
    public final TextView updateLabel;
    public final AppCompatImageView updateIcon;

    public AppinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.firstMenuRow = root.findViewById(R.id.first_menu_row);
        this.secondMenuRow = root.findViewById(R.id.second_menu_row);
        this.thirdMenuRow = root.findViewById(R.id.third_menu_row);
        // Null if the layout has no version_text view, because findViewById returns null rather
        // than throwing.
        this.versionText = root.findViewById(R.id.version_text);
        this.updateRow = root.findViewById(R.id.update_row);
        this.versionStatusText = root.findViewById(R.id.version_status_text);
        this.updateLabel = root.findViewById(R.id.update_label);
        this.updateIcon = root.findViewById(R.id.update_icon);
        setRootTag(root);
    }
}
