package app.callback;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;
import config.AppConfig;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.models.Ticket;
import logging.Logger;
import util.AppUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's notification inbox (getMemberPush). Each row of data.list becomes a Ticket
 * (ticketId = push_no, quantity = member no, title, date = reg_date, price = target_no,
 * stock = image_count, category = push_type, code = media_type, status = sub_no, imageUrl =
 * thumbnail, description = url), the rows are kept in the local inbox table (rows already there
 * keep their read state), and the list goes to the live data. An expired session asks to log in
 * again; other failures give null.
 */
public final class PushResponseCallback implements Callback<ApiResponse> {
    public final Activity activity;
    public final MutableLiveData liveData;

    public PushResponseCallback(Activity activity, MutableLiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body != null && AppUtils.isResponseCode05(body)) {
            AppUtils.showSessionExpiredDialog(activity);
            liveData.setValue(null);
            return;
        }
        if (body == null || !AppUtils.isResponseCode00(body) || body.getData() == null) {
            liveData.setValue(null);
            return;
        }
        try {
            JSONArray list = new JSONObject(new Gson().toJson(body.getData())).getJSONArray("list");
            int memberNo = AppConfig.getMemberNo();
            ArrayList<Ticket> messages = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                messages.add(new Ticket(row.getInt("push_no"), memberNo, row.optString("title"),
                        row.optString("reg_date"), "", row.optInt("target_no"), row.optInt("image_count"),
                        row.optString("push_type"), row.optString("media_type"), row.optInt("sub_no"),
                        row.optString("thumbnail"), row.optString("url")));
            }
            AppDatabase.getInstance(activity).pushSettingDao().insertMessages(messages);
            liveData.setValue(messages);
        } catch (JSONException e) {
            Logger.error("push list unreadable", e);
            liveData.setValue(null);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Logger.log(String.valueOf(t.getMessage()));
        liveData.setValue(null);
    }
}
