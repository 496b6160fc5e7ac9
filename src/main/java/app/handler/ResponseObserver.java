package app.handler;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiResponse;
import config.AppConfig;
import io.zenderen.zenderen.models.UserForm;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * Callback of the member-info request (kind 3): the member's "info" object becomes a UserForm that
 * is posted to the live data; an expired session, a refusal or a failed call posts null. When save
 * is set, the member info is also kept as the logged-in member's (AppConfig.saveUser); an expired
 * session then shows the session-expired dialog on the activity.
 */
public final class ResponseObserver implements Callback<ApiResponse> {
    public final int kind;
    public final boolean save;
    public final Activity activity;
    public final MutableLiveData liveData;
    public final String email;
    public final String privateKey;

    public ResponseObserver(boolean save, Activity activity, MutableLiveData liveData, String email, String privateKey, int kind) {
        this.kind = kind;
        this.save = save;
        this.activity = activity;
        this.liveData = liveData;
        this.email = email;
        this.privateKey = privateKey;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body == null || body.getData() == null) {
            liveData.setValue(null);
            return;
        }
        if (AppUtils.isResponseCode05(body)) {
            if (save) {
                AppUtils.showSessionExpiredDialog(activity);
            }
            liveData.setValue(null);
            return;
        }
        if (!AppUtils.isResponseCode00(body)) {
            liveData.setValue(null);
            return;
        }
        try {
            JSONObject data = new JSONObject(new Gson().toJson(body.getData()));
            UserForm form = UserForm.fromInfo(data.getJSONObject("info"));
            // The request was made with this private key; the answer may leave it out.
            if (form.token == null || form.token.isEmpty()) {
                form.token = privateKey;
            }
            if (save) {
                AppConfig.saveUser(form);
            }
            liveData.setValue(form);
        } catch (JSONException e) {
            Logger.log(String.valueOf(e.getMessage()));
            liveData.setValue(null);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Logger.log(String.valueOf(t.getMessage()));
        liveData.setValue(null);
    }
}
