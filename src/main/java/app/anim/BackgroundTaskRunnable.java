package app.anim;

import util.AppUtils;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import app.ui.SettingResultCallback;
import java.util.ArrayList;
import java.util.Objects;
import java.util.HashMap;
import android.os.Handler;
import app.ui.MediaProgressListener;
import managers.DownloadHelper;
import config.PlayerHelper;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.Download;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import app.listener.ActionObserver;
import app.listener.AnimationCallback;
import app.listener.BaseAppActivity;
import app.listener.ModeAnimatorListener;
import app.ui.adapter.ContentAdapter2;
import app.api.ApiService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.zenderen.zenderen.activity.ShopWebviewActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.LogCardPlayRequest;
import io.zenderen.zenderen.models.Product;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs one of many unrelated tasks chosen by kind. The payload and argument are cast to whatever
 * types that case expects, so a mismatched pair throws ClassCastException. Kinds 0 to 28 have
 * their own case, and every other value, negative ones included, falls to the default case.
 */
public final class BackgroundTaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object argument;

    public BackgroundTaskRunnable(int kind, Object payload, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // These locals are only meaningful for kinds 6 and 17. Every path in case 6 overwrites
        // networkType, and case 17 rewrites windowIndex and resetPosition before it reads them.
        int networkType = 4;
        int windowIndex = -1;
        boolean resetPosition = true;
        switch (kind) {
            /* Kinds 0 to 7 are library code (media3, WorkManager) that the app never builds.
            case 0: {
                TagConfig config = (TagConfig) payload;
                int showTag = config.showTag;
                View[] views = (View[]) argument;
                // A tag id of -1 means that tag is skipped. The show tag is stamped with the
                // current System.nanoTime on every view, and the hide tag is then cleared on every
                // view.
                if (showTag != -1) {
                    for (View view : views) {
                        view.setTag(config.showTag, Long.valueOf(System.nanoTime()));
                    }
                }
                if (config.hideTag != -1) {
                    for (View view : views) {
                        view.setTag(config.hideTag, null);
                    }
                }
                return;
            }

            case 1: {
                // The AudioManager is stored in the static holder before the listener is
                // dispatched, so the listener can already read it.
                audiocompat.AudioHolder.audioManager = (AudioManager) ((Context) payload).getSystemService(Context.AUDIO_SERVICE);
                ((mediautil.Listener) argument).dispatch();
                return;
            }

            case 2: {
                workimpl.TaskProcessor processor = (workimpl.TaskProcessor) payload;
                workmodel.ExecutionState state = (workmodel.ExecutionState) argument;
                // Listeners are notified while holding processor.lock, so the list cannot change
                // during the loop. Each one receives the state with false as the second argument.
                synchronized (processor.lock) {
                    for (Object o : processor.listeners) {
                        ((workimpl.ExecutionListener) o).onExecuted(state, false);
                    }
                }
                return;
            }

            case 3: {
                ((MultiTaskHandler) ((workscheduling.Wrapper) payload).handler).enqueueWork((workimpl.WorkRequest) argument, 3);
                return;
            }

            case 4: {
                mediautil.StateHolder holder = (mediautil.StateHolder) payload;
                Object prev = holder.state;
                // The new state is written to the holder before anything is posted. If the
                // handler's looper thread has died, nothing is posted, but the state change still
                // stands.
                Object updated = holder.state = ((playerimpl.StateUpdate) argument).apply(prev);
                mediautil.StateRunnable stateRunnable = new mediautil.StateRunnable(holder, updated, 1);
                HandlerWrapper handler = (HandlerWrapper) holder.handler;
                boolean isAvailable = handler.looperHandler.getLooper().getThread().isAlive();
                if (isAvailable) {
                    handler.post(stateRunnable);
                }
                return;
            }

            case 5: {
                mediautil.NetworkMonitor monitor = (mediautil.NetworkMonitor) payload;
                // getClass() here only forces a NullPointerException on a null monitor before the
                // receiver is built.
                monitor.getClass();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                mediautil.ReceiverWrapper receiver = new mediautil.ReceiverWrapper(0, monitor);
                ((Context) argument).registerReceiver(receiver, filter);
                return;
            }

            case 6: {
                mediautil.NetworkMonitor monitor = (mediautil.NetworkMonitor) ((mediautil.ReceiverWrapper) payload).monitor;
                monitor.getClass();
                Context context = (Context) argument;

                // Resolves the active network into one code. It is 0 when there is no
                // ConnectivityManager or the lookup throws SecurityException, and 1 when there is
                // no active network or it is not connected. Otherwise the result follows
                // getType(), and types 0, 4 and 5 are further split by getSubtype().
                resolve:
                {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager == null) {
                        networkType = 0;
                    } else {
                        NetworkInfo activeNetwork;
                        try {
                            activeNetwork = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            networkType = 0;
                            break resolve;
                        }

                        if (activeNetwork == null || !activeNetwork.isConnected()) {
                            networkType = 1;
                            break resolve;
                        }
                        int type = activeNetwork.getType();
                        switch (type) {
                            case 9:
                                networkType = 7;
                                break;
                            case 1:
                                networkType = 2;
                                break;
                            case 0:
                            case 4:
                            case 5:
                                switch (activeNetwork.getSubtype()) {
                                    case 20:
                                        // Subtype 20 maps to 9 only on API 29 and later. On older
                                        // releases it maps to 0.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                            break;
                                        }
                                        networkType = 0;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    // Any mobile subtype not listed maps to 6.
                                    default:
                                        networkType = 6;
                                        break;
                                }
                                break;
                            case 6:
                                networkType = 5;
                                break;
                            case 7:
                            case 8:
                            // Types 7 and 8, and any type not listed, map to 8.
                            default:
                                networkType = 8;
                                break;
                        }
                    }
                }

                // On API 31 and later a result of 5 is never reported directly. A telephony
                // callback is registered and then immediately unregistered, and only if that
                // throws a RuntimeException is 5 reported here. Every other case reports
                // networkType as computed.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // A null TelephonyManager throws NullPointerException here. That is a
                        // RuntimeException, so it also ends in report(5).
                        telephonyManager.getClass();
                        mediautil.TelephonyCallback telephonyCallback = new mediautil.TelephonyCallback(monitor);
                        telephonyManager.registerTelephonyCallback(monitor.executor, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    } catch (RuntimeException e) {
                        monitor.report(5);
                    }
                } else {
                    monitor.report(networkType);
                }
                return;
            }

            case 7: {
                concurrency.Base holder = (concurrency.Wrapper) payload;
                Future future = (Future) argument;
                // The future is cancelled only while the holder is in the Running kind. Passing
                // false lets a task that has already started run to completion without an
                // interrupt.
                if (holder.kind instanceof concurrency.Running) {
                    future.cancel(false);
                }
                return;
            }

            */
            case 8: {
                boolean isForeground = FullscreenAudioPlayerActivity.isForeground;
                FullscreenAudioPlayerActivity activity = (FullscreenAudioPlayerActivity) payload;
                activity.getClass();
                ContentItem item = (ContentItem) argument;
                AppUtils.setTextWithIcons(activity, item.title, activity.binding.subtitleView, item.explicit, 2131231605, item.hasLyrics, 2131231550, false);
                activity.binding.titleView.setText(item.subtitle);
                return;
            }

            case 9: {
                boolean isForeground = FullscreenAudioPlayerActivity.isForeground;
                FullscreenAudioPlayerActivity activity = (FullscreenAudioPlayerActivity) payload;
                activity.getClass();
                HorizontalScrollView scrollView = (HorizontalScrollView) argument;
                int totalScrollWidth = scrollView.getChildAt(0).getRight() - scrollView.getWidth();
                // The scroll lasts one second per 120 px, rounded down. For example, 600 px of
                // overflow gives 5, which becomes 5000 ms. Less than 120 px gives a zero duration,
                // so the scroll jumps straight to the end.
                int duration = totalScrollWidth / 120;
                ObjectAnimator scrollAnimation = ObjectAnimator.ofInt(scrollView, "scrollX", totalScrollWidth);
                scrollAnimation.addListener(new ModeAnimatorListener(1, activity));
                scrollAnimation.setDuration(duration * 1000);
                scrollAnimation.start();
                return;
            }

            case 10: {
                boolean isForeground = FullscreenAudioPlayerActivity.isForeground;
                FullscreenAudioPlayerActivity activity = (FullscreenAudioPlayerActivity) payload;
                activity.getClass();
                // Scales from 1.0 to 1.1 on both axes. Pivot type 1 (Animation.RELATIVE_TO_SELF)
                // at 0.5 keeps the image centred. setFillAfter leaves it enlarged once the 10 s
                // run ends.
                Animation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(10000L);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.setFillAfter(true);
                animation.setAnimationListener(new AnimationCallback(1, activity));
                ((AppCompatImageView) argument).startAnimation(animation);
                return;
            }

            /* Not built: the audio players (FullscreenAudioPlayerActivity, PlaylistActivity) are left out of the build (audio, over budget).
            case 11: {
                PlaylistActivity activity = (PlaylistActivity) payload;
                ViewGroup.LayoutParams layoutParams = activity.binding.thumbnail.getLayoutParams();
                Product product = (Product) argument;
                // "VIDEO" products get a square thumbnail using the same dimension for width and
                // height. All other products get a different width, and the corner value passed is
                // 7.0f instead of 5.0f. The image request size always matches the layout size just
                // set.
                if (product.productName.equals("VIDEO")) {
                    layoutParams.width = activity.getResources().getDimensionPixelSize(2131166198);
                    layoutParams.height = activity.getResources().getDimensionPixelSize(2131166198);
                    activity.binding.thumbnail.setLayoutParams(layoutParams);
                    Glide.with(activity).load(product.category).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(new RequestOptions().override(activity.getResources().getDimensionPixelSize(2131166198), activity.getResources().getDimensionPixelSize(2131166198))).placeholder(2131231845).transform(new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 5.0f))).into(activity.binding.thumbnail);
                } else {
                    layoutParams.width = activity.getResources().getDimensionPixelSize(2131166199);
                    layoutParams.height = activity.getResources().getDimensionPixelSize(2131166198);
                    activity.binding.thumbnail.setLayoutParams(layoutParams);
                    Glide.with(activity).load(product.category).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(new RequestOptions().override(activity.getResources().getDimensionPixelSize(2131166199), activity.getResources().getDimensionPixelSize(2131166198))).placeholder(2131231845).transform(new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 7.0f))).into(activity.binding.thumbnail);
                }
                // Clipping to the outline is applied for both branches after the image request is
                // issued.
                activity.binding.thumbnail.setClipToOutline(true);
                activity.binding.titleText.setText(product.option);
                activity.binding.subtitleText.setText(product.imageUrl);
                return;
            }
            */

            case 12: {
                ((ShopWebviewActivity) payload).binding.webView.loadUrl((String) argument);
                return;
            }

            case 13: {
                int defaultFlag = SplashActivity.DEFAULT_FLAG;
                BaseAppActivity activity = (SplashActivity) payload;
                // The request is subscribed on Schedulers.b and its result is observed on the main
                // thread. The observer is kept in activity.disposable.
                Single single = ((ApiService) activity.primaryViewModel.api.primary).postCardPlayOfflineLog((LogCardPlayRequest) argument).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ActionObserver observer = new ActionObserver(3, activity);
                single.subscribe(observer);
                activity.disposable = observer;
                return;
            }

            case 14: {
                ((SwiperFragment) payload).confirmDuplicateAndRun(((ContentItem) argument).artistId, false);
                return;
            }

            /* Kinds 15 to 24 are library code (WorkManager, fonts, media3) that the app never builds; kind 25 needs AlbumListFragment and kind 26 the playback DAO task, neither part of the app yet.
            case 15: {
                for (constraints.Listener listener : (List<constraints.Listener>) payload) {
                    listener.onChanged(((trackers.Event) argument).value);
                }
                return;
            }

            case 16: {
                ((fonts.Callback) payload).onFontRetrieved((Typeface) argument);
                return;
            }

            case 17: {
                playerimpl.VideoPlayer player = (playerimpl.VideoPlayer) payload;
                playerimpl.PlaybackUpdate update = (playerimpl.PlaybackUpdate) argument;
                // pendingCount is reduced by each update's delta, and a pending position is
                // recorded even while other updates are still outstanding. The timeline and
                // playback info are only applied once the count reaches exactly 0.
                int pendingCount = player.pendingCount = player.pendingCount - update.delta;
                if (update.hasPosition) {
                    player.pendingPosition = update.position;
                    player.hasPendingPosition = true;
                }
                if (pendingCount == 0) {
                    Timeline timeline = ((PeriodHolder) update.info).timeline;
                    // If the timeline went from non-empty to empty, any pending seek target is
                    // dropped: the index becomes -1 and the position 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.pendingMediaItemIndex = -1;
                        player.pendingMediaItemPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List periods = Arrays.asList(((ArrayTimeline) timeline).periods);
                        // Each playlist holder takes the period timeline at the same index, so
                        // both lists must have the same length. The check runs before any holder
                        // is assigned.
                        com.google.gson.internal.sql.AppUtils.checkState(periods.size() == player.playlist.size());
                        for (int i5 = 0; i5 < periods.size(); ++i5) {
                            ((playerimpl.MediaSourceHolder) player.playlist.get(i5)).timeline = (Timeline) periods.get(i5);
                        }
                    }
                    // -9223372036854775807 is Long.MIN_VALUE + 1, the unset-time marker used by
                    // the player. It is passed on unchanged when the position is not reset.
                    long j = -9223372036854775807L;
                    if (player.hasPendingPosition) {
                        boolean isTimelineChanged = ((PeriodHolder) update.info).timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        boolean isPeriodChanged = ((PeriodHolder) update.info).periodId.equals(player.playbackInfo.periodId);
                        boolean areWindowsEqual = ((PeriodHolder) update.info).positionUs == player.playbackInfo.startPositionUs;
                        // The pending position is kept without a reset in two cases: both
                        // timelines are empty, or the period id is unchanged and the new position
                        // equals the current start position.
                        if (isTimelineChanged || (isPeriodChanged && areWindowsEqual)) {
                            resetPosition = false;
                        }
                        if (resetPosition) {
                            windowIndex = player.getCurrentWindowIndexInternal();
                            // With an empty timeline or an ad period, the raw positionUs is used
                            // as is. Otherwise the period's durationUs field is added to it after
                            // the period lookup.
                            if (timeline.isEmpty() || ((PeriodHolder) update.info).periodId.isAd()) {
                                j = ((PeriodHolder) update.info).positionUs;
                            } else {
                                PeriodHolder periodHolder = (PeriodHolder) update.info;
                                Object mediaPeriodUid = periodHolder.periodId.periodUid;
                                Period period = player.period;
                                timeline.getPeriod(mediaPeriodUid, period);
                                j = periodHolder.positionUs + period.durationUs;
                            }
                        }
                    } else {
                        windowIndex = -1;
                        resetPosition = false;
                    }
                    // The flag is cleared before updatePlaybackInfo, so a later update is not
                    // mistaken for one that still carries this position.
                    player.hasPendingPosition = false;
                    player.updatePlaybackInfo((PeriodHolder) update.info, 1,
                            resetPosition, player.pendingPosition, j, windowIndex, false);
                }
                return;
            }

            case 18: {
                PendingMessage message = (PendingMessage) argument;
                ((MediaItemViewHolder) payload).getClass();
                try {
                    // The empty synchronized block waits for any thread holding the message's
                    // monitor to release it. It also makes that thread's writes visible before the
                    // message is delivered.
                    synchronized (message) {
                    }
                    try {
                        message.target.deliver(message.messageType, message.messageData);
                    } finally {
                        // The message is marked processed even when deliver throws.
                        message.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    mediautil.DebugLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // A delivery failure is logged and then rethrown unchecked, because run()
                    // cannot throw ExoPlaybackException.
                    throw new RuntimeException(e);
                }
                return;
            }

            case 19: {
                TrackChangeEvent event = (TrackChangeEvent) argument;
                ((playbackanalytics.Reporter) payload).metricsReporter.reportTrackChangeEvent(event);
                return;
            }

            case 20: {
                NetworkEvent event = (NetworkEvent) argument;
                ((playbackanalytics.Reporter) payload).metricsReporter.reportNetworkEvent(event);
                return;
            }

            case 21: {
                PlaybackErrorEvent event = (PlaybackErrorEvent) argument;
                ((playbackanalytics.Reporter) payload).metricsReporter.reportPlaybackErrorEvent(event);
                return;
            }

            case 22: {
                PlaybackMetrics metrics = (PlaybackMetrics) argument;
                ((playbackanalytics.Reporter) payload).metricsReporter.reportPlaybackMetrics(metrics);
                return;
            }

            case 23: {
                PlaybackStateEvent event = (PlaybackStateEvent) argument;
                ((playbackanalytics.Reporter) payload).metricsReporter.reportPlaybackStateEvent(event);
                return;
            }

            case 24: {
                UUID id = (UUID) argument;
                String strId = id.toString();
                ObjectValidator.checkNotNull(strId, "id.toString()");
                workimpl.WorkManagerImpl workManagerImpl = (workimpl.WorkManagerImpl) payload;
                WorkDatabase workDatabase = workManagerImpl.workDatabase;
                ObjectValidator.checkNotNull(workDatabase, "workManagerImpl.workDatabase");
                workmodel.WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                workmodel.DependencyDao dependencyDao = workDatabase.dependencyDao();
                ArrayList idsToProcess = collectionutil.CollectionUtils.newArrayList(strId);
                // Walks the dependency graph depth first, since removeLast takes the most recently
                // added id. Work in state 3 or 4 is not updated, but its dependents are still
                // visited. An id reachable along several paths is processed once per path.
                while (!idsToProcess.isEmpty()) {
                    String currentId = (String) collectionutil.ListUtils.removeLast(idsToProcess);
                    int state = workSpecDao.getState(currentId);
                    if (state != 3 && state != 4) {
                        roomdb.RoomBase database = workSpecDao.database;
                        // Throws if called on the main thread, before any statement is bound or
                        // any transaction is opened.
                        database.assertNotMainThread();
                        StatementCache statementCache = workSpecDao.updateStatement;
                        sqlitedb.Statement statement = statementCache.acquire();
                        statement.bindString(1, currentId);
                        try {
                            database.beginTransaction();
                            try {
                                statement.executeUpdateDelete();
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                        } finally {
                            // The cached statement is released only after the transaction has
                            // ended, whether or not the update succeeded.
                            statementCache.release(statement);
                        }
                    }

                    idsToProcess.addAll(dependencyDao.getDependentIds(currentId));
                }
                workimpl.TaskProcessor processor = workManagerImpl.processor;
                ObjectValidator.checkNotNull(processor, "workManagerImpl.processor");
                workimpl.WorkRunner runner;
                // The id is recorded as cancelled and its worker is removed under the processor
                // lock. The interrupt happens after the lock is released.
                synchronized (processor.lock) {
                    Logger.get().log(workimpl.TaskProcessor.TAG, "Processor cancelling " + strId);
                    processor.cancelledIds.add(strId);
                    runner = processor.removeWorker(strId);
                }
                workimpl.TaskProcessor.interrupt(strId, runner, 1);
                // Every scheduler is asked to cancel the id once the processor has dropped its
                // worker.
                for (workimpl.Scheduler scheduler : (List<workimpl.Scheduler>) workManagerImpl.schedulers) {
                    scheduler.cancel(strId);
                }
                return;
            }

            case 25: {
                AlbumListCallback callback = (AlbumListCallback) payload;
                AlbumListFragment albumListFragment = callback.fragment;
                AlbumDao dao = albumListFragment.viewModel.database.albumDao();
                Channel channel = (Channel) argument;
                int artistId = channel.artistId;
                dao.getClass();
                AlbumInsertTask insertTask = new AlbumInsertTask(artistId, 2);
                // The insert is handed to the executor, while the in-memory list is updated at
                // once without waiting for it. Every channel with the same artistId is marked not
                // new.
                DatabaseExecutor.execute((AppDatabase_Impl) dao.database, false, true, insertTask);
                for (Object o : albumListFragment.albums) {
                    Channel channelItem = (Channel) o;
                    if (channelItem.artistId == channel.artistId) {
                        channelItem.isNew = Boolean.FALSE;
                    }
                }
                transfers.Session session = downloads.Database.get(albumListFragment.appContext);
                session.register(callback);
                return;
            }

            case 26: {
                AlbumDao dao = ((PlaybackItemObserver) payload).playerFragmentRef.fragment.activityModel.albumDao;
                dao.getClass();
                ContentItem contentItem = (ContentItem) argument;
                workimpl.CallableTask callableTask = new workimpl.CallableTask(9, dao, contentItem);
                // The callable runs on Schedulers.a, and both outcomes are delivered on the main
                // thread.
                new SingleFromCallable<>(callableTask).d(Schedulers.a).b(AndroidSchedulers.mainThread()).subscribe(new playbackanalytics.LambdaFactory(11), new playbackanalytics.LambdaFactory(12));
                return;
            }
            */

            case 27: {
                int playingIndex = ((SwiperFragment) payload).playingIndex;
                ((ContentAdapter2) argument).notifyItemChanged(playingIndex);
                return;
            }

            case 28: {
                SwiperFragment fragment = (SwiperFragment) ((MediaProgressListener) payload).target;
                Handler handler = fragment.handler;
                HashMap runnables = fragment.progressRunnables;
                Download event = (Download) argument;
                Runnable runnable = (Runnable) runnables.get(event.request.id);
                // Throws NullPointerException if no runnable is pending for this item. The
                // callback is removed from the handler before its map entry is dropped.
                Objects.requireNonNull(runnable);
                handler.removeCallbacks(runnable);
                DownloadRequest item = event.request;
                runnables.remove(item.id);
                // Integer.parseInt throws NumberFormatException if the derived id is not a decimal
                // integer.
                int trackIndex = Integer.parseInt(PlayerHelper.requestCardNo(item.id));
                DownloadHelper helper = fragment.cardLayoutHelper;
                DownloadManager session = DownloadHelper.get(fragment.activity);
                ArrayList tracks = fragment.filteredTracks;
                // The track state is updated, with true, only when the helper confirms the track
                // is downloaded.
                if (helper.isCompleted(session, tracks, trackIndex)) {
                    fragment.updateTrackState(trackIndex, -1, true);
                }
                return;
            }

            default: {
                SettingResultCallback callback = (SettingResultCallback) payload;
                callback.getClass();
                // Same index derivation as kind 28, but the track state is always updated, with
                // false.
                int trackIndex = Integer.parseInt(PlayerHelper.requestCardNo(((Download) argument).request.id));
                ((SwiperFragment) callback.owner).updateTrackState(trackIndex, -1, false);
            }
        }
    }
}
