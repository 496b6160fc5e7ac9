/*
 * Settings screen. It switches between guest and account sections by login state and shows whether
 * notifications are on. It also shows two download preferences, the sizes of the media folder and
 * image cache, and buttons for login, logout, account and clearing storage. onViewCreated loads
 * preferences and sets both directory fields before calling updateStorageSizes, which reads them.
 * onResume refreshes the notification indicator, and onDestroyView unregisters downloadListener
 * from the download manager.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import androidx.core.app.NotificationManagerCompat;

import config.AppConfig;
import config.PreferenceStore;
import config.PlayerHelper;
import app.ui.SettingUpdateObserver;

import bindings.SettingBinding;

import app.listener.ScreenObserver;

import app.ui.BaseMusicFragment;
import app.ui.SettingClickListener;
import app.ui.SettingResultCallback;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;


import util.AppUtils;

import io.zenderen.zenderen.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;

public class SettingFragment extends BaseMusicFragment {

    public SettingBinding binding;
    public File mediaDirectory;
    public File imageCacheDirectory;
    /**
     * Listener removed from the download manager in onDestroyView.
     */
    public SettingResultCallback downloadListener;
    /** The pending push or marketing consent update, set by the settings click listener. */
    public SettingUpdateObserver updateObserver;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Removal is skipped when no download manager is available.
        if (PlayerHelper.getDownloadManager(this.activity) != null) {
            PlayerHelper.getDownloadManager(this.activity).removeListener(this.downloadListener);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Activity activity = this.activity;
        // Checked on every resume, so it reflects changes made in the system settings while this
        // screen was in the background.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            this.binding.notificationOnView.setVisibility(View.VISIBLE);
            this.binding.notificationOffView.setVisibility(View.GONE);
            return;
        }
        this.binding.notificationOnView.setVisibility(View.GONE);
        this.binding.notificationOffView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // A user who is not logged in, or who has no session, sees the guest section. Otherwise an
        // account request keyed by device id and user key is observed for the view's lifetime
        // through ScreenObserver case 24.
        if(!(ArgsMapper.isLoggedIn() && ArgsMapper.hasSession())){
            this.binding.guestSection.setVisibility(View.VISIBLE);
        }else {
            this.accountViewModel.repository.observeRequest(this.activity, AppConfig.getInstance().getDeviceId(), ArgsMapper.getUserKey(), true).observe(this.getViewLifecycleOwner(), new ScreenObserver(24, this));
            this.binding.accountContainer.setVisibility(View.VISIBLE);
            this.binding.accountTitle.setVisibility(View.VISIBLE);
        }

        // Must run before the PreferenceStore reads below.
        ArgsMapper.initPreferences();
        // Defaults when nothing is saved: network downloads allowed (true), duplicate content not
        // allowed (false).
        this.binding.downloadNetworkSwitch.setChecked(PreferenceStore.preferences.getBoolean("IS_ALLOW_USE_NETWORK_FOR_DOWNLOAD", true));

        this.binding.duplicateContentSwitch.setChecked(PreferenceStore.preferences.getBoolean("IS_ALLOW_ADD_DUPLICATE_CONTENT", false));
        // Both directories must be set before updateStorageSizes, which measures them.
        this.mediaDirectory = new File(this.activity.getFilesDir().getAbsolutePath(), "media");
        this.imageCacheDirectory = new File(this.activity.getCacheDir().getAbsolutePath(), "image_manager_disk_cache");
        this.updateStorageSizes();
        this.binding.serviceNameView.setText(AppUtils.styleText(this.activity, this.getResources().getString(2132017789)));
        this.binding.appNameView.setText(AppUtils.styleText(this.activity, this.getResources().getString(2132017791)));
        this.binding.loginButton.setOnClickListener(new SettingClickListener(this, 0));
        this.binding.logoutButton.setOnClickListener(new SettingClickListener(this, 1));
        this.binding.accountButton.setOnClickListener(new SettingClickListener(this, 2));
        this.binding.mediaClearButton.setOnClickListener(new SettingClickListener(this, 3));
        this.binding.cacheClearButton.setOnClickListener(new SettingClickListener(this, 4));
        this.binding.downloadNetworkSwitch.setOnClickListener(new SettingClickListener(this, 5));
        // SettingClickListener cases 0 to 6 map to login, logout, account, media clear, cache
        // clear and the two switches.
        this.binding.duplicateContentSwitch.setOnClickListener(new SettingClickListener(this, 6));
    }

    /**
     * Reads mediaDirectory and imageCacheDirectory, so it must not run before onViewCreated sets
     * them. It can be called again to refresh the labels.
     */
    public final void updateStorageSizes(){
        final TextView mediaSizeView = this.binding.mediaSizeView;
        final long mediaSize = com.google.gson.internal.sql.AppUtils.getFileSize(this.mediaDirectory);
        final Locale locale = Locale.US;
        final NumberFormat instance = NumberFormat.getNumberInstance(locale);
        final StringBuilder sb = new StringBuilder();
        // Integer division truncates to whole MiB. For example, 5,767,168 bytes gives 5 and
        // anything under 1,048,576 gives 0. Locale.US grouping turns 2048 into "2,048 MB".
        sb.append(instance.format(mediaSize / 1024L / 1024L));
        sb.append(" MB");
        mediaSizeView.setText((CharSequence)sb.toString());
        final TextView cacheSizeView = this.binding.cacheSizeView;
        final NumberFormat instance2 = NumberFormat.getNumberInstance(locale);
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(instance2.format(com.google.gson.internal.sql.AppUtils.getFileSize(this.imageCacheDirectory) / 1024L / 1024L));
        sb2.append(" MB");
        cacheSizeView.setText((CharSequence)sb2.toString());
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "설정", "Setting");
        this.binding = (SettingBinding) DataBindingUtil.inflate(layoutInflater, R.layout.setting, viewGroup, false);
        return this.binding.getRoot();
    }
}
