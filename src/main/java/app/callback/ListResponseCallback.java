package app.callback;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;
import logging.Logger;
import util.AppUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An answer holding rows in data.list: the rows read from it go to the live data. An expired
 * session asks to log in again; a failure or an unreadable answer gives null (a refused answer
 * also shows its message when showErrors is set).
 */
public abstract class ListResponseCallback implements Callback<ApiResponse> {
    public final Activity activity;
    public final MutableLiveData liveData;
    public final boolean showErrors;

    protected ListResponseCallback(Activity activity, MutableLiveData liveData, boolean showErrors) {
        this.activity = activity;
        this.liveData = liveData;
        this.showErrors = showErrors;
    }

    /** The rows of data.list as the screen shows them. */
    protected abstract Object read(JSONArray list) throws JSONException;

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body != null && AppUtils.isResponseCode05(body)) {
            AppUtils.showSessionExpiredDialog(activity);
            liveData.setValue(null);
            return;
        }
        if (body == null || !AppUtils.isResponseCode00(body) || body.getData() == null) {
            if (showErrors && body != null) {
                com.google.gson.internal.sql.AppUtils.showToast(activity, body.getMessage());
            }
            liveData.setValue(null);
            return;
        }
        try {
            liveData.setValue(read(new JSONObject(new Gson().toJson(body.getData())).getJSONArray("list")));
        } catch (JSONException e) {
            Logger.error("list unreadable", e);
            liveData.setValue(null);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Logger.log(String.valueOf(t.getMessage()));
        liveData.setValue(null);
    }
}
