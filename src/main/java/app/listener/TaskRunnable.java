package app.listener;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import app.ui.PlayerFragment;
import config.AppConfig;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/**
 * Single Runnable that dispatches on taskType; target's runtime class must match the case
 * selected, or the cast in run() throws ClassCastException. Unknown taskType values fall to the
 * default branch, which expects a j4.n_2.
 */
public final class TaskRunnable implements Runnable{
    public final int taskType;
    public final Object target;

    public TaskRunnable(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * The flag argument is ignored; this always builds a case 4 task around the uploader.
     */
    /* library-internal constructor, kept as written, not compiled
    public TaskRunnable(K4.Y_2 uploader, boolean flag) {
        this.taskType = 4;
        this.target = uploader;
    }
    */

    /**
     * The config argument is ignored; only the service is kept, for case 8.
     */
    /* library-internal constructor, kept as written, not compiled
    public TaskRunnable(H1_2 service, I1_2 config) {
        this.taskType = 8;
        this.target = service;
    }
    */

    @Override
    public final void run() {
        switch (this.taskType){
            case 0:
                FullscreenAudioPlayerActivity fullscreenAudioPlayerActivity = (FullscreenAudioPlayerActivity) this.target;
                fullscreenAudioPlayerActivity.primaryPlayer = fullscreenAudioPlayerActivity.appController.streamPlayer;
                fullscreenAudioPlayerActivity.secondaryPlayer = fullscreenAudioPlayerActivity.appController.previewPlayer;
                if (AppConfig.getInstance().usePrimaryPlayer && fullscreenAudioPlayerActivity.primaryPlayer != null) {
                    FullscreenAudioPlayerActivity.updateProgress(fullscreenAudioPlayerActivity, (int) fullscreenAudioPlayerActivity.primaryPlayer.getCurrentPosition(), false);
                }
                if (!AppConfig.getInstance().usePrimaryPlayer && fullscreenAudioPlayerActivity.secondaryPlayer != null) {
                    FullscreenAudioPlayerActivity.updateProgress(fullscreenAudioPlayerActivity, (int) fullscreenAudioPlayerActivity.secondaryPlayer.getCurrentPosition(), false);
                }
                // Reposts itself every 200 ms, so the progress polling keeps running until the
                // handler's callbacks are removed.
                fullscreenAudioPlayerActivity.mainHandler.postDelayed(this, 200);
                return;
            /* Not built: the audio players (FullscreenAudioPlayerActivity, PlaylistActivity, app/ui/PlayerFragment) are left out of the build (audio, over budget).
            case 1:
                PlaylistActivity playlistActivity = (PlaylistActivity) this.target;
                if (playlistActivity.currentItem == null) {
                    return;
                }
                if (playlistActivity.currentItem.productName.equals("VIDEO")) {
                    playlistActivity.videoPlayer = playlistActivity.appController.getPlayer(10003);
                    ExoPlayer player = playlistActivity.videoPlayer;
                    if (player != null) {
                        PlaylistActivity.updateProgress(playlistActivity, (int) player.getCurrentPosition());
                    }
                } else {
                    playlistActivity.audioPlayer = playlistActivity.appController.streamPlayer;
                    playlistActivity.secondaryAudioPlayer = playlistActivity.appController.previewPlayer;
                    if (AppConfig.getInstance().usePrimaryPlayer && playlistActivity.audioPlayer != null) {
                        PlaylistActivity.updateProgress(playlistActivity, (int) playlistActivity.audioPlayer.getCurrentPosition());
                    }
                    if (!AppConfig.getInstance().usePrimaryPlayer && playlistActivity.secondaryAudioPlayer != null) {
                        PlaylistActivity.updateProgress(playlistActivity, (int) playlistActivity.secondaryAudioPlayer.getCurrentPosition());
                    }
                }
                playlistActivity.handler.postDelayed(this, 200);
                return;
            */
            case 2:
                MusicService musicService = (MusicService) this.target;
                musicService.player = AppController.instance.streamPlayer;
                // Counts only while the primary player is playing an item whose a field contains
                // "/card/"; errors holds the position in whole seconds, e.g. 61500 ms gives 61.
                if (musicService.player != null && musicService.player.isPlaying() && musicService.player.getCurrentMediaItem() != null && musicService.player.getCurrentMediaItem().mediaId.contains("/card/")) {
                    musicService.retries = musicService.retries + 1;
                    musicService.errors = (int) musicService.player.getCurrentPosition() / 1000;
                }
                // Polled once a second, whatever the player state.
                musicService.handler.postDelayed(this, 1000);
                return;
            /* library-internal code the app never creates (taskType 3-10, 13, 15-28 and the default are OkHttp, play-services measurement, AndroidX widget, data binding and Glide runnables); kept as written, not compiled
            case 3: {
                // Drains tasks until queue.c() returns null; only the dequeue is done under the
                // queue lock, so a task runs without holding it.
                while (true) {
                    H8.d_2 queue = (H8.d_2) this.target;
                    H8.a_2 task;
                    synchronized (queue) {
                        task = queue.c();
                    }
                    if (task == null) {
                        return;
                    }
                    H8.c_2 taskQueue = task.c;
                    j8.h_2.b(taskQueue);
                    H8.d_2 runner = (H8.d_2) this.target;
                    boolean loggable = H8.d_2.i.isLoggable(Level.FINE);
                    // nanoTime stays -1 when FINE logging is off, and is only read when loggable
                    // is true, so the sentinel never reaches a duration.
                    long nanoTime;
                    if (loggable) {
                        x6.c_2 backend = taskQueue.a.a;
                        nanoTime = System.nanoTime();
                        B0.k.b(task, taskQueue, "starting");
                    } else {
                        nanoTime = -1L;
                    }
                    try {
                        H8.d_2.a(runner, task);
                    } catch (Throwable th) {
                        // The pool thread is about to die from the rethrown Throwable, so this
                        // same runnable is resubmitted to keep draining the queue; the
                        // elapsed-time log still runs in finally.
                        try {
                            // Hand the loop over to a fresh thread before rethrowing
                            ((ThreadPoolExecutor) runner.a.v).execute(this);
                            throw th;
                        } finally {
                            if (loggable) {
                                x6.c_2 backend = taskQueue.a.a;
                                B0.k.b(task, taskQueue, "failed a run in ".concat(B0.k.t(System.nanoTime() - nanoTime)));
                            }
                        }
                    }
                    if (loggable) {
                        x6.c_2 backend = taskQueue.a.a;
                        B0.k.b(task, taskQueue, "finished run in ".concat(B0.k.t(System.nanoTime() - nanoTime)));
                    }
                }
            }
            case 4:
                K4.Y_2 uploader = (K4.Y_2) this.target;
                uploader.a.C();
                return;
            case 5: {
                k1_2 service = ((j1_2) this.target).w;
                Context context = ((K4.j0_2) service.v).t;
                k1_2.J1(service, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 6: {
                k1_2 service = ((j1_2) ((F5.u_2) this.target).w).w;
                K4.i0_2 scheduler = ((K4.j0_2) service.v).D;
                K4.j0_2.f(scheduler);
                scheduler.A1(new b1_2(service, 2));
                return;
            }
            case 7: {
                p1_2 backgroundEvent = (p1_2) this.target;
                s1_2 session = (s1_2) backgroundEvent.w.w;
                session.q1();
                K4.j0_2 measurement = (K4.j0_2) session.v;
                K4.U_2 log = measurement.C;
                K4.j0_2.f(log);
                log.H.b("Application going to the background");
                K4.a0_2 prefs = measurement.B;
                K4.j0_2.d(prefs);
                prefs.O.a(true);
                session.q1();
                session.y = true;
                K4.h_2 config = measurement.A;
                if (!config.E1()) {
                    long timestamp = backgroundEvent.v;
                    r1_2 timer = session.A;
                    timer.a(timestamp, false, false);
                    ((q1_2) timer.w).a();
                }
                K4.U_2 log2 = measurement.C;
                K4.j0_2.f(log2);
                log2.G.c(backgroundEvent.t, "Application backgrounded at: timestamp_millis");
                P0_2 upload = measurement.J;
                K4.j0_2.e(upload);
                upload.q1();
                upload.r1();
                K4.j0_2 uploadOwner = (K4.j0_2) upload.v;
                k1_2 service = uploadOwner.o();
                service.q1();
                service.r1();
                // The labeled block lets a service version below 242600 skip the request while the
                // batch-upload step below still runs.
                sendRequest: {
                    // Older service versions are skipped
                    if (service.D1()) {
                        O1_2 serviceUtils = ((K4.j0_2) service.v).F;
                        K4.j0_2.d(serviceUtils);
                        if (serviceUtils.x2() < 242600) {
                            break sendRequest;
                        }
                    }
                    k1_2 service2 = uploadOwner.o();
                    service2.q1();
                    service2.r1();
                    P1_2 request = service2.E1(true);
                    service2.H1(new g1(service2, request, 2));
                }
                if (config.D1(null, K4.D_2.S0)) {
                    O1_2 utils = measurement.F;
                    K4.j0_2.d(utils);
                    Context context2 = measurement.t;
                    long latency = 1000L;
                    // Latency stays at 1000 ms unless g2 rejects the package, in which case the
                    // configured value from D_2.E is used.
                    if (!utils.g2(context2.getPackageName(), config.x)) {
                        latency = config.y1(context2.getPackageName(), K4.D_2.E);
                    }
                    K4.j0_2.f(log2);
                    log2.I.c(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    K4.j0_2.c(measurement.R);
                    measurement.R.v1(latency);
                }
                return;
            }
            case 8: {
                H1_2 service = (H1_2) this.target;
                service.B0().q1();
                service.E = new W2.d_2(service);
                K4.o_2 store = new K4.o_2(service);
                store.s1();
                service.w = store;
                K4.h_2 config = service.e0();
                K4.e0_2 provider = service.t;
                q4.y_2.h(provider);
                config.y = provider;
                m1_2 m1 = new m1_2(service);
                m1.s1();
                service.C = m1;
                K4.c_2 scheduler = new K4.c_2(service);
                scheduler.s1();
                service.z = scheduler;
                K4.X_2 x2 = new K4.X_2(service, 1);
                x2.s1();
                service.B = x2;
                x1_2 x1 = new x1_2(service);
                x1.s1();
                service.y = x1;
                service.x = new K4.Y_2(service);
                // A mismatch between L and M is logged but initialization still completes and G is
                // set to true.
                if (service.L != service.M) {
                    K4.U_2 log = service.i();
                    log.A.d(service.L, service.M, "Not all upload components initialized");
                }
                service.G.set(true);
                service.i().I.b("UploadController is now fully initialized");
                service.B0().q1();
                K4.o_2 store1 = service.w;
                H1_2.I(store1);
                store1.I1();
                K4.o_2 store2 = service.w;
                H1_2.I(store2);
                store2.q1();
                store2.r1();
                if (store2.b2()) {
                    K4.C_2 maxAge = K4.D_2.u0;
                    // A maximum age of 0 disables pruning; otherwise rows whose timestamp is
                    // farther than that age from now, in either direction, are deleted.
                    if (((Long) maxAge.a(null)).longValue() != 0) {
                        SQLiteDatabase database = store2.m2();
                        K4.j0_2 measurement = (K4.j0_2) store2.v;
                        measurement.H.getClass();
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.a(null))});
                        if (delete > 0) {
                            K4.U_2 log = measurement.C;
                            K4.j0_2.f(log);
                            log.I.c(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored first-open time of 0 means none was recorded, so the current time is
                // saved once.
                if (service.C.C.e() == 0) {
                    J0.p0_2 firstOpen = service.C.C;
                    service.Y0().getClass();
                    firstOpen.f(System.currentTimeMillis());
                }
                service.C();
                return;
            }
            case 9: {
                K4.j0_2 measurement = (K4.j0_2) this.target;
                O1_2 utils = measurement.F;
                K4.j0_2.d(utils);
                utils.q1();
                // Only a y2() result of 1 starts registration; it cancels any pending job before
                // starting a new thread.
                if (utils.y2() == 1) {
                    P0_2 upload = measurement.J;
                    K4.j0_2.e(upload);
                    upload.q1();
                    K4.p_2 pending = upload.G;
                    if (pending != null) {
                        pending.a();
                    }
                    K4.j0_2.e(upload);
                    F0_2 registration = new F0_2(upload, 3);
                    new Thread(registration).start();
                    return;
                }
                K4.U_2 log = measurement.C;
                K4.j0_2.f(log);
                log.D.b("registerTrigger called but app not eligible");
                return;
            }
            case 10: {
                K4.j0_2 measurement = (K4.j0_2) ((D0.y_2) this.target).b;
                K4.j0_2.c(measurement.R);
                measurement.R.v1((Long) K4.D_2.D.a(null));
                return;
            }
            */
            case 11:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                if (AppConfig.getInstance().usePrimaryPlayer && playerFragment.exoPlayer != null) {
                    playerFragment.updateProgress(false, (int) playerFragment.exoPlayer.getCurrentPosition());
                }
                if (!AppConfig.getInstance().usePrimaryPlayer && playerFragment.instPlayer != null) {
                    playerFragment.updateProgress(false, (int) playerFragment.instPlayer.getCurrentPosition());
                }
                playerFragment.handler.postDelayed(this, 200);
                return;
            case 12:
                PlayerVideoFragment playerVideoFragment = (PlayerVideoFragment) this.target;
                if (playerVideoFragment.exoPlayer != null) {
                    playerVideoFragment.updateProgress(false, playerVideoFragment.getCurrentPosition());
                    // Reposts only while a player exists, so clearing exoPlayer stops the polling
                    // loop.
                    playerVideoFragment.handler.postDelayed(this, 200);
                }
                return;
            /* library-internal code the app never creates (taskType 3-10, 13, 15-28 and the default are OkHttp, play-services measurement, AndroidX widget, data binding and Glide runnables); kept as written, not compiled
            case 13:
                N4.a_2 wakeLock = (N4.a_2) this.target;
                // Runs under the wake lock's own lock so a concurrent acquire or release cannot
                // interleave with the forced release.
                synchronized (wakeLock.a) {
                    if (wakeLock.b()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.d();
                        // If d() still leaves it held, the count is forced to 1 so e() performs
                        // the final release.
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            */
            case 14:
                // A down then up at (0,0) on the field simulates a tap.
                MotionEvent obtain = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN, 0f, 0f, 0);
                AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
                appCompatEditText.dispatchTouchEvent(obtain);
                appCompatEditText.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, 0f, 0f, 0));
                return;
            /* library-internal code the app never creates (taskType 3-10, 13, 15-28 and the default are OkHttp, play-services measurement, AndroidX widget, data binding and Glide runnables); kept as written, not compiled
            case 15:
                ((D0.s_2) this.target).f();
                return;
            case 16: {
                U.d_2 scrollHelper = (U.d_2) this.target;
                if (scrollHelper.I) {
                    U.a_2 scroller = scrollHelper.t;
                    if (scrollHelper.G) {
                        scrollHelper.G = false;
                        long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5F;
                    }
                    // Scrolling stops once the ramp-down time g+i has passed after a nonzero g, or
                    // when scrollHelper.e() reports no further scrolling; otherwise it reposts for
                    // the next frame.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !scrollHelper.e()) {
                        scrollHelper.I = false;
                    } else {
                        View scrollTarget = scrollHelper.w;
                        // A pending cancel is sent once to the target view so its own touch
                        // handling does not fight the automatic scroll.
                        if (scrollHelper.H) {
                            scrollHelper.H = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                            scrollTarget.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f is set only when the scroller starts, so a zero here means no start
                        // time exists to measure elapsed time from.
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(now);
                        long elapsed = now - scroller.f;
                        scroller.f = now;
                        // Eased scroll distance for the time passed since the last frame
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                        scrollHelper.K.scrollListBy(delta);
                        WeakHashMap viewProperties = R.Q_2.a;
                        scrollTarget.postOnAnimation(this);
                    }
                }
                return;
            }
            case 17:
                N1.r0_2 settleRunnable = (N1.r0_2) this.target;
                settleRunnable.c = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settleRunnable.e;
                Y.e_2 dragHelper = behavior.M;
                // With no drag helper or no settling left, a state of 2 is resolved to the target
                // state; otherwise settling continues.
                if (dragHelper == null || !dragHelper.g()) {
                    if (behavior.L == 2) {
                        behavior.J(settleRunnable.b);
                        return;
                    }
                    return;
                }
                settleRunnable.b(settleRunnable.b);
                return;
            case 18:
                Y.e_2 viewDragHelper = (Y.e_2) this.target;
                viewDragHelper.p(0);
                return;
            case 19:
                synchronized (this) {
                    ((Z.k) this.target).w = false;
                }
                while (true) {
                    // Drains every cleared reference before checking attachment, so stale entries
                    // are processed even when the view is detached.
                    Reference reference = Z.k.I.poll();
                    if (reference == null) {
                        break;
                    } else if (reference instanceof Z.l_2) {
                        ((Z.l_2) reference).a();
                    }
                }
                // While detached, the shared listener is removed then re-added so it is registered
                // exactly once, and u() runs only on an attached view.
                if (!((Z.k) this.target).y.isAttachedToWindow()) {
                    View rootView = ((Z.k) this.target).y;
                    Z.g_2 attachListener = Z.k.J;
                    rootView.removeOnAttachStateChangeListener(attachListener);
                    ((Z.k) this.target).y.addOnAttachStateChangeListener(attachListener);
                    return;
                }
                ((Z.k) this.target).u();
                return;
            case 20:
                Z0.k delegate = (Z0.k) this.target;
                delegate.c();
                return;
            case 21:
                com.bumptech.glide.k requestManager = (com.bumptech.glide.k) this.target;
                requestManager.w.c(requestManager);
                return;
            case 22:
                d2.j fastScroller = (d2.j) this.target;
                int animationState = fastScroller.A;
                ValueAnimator valueAnimator = fastScroller.z;
                // State 1 cancels the running animator first; state 2 fades from where it is; any
                // other state leaves the scroller alone.
                if (animationState == 1) {
                    valueAnimator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                fastScroller.A = 3;
                // Fades from the current animated value to 0 over 500 ms, so a partly shown
                // scroller does not jump.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 23: {
                d2.t_2 touchHelper = (d2.t_2) this.target;
                if (touchHelper.c != null) {
                    long now = System.currentTimeMillis();
                    long dragScrollStart = touchHelper.A;
                    // Long.MIN_VALUE means no drag-scroll is in progress, so elapsed counts from
                    // zero on the first frame.
                    long elapsed = dragScrollStart != Long.MIN_VALUE ? now - dragScrollStart : 0L;
                    androidx.recyclerview.widget.a_2 layoutManager = touchHelper.q.getLayoutManager();
                    if (touchHelper.z == null) {
                        touchHelper.z = new Rect();
                    }
                    View itemView = touchHelper.c.t;
                    layoutManager.n(touchHelper.z, itemView);
                    int scrollX;
                    if (layoutManager.o()) {
                        int currentLeft = (int) (touchHelper.j + touchHelper.h);
                        scrollX = currentLeft - touchHelper.z.left - touchHelper.q.getPaddingLeft();
                        float dx = touchHelper.h;
                        // Horizontal scroll is kept only when moving left past the left edge
                        // (negative scrollX) or moving right past the right edge (positive
                        // overflow); every other case is zero.
                        if (!(dx < 0.0F) || scrollX >= 0) {
                            if (!(dx > 0.0F)) {
                                scrollX = 0;
                            } else {
                                scrollX = touchHelper.c.t.getWidth() + currentLeft + touchHelper.z.right
                                        - (touchHelper.q.getWidth() - touchHelper.q.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            }
                        }
                    } else {
                        scrollX = 0;
                    }
                    int scrollY = 0;
                    if (layoutManager.p()) {
                        int currentTop = (int) (touchHelper.k + touchHelper.i);
                        int topDiff = currentTop - touchHelper.z.top - touchHelper.q.getPaddingTop();
                        float dy = touchHelper.i;
                        if (dy < 0.0F && topDiff < 0) {
                            scrollY = topDiff;
                        } else if (dy > 0.0F) {
                            int bottomDiff = touchHelper.c.t.getHeight() + currentTop + touchHelper.z.bottom
                                    - (touchHelper.q.getHeight() - touchHelper.q.getPaddingBottom());
                            if (bottomDiff > 0) {
                                scrollY = bottomDiff;
                            }
                        }
                    }
                    if (scrollX != 0) {
                        RecyclerView recyclerView = touchHelper.q;
                        int width = touchHelper.c.t.getWidth();
                        touchHelper.q.getWidth();
                        scrollX = touchHelper.m.c(recyclerView, width, scrollX, elapsed);
                    }
                    if (scrollY != 0) {
                        RecyclerView recyclerView = touchHelper.q;
                        int height = touchHelper.c.t.getHeight();
                        touchHelper.q.getHeight();
                        scrollY = touchHelper.m.c(recyclerView, height, scrollY, elapsed);
                    }
                    // Zero in both axes ends the auto-scroll and resets the start time; otherwise
                    // the start time is set once and the runnable reposts itself each frame.
                    if (scrollX == 0 && scrollY == 0) {
                        touchHelper.A = Long.MIN_VALUE;
                    } else {
                        if (touchHelper.A == Long.MIN_VALUE) {
                            touchHelper.A = now;
                        }
                        touchHelper.q.scrollBy(scrollX, scrollY);
                        d2.e0_2 selected = touchHelper.c;
                        if (selected != null) {
                            touchHelper.p(selected);
                        }
                        touchHelper.q.removeCallbacks(touchHelper.r);
                        View recyclerView = touchHelper.q;
                        WeakHashMap viewProperties = R.Q_2.a;
                        recyclerView.postOnAnimation(this);
                    }
                }
                return;
            }
            case 24:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.target;
                staggeredGridLayoutManager.S0();
                return;
            case 25: {
                h0.e_2 dragCallback = (h0.e_2) this.target;
                int peekDistance = dragCallback.b.o;
                int gravity = dragCallback.a;
                boolean leftEdge = gravity == 3;
                DrawerLayout drawerLayout = dragCallback.d;
                View drawer;
                int finalLeft;
                if (leftEdge) {
                    drawer = drawerLayout.d(3);
                    // Left drawer peeks by sliding from fully hidden (-width) to
                    // -width+peekDistance; example: width 300, peek 20 gives -280. Right drawer
                    // ends at layout width minus peek.
                    finalLeft = (drawer != null ? -drawer.getWidth() : 0) + peekDistance;
                } else {
                    drawer = drawerLayout.d(5);
                    finalLeft = drawerLayout.getWidth() - peekDistance;
                }
                // Only moves a drawer that is not already past the peek position and whose lock
                // mode from h() is 0.
                if (drawer != null && (leftEdge && drawer.getLeft() < finalLeft || !leftEdge && drawer.getLeft() > finalLeft)
                        && drawerLayout.h(drawer) == 0) {
                    h0.c_2 layoutParams = (h0.c_2) drawer.getLayoutParams();
                    dragCallback.b.s(drawer, finalLeft, drawer.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.d(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer);
                    }
                    // Children are sent one shared cancel event only once per peek, tracked by
                    // drawerLayout.L, so in-progress touches in the content are dropped.
                    if (!drawerLayout.L) {
                        long eventTime = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0f, 0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.L = true;
                    }
                }
                return;
            }
            case 26:
                J2.m_2 holder = (J2.m_2) this.target;
                holder.getClass();
                // Blocks forever on the reference queue; an interrupt is re-flagged on the thread
                // and the loop keeps waiting, so this case never returns.
                while (true) {
                    try {
                        holder.h((h3.a_2) ((ReferenceQueue) holder.w).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 27:
                h4.i_2 stateHelper = (h4.i_2) this.target;
                stateHelper.g(false);
                return;
            case 28:
                i.E_2 appCompatDelegateImpl = (i.E_2) this.target;
                i.s_2 callback = appCompatDelegateImpl.x;
                Menu G = appCompatDelegateImpl.G();
                n.m_2 menuBuilder;
                if (G instanceof n.m_2) {
                    menuBuilder = (n.m_2) G;
                } else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    G.clear();
                    // If creating or preparing the panel menu fails, the menu is emptied again so
                    // no half-built items are shown.
                    if (!callback.onCreatePanelMenu(0, G) || !callback.onPreparePanel(0, null, G)) {
                        G.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
            default:
                j4.n_2 delayedRunnable = (j4.n_2) this.target;
                synchronized (j4.n_2.i) {
                    if (!delayedRunnable.d()) {
                        return;
                    } else {
                        delayedRunnable.f(15);
                    }
                }
            */
        }
    }
}
