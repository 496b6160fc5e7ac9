package app.network;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;
import app.zenderen.support.TaskHolder;

import com.google.gson.Gson;

import io.zenderen.zenderen.models.AlbumDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppUtils;

/**
 * Kind 10: the member's inquiries at the shop (getInquiryShopDetail) as inquiry rows for the
 * inquiry list, posted to liveData; null when the call failed, and an expired session is told.
 * Each entry of data.list gives the row's number (inquiry_no), title, status (A answered,
 * I in progress, E ended), preview text and attachment, answer count and date.
 */
public final class ApiCallback implements Callback<ApiResponse> {
    public final TaskHolder repository;
    public final Activity activity;
    public final MutableLiveData liveData;
    public final int kind;

    public ApiCallback(TaskHolder repository, Activity activity, MutableLiveData liveData, int kind) {
        this.repository = repository;
        this.activity = activity;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body == null) {
            liveData.setValue(null);
            return;
        }
        if (AppUtils.isResponseCode05(body)) {
            AppUtils.showSessionExpiredDialog(activity);
            liveData.setValue(null);
            return;
        }
        if (!AppUtils.isResponseCode00(body) || body.getData() == null) {
            liveData.setValue(null);
            return;
        }
        ArrayList<AlbumDetail> rows = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(new Gson().toJson(body.getData()));
            JSONArray list = data.optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                AlbumDetail row = new AlbumDetail();
                row.sequence = item.optInt("inquiry_no");
                row.title = item.optString("title", "");
                row.date = item.optString("status", "");
                row.thumbnail = item.optString("preview", "");
                row.lyrics = item.optString("file_url", "");
                row.total = item.optInt("answer_count");
                row.summary = item.optString("reg_date", "");
                rows.add(row);
            }
        } catch (JSONException e) {
            liveData.setValue(null);
            return;
        }
        liveData.setValue(rows);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        liveData.setValue(null);
    }
}
