package app.listener;

import android.util.Log;

import app.api.ApiResponse;
import app.ui.listeners.AnalyticsHelper;
import io.zenderen.zenderen.activity.SplashActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Member check at the end of the splash auto-login (kind 3, holding the splash MessageHandler):
 * once the server has answered, the splash goes on to the main screen; without an answer it
 * offers the retry layout.
 */
public final class MemberInfoCallback implements Callback<ApiResponse> {
    public final int kind;
    public final MessageHandler handler;

    public MemberInfoCallback(int kind, MessageHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        SplashActivity splashActivity = (SplashActivity) ((AnalyticsHelper) this.handler.target).target;
        splashActivity.checkPermissionAndProceed();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Log.d("TAG_ZENDEREN", "onFailure : " + t.getMessage());
        SplashActivity splashActivity = (SplashActivity) ((AnalyticsHelper) this.handler.target).target;
        splashActivity.showRetryLayout();
    }
}
