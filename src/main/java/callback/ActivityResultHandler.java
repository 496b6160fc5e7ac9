package callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.zenderen.zenderen.activity.ShopWebviewActivity;

/**
 * Kind 8: back from the app's log-in, which a shop page asked for. After a log-in (result 5000)
 * the page that asked is opened again, now with the member's session; otherwise the shop stays
 * on the page it shows.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ShopWebviewActivity activity;

    public ActivityResultHandler(int kind, ShopWebviewActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        String pendingUrl = activity.pendingUrl;
        activity.pendingUrl = null;
        if (result.getResultCode() == 5000 && pendingUrl != null && activity.binding != null) {
            activity.binding.webView.loadUrl(pendingUrl);
        }
    }
}
