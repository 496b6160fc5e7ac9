package app.ui;

import app.api.ApiResponse;
import config.AppConfig;
import io.zenderen.zenderen.fragment.SettingFragment;
import io.zenderen.zenderen.models.UserForm;
import logging.Logger;
import util.AppUtils;

import android.widget.CompoundButton;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/**
 * The answer to a consent change on the settings screen: kind 0 push (service) notifications,
 * kind 1 marketing notifications. On success the stored member keeps the new value ("Y"/"N");
 * an expired session asks to log in again; a refusal or a failed call shows the message and turns
 * the switch back.
 */
public final class SettingUpdateObserver extends DisposableSingleObserver<ApiResponse> {
    public final SettingFragment fragment;
    public final int kind;

    public SettingUpdateObserver(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private CompoundButton settingSwitch() {
        if (fragment.binding == null) {
            return null;
        }
        return kind == 0 ? fragment.binding.pushSwitch : fragment.binding.marketingSwitch;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        CompoundButton view = settingSwitch();
        if (AppUtils.isResponseCode05(response)) {
            AppUtils.showSessionExpiredDialog(fragment.activity);
            return;
        }
        if (!AppUtils.isResponseCode00(response)) {
            com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, response.getMessage());
            if (view != null) {
                view.setChecked(!view.isChecked());
            }
            return;
        }
        UserForm member = AppConfig.memberInfo;
        if (member != null && view != null) {
            String value = view.isChecked() ? "Y" : "N";
            if (kind == 0) {
                member.pushYn = value;
            } else {
                member.marketingYn = value;
            }
            AppConfig.saveUser(member);
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(String.valueOf(e.getMessage()));
        CompoundButton view = settingSwitch();
        if (view != null) {
            view.setChecked(!view.isChecked());
        }
    }
}
