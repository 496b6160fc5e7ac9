/*
 * Gathers the FAQ screen's web view, progress indicator, error image and two buttons, each found
 * once by id under the root. No page is loaded and no client is set here.
 */
package J7;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.ProgressBar;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/faq.xml, found by id. */
public class FaqBinding extends LayoutViewsBinding {
    public final WebView webView;
    public final ProgressBar progressView;
    public final AppCompatImageView errorView;
    public final AppCompatImageView retryButton;
    public final AppCompatImageView closeButton;

    public FaqBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if the layout has no web_view, so loading code cannot assume the lookup succeeded.
        this.webView = root.findViewById(R.id.web_view);
        this.progressView = root.findViewById(R.id.progress_view);
        this.errorView = root.findViewById(R.id.error_view);
        this.retryButton = root.findViewById(R.id.retry_button);
        this.closeButton = root.findViewById(R.id.close_button);
        setRootTag(root);
    }
}
