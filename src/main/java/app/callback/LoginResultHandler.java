package app.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.InquiryRunnable;
import io.zenderen.zenderen.fragment.InquiryFragment;

/**
 * Kind 24: back from the shop's log-in page opened by the shop inquiry tab, that tab's list is
 * loaded again (now with the shop session).
 */
public final class LoginResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final InquiryFragment fragment;

    public LoginResultHandler(int kind, InquiryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (fragment.inquiryBinding != null) {
            new InquiryRunnable(fragment, 1).run();
        }
    }
}
