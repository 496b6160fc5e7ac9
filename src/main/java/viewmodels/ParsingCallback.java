package viewmodels;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.api.ApiResponse;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppUtils;

/**
 * Hands one API answer to the live data a screen observes. The parser turns the answer's data
 * object into the value the observer reads.
 *
 * An expired session (code "05") opens the session dialog on the activity and posts nothing. A
 * failed call, an answer without data or data the parser cannot read posts null, which the
 * observers show as a failed load. Values are posted, so the callback may run on any thread.
 */
public final class ParsingCallback implements Callback<ApiResponse> {

    public interface Parser {
        Object parse(JSONObject data) throws JSONException;
    }

    public final Activity activity;
    public final MutableLiveData liveData;
    public final Parser parser;

    /**
     * activity may be null; an expired session then posts null like any other failure.
     */
    public ParsingCallback(Activity activity, MutableLiveData liveData, Parser parser) {
        this.activity = activity;
        this.liveData = liveData;
        this.parser = parser;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body != null && AppUtils.isResponseCode05(body) && activity != null) {
            AppUtils.showSessionExpiredDialog(activity);
            return;
        }
        if (body == null || body.getData() == null) {
            liveData.postValue(null);
            return;
        }
        try {
            // The data is written back to JSON text so org.json can read it whatever types Gson
            // produced (numbers come back as doubles, which getInt still reads).
            JSONObject data = new JSONObject(new Gson().toJson(body.getData()));
            liveData.postValue(parser.parse(data));
        } catch (JSONException | RuntimeException e) {
            Logger.error("Unreadable answer: " + e.getMessage());
            liveData.postValue(null);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        liveData.postValue(null);
    }
}
