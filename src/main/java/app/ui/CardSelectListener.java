package app.ui;

import android.content.Context;
import android.view.View;

import androidx.media3.exoplayer.offline.DownloadService;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dialog.MessageDialog;

import downloads.DownloadUtils;

import io.zenderen.zenderen.common.MyDownload;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;

/**
 * The "downloaded" row of the swiper's album menu: while some of the album's tracks are on the
 * device it asks, then removes the album's downloads (each track's files, and the album from the offline
 * store) and shows the tracks as not downloaded again.
 */
public final class CardSelectListener implements View.OnClickListener {
    public final SwiperFragment fragment;
    public final boolean downloaded;
    public final BottomSheetDialog dialog;
    public final Context context;
    public final Channel album;

    public CardSelectListener(SwiperFragment fragment, boolean downloaded, BottomSheetDialog dialog, Context context, Channel album) {
        this.fragment = fragment;
        this.downloaded = downloaded;
        this.dialog = dialog;
        this.context = context;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        if (!downloaded) {
            return;
        }
        dialog.dismiss();
        MessageDialog confirm = new MessageDialog(context, "CONFIRM_REMOVE_DOWNLOADS", (d, which) -> removeDownloads());
        confirm.show();
    }

    public void removeDownloads() {
        for (ContentItem item : fragment.filteredTracks) {
            DownloadService.sendRemoveDownload(context, MyDownload.class, DownloadUtils.buildCacheKey("MEDIA", item), false);
            if (item.endDate != null && !item.endDate.isEmpty()) {
                DownloadService.sendRemoveDownload(context, MyDownload.class, DownloadUtils.buildCacheKey("INST", item), false);
            }
            fragment.updateTrackState(item.artistId, -1, false);
        }
        fragment.appController.database.albumDao().deleteAlbum(album.albumNo);
        fragment.trackDoneCount = 0;
        fragment.downloadedBytes = 0;
        if (fragment.binding != null) {
            fragment.updateProgressUi();
            fragment.setDownloadBarVisible(false);
        }
    }
}
