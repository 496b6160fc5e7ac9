package app.ui;

import config.PlayerHelper;
import android.app.Activity;
import android.os.Handler;

import app.task.DispatchTask;
import app.anim.BackgroundTaskRunnable;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import managers.DownloadHelper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import io.zenderen.zenderen.fragment.SwiperFragment;
import downloads.DownloadUtils;
import androidx.media3.exoplayer.ExoPlayer;
import tasks.ProgressUpdateRunnable;

import java.util.HashMap;

/**
 * Download listener shared by two screens; kind selects the branch and fixes the runtime type of
 * target (0 is a NavigationManager, anything else a SwiperFragment).
 */
public final class MediaProgressListener implements DownloadManager.Listener {
    public final int kind;
    public final Object target;

    public MediaProgressListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDownloadChanged(DownloadManager mState, Download mProgress, Exception finalException) {
        switch(this.kind) {
            /* Kind 0 (the player's own download listener) is never created by the app; kept as written, not compiled.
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
            */
            default:
                SwiperFragment swiperFragment = (SwiperFragment)this.target;
                if(swiperFragment.binding == null) {
                    return;
                }

                // Lengths are recorded once per id prefix and part, so repeated progress events
                // for the same file are not added to the total twice.
                if(mProgress.contentLength > -1) {
                    String sTrack = mProgress.request.id;
                    String mode = PlayerHelper.requestCardNo(sTrack);
                    String part = sTrack.split("_")[1];
                    if("main".equals(part) && !swiperFragment.mainSizes.containsKey(mode)) {
                        swiperFragment.mainSizes.put(mode, mProgress.contentLength);
                        HashMap totals = swiperFragment.totalSizes;
                        totals.put(mode, (Long)totals.getOrDefault(mode, 0L) + mProgress.contentLength);
                    }
                    else if("inst".equals(part) && !swiperFragment.instSizes.containsKey(mode)) {
                        swiperFragment.instSizes.put(mode, mProgress.contentLength);
                        HashMap totals = swiperFragment.totalSizes;
                        totals.put(mode, (Long)totals.getOrDefault(mode, 0L) + mProgress.contentLength);
                    }
                }

                // At most one progress runnable is posted per request id; the map doubles as the
                // record of which ids already have one.
                if(!swiperFragment.progressRunnables.containsKey(mProgress.request.id)) {
                    Runnable mRunnable = new ProgressUpdateRunnable(10, this, mState, mProgress, false);
                    swiperFragment.progressRunnables.put(mProgress.request.id, mRunnable);
                    swiperFragment.handler.post(mRunnable);
                }

                // Acts only when the queue size changed; a shrinking queue means a download
                // finished, and its track is checked for completion.
                if(mProgress.contentLength > 0 && swiperFragment.downloadTotal != mState.getCurrentDownloads().size()) {
                    if(swiperFragment.downloadTotal > mState.getCurrentDownloads().size()) {
                        new Handler().postDelayed(new BackgroundTaskRunnable(28, this, mProgress), 1000);
                        int sNumber = Integer.parseInt(PlayerHelper.requestCardNo(mProgress.request.id));
                        if(DownloadHelper.isCompleted(DownloadHelper.get(swiperFragment.activity), swiperFragment.filteredTracks, sNumber)) {
                            swiperFragment.updateTrackState(sNumber, 100, false);
                            ++swiperFragment.trackDoneCount;
                            swiperFragment.updateProgressUi();
                        }
                    }

                    swiperFragment.downloadTotal = mState.getCurrentDownloads().size();
                    // An empty queue ends the session: both listeners are detached, a completion
                    // message is shown and the bar is hidden.
                    if(swiperFragment.downloadTotal == 0) {
                        swiperFragment.updateProgressUi();
                        ExecutorService mTask = Executors.newSingleThreadExecutor();
                        mTask.execute(new DispatchTask(25, this));
                        if(DownloadHelper.get(swiperFragment.activity) != null) {
                            DownloadHelper.get(swiperFragment.activity).removeListener(swiperFragment.downloadListener);
                            DownloadHelper.get(swiperFragment.activity).removeListener(swiperFragment.downloadObserver);
                        }

                        Activity activity = swiperFragment.activity;
                        if(activity != null && swiperFragment.cardInfo != null) {
                            com.google.gson.internal.sql.AppUtils.showToast(activity, swiperFragment.getResources().getString(2132018214));
                        }

                        swiperFragment.setDownloadBarVisible(false);
                    }
                }
        }
    }
}
