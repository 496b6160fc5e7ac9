package app.zenderen.support;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiResponse;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * Callback of the popup notices (kind 4): the "list" of the answer (a JSONArray of popups with
 * popup_no, title, text, image.origin, link_type and link_url) goes to the live data; a refused
 * or failed request posts null.
 */
public final class AppDatabaseHolder implements Callback<ApiResponse> {
    public final int kind;
    public final Activity activity;
    public final MutableLiveData liveData;

    public AppDatabaseHolder(int kind, Activity activity, MutableLiveData liveData) {
        this.kind = kind;
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body == null || body.getData() == null || !AppUtils.isResponseCode00(body)) {
            liveData.setValue(null);
            return;
        }
        try {
            JSONObject data = new JSONObject(new Gson().toJson(body.getData()));
            liveData.setValue(data.optJSONArray("list"));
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
