package downloads;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.models.ContentItem;

import java.io.IOException;
import java.util.Locale;

/**
 * Download keys and states of a card's files. A card has a main media file (startDate) and may have
 * an instrumental (endDate); each is downloaded under the id "card_main_file" or "card_inst_file",
 * the file being its address without the query.
 */
public final class DownloadUtils {

    private DownloadUtils() {}

    public static String buildCacheKey(String type, ContentItem item) {
        String key = item.artistId + "_";
        switch (type) {
            case "MEDIA":
                return key + "main_" + AppUtils.stripQuery(item.startDate);
            case "INST":
                return key + "inst_" + AppUtils.stripQuery(item.endDate);
            default:
                return key;
        }
    }

    /**
     * True when the download of that id has completed.
     */
    public static boolean isCompleted(DownloadManager manager, String id) throws IOException {
        if (manager == null) {
            return false;
        }
        Download download = manager.getDownloadIndex().getDownload(id);
        return download != null && download.state == Download.STATE_COMPLETED;
    }

    /**
     * A card is downloaded when its main file is and, if it has one, its instrumental too.
     */
    public static boolean isDownloaded(DownloadManager manager, ContentItem item) throws IOException {
        return isCompleted(manager, buildCacheKey("MEDIA", item))
                && (item.endDate == null || item.endDate.isEmpty() || isCompleted(manager, buildCacheKey("INST", item)));
    }

    /**
     * The label of a downloaded track, as the notification and the offline list show it: "01. Title".
     */
    public static String formatTrackLabel(int trackNumber, String title) {
        return String.format(Locale.ROOT, "%02d. %s", trackNumber, title);
    }

    public static String appendInstSuffix(String title, boolean instrumental) {
        return instrumental ? title + " Inst" : title;
    }
}
