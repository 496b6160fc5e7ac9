/*
 * Requires login before acting on a click on an inquiry screen: requireLogin receives the
 * fragment's activity and account view model, an InquiryRunnable for the fragment, and a
 * LoginFailListener. Both kinds build the same call, so kind does not change what a click does.
 */
package app.ui;

import app.callback.LoginFailListener;
import android.view.View;

import util.AppUtils;
import io.zenderen.zenderen.fragment.InquiryFragment;

public final class InquiryClickListener2 implements View.OnClickListener {
    public final int kind;
    public final InquiryFragment fragment;

    public InquiryClickListener2(InquiryFragment inquiryFragment, int kind) {
        this.kind = kind;
        this.fragment = inquiryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                InquiryFragment inquiryFragment = this.fragment;
                AppUtils.requireLogin(inquiryFragment.activity, inquiryFragment.accountViewModel, new InquiryRunnable(inquiryFragment, 0), new LoginFailListener(0));
                return;
            }
            default: {
                InquiryFragment inquiryFragment2 = this.fragment;
                AppUtils.requireLogin(inquiryFragment2.activity, inquiryFragment2.accountViewModel, new InquiryRunnable(inquiryFragment2, 0), new LoginFailListener(0));
                return;
            }
        }
    }
}
