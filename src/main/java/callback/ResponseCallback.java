package callback;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;
import io.zenderen.zenderen.models.SettingItem;
import logging.Logger;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answer of a my-page request to a live data. Kind 0 (notices, FAQ): the address of the
 * page to show, data.url. Kind 1 (registered devices): data.list as SettingItem rows (label =
 * device name, value = IP, count = device_no, active = the device holding the session, hidden =
 * the account may not remove a device now). A failed call or an answer other than 00 gives null.
 */
public final class ResponseCallback implements Callback<ApiResponse> {
    public final MutableLiveData liveData;
    public final int kind;

    public ResponseCallback(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body == null || !"00".equals(body.getCode()) || body.getData() == null) {
            Logger.log("my page request answered " + (body == null ? response.code() : body.getCode()));
            liveData.setValue(null);
            return;
        }
        try {
            JSONObject data = new JSONObject(new Gson().toJson(body.getData()));
            if (kind == 0) {
                liveData.setValue(data.getString("url"));
                return;
            }
            boolean deletable = data.optBoolean("delete", true);
            JSONArray list = data.getJSONArray("list");
            ArrayList<SettingItem> devices = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                SettingItem device = new SettingItem();
                device.count = row.getInt("device_no");
                device.label = row.optString("device_name");
                device.value = row.optString("ip");
                device.active = "Y".equals(row.optString("use"));
                device.hidden = !deletable;
                devices.add(device);
            }
            liveData.setValue(devices);
        } catch (JSONException e) {
            Logger.error("my page answer unreadable", e);
            liveData.setValue(null);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Logger.log(String.valueOf(t.getMessage()));
        liveData.setValue(null);
    }
}
