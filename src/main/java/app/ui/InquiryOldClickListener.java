package app.ui;

import android.view.View;

import A0.ArgsMapper;

import app.api.ApiService;

import config.AppConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.zenderen.zenderen.fragment.InquiryOldFragment;

import java.util.Objects;

import util.AppUtils;

/**
 * Clicks on the support form that works without a login. Kind 0 goes back; kind 1 sends the
 * inquiry. The answer goes to the e-mail address in the form. A logged-in member is the sender
 * through the session key; otherwise the e-mail and password the screen was opened with identify
 * the sender. The text carries the app and device details and, when the screen was opened for a
 * broken QR link, that link.
 */
public final class InquiryOldClickListener implements View.OnClickListener {
    public final InquiryOldFragment fragment;
    public final int kind;

    public InquiryOldClickListener(InquiryOldFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        InquiryOldFragment f = this.fragment;
        switch (kind) {
            case 0:
                f.activity.onBackPressed();
                return;
            default: {
                String replyEmail = Objects.requireNonNull(f.binding.emailInput.getText()).toString().trim();
                String content = Objects.requireNonNull(f.binding.contentInput.getText()).toString().trim();
                String text = AppUtils.buildDebugInfo(f.activity, content, replyEmail, f.broken_link);
                String privateKey = ArgsMapper.isLoggedIn() && ArgsMapper.hasSession() ? ArgsMapper.getPrivateKey() : "";
                Single single = ((ApiService) f.accountViewModel.api.primary).postInquiry("THEBLACKLABEL", "a", "1.1.8",
                                AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                                com.google.gson.internal.sql.AppUtils.getNetworkType(),
                                "REPORT", f.email, f.user_no, replyEmail, text, privateKey)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                InquiryOldObserver observer = new InquiryOldObserver(f, 0);
                single.subscribe(observer);
                f.loadObserver = observer;
            }
        }
    }
}
