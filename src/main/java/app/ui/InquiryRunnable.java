/*
 * Runs one of two inquiry actions for InquiryFragment. Kind 0 opens the shop login page in
 * ShopWebviewActivity and hands the result to the fragment's loginLauncher. Any other kind starts
 * a fresh request for the shop inquiry list and routes its answer to InquiryObserver kind 1, which
 * lands in that class's default branch.
 */
package app.ui;

import app.zenderen.support.TaskHolder;
import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;
import app.network.ApiCallback;
import util.AppUtils;
import A0.ArgsMapper;
import viewmodels.AccountViewModel;

import io.zenderen.zenderen.activity.ShopWebviewActivity;
import io.zenderen.zenderen.fragment.InquiryFragment;

public final class InquiryRunnable implements Runnable {

    public final int kind;
    public final InquiryFragment fragment;

    public InquiryRunnable(InquiryFragment fragment, int i1) {
        this.kind = i1;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final InquiryFragment f = fragment;
                final Intent intent = new Intent(fragment.activity, ShopWebviewActivity.class);
                // returnUrl is percent-encoded so its slashes, "?" and "=" stay inside that one
                // query value instead of splitting the login URL.
                intent.putExtra("url", AppUtils.getServerUrl().concat("/member/login.html?returnUrl=%2Fboard%2Fconsult%2Fwrite.html%3Fboard_no%3D9"));
                intent.putExtra("show_toolbar_icons", false);
                f.loginLauncher.launch(intent);
                return;

            }
            default: {
                final InquiryFragment i = fragment;
                LiveData liveData = i.inquiryLiveData;
                // Observers of the previous request's LiveData are removed first, so a late answer
                // to an older request can't update the view.
                if (liveData != null) {
                    liveData.removeObservers(i.getViewLifecycleOwner());
                }
                // Set before the call goes out; InquiryObserver clears it when the answer arrives.
                i.isLoadingSecond = true;
                i.updateFooterVisibility();
                final AccountViewModel viewModel = i.accountViewModel;
                final Activity activity = i.activity;
                final String memberId = ArgsMapper.getPrivateKey();
                final TaskHolder repository = viewModel.repository;
                final MutableLiveData answerLiveData = new MutableLiveData();
                ((ApiService) repository.primary).getInquiryShopDetail(memberId).enqueue(new ApiCallback(repository, activity, answerLiveData, 10));
                // Stored so the next run can detach its observers.
                i.inquiryLiveData = answerLiveData;
                answerLiveData.observe(i.getViewLifecycleOwner(), new InquiryObserver(i, 1));
            }
        }
    }
}
