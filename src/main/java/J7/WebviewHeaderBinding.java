/*
 * Finds the views of a web page under a toolbar, wrapping the included toolbar in its own
 * HeaderBinding so its inner views are reached through layoutToolbar, then tags the root with this
 * binding.
 */
package J7;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import databinding.HeaderBinding;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/webview_header.xml, found by id. */
public class WebviewHeaderBinding extends LayoutViewsBinding {
    public final HeaderBinding layoutToolbar;
    public final WebView webview;
    public final ProgressBar progressBar;
    public final TextView textTitle;

    public WebviewHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        View layoutToolbarRoot = root.findViewById(R.id.layout_toolbar);
        // When the include id is missing, layoutToolbar stays null instead of a binding built on a
        // null root.
        this.layoutToolbar = layoutToolbarRoot != null ? new HeaderBinding(bindingComponent, layoutToolbarRoot) : null;
        this.webview = root.findViewById(R.id.webview);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.textTitle = root.findViewById(R.id.text_title);
        setRootTag(root);
    }
}
