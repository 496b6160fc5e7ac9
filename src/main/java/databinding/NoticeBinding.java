/*
 * Finds the notice screen's web view, progress indicator and header controls once and keeps them.
 * This class loads nothing into the web view and binds no data.
 */
package databinding;

import android.widget.ProgressBar;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/notice.xml, found by id. */
public class NoticeBinding extends LayoutViewsBinding {
    public final WebView webView;
    public final AppCompatImageView closeButton;
    public final ProgressBar progressView;
    public final AppCompatImageView headerView;
    public final AppCompatImageView backButton;

    public NoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Typed fields use the generic findViewById, so a view of another class under one of these
        // ids makes construction fail with ClassCastException.
        this.webView = root.findViewById(R.id.web_view);
        this.closeButton = root.findViewById(R.id.close_button);
        this.progressView = root.findViewById(R.id.progress_view);
        this.headerView = root.findViewById(R.id.header_view);
        this.backButton = root.findViewById(R.id.back_button);
        setRootTag(root);
    }
}
