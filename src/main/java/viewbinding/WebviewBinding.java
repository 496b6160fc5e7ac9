/*
 * Binds the web view screen's layout. The root itself serves as rootLayout, and the included
 * header is wrapped in its own HeaderBinding. The title, web view, loading indicator and three
 * error image views are then looked up before setRootTag runs.
 */
package viewbinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import databinding.HeaderBinding;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_webview.xml, found by id. */
public class WebviewBinding extends LayoutViewsBinding {
    public final ConstraintLayout rootLayout;
    public final HeaderBinding header;
    public final TextView titleText;
    public final WebView webView;
    public final ProgressBar loadingView;
    public final AppCompatImageView errorView;
    public final AppCompatImageView errorMessageView;
    public final AppCompatImageView errorImage;

    public WebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException at construction when the layout's root is not a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) root;
        View headerRoot = root.findViewById(R.id.header);
        // Without a header view in the layout, header is null rather than a binding, so callers
        // must check it.
        this.header = headerRoot != null ? new HeaderBinding(bindingComponent, headerRoot) : null;
        this.titleText = root.findViewById(R.id.title_text);
        this.webView = root.findViewById(R.id.web_view);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.errorView = root.findViewById(R.id.error_view);
        this.errorMessageView = root.findViewById(R.id.error_message_view);
        this.errorImage = root.findViewById(R.id.error_image);
        setRootTag(root);
    }
}
