package io.zenderen.zenderen.fragment;

import A0.UserSession;

import app.ui.listeners2.ToolbarClickAction;

import E7.ScreenObserver;

import H7.DeviceCheckListener;
import H7.RadioClickListener;

import app.zenderen.support.TaskHolder;

import J7.DeviceManageBinding;

import K7.BaseMusicFragment;

import app.api.ApiService;

import O7.DeviceListCallback;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.G_2;


import util.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.SettingItem;

import java.util.ArrayList;

/**
 * Lists the account's registered devices; devices holds SettingItem entries filled by the observer
 * of the device-list request.
 */
public class DeviceManageFragment extends BaseMusicFragment {
    public DeviceManageBinding deviceManageBinding;
    public SettingItem selectedDevice;
    public ArrayList devices = new ArrayList();

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "등록기기관리", "DeviceManage");
        DeviceManageBinding deviceManageBinding = (DeviceManageBinding) d_2.b(layoutInflater, R.layout.device_manage, viewGroup, false);
        this.deviceManageBinding = deviceManageBinding;
        return deviceManageBinding.y;
    }

    @Override
    public final void K(View view, Bundle bundle) {
        String token = UserSession.getToken();
        TaskHolder repository = this.accountViewModel.repository;
        G_2 deviceList = new G_2();
        ((ApiService) repository.source).getDeviceList(token).s(new DeviceListCallback(deviceList, 1));
        deviceList.e(p(), new ScreenObserver(9, this));
        this.deviceManageBinding.subtitleText.setText(AppUtils.replaceServiceName(this.activity, o().getString(R.string.device_manage_sub)));
        this.deviceManageBinding.backButton.setOnClickListener(new ToolbarClickAction(14, this));
    }

    @Override
    public final void B() {
        a0 = true;
        this.deviceManageBinding = null;
    }

    /**
     * Fills one device row from devices at index i; i must be within devices or get throws.
     */
    public final void bindDevice(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3, RadioButton radioButton, RadioButton radioButton2, int i) {
        SettingItem settingItem = (SettingItem) this.devices.get(i);
        // The icon is chosen by whether the label contains "iPhone"; every other label, including
        // empty, gets the Android icon.
        appCompatImageView.setImageResource(settingItem.label.contains("iPhone") ? R.drawable.ic_apple : R.drawable.ic_android);
        textView.setText(settingItem.label);
        // The active badge appears only on the device marked active.
        textView2.setVisibility(settingItem.active ? View.VISIBLE : View.GONE);
        textView3.setText(o().getString(R.string.ip_txt) + " : " + settingItem.value);
        // Tapping anywhere on the row forwards to the first radio button, whose listener handles
        // selection against radioButton2.
        constraintLayout.setOnClickListener(new RadioClickListener(radioButton, 1));
        radioButton.setOnCheckedChangeListener(new DeviceCheckListener(this, radioButton2, settingItem, 1));
    }
}
