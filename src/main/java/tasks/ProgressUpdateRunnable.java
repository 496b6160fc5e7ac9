package tasks;

import config.PlayerHelper;
import androidx.media3.common.C;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import app.ui.MediaProgressListener;

import io.zenderen.zenderen.fragment.SwiperFragment;

import managers.DownloadHelper;

/**
 * Kind 10: shows the download progress of one card on the swiper while its files download. It
 * runs on the swiper's handler and posts itself again every half second as long as a file of the
 * card is still in the download queue (once only when the flag says so).
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object entry;
    public final boolean once;

    public ProgressUpdateRunnable(int kind, Object owner, Object state, Object entry, boolean once) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.entry = entry;
        this.once = once;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                SwiperFragment fragment = (SwiperFragment) ((MediaProgressListener) owner).target;
                if (fragment.binding == null) {
                    return;
                }
                DownloadManager manager = (DownloadManager) state;
                String cardNo = PlayerHelper.requestCardNo(((Download) entry).request.id);
                long downloaded = 0;
                float percent = 0;
                int files = 0;
                for (Download download : manager.getCurrentDownloads()) {
                    if (PlayerHelper.requestCardNo(download.request.id).equals(cardNo)) {
                        downloaded += download.getBytesDownloaded();
                        float filePercent = download.getPercentDownloaded();
                        percent += filePercent == C.PERCENTAGE_UNSET ? 0 : filePercent;
                        files++;
                    }
                }
                if (files == 0) {
                    return;
                }
                // The sizes the listener learned give the share of the whole card; before any is
                // known, the files' own percentages are averaged.
                Long total = fragment.totalSizes.get(cardNo);
                int progress = total != null && total > 0 ? (int) Math.min(100, downloaded * 100 / total) : (int) (percent / files);
                fragment.setTrackProgress(Integer.parseInt(cardNo), progress);
                if (!once) {
                    fragment.handler.postDelayed(this, 500);
                }
            }
        }
    }
}
