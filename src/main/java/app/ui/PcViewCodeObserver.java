package app.ui;

import com.google.gson.Gson;

import app.api.ApiResponse;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.SwiperFragment;

import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

/**
 * The swiper's "PC view" answer (player/authCode: data {authCode, expiration_time in seconds}):
 * shows the code to type on a PC, which starts the card played last there where it was left, with
 * the seconds it stays valid (PcAuthCodeDialog, as the video player does); the server's message
 * when it refuses (e.g. a card that cannot be watched on a PC).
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
        int seconds = 0;
        if (AppUtils.isResponseCode00(response) && response.getData() != null) {
            try {
                // The same answer the video player's PC view reads (ActionObserver kind 16).
                JSONObject data = new JSONObject(new Gson().toJson(response.getData()));
                code = data.optString("authCode", "");
                seconds = data.optInt("expiration_time", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (code.isEmpty()) {
            String message = response.getMessage();
            com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, message != null && !message.isEmpty()
                    ? message : fragment.activity.getString(R.string.pc_view_code_failed));
            return;
        }
        PcAuthCodeDialog.show(fragment.activity, code, seconds);
    }

    @Override
    public void onError(Throwable e) {
        if (fragment.activity != null) {
            com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.activity.getString(R.string.pc_view_code_failed));
        }
    }
}
