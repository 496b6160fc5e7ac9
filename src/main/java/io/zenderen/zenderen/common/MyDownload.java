/*
 * Media3 DownloadService for the app's offline downloads. It posts its foreground notification
 * with id 2 on the "ZENDEREN_DOWNLOAD" channel, which DownloadService creates from the given name
 * and description resources. It takes the DownloadManager from PlayerHelper and uses no scheduler.
 * Its progress notification draws the icon from AppController's notification config.
 */
package io.zenderen.zenderen.common;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.Scheduler;

import config.PlayerHelper;

import io.zenderen.zenderen.R;

import java.util.List;

public class MyDownload extends DownloadService {
    public static final String CHANNEL_ID = "ZENDEREN_DOWNLOAD";
    /**
     * Differs from MusicService's id 1, so the two foreground notifications do not replace each
     * other.
     */
    public static final int FOREGROUND_NOTIFICATION_ID = 2;

    public MyDownload() {
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID,
                R.string.channel_name_download, R.string.channel_description_download);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return PlayerHelper.getDownloadManager(this);
    }

    /**
     * Downloads run while the app is in use; nothing restarts them in the background.
     */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // This cast assumes the Application is AppController; initConfig makes sure config is set
        // before downloadIconId is read.
        AppController controller = (AppController) getApplication();
        controller.initConfig();
        // Passes no content intent and no message, so the notification shows only the icon and the
        // download progress.
        return new DownloadNotificationHelper(this, CHANNEL_ID)
                .buildProgressNotification(this, controller.config.downloadIconId, null, null, downloads, notMetRequirements);
    }
}
