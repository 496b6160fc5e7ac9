/*
 * Finds the web view, its loading bar and the back, forward and close images of a header-less web
 * page once, then tags the root with this binding. The image fields are typed AppCompatImageView,
 * so the views with those ids must be of that class, or the assignment throws ClassCastException.
 */
package J7;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/webview_no_header.xml, found by id. */
public class WebviewBinding2 extends LayoutViewsBinding {
    public final WebView webview;
    public final ProgressBar progressBar;
    public final AppCompatImageView buttonBack;
    public final AppCompatImageView buttonForward;
    public final AppCompatImageView imageClose;

    public WebviewBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.webview = root.findViewById(R.id.webview);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.buttonBack = root.findViewById(R.id.button_back);
        this.buttonForward = root.findViewById(R.id.button_forward);
        this.imageClose = root.findViewById(R.id.image_close);
        setRootTag(root);
    }
}
