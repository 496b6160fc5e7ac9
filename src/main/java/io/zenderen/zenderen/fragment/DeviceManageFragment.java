/*
 * Lists the devices registered to the account. onViewCreated requests them with a token from
 * ArgsMapper, and the response lands in a LiveData watched by a ScreenObserver tied to the view
 * lifecycle. bindDevice fills one row per entry of devices. The binding lives from onCreateView to
 * onDestroyView.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.ui.listeners2.ToolbarClickAction;

import app.listener.ScreenObserver;

import listener.DeviceCheckListener;
import listener.RadioClickListener;

import app.zenderen.support.TaskHolder;

import J7.DeviceManageBinding;

import app.ui.BaseMusicFragment;

import app.api.ApiService;

import callback.ResponseCallback;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;


import util.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.SettingItem;

import java.util.ArrayList;

public class DeviceManageFragment extends BaseMusicFragment {
    public DeviceManageBinding deviceManageBinding;
    public SettingItem selectedDevice;
    /**
     * Raw list of SettingItem read by bindDevice by position; an index outside it makes get throw.
     */
    public ArrayList devices = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Records a screen view under a label and a screen name before the layout exists.
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "등록기기관리", "DeviceManage");
        DeviceManageBinding deviceManageBinding = (DeviceManageBinding) DataBindingUtil.inflate(layoutInflater, R.layout.device_manage, viewGroup, false);
        this.deviceManageBinding = deviceManageBinding;
        return deviceManageBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String token = ArgsMapper.getPrivateKey();
        TaskHolder repository = this.accountViewModel.repository;
        // Filled by ResponseCallback when the request finishes; observing with the view lifecycle
        // owner stops delivery once the view is destroyed.
        MutableLiveData deviceList = new MutableLiveData();
        ((ApiService) repository.primary).getDevices(token).enqueue(new ResponseCallback(deviceList, 1));
        deviceList.observe(getViewLifecycleOwner(), new ScreenObserver(9, this));
        // The subtitle resource goes through replaceServiceName before it is shown.
        this.deviceManageBinding.subtitleText.setText(AppUtils.replaceServiceName(this.activity, getResources().getString(R.string.device_manage_sub)));
        this.deviceManageBinding.backButton.setOnClickListener(new ToolbarClickAction(14, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.deviceManageBinding = null;
    }

    /**
     * Fills one device row from devices at position i. The label picks the icon, so "iPhone 13"
     * gives ic_apple and "Pixel 7" gives ic_android. textView2 shows only for the active device,
     * and textView3 reads as the ip_txt string, then " : ", then the item's value.
     */
    public final void bindDevice(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3, RadioButton radioButton, RadioButton radioButton2, int i) {
        SettingItem settingItem = (SettingItem) this.devices.get(i);
        appCompatImageView.setImageResource(settingItem.label.contains("iPhone") ? R.drawable.ic_apple : R.drawable.ic_android);
        textView.setText(settingItem.label);
        textView2.setVisibility(settingItem.active ? View.VISIBLE : View.GONE);
        textView3.setText(getResources().getString(R.string.ip_txt) + " : " + settingItem.value);
        // Tapping anywhere on the row goes to the first radio button; its check listener also gets
        // the second button and this row's item.
        constraintLayout.setOnClickListener(new RadioClickListener(radioButton, 1));
        radioButton.setOnCheckedChangeListener(new DeviceCheckListener(this, radioButton2, settingItem, 1));
    }
}
