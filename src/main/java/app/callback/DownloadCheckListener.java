package app.callback;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Watches the download manager for a finished download and raises the flag it was given; the
 * finished download is kept so the player can rebuild its source from it.
 */
public final class DownloadCheckListener implements DownloadManager.Listener {
    public final AtomicBoolean checker;
    public Download download;

    public DownloadCheckListener(AtomicBoolean checker) {
        this.checker = checker;
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        if (download.state == Download.STATE_COMPLETED) {
            this.download = download;
            checker.set(true);
        }
    }
}
