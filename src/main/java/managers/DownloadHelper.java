package managers;

import android.app.Activity;
import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadManager;

import A0.ArgsMapper;

import config.PlayerHelper;

import downloads.DownloadUtils;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.RankKey;


import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Downloads album tracks for offline play. Each file of a card goes to the MyDownload service
 * (PlayerHelper.startDownload), which fills the download cache of PlayerHelper; the download id is
 * the file's key ("card_main_file" or "card_inst_file", see DownloadUtils), so the players and the
 * swiper find it again. A card whose download starts is kept in the offline track table, and the
 * album's download time is recorded.
 */
public final class DownloadHelper {

    public DownloadHelper() {}

    /**
     * The download manager shared with the MyDownload service.
     */
    public static DownloadManager get(Context context) {
        return PlayerHelper.getDownloadManager(context);
    }

    public static DownloadManager getManager(Context context) {
        return get(context);
    }

    /**
     * Stores the card in the offline track table and records the time of the album's download for
     * the member; the files themselves are sent with PlayerHelper.startDownload.
     */
    public static void enqueueTrack(Activity activity, AppController appController, ContentItem item) {
        appController.database.trackDao().insertTracks(Collections.singletonList(item));
        RankKey record = new RankKey();
        record.rank = ArgsMapper.getMemberNo();
        record.season = item.albumId;
        record.label = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        appController.database.albumDao().insertDownload(record);
    }

    /**
     * True when every file of the card (its main file and, if it has one, its instrumental) has been
     * downloaded; a card that is not among the tracks is not complete.
     */
    public static boolean isCompleted(DownloadManager manager, ArrayList tracks, int cardNo) {
        for (Object track : tracks) {
            ContentItem item = (ContentItem) track;
            if (item.artistId == cardNo) {
                try {
                    return DownloadUtils.isDownloaded(manager, item);
                } catch (IOException e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Keeps the card that has just been downloaded during playback in the offline track table.
     */
    public static void refreshCard(Activity activity, AppController appController, ContentItem item) {
        appController.database.trackDao().insertTracks(Collections.singletonList(item));
    }
}
