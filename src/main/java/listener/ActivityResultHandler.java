package listener;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.api.ApiResponse;
import app.zenderen.parse.TaggedDelegate;
import core.ActionHandler;
import dialog.MessageDialog;
import io.zenderen.zenderen.activity.QrScanActivity;
import util.AppUtils;

/**
 * Observer of the QR guide (kind 2) fetched for a link of another service: the scanner tells the
 * member the link is not supported, with the guide's message when the server sent one, and scans
 * again once the dialog is closed.
 */
public final class ActivityResultHandler implements Observer {
    public final int kind;
    public final TaggedDelegate delegate;
    public final Intent resultIntent;

    public ActivityResultHandler(int kind, TaggedDelegate delegate, Intent resultIntent) {
        this.kind = kind;
        this.delegate = delegate;
        this.resultIntent = resultIntent;
    }

    @Override
    public void onChanged(Object value) {
        ApiResponse response = (ApiResponse) value;
        QrScanActivity activity = (QrScanActivity) delegate.target;
        String guide = response != null && AppUtils.isResponseCode00(response) ? response.getMessage() : null;
        Dialog dialog = guide == null || guide.isEmpty()
                ? new MessageDialog(activity, "NOT_SUPPORTED_LINK", new ActionHandler(7, delegate))
                : new MessageDialog(activity, "NOT_SUPPORTED_LINK", guide, new ActionHandler(7, delegate));
        dialog.setCancelable(false);
        dialog.show();
    }
}
