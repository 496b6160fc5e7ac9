package app.ui;

import app.config.DownloadProvider;
import app.download.Download;
import app.download.DownloadListener;
import app.anim.BackgroundTaskRunnable;
import app.task.DispatchTask;

import io.zenderen.zenderen.fragment.SettingFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;

/**
 * Download listener shared by two screens: kind 0 expects a SettingFragment owner, any other kind
 * a SwiperFragment; a wrong owner fails the cast.
 */
public final class SettingResultCallback implements DownloadListener {
    public final BaseMusicFragment owner;
    public final int kind;
    public SettingResultCallback(BaseMusicFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(final Download result) {
        switch (kind) {
            case 0: {
                final SettingFragment f1 = (SettingFragment) owner;
                // Fires only when no downloads are left, ending the delete-all started in
                // settings; callbacks may come off the main thread, so the UI work is posted.
                if (DownloadProvider.getDownloadManager(f1.activity).currentDownloads.isEmpty()) {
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
}
