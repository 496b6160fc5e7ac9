/*
 * Handles the single result of a background request for one of three screens, picked by kind: 0
 * inquiry detail, 1 member info, anything else the shop main list. Kinds 0 and 1 receive an
 * ApiResponse: an unauthorized one sends the user to login, a failed one shows its message in a
 * dialog, and a successful one reads a field from the response data. For kind 0 that field,
 * master_no, keys a follow-up inquiry detail request whose LiveData is observed with a
 * PlayerStateObserver holding this observer. The default kind receives a page of items, replaces
 * or extends the list, advances paging and clears isLoading; its error path clears isLoading too.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import app.api.ApiResponse;
import app.api.ApiService;
import app.listener.PlayerStateObserver;
import logging.Logger;
import app.zenderen.support.TaskHolder;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import A0.ArgsMapper;
import util.AppUtils;
import viewmodels.AccountViewModel;
import com.google.gson.Gson;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class FragmentResultObserver extends DisposableSingleObserver {
    /**
     * Kind 0 or 1, or any other value for the shop list; it also decides which fragment subclass
     * target is cast to.
     */
    public final int kind;
    public final BaseMusicFragment target;
    /**
     * Its effect differs per kind. For the shop list, it clears and rebuilds the list. For the
     * inquiry, it drops the last message row on a refused reply. For member info, it picks which
     * dialog and view changes follow success.
     */
    public final boolean refresh;

    public FragmentResultObserver(BaseMusicFragment target, boolean refresh, int kind) {
        this.kind = kind;
        this.target = target;
        this.refresh = refresh;
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0: {
                String message = error.getMessage();
                // requireNonNull throws NullPointerException when the error carries no message, so
                // such an error propagates out of this handler instead of being logged.
                Objects.requireNonNull(message);
                Logger.log(message);
                return;
            }
            case 1: {
                String message2 = error.getMessage();
                Objects.requireNonNull(message2);
                Logger.log(message2);
                return;
            }
            default: {
                Log.d("TAG_ZENDEREN", "onError : " + error.getMessage());
                error.printStackTrace();
                boolean refresh = this.refresh;
                ShopMainFragment shopMainFragment = (ShopMainFragment) this.target;
                // Only a refresh marks the best list ready and recomputes the empty state;
                // isLoading is cleared either way.
                if (refresh) {
                    shopMainFragment.bestReady = true;
                    shopMainFragment.updateEmptyState();
                }
                shopMainFragment.isLoading = false;
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0: {
                ApiResponse apiResponse = (ApiResponse) obj;
                boolean unauthorized = AppUtils.isUnauthorized(apiResponse);
                InquiryDetailFragment inquiryDetailFragment = (InquiryDetailFragment) this.target;
                if (unauthorized) {
                    AppUtils.moveToLogin(inquiryDetailFragment.activity);
                    return;
                }
                if (AppUtils.isSuccess(apiResponse)) {
                    try {
                        // The response data is re-serialized to JSON with Gson and parsed with
                        // org.json to read master_no. On a parse failure, masterNo keeps its
                        // previous value and the follow-up request below still runs with it.
                        JSONObject jSONObject = new JSONObject(new Gson().toJson(apiResponse.getData()));
                        inquiryDetailFragment.masterNo = jSONObject.getInt("master_no");
                    } catch (JSONException e) {
                        String message3 = e.getMessage();
                        Objects.requireNonNull(message3);
                        Logger.log(message3);
                    }
                    AccountViewModel viewModel = inquiryDetailFragment.accountViewModel;
                    Activity activity = inquiryDetailFragment.activity;
                    String token = ArgsMapper.accessToken();
                    int masterNo = inquiryDetailFragment.masterNo;
                    TaskHolder repository = viewModel.repository;
                    LiveData liveData = new MutableLiveData();
                    ((ApiService) repository.primary).getInquiryDetail(token, masterNo).enqueue(new android.support.v4.media.session.u_2(10, repository, activity, liveData, false));
                    // The same liveData goes into the enqueued call's callback and is observed
                    // with the view's lifecycle, so results reach the PlayerStateObserver only
                    // while that view lifecycle is active.
                    liveData.observe(inquiryDetailFragment.getViewLifecycleOwner(), new PlayerStateObserver(1, this, this.refresh));
                } else {
                    // A refused message is said, its loading row goes, and the thread takes the next one.
                    com.google.gson.internal.sql.AppUtils.showAlertDialog(inquiryDetailFragment.activity, apiResponse.getMessage());
                    if (this.refresh) {
                        inquiryDetailFragment.messages.remove(inquiryDetailFragment.messages.size() - 1);
                        // The removal is reported at messages.size() + 1 after removing: with 5
                        // messages, index 4 goes and the adapter is told position 5, so adapter
                        // positions run one ahead of list indices.
                        inquiryDetailFragment.attachmentUploader.notifyItemRemoved(inquiryDetailFragment.messages.size() + 1);
                    }
                    // sending is cleared on this refused path whether or not refresh was set.
                    inquiryDetailFragment.sending = false;
                }
                return;
            }
            case 1: {
                ApiResponse apiResponse2 = (ApiResponse) obj;
                boolean unauthorized2 = AppUtils.isUnauthorized(apiResponse2);
                MemberInfoFragment memberInfoFragment = (MemberInfoFragment) this.target;
                if (unauthorized2) {
                    AppUtils.moveToLogin(memberInfoFragment.activity);
                    return;
                }
                if (!AppUtils.isSuccess(apiResponse2)) {
                    com.google.gson.internal.sql.AppUtils.showAlertDialog(memberInfoFragment.activity, apiResponse2.getMessage());
                    return;
                }
                // With refresh, the code-entry step opens: phone input locked, request button GONE
                // (8), code layout VISIBLE (0), and the keyboard shown for the code field. Without
                // refresh, only a fixed string resource is shown.
                if (this.refresh) {
                    com.google.gson.internal.sql.AppUtils.showAlertDialog(memberInfoFragment.activity, apiResponse2.getMessage());
                    memberInfoFragment.binding.phoneInput.setEnabled(false);
                    memberInfoFragment.binding.requestButton.setVisibility(8);
                    memberInfoFragment.binding.codeLayout.setVisibility(0);
                    memberInfoFragment.binding.codeInput.requestFocus();
                    ((InputMethodManager) memberInfoFragment.requireContext().getSystemService("input_method")).showSoftInput(memberInfoFragment.binding.codeInput, 1);
                } else {
                    Context context = memberInfoFragment.activity;
                    com.google.gson.internal.sql.AppUtils.showAlertDialog(context, context.getResources().getString(2132018194));
                }
                try {
                    // rnd from the response data is stored after either dialog branch; a JSON
                    // failure is rethrown as a RuntimeException.
                    memberInfoFragment.originalPhone = new JSONObject(new Gson().toJson(apiResponse2.getData())).getString("rnd");
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            default: {
                ArrayList arrayList = (ArrayList) obj;
                ShopMainFragment shopMainFragment = (ShopMainFragment) this.target;
                boolean refresh = this.refresh;
                if (refresh) {
                    shopMainFragment.bestItems.clear();
                }
                // The size is taken before appending so the insert starts at the old end: 30 items
                // plus 12 new gives notifyItemRangeInserted(30, 12).
                int size = shopMainFragment.bestItems.size();
                shopMainFragment.bestItems.addAll(arrayList);
                if (refresh) {
                    shopMainFragment.bestAdapter.notifyDataSetChanged();
                } else if (!arrayList.isEmpty()) {
                    shopMainFragment.bestAdapter.notifyItemRangeInserted(size, arrayList.size());
                }
                if (refresh) {
                    shopMainFragment.bestReady = true;
                    shopMainFragment.updateEmptyState();
                }
                boolean fullPage = false;
                // Only a page of exactly 30 items sets hasMore and advances page; any other size,
                // larger ones included, stops paging.
                if (arrayList.size() == 30) {
                    fullPage = true;
                }
                shopMainFragment.hasMore = fullPage;
                if (fullPage) {
                    shopMainFragment.page++;
                }
                shopMainFragment.isLoading = false;
                return;
            }
        }
    }
}
