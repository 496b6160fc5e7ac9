package network;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import viewmodels.ParsingCallback;
import viewmodels.VideoViewModel;

/**
 * getChromecastUrl: the card's stream URL for a Cast receiver goes to the live data, null when it
 * could not be loaded (kind 0).
 */
public final class CardInfoCallback implements Callback<ApiResponse> {
    public final int kind;
    private final ParsingCallback delegate;

    public CardInfoCallback(MutableLiveData liveData, int kind) {
        this.kind = kind;
        this.delegate = new ParsingCallback(null, liveData, VideoViewModel::parseStreamUrl);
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
