package observer;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;
import logging.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the answer of a request to a live data: the response body (kind 1, the QR guide), or null
 * when the call failed.
 */
public final class LiveDataObserver implements Callback<ApiResponse> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataObserver(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        liveData.setValue(response.body());
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Logger.log(String.valueOf(t.getMessage()));
        liveData.setValue(null);
    }
}
