/*
 * Handles taps on SettingFragment controls, chosen by kind. A tap saves one of two switches to
 * preferences, clears caches, removes all downloads, sends push or marketing consent to the
 * server, or opens the system notification settings. The default branch sits between the labelled
 * cases, but Java matches every labelled kind first, so only kinds without their own case reach
 * it. The two consent kinds run their request off the main thread and hand the result to a
 * SettingUpdateObserver that the fragment keeps.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.api.ApiService;
import config.AppConfig;
import config.AppConstants;
import config.PlayerHelper;
import config.PreferenceStore;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadIndex;
import logging.Logger;
import app.zenderen.support.TaskHolder;
import app.task.DispatchTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import A0.ArgsMapper;
import viewmodels.AccountViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.SettingFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Objects;

public final class SettingClickListener implements View.OnClickListener{
    public final int kind;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment, int i1) {
        this.kind = i1;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view1) {
        switch (this.kind) {
            case 5: {
                final SettingFragment settingFragment1 = this.fragment;
                settingFragment1.getClass();
                final AppConfig appConfig1 = AppConfig.getInstance();
                // The switch state is read at click time and stored as is; apply() updates the
                // in-memory preferences at once and writes to disk in the background.
                final boolean checked = settingFragment1.binding.downloadNetworkSwitch.isChecked();
                appConfig1.getClass();
                final PreferenceStore preferenceStore5 = PreferenceStore.getInstance();
                preferenceStore5.getClass();
                PreferenceStore.preferences.edit().putBoolean("IS_ALLOW_USE_NETWORK_FOR_DOWNLOAD", checked).apply();
                return;
            }
            default: {
                final SettingFragment settingFragment2 = this.fragment;
                settingFragment2.getClass();
                final AppConfig appConfig2 = AppConfig.getInstance();
                // Same pattern as kind 5, for the duplicate-content switch and its own key.
                final boolean checked = settingFragment2.binding.duplicateContentSwitch.isChecked();
                appConfig2.getClass();
                final PreferenceStore preferenceStore6 = PreferenceStore.getInstance();
                preferenceStore6.getClass();
                PreferenceStore.preferences.edit().putBoolean("IS_ALLOW_ADD_DUPLICATE_CONTENT", checked).apply();
                return;
            }
            case 1: {
                final SettingFragment settingFragment3 = this.fragment;
                // DispatchTask 23 runs on a new single-thread executor while the Glide pools below
                // are cleared on this thread. The toast and updateStorageSizes follow at once,
                // without waiting for that task.
                final ExecutorService task = Executors.newSingleThreadExecutor();
                task.execute(new DispatchTask(23, settingFragment3));
                // Clears Glide's memory cache, bitmap pool and array pool on the main thread
                final Glide glide = Glide.get(settingFragment3.activity);
                // assertMainThread throws unless this runs on the main thread, which the
                // clearMemory calls that follow require.
                Util.assertMainThread();
                glide.clearMemory();
                glide.getBitmapPool().clearMemory();
                // Holds the array pool's monitor for the duration of its clear.
                synchronized (glide.getArrayPool()) {
                    glide.getArrayPool().clearMemory();
                }
                com.google.gson.internal.sql.AppUtils.showToast(settingFragment3.activity, settingFragment3.getResources().getString(R.string.setting_cache_delete_message));
                settingFragment3.updateStorageSizes();
                return;
            }
            case 0: {
                final SettingFragment f = this.fragment;
                // The progress view is shown and the button disabled before any removal starts.
                // SettingResultCallback kind 0 reacts later, once the manager reports no current
                // downloads.
                f.binding.downloadProgressLayout.setVisibility(View.VISIBLE);
                f.binding.downloadAllButton.setEnabled(false);
                final DownloadIndex downloadIndex = PlayerHelper.getDownloadManager(f.activity).getDownloadIndex();
                // Removes every stored download, then waits for the manager to report that none are left
                try {
                    final DownloadCursor cursor = downloadIndex.getDownloads();
                    // Each stored download is removed by its request id, whatever its state.
                    while (cursor.moveToNext()) {
                        final Download download = cursor.getDownload();
                        PlayerHelper.getDownloadManager(f.activity).removeDownload(download.request.id);
                    }
                    cursor.close();
                } catch (IOException e) {
                    final String message = e.getMessage();
                    // An IOException with no message would throw NullPointerException here instead
                    // of being logged.
                    Objects.requireNonNull(message);
                    Logger.error(message);
                }
                // The listener is kept on the fragment and added only after all removal requests
                // have been issued.
                f.downloadListener = new SettingResultCallback(f, 0);
                PlayerHelper.getDownloadManager(f.activity).addListener(f.downloadListener);
                return;
            }
            case 4: {
                final SettingFragment g = this.fragment;
                final AccountViewModel viewModel = g.accountViewModel;
                // Consent is sent as "Y" when the switch is on and "N" when it is off.
                final String agree = g.binding.marketingSwitch.isChecked() ? "Y" : "N";
                final TaskHolder repository = viewModel.repository;
                final String deviceModel = AppConstants.language;
                final String osVersion = AppConstants.carrier;
                final String deviceId = AppConstants.mcc;
                final String deviceKey = com.google.gson.internal.sql.AppUtils.getNetworkType();
                final String memberId = ArgsMapper.getMemberId();
                // The request runs on the io scheduler and its result arrives on the Android main
                // thread at a SettingUpdateObserver of kind 1. Kind 3 below does the same with
                // modifyPushService and observer kind 0.
                final Single single = ((ApiService) repository.primary).modifyPushMarketing("THEBLACKLABEL", "a", "1.1.8", deviceModel, osVersion, deviceId, deviceKey, memberId, agree)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                final SettingUpdateObserver observer = new SettingUpdateObserver(g, 1);
                single.subscribe(observer);
                // Stored after subscribe, so the fragment holds the observer of its latest consent
                // request.
                g.updateObserver = observer;
                return;
            }
            case 3: {
                final SettingFragment h = this.fragment;
                final AccountViewModel viewModel = h.accountViewModel;
                // Same steps as kind 4, driven by the push switch.
                final String agree = h.binding.pushSwitch.isChecked() ? "Y" : "N";
                final TaskHolder repository = viewModel.repository;
                final String deviceModel = AppConstants.language;
                final String osVersion = AppConstants.carrier;
                final String deviceId = AppConstants.mcc;
                final String deviceKey = com.google.gson.internal.sql.AppUtils.getNetworkType();
                final String memberId = ArgsMapper.getMemberId();
                final Single single = ((ApiService) repository.primary).modifyPushService("THEBLACKLABEL", "a", "1.1.8", deviceModel, osVersion, deviceId, deviceKey, memberId, agree)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                final SettingUpdateObserver observer = new SettingUpdateObserver(h, 0);
                single.subscribe(observer);
                h.updateObserver = observer;
                return;
            }
            case 2: {
                final SettingFragment i = this.fragment;
                com.google.gson.internal.sql.AppUtils.logButtonClick(i.activity, "설정", "알림설정");
                // The extra carries this app's package name, so the notification settings open for
                // this app.
                final Intent addFlags = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456);
                addFlags.putExtra("android.provider.extra.APP_PACKAGE", i.activity.getPackageName());
                i.startActivity(addFlags);
                break;
            }
        }
    }
}
