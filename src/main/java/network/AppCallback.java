package network;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import viewmodels.ParsingCallback;
import viewmodels.VideoViewModel;

/**
 * getCardSubtitle: the cues (Download) of the video card in one language go to the live data,
 * null when they could not be loaded.
 */
public final class AppCallback implements Callback<ApiResponse> {
    public final String language;
    private final ParsingCallback delegate;

    public AppCallback(Activity activity, String language, MutableLiveData liveData) {
        this.language = language;
        this.delegate = new ParsingCallback(activity, liveData, VideoViewModel::parseSubtitles);
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        delegate.onResponse(call, response);
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        delegate.onFailure(call, t);
    }
}
