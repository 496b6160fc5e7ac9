/*
 * Listens to a DownloadManager and sends both state changes and removals to onResult, which acts
 * by kind. Kind 0 expects a SettingFragment owner and posts DispatchTask 24 to the UI thread only
 * once no current downloads remain. Any other kind expects a SwiperFragment and posts a
 * BackgroundTaskRunnable carrying the download on every event.
 */
package app.ui;

import config.PlayerHelper;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import app.anim.BackgroundTaskRunnable;
import app.task.DispatchTask;

import io.zenderen.zenderen.fragment.SettingFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;

public final class SettingResultCallback implements DownloadManager.Listener {
    public final BaseMusicFragment owner;
    public final int kind;
    public SettingResultCallback(BaseMusicFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onResult(final Download result) {
        switch (kind) {
            case 0: {
                // The cast must match the kind: a kind 0 callback whose owner is not a
                // SettingFragment throws ClassCastException here, as does any other kind without a
                // SwiperFragment owner.
                final SettingFragment f1 = (SettingFragment) owner;
                if (PlayerHelper.getDownloadManager(f1.activity).getCurrentDownloads().isEmpty()) {
                    f1.activity.runOnUiThread(new DispatchTask(24, this));
                }
                break;
            }
            default: {
                SwiperFragment f2 = (SwiperFragment) owner;
                f2.activity.runOnUiThread(new BackgroundTaskRunnable(29, this, result));
                break;
            }
        }
    }

    /** A download's state changed (progress, completion, failure). */
    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        onResult(download);
    }

    /** A download and its data were removed. */
    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        onResult(download);
    }
}
