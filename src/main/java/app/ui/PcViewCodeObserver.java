package app.ui;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import app.api.ApiResponse;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.SwiperFragment;

import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

/**
 * The swiper's "PC view" answer (player/authCode): shows the code to type on the album's page on a
 * PC, which starts the card there where it was last played, and until when the code is valid.
 */
public final class PcViewCodeObserver extends DisposableSingleObserver<ApiResponse> {
    public final SwiperFragment fragment;

    public PcViewCodeObserver(SwiperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (fragment.activity == null) {
            return;
        }
        if (AppUtils.isResponseCode05(response)) {
            AppUtils.showSessionExpiredDialog(fragment.activity);
            return;
        }
        String code = "";
        String expires = "";
        if (AppUtils.isResponseCode00(response) && response.getData() != null) {
            try {
                JSONObject data = new JSONObject(new Gson().toJson(response.getData()));
                code = data.optString("auth_code", "");
                expires = data.optString("expiration_time", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (code.isEmpty()) {
            com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.activity.getString(R.string.pc_view_code_failed));
            return;
        }
        new MaterialAlertDialogBuilder(fragment.activity)
                .setTitle(R.string.pc_view_code_title)
                .setMessage(fragment.activity.getString(R.string.pc_view_code_message, code, expires))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.activity != null) {
            com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.activity.getString(R.string.pc_view_code_failed));
        }
    }
}
