package app.ui.listeners;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;
import io.zenderen.zenderen.models.NoticeItem;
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
 * The inquiry categories (getInquiryCategory), kind 4: each row of data.list becomes a NoticeItem
 * (level = category_no, label = category_title, hint = category_guide, detail = description,
 * code = icon address) for the category grid and the guide of a new thread. When the flag is set
 * a failed answer also shows its message. An expired session asks to log in again; a failure gives
 * null.
 */
public final class InquiryCategoryCallback implements Callback<ApiResponse> {
    public final Activity activity;
    public final MutableLiveData liveData;
    public final int kind;
    public final boolean showErrors;

    public InquiryCategoryCallback(Activity activity, MutableLiveData liveData, int kind, boolean showErrors) {
        this.activity = activity;
        this.liveData = liveData;
        this.kind = kind;
        this.showErrors = showErrors;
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
            if (showErrors && body != null) {
                com.google.gson.internal.sql.AppUtils.showToast(activity, body.getMessage());
            }
            liveData.setValue(null);
            return;
        }
        try {
            JSONArray list = new JSONObject(new Gson().toJson(body.getData())).getJSONArray("list");
            ArrayList<NoticeItem> categories = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                NoticeItem category = new NoticeItem();
                category.level = row.getInt("category_no");
                category.label = row.optString("category_title");
                category.hint = row.optString("category_guide");
                category.detail = row.optString("description");
                category.code = row.optString("icon");
                categories.add(category);
            }
            liveData.setValue(categories);
        } catch (JSONException e) {
            Logger.error("inquiry categories unreadable", e);
            liveData.setValue(null);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Logger.log(String.valueOf(t.getMessage()));
        liveData.setValue(null);
    }
}
