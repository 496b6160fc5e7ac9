/*
 * Decides, for a swiper page identified by an artist id, whether to offer an album download or to
 * count the library items linked to the page's tracks. It first finds the matching track, then
 * applies ItemConsumer to every album and extra track together with the download manager and a
 * flag that starts true. If the flag ends false and refresh was requested, it either shows a toast
 * because a track is refreshing or offers the first non-failed track. Otherwise it gathers
 * distinct artist ids, queries the repository off the main thread, and hands the count through
 * LiveData to SwiperShareObserver.
 */
package app.ui;

import androidx.media3.exoplayer.offline.DownloadManager;

import managers.DownloadHelper;
import androidx.lifecycle.MutableLiveData;
import app.listener.ItemConsumer;
import A0.ArgsMapper;
import util.AppUtils;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import viewmodels.LibraryViewModel;

public final class AlbumSyncRunnable implements Runnable {
    public final SwiperFragment fragment;
    /**
     * Compared with each track's artistId, not used as a list index.
     */
    public final int position;
    public final boolean refresh;

    public AlbumSyncRunnable(SwiperFragment fragment, int position, boolean refresh) {
        this.fragment = fragment;
        this.position = position;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        SwiperFragment fragment = this.fragment;
        ArrayList allTracks = fragment.allTracks;
        int position = this.position;
        // This is the first track whose artistId equals position, or null when none match. It is
        // passed on unchanged and also feeds getMediaType.
        ContentItem contentItem = (ContentItem) allTracks.stream().filter(track -> ((ContentItem) track).artistId == position)
                .findFirst().orElse(null);
        String mediaType = AppUtils.getMediaType(contentItem);
        ArrayList tracks = new ArrayList<>();
        ArrayList albumTracks = fragment.albumTracks;
        tracks.addAll(albumTracks);
        ArrayList extraTracks = fragment.extraTracks;
        tracks.addAll(extraTracks);
        // With no album or extra tracks the download check is skipped and the counting path runs
        // directly.
        if (!tracks.isEmpty()) {
            DownloadManager manager = DownloadHelper.getManager(fragment.activity);
            AtomicBoolean allReady = new AtomicBoolean(true);
            // ItemConsumer mode 2 gets the manager and the shared allReady flag, which it may
            // clear while visiting the tracks.
            tracks.forEach(new ItemConsumer(manager, allReady, 2));
            // When refresh is false, a cleared flag does not stop the counting path below.
            if (!allReady.get() && this.refresh) {
                AtomicBoolean refreshing = new AtomicBoolean(false);
                int firstPending = -1;
                for (int n = 0; n < allTracks.size(); n++) {
                    ContentItem item = (ContentItem) allTracks.get(n);
                    // One refreshing track is enough to end the run with a toast, even if a
                    // pending track was also found.
                    if (item.refreshing) {
                        refreshing.set(true);
                    }
                    // firstPending is the first track that has not failed. If every track has
                    // failed it stays -1, and no download is offered below.
                    if (!item.failed && firstPending == -1) {
                        firstPending = n;
                    }
                }
                if (refreshing.get()) {
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.getResources().getString(2132018216));
                    return;
                }
                if (firstPending != -1) {
                    fragment.confirmAlbumDownload((ContentItem) allTracks.get(firstPending));
                }
                // The method returns whether or not a download was offered, so counting never
                // follows a failed check with refresh set.
                return;
            }
        }
        // Distinct artist ids from album, pending and extra tracks, in that order
        ArrayList arrayList = new ArrayList<>();
        // A LinkedHashSet drops repeated ids but keeps first-seen order. For example, album ids
        // [3,5], pending [5] and extra [7] give [3,5,7].
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        for (Object object : albumTracks) {
            linkedHashSet.add(((ContentItem) object).artistId);
        }
        for (Object object : fragment.pendingTracks) {
            linkedHashSet.add(((ContentItem) object).artistId);
        }
        for (Object object : extraTracks) {
            linkedHashSet.add(((ContentItem) object).artistId);
        }
        arrayList.addAll(linkedHashSet);
        LibraryViewModel libraryViewModel = fragment.libraryViewModel;
        MutableLiveData liveData = new MutableLiveData();
        // The query runs on a new plain thread, and only the size of its result is posted.
        // postValue delivers that size to observers on the main thread.
        new Thread(() -> liveData.postValue(libraryViewModel.repository.getItemsByCards(ArgsMapper.getMemberNo(), arrayList).size())).start();
        SwiperShareObserver observer = new SwiperShareObserver(fragment, liveData, arrayList, position, mediaType, contentItem);
        // The observer is tied to the view lifecycle, so it stops receiving once the fragment's
        // view is destroyed.
        liveData.observe(fragment.getViewLifecycleOwner(), observer);
    }
}
