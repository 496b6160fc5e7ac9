package callback;

import android.util.Log;

import app.api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for requests whose answer no screen waits for; kind 25 is the sign-up cancel sent from
 * the e-mail confirmation step. The outcome is only logged.
 */
public final class ResponseConsumer implements Callback<ApiResponse> {
    public final int kind;

    public ResponseConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        Log.d("TAG_ZENDEREN", "response " + this.kind + " : " + (body != null ? body.getCode() : response.code()));
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Log.d("TAG_ZENDEREN", "onFailure " + this.kind + " : " + t.getMessage());
    }
}
