package app.ui;

import android.app.Activity;
import android.os.Handler;

import app.task.DispatchTask;
import app.ui.listeners.NavigationManager;
import app.anim.BackgroundTaskRunnable;
import download.DownloadEntry;
import download.DownloadListener;
import download.DownloadQueue;
import executor.BackgroundTask;
import executor.TaskExecutor;
import executor.TaskExecutors;
import io.zenderen.zenderen.fragment.SwiperFragment;
import config.CardLayoutHelper;
import media.PlayerRegistry;
import player.VideoPlayer;
import tasks.ProgressUpdateRunnable;

import java.util.HashMap;

/**
 * Download listener shared by two screens; kind selects the branch and fixes the runtime type of
 * target (0 is a NavigationManager, anything else a SwiperFragment).
 */
public final class MediaProgressListener implements DownloadListener {
    public final int kind;
    public final Object target;

    public MediaProgressListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgress(DownloadQueue mState, DownloadEntry mProgress) {
        switch(this.kind) {
            case 0:
                NavigationManager navigation = (NavigationManager)this.target;
                PlayerFragment playerFragment = (PlayerFragment)navigation.player;
                // The first progress event carrying a positive length records the queue size as
                // the baseline; -1 means no baseline has been taken yet.
                if(playerFragment.lastLyricIndex == -1 && mProgress.contentLength > 0) {
                    playerFragment.lastLyricIndex = mState.downloads.size();
                }

                playerFragment = (PlayerFragment)navigation.player;
                // lyricScrollIndex counts finished downloads as baseline minus remaining, e.g.
                // baseline 5 with 2 left gives 3; it only acts when that count changes.
                if(playerFragment.lastLyricIndex > 0 && playerFragment.lyricScrollIndex != playerFragment.lastLyricIndex - mState.downloads.size()) {
                    playerFragment.lyricScrollIndex = playerFragment.lastLyricIndex - mState.downloads.size();
                    // The request id must start with a numeric prefix before "_", otherwise
                    // parseInt throws.
                    int slideNumber = Integer.parseInt(mProgress.request.id.split("_")[0]);
                    if(playerFragment.currentAlbum.id == slideNumber) {
                        PlayerFragment.updateCurrentCard(playerFragment);
                        if(((String)navigation.mediaType).equals("MEDIA")) {
                            CardLayoutHelper.refreshCard(playerFragment.activity, playerFragment.appController, playerFragment.currentAlbum);
                        }
                    }

                    // Once the count reaches the baseline the queue is empty, so playback is
                    // restarted if it had failed and this listener unregisters itself.
                    if(playerFragment.lyricScrollIndex == playerFragment.lastLyricIndex) {
                        VideoPlayer videoPlayer = (VideoPlayer)playerFragment.primaryPlayer;
                        videoPlayer.checkThread();
                        if(videoPlayer.playbackInfo.error != null) {
                            ((VideoPlayer)playerFragment.primaryPlayer).prepare();
                            ((VideoPlayer)playerFragment.primaryPlayer).setPlayWhenReady(true);
                            playerFragment.resetProgress(true);
                        }

                        PlayerRegistry.getQueue(playerFragment.activity).removeListener(this);
                    }
                }

                break;
            default:
                SwiperFragment swiperFragment = (SwiperFragment)this.target;
                if(swiperFragment.binding == null) {
                    return;
                }

                // Lengths are recorded once per id prefix and part, so repeated progress events
                // for the same file are not added to the total twice.
                if(mProgress.contentLength > -1) {
                    String sTrack = mProgress.request.id;
                    String mode = com.google.android.gms.internal.measurement.y1_2.j(sTrack);
                    String part = sTrack.split("_")[1];
                    if("main".equals(part) && !swiperFragment.iconMapB.containsKey(mode)) {
                        swiperFragment.iconMapB.put(mode, mProgress.contentLength);
                        HashMap totals = swiperFragment.textMapB;
                        totals.put(mode, (Long)totals.getOrDefault(mode, 0L) + mProgress.contentLength);
                    }
                    else if("inst".equals(part) && !swiperFragment.textMapA.containsKey(mode)) {
                        swiperFragment.textMapA.put(mode, mProgress.contentLength);
                        HashMap totals = swiperFragment.textMapB;
                        totals.put(mode, (Long)totals.getOrDefault(mode, 0L) + mProgress.contentLength);
                    }
                }

                // At most one progress runnable is posted per request id; the map doubles as the
                // record of which ids already have one.
                if(!swiperFragment.iconMapA.containsKey(mProgress.request.id)) {
                    Runnable mRunnable = new ProgressUpdateRunnable(10, this, mState, mProgress, false);
                    swiperFragment.iconMapA.put(mProgress.request.id, mRunnable);
                    swiperFragment.handler.post(mRunnable);
                }

                // Acts only when the queue size changed; a shrinking queue means a download
                // finished, and its track is checked for completion.
                if(mProgress.contentLength > 0 && swiperFragment.downloadTotal != mState.downloads.size()) {
                    if(swiperFragment.downloadTotal > mState.downloads.size()) {
                        new Handler().postDelayed(new BackgroundTaskRunnable(28, this, mProgress), 1000);
                        int sNumber = Integer.parseInt(com.google.android.gms.internal.measurement.y1_2.j(mProgress.request.id));
                        if(CardLayoutHelper.isCompleted(PlayerRegistry.getQueue(swiperFragment.activity), swiperFragment.filteredTracks, sNumber)) {
                            swiperFragment.updateTrackState(sNumber, 100, false);
                            ++swiperFragment.trackDoneCount;
                            swiperFragment.updateProgressUi();
                        }
                    }

                    swiperFragment.downloadTotal = mState.downloads.size();
                    // An empty queue ends the session: both listeners are detached, a completion
                    // message is shown and the bar is hidden.
                    if(swiperFragment.downloadTotal == 0) {
                        swiperFragment.updateProgressUi();
                        TaskExecutor mExecutor = TaskExecutors.defaultExecutor;
                        BackgroundTask mTask = new BackgroundTask();
                        mTask.execute(new DispatchTask(25, this));
                        if(PlayerRegistry.getQueue(swiperFragment.activity) != null) {
                            PlayerRegistry.getQueue(swiperFragment.activity).removeListener(swiperFragment.downloadListener);
                            PlayerRegistry.getQueue(swiperFragment.activity).removeListener(swiperFragment.downloadObserver);
                        }

                        Activity activity = swiperFragment.activity;
                        if(activity != null && swiperFragment.cardInfo != null) {
                            com.google.gson.internal.sql.AppUtils.showToast(activity, swiperFragment.o().getString(2132018214));
                        }

                        swiperFragment.setDownloadBarVisible(false);
                    }
                }
        }
    }
}
