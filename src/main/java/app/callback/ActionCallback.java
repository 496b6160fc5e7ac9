package app.callback;

import android.widget.Toast;

import app.api.ApiResponse;
import util.AppUtils;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 13: the answer to removing a device that is not this one. On success the server's message
 * is shown and the device screen is built again, so it lists the devices that are left; an expired
 * session asks to log in again; any other refusal (allowance used up, unknown device) shows the
 * server's message.
 */
public final class ActionCallback implements Callback<ApiResponse> {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        DeviceManageFragment fragment = (DeviceManageFragment) target;
        ApiResponse body = response.body();
        if (body == null || !fragment.isAdded()) {
            return;
        }
        if ("05".equals(body.getCode())) {
            AppUtils.showSessionExpiredDialog(fragment.activity);
            return;
        }
        Toast.makeText(fragment.activity, body.getMessage(), Toast.LENGTH_SHORT).show();
        if ("00".equals(body.getCode())) {
            fragment.selectedDevice = null;
            fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
            fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Logger.log(String.valueOf(t.getMessage()));
    }
}
