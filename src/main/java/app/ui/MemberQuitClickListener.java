/*
 * Handles taps on the member withdrawal screen. Modes 0 and 1 both pass the tap to the
 * confirmation checkbox through performClick, so tapping either view toggles that checkbox. Any
 * other mode logs the tap and sends the account-delete request with the member's stored token,
 * passing the reply to a callback built with action 13 and the fragment.
 */
package app.ui;

import android.view.View;

import app.api.ApiService;
import config.AppConstants;
import app.zenderen.support.TaskHolder;
import app.ui.listeners.AnalyticsHelper;
import io.zenderen.zenderen.fragment.MemberQuitFragment;
import viewmodels.AccountViewModel;

public final class MemberQuitClickListener implements View.OnClickListener {
    public final int mode;
    public final MemberQuitFragment fragment;

    public MemberQuitClickListener(MemberQuitFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.binding.checkConfirm.performClick();
                return;
            case 1:
                this.fragment.binding.checkConfirm.performClick();
                return;
            default:
                MemberQuitFragment memberQuitFragment = this.fragment;
                com.google.gson.internal.sql.AppUtils.logButtonClick(memberQuitFragment.activity, "회원탈퇴", "회원탈퇴");
                AccountViewModel accountViewModel = memberQuitFragment.accountViewModel;
                String token = memberQuitFragment.member.token;
                TaskHolder taskHolder = accountViewModel.api;
                taskHolder.getClass();
                String deviceKey = AppConstants.carrier;
                String deviceId = com.google.gson.internal.sql.AppUtils.getNetworkType();
                ((ApiService) taskHolder.primary).deleteJoin("THEBLACKLABEL", "a", "1.1.8", AppConstants.language, deviceKey, AppConstants.mcc, deviceId, token).enqueue(new AnalyticsHelper(13, memberQuitFragment));
                return;
        }
    }
}
