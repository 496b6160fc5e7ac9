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
 * getVideoChapter: the video card's chapters (Draft) go to the live data, null when they could
 * not be loaded (kind 0, the only one the player makes).
 */
public final class SegmentCallback implements Callback<ApiResponse> {
    public final int kind;
    private final ParsingCallback delegate;

    public SegmentCallback(Activity activity, MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.delegate = new ParsingCallback(activity, liveData, VideoViewModel::parseChapters);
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
