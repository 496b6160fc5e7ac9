/*
 * Acts on the delete-album answer by its code. Session expiry shows the expired-session dialog,
 * and any other non-success code shows the server's message as a toast. Success sets the shared
 * refresh flag and then navigates up.
 */
package response;

import android.util.Log;

import app.api.ApiResponse;
import app.ui.listeners.NavigationManager;
import config.AppConfig;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * Answer to deleting a whole my album from its detail screen (kind 14): on success the list is
 * marked for reload and the detail screen is left.
 */
public final class ResponseHandler implements Callback<ApiResponse> {
    public final int kind;
    public final MyAlbumDetailFragment fragment;

    public ResponseHandler(int kind, MyAlbumDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // Retrofit gives a null body for an unsuccessful HTTP status, so such an answer leaves the
        // screen unchanged and shows no message.
        if (body == null) {
            return;
        }
        if (AppUtils.isResponseCode05(body)) {
            AppUtils.showSessionExpiredDialog(this.fragment.activity);
        } else if (!AppUtils.isResponseCode00(body)) {
            com.google.gson.internal.sql.AppUtils.showToast(this.fragment.activity, body.getMessage());
        } else {
            AppConfig.needsRefresh = true;
            NavigationManager.getInstance().navController().navigateUp();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A network failure is only logged; the user sees nothing and stays on the detail screen.
        Log.d("TAG_ZENDEREN", "onFailure : " + t.getMessage());
    }
}
