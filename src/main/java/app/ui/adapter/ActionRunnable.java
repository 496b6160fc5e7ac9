package app.ui.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseBooleanArray;



import androidx.fragment.app.Fragment;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;

import downloads.DownloadUtils;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Runs one of three deferred actions chosen by kind: 0 starts audio for a swiper card, 1 applies a
 * queued item list to a session player, any other value runs an upload attempt.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object items;
    public final Object extra;

    /**
     * This constructor always builds the session action (kind 1), so its owner, list and request
     * types are fixed here.
     */
    /* Library code (media3 session queue and datatransport upload internals) that the app never builds; kept as written, not compiled.
    public ActionRunnable(SessionTaskHolder owner, int position, List items, SessionRequest extra)
    {
        this.kind = 1;
        this.owner = owner;
        this.position = position;
        this.items = items;
        this.extra = extra;
    }

    */

    public ActionRunnable(Object owner, Object items, int position, Object extra, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        switch (this.kind) {
            case 0:
            {
                final ContentViewHolder contentViewHolder = (ContentViewHolder) this.owner;
                contentViewHolder.getClass();
                Fragment fragment = (Fragment) this.items;
                SwiperFragment swiperFragment = (SwiperFragment) fragment;
                for (int i = 0; i < swiperFragment.displayTracks.size(); i++) {
                    ((ContentItem) swiperFragment.displayTracks.get(i)).getClass();
                }
                // A position of -1 means the holder had no adapter position when the action was
                // built, so nothing is started.
                int pos = this.position;
                if (pos != -1) {
                    com.google.gson.internal.sql.AppUtils.logButtonClick(contentViewHolder.context, "스와이퍼", (String) this.extra);
                    final ContentItem contentItem = (ContentItem) contentViewHolder.items.get(pos);
                    // Items with an empty startDate are ignored without any message to the user.
                    if (!contentItem.startDate.isEmpty()) {
                        Context context = contentViewHolder.context;
                        try {
                            if (DownloadUtils.isDownloaded(contentViewHolder.preferences, contentItem)) {
                                swiperFragment.confirmDuplicateAndRun(contentItem.artistId, false);
                            } else if (contentItem.refreshing) {
                                com.google.gson.internal.sql.AppUtils.showToast(context, context.getResources().getString(2132018216));
                            } else {
                                swiperFragment.confirmAlbumDownload(contentItem);
                            }
                        } catch (IOException e) {
                            // IOException from the download check is rethrown unchecked, so it
                            // escapes run() and is not handled by the caller here.
                            throw new RuntimeException(e);
                        }
                    }
                }
                break;
            }
            /* Library code (media3 session queue and datatransport upload internals) that the app never builds; kept as written, not compiled.
            case 1:
            {
                SessionHost session = (SessionHost) ((SessionTaskHolder) this.owner).session;
                List list = (List) this.items;
                int seqTrack = this.position;
                // A seqTrack of -1 replaces the whole queue; any other value inserts the list at
                // that index.
                if (seqTrack == -1) {
                    session.controller.player.replaceItems(list);
                } else {
                    session.controller.player.insertItems(seqTrack, list);
                }
                SessionController controller = session.controller;
                new SparseBooleanArray().append(20, true);
                Object b = MediaDefaults.DEFAULT;

                // The request is finished only after the player has been updated, so whoever waits
                // on it sees the new queue.
                controller.finishRequest((SessionRequest) this.extra);
                break;
            }
            default:
            {
                final Builder builder = (Builder) this.items;
                final int attempt = this.position;
                Runnable runnable = (Runnable) this.extra;
                UploadWorker worker = (UploadWorker) this.owner;
                final SyncGuard guard = worker.guard;
                try {

                    RecordStore store = worker.store;
                    Objects.requireNonNull(store);
                    SingleSubscriber singleSubscriber = new SingleSubscriber(27, store);

                    ((RecordDatabase) guard).runLocked(singleSubscriber);
                    // With no active or connected network the upload is handed back to the guard
                    // as an Action instead of being tried now.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) worker.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        Action action = new Action(worker, builder, attempt, 6);
                        ((RecordDatabase) guard).runLocked(action);
                    } else {
                        worker.upload(builder, attempt);
                    }
                } catch (SynchronizationException unused) {

                    RetryScheduler scheduler = worker.scheduler;
                    scheduler.schedule(builder, attempt + 1, false);
                } finally {
                    // The completion callback runs on every path, including failure and
                    // rescheduling.
                    runnable.run();
                }
            }
            */
        }
    }
}
