/*
 * Holds the views of the shop web page: the WebView, its content layout, toolbar, progress view,
 * and share, close, refresh, back and forward buttons. inflate returns a detached root for the
 * caller to place.
 */
package databinding;

import android.view.ViewGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import io.zenderen.zenderen.R;

/** Views of res/layout/shop_webview.xml, found by id. */
public class ShopWebviewBinding extends LayoutViewsBinding {
    public final WebView webView;
    public final ViewGroup contentLayout;
    public final View toolbar;
    public final View progressView;
    public final View shareButton;
    public final View closeButton;
    public final View refreshButton;
    public final View backButton;
    public final View forwardButton;

    public ShopWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If the layout has no web_view id, webView is null, and any page loading through this
        // field would throw.
        this.webView = root.findViewById(R.id.web_view);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.progressView = root.findViewById(R.id.progress_view);
        this.shareButton = root.findViewById(R.id.share_button);
        this.closeButton = root.findViewById(R.id.close_button);
        this.refreshButton = root.findViewById(R.id.refresh_button);
        this.backButton = root.findViewById(R.id.back_button);
        this.forwardButton = root.findViewById(R.id.forward_button);
        setRootTag(root);
    }

    /**
     * With no parent given, layout params are not taken from a parent; the caller attaches
     * getRoot() where the page is shown.
     */
    public static ShopWebviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.shop_webview, null, false);
    }
}
