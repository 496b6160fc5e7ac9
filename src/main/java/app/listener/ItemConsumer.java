package app.listener;

import downloads.DownloadUtils;
import config.CardLayoutHelper;
import app.ui.listeners.AnalyticsHelper;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.ContentItem;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * Kind 0 registers a schedule, kind 1 marks an album fragment, and any other kind clears a flag
 * when an item is already downloaded.
 */
public final class ItemConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final Serializable extra;

    public ItemConsumer(Object targetContent, Serializable artistId, int kind) {
        this.kind = kind;
        owner = targetContent;
        extra = artistId;
    }

    /**
     * The helper argument is not stored.
     */
    /* left out with app/listener/ListObserver.java (the splash schedule pass; SplashDataLoader/ValueHolder do not exist)
    public ItemConsumer(SplashDataLoader loader, ArrayList arrayList, CardLayoutHelper helper) {
        kind = 0;
        owner = loader;
        extra = arrayList;
    }
    */

    @Override
    public final void accept(Object item) {
        ArrayList idList;
        ContentItem targetContent;
        switch (kind) {
            /* left out with app/listener/ListObserver.java
            case 0:
                targetContent = (ContentItem) item;
                SplashDataLoader loader = (SplashDataLoader) owner;
                idList = (ArrayList) extra;
                // Only items from a listed artist with a non-empty start date get a schedule.
                if (idList.contains(targetContent.artistId)
                        && !targetContent.startDate.isEmpty()) {
                    BaseAppActivity baseAppActivity = (SplashActivity)
                            ((AnalyticsHelper)
                                    ((MessageHandler) ((ValueHolder) loader.callback).value).target)
                                    .value;
                    CardLayoutHelper.registerSchedule(
                            baseAppActivity,
                            baseAppActivity.appController,
                            targetContent);
                    return;
                }
                return;
            */
            case 1:
                targetContent = (ContentItem) item;
                AlbumListFragment albumListFragment = (AlbumListFragment) owner;
                idList = (ArrayList) extra;
                ArrayList arrayList = AlbumListFragment.cachedAlbums;
                albumListFragment.getClass();
                if (idList.contains(targetContent.artistId)) {
                    albumListFragment.hasSelectedArtist = true;
                    return;
                }
                return;
        }
        // The flag is only ever set to false here, so it stays true only if every item seen is
        // downloaded.
        DownloadManager contentStore = (DownloadManager) owner;
        AtomicBoolean atomicBoolean = (AtomicBoolean) extra;
        ContentItem item2 = (ContentItem) item;
        try {
            if (!DownloadUtils.isDownloaded(contentStore, item2)) {
                atomicBoolean.set(false);
            }
        } catch (IOException e) {
            // The checked IOException is wrapped because Consumer.accept cannot throw it.
            throw new RuntimeException(e);
        }
    }
}
