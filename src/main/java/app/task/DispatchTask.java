package app.task;


import A0.ArgsMapper;
import app.listener.ActionObserver;
import app.listener.FinishableHolder;

import app.ui.adapter.DelayedPostAnimatorListener;
import app.ui.adapter.FadeInAnimatorListener;

import app.ui.DelayedActionTask;
import app.ui.JoinObserver;
import app.ui.LoginResultObserver;
import app.ui.MediaProgressListener;
import app.ui.PlayerVideoEventListener;
import app.ui.PlayerVideoStartListener;
import app.ui.SettingResultCallback;







import config.AppConfig;
import config.PlayerHelper;
import config.PreferenceStore;

import io.zenderen.zenderen.database.AlbumDao;
import io.zenderen.zenderen.database.TrackDao;













import app.zenderen.parse.TaggedDelegate;


import util.AppUtils;

import viewmodels.TranslationViewModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.journeyapps.barcodescanner.BarcodeView;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.activity.SelectiveCopyActivity;
import io.zenderen.zenderen.activity.ShopBridgeActivity;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.JoinFragment02;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.fragment.SettingFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.Product;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Runnable that dispatches on taskId to one of many small actions, each casting target to the type
 * that action expects. A taskId paired with a target of another type fails with ClassCastException
 * when run. Ids above 28 fall through to the default branch.
 */
public final class DispatchTask implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * Takes the action id and its target. Nothing checks at construction that the target's type
     * matches the id.
     */
    public DispatchTask(int i, Object target) {
        this.taskId = i;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch returns right after its work, so exactly one action runs per call.
        switch (this.taskId) {
            case 0:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                // A null holder is skipped without error; the done notification carries a null
                // result.
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                if (callbackHolder != null) {
                    callbackHolder.notifyDone(null);
                    return;
                }
                return;
                */
                return;
            case 1:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                PlayerControlTask playerControlTask = (PlayerControlTask) this.target;
                // The player state is only touched while the control task reports its state as
                // active, so an inactive task makes this a no-op.
                if (playerControlTask.state.active) {
                    playerControlTask.owner.player.applyState(3, false);
                    return;
                }
                return;
                */
                return;
            case 2:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                NetworkCountryTask networkCountryTask = (NetworkCountryTask) this.target;
                // The monitor is held through a reference that can come back empty; once it is
                // gone the update is dropped.
                NetworkMonitor networkMonitor = (NetworkMonitor) networkCountryTask.ref.get();
                if (networkMonitor != null) {
                    // The current type is read before taking the lock, so the source is never
                    // queried while the state's monitor is held.
                    int iCurrentType = networkCountryTask.source.currentType();
                    NetworkState networkState = networkMonitor.state;
                    // All reads and writes of the shared network state below happen under its
                    // lock, so the field resets stay consistent with one another.
                    synchronized (networkState) {
                        int i = networkState.lastType;
                        // Proceeds only when no type has been recorded yet (0) or the state is
                        // forced, and then only if the type changed or no country is known.
                        if (i == 0 || networkState.forced) {
                            if (i != iCurrentType || networkState.country == null) {
                                networkState.lastType = iCurrentType;
                                // For types 0, 1 and 8 the new type is recorded but the country,
                                // class and sample window are left as they are.
                                if (iCurrentType != 1 && iCurrentType != 0 && iCurrentType != 8) {
                                    // The country is resolved once and then cached. Later type
                                    // changes reuse it.
                                    if (networkState.country == null) {
                                        Context context = networkState.context;
                                        String agent = UserAgentProvider.userAgent;
                                        String countryCode;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // Prefers the telephony network country when a context, a
                                        // telephony service and a non-empty ISO code are all
                                        // present, and otherwise falls back to the default
                                        // locale's country.
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            countryCode = com.bumptech.glide.c_2.v(networkCountryIso);
                                        } else {
                                            countryCode = com.bumptech.glide.c_2.v(Locale.getDefault().getCountry());
                                        }
                                        networkState.country = countryCode;
                                    }
                                    // The class is recomputed from the new type before reporting,
                                    // so the report below carries the class for the new
                                    // connection.
                                    networkState.networkClass = networkState.classify(iCurrentType);
                                    networkState.clock.getClass();
                                    long jElapsedRealtime = SystemClock.elapsedRealtime();
                                    // The first report has no earlier sample, so its elapsed time
                                    // is 0. Later reports pass the milliseconds since the last
                                    // sample, narrowed to int.
                                    networkState.report(networkState.sampleCount > 0 ? (int) (jElapsedRealtime - networkState.lastSampleTime) : 0, networkState.pendingRx, networkState.networkClass);
                                    // The sample clock and the pending counters are reset only
                                    // after the report, so the report still sees the values
                                    // gathered before the change.
                                    networkState.lastSampleTime = jElapsedRealtime;
                                    networkState.pendingRx = 0L;
                                    networkState.pendingTx = 0L;
                                    networkState.pendingTotal = 0L;
                                    // Clears the sample window so that measurements from the old
                                    // connection type do not mix with the new one. A head of -1
                                    // marks the buffer as empty.
                                    SampleBuffer sampleBuffer = networkState.buffer;
                                    sampleBuffer.samples.clear();
                                    sampleBuffer.head = -1;
                                    sampleBuffer.count = 0;
                                    sampleBuffer.index = 0;
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
                */
                return;
            case 3:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                // The lock is released while holding the holder's monitor, which serializes this
                // with any other code that synchronizes on the same holder. A null lock is
                // skipped.
                synchronized (wakeLockHolder) {
                    PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockHolder.wakeLock;
                    if (wakeLock != null) {
                        wakeLock.release();
                    }
                }
                return;
                */
                return;
            case 4:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                BarcodeResultCallback barcodeResultCallback = (BarcodeResultCallback) this.target;
                // Same pattern as the wake lock: released under the callback's monitor, and a null
                // lock is skipped.
                synchronized (barcodeResultCallback) {
                    WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) barcodeResultCallback.wifiLock;
                    if (wifiLock != null) {
                        wifiLock.release();
                    }
                }
                return;
                */
                return;
            /* Not built: the audio players and their lists (FullscreenAudioPlayerActivity, EmptyMiniPlayerFragment, Offline* screens, app/ui/PlayerFragment, MediaListAdapter) are left out of the build (audio, over budget).
            case 5:
                ((OfflineAlbumListActivity) this.target).backPressedOnce = false;
                return;
            */
            /* Not built: the audio players and their lists (FullscreenAudioPlayerActivity, EmptyMiniPlayerFragment, Offline* screens, app/ui/PlayerFragment, MediaListAdapter) are left out of the build (audio, over budget).
            case 6:
                // Recounts the selection from scratch. selectedIndex ends up as the number of
                // selected products, not as a position in the list.
                PlaylistActivity playlistActivity = (PlaylistActivity) this.target;
                playlistActivity.selectedIndex = 0;
                playlistActivity.hasSelection = false;
                // Starts as true and turns false at the first unselected item. An empty list
                // therefore counts as all selected, with a count of 0.
                playlistActivity.isAllSelected = true;
                Iterator it = playlistActivity.playlistItems.iterator();
                while (it.hasNext()) {
                    if (((Product) it.next()).selected) {
                        playlistActivity.selectedIndex++;
                        playlistActivity.hasSelection = true;
                    } else {
                        playlistActivity.isAllSelected = false;
                    }
                }
                TextView selectedCount = playlistActivity.binding.selectedCount;
                Locale locale = Locale.ROOT;
                AppUtils.setCountText(playlistActivity.selectedIndex, selectedCount);
                playlistActivity.binding.selectAllCheckbox.setChecked(playlistActivity.isAllSelected);
                // The label resource depends on whether every item is selected.
                playlistActivity.binding.selectionLabel.setText(playlistActivity.getResources().getString(playlistActivity.isAllSelected ? 2132018040 : 2132018041));
                // Runs after the count and flags are refreshed, so the selection bar sees the new
                // values.
                playlistActivity.updateSelectionBar();
                return;
            */
            case 7:
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.target;
                // The delegate's own target must be the scanning activity.
                QrScanActivity qrScanActivity = (QrScanActivity) taggedDelegate.target;
                qrScanActivity.binding.scanView.resume();
                BarcodeView barcodeView = qrScanActivity.binding.scanView.getBarcodeView();
                // The delegate is set on the barcode view before h() is called, so the scan that
                // h() starts reports to it.
                barcodeView.decodeSingle(taggedDelegate);
                return;
            case 8:
                SelectiveCopyActivity selectiveCopyActivity = (SelectiveCopyActivity) this.target;
                TextView textView = selectiveCopyActivity.textView;
                // Only text backed by a Spannable can have a selection set, so other text, and a
                // missing view, are skipped.
                if (textView != null && (textView.getText() instanceof Spannable)) {
                    selectiveCopyActivity.textView.requestFocus();
                    Selection.selectAll((Spannable) selectiveCopyActivity.textView.getText());
                    selectiveCopyActivity.textView.performLongClick();
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // Builds an action-1 (up) event at the view's bottom-right corner, one
                    // millisecond long. The source is set before dispatch, so the view handles it
                    // as an input from that source.
                    MotionEvent motionEventObtain = MotionEvent.obtain(jCurrentTimeMillis, jCurrentTimeMillis + 1, 1, selectiveCopyActivity.textView.getWidth(), selectiveCopyActivity.textView.getHeight(), 0);
                    motionEventObtain.setSource(4098);
                    selectiveCopyActivity.textView.dispatchTouchEvent(motionEventObtain);
                    return;
                }
                return;
            case 9:
                ShopBridgeActivity shopBridgeActivity = (ShopBridgeActivity) ((ActionObserver) this.target).target;
                // The bridge activity is finished first and then used to start the VIEW intent for
                // its shop URL.
                shopBridgeActivity.finish();
                Uri uriParse = Uri.parse(shopBridgeActivity.shopUrl);
                shopBridgeActivity.startActivity(new Intent("android.intent.action.VIEW", uriParse));
                return;
            case 10:
                StringBuilder sb = new StringBuilder("로그인 상태 > ");
                AppConfig.getInstance().getClass();
                // Logs the login state under the app's log tag before continuing.
                sb.append(AppConfig.isLoggedIn());
                Log.d("TAG_ZENDEREN", sb.toString());
                AppConfig appConfigSetMemberShopNo = AppConfig.getInstance();
                AppConfig.getInstance().getClass();
                int memberShopNo = AppConfig.getMemberNo();
                appConfigSetMemberShopNo.getClass();
                PreferenceStore.getInstance().getClass();
                // Saves the current member shop number to preferences. apply() writes
                // asynchronously and does not block this thread.
                PreferenceStore.preferences.edit().putInt("member_shop_no", memberShopNo).apply();
                // Fills the private key field on the loaded page and presses its login button.
                StringBuilder sb2 = new StringBuilder("(function() { ");
                sb2.append("  var input = document.querySelector('input[name=\"privateKey\"]');");
                sb2.append("  if (input) {");
                sb2.append("    input.value = '");
                AppConfig.getInstance().getClass();
                // Backslashes are escaped before quotes, so the escapes added for quotes are not
                // doubled. For example, a\'b becomes a\\\'b inside the quoted JavaScript string. A
                // null key becomes the text "null".
                sb2.append(String.valueOf(AppConfig.getMemberPrivate()).replace("\\", "\\\\").replace("'", "\\'"));
                sb2.append("';");
                // Fires an input event that bubbles, so page scripts listening for input see the
                // new value.
                sb2.append("    input.dispatchEvent(new Event('input', { bubbles: true }));");
                sb2.append("  }");
                sb2.append("  var loginButton = document.querySelector('button#loginBtn');");
                sb2.append("  if (loginButton) { loginButton.click(); }");
                sb2.append("})();");
                ((WebView) this.target).evaluateJavascript(sb2.toString(), null);
                return;
            /* Not built anywhere in the app (no DispatchTask of this kind is created).
            case 11:
                ((FinishableHolder) this.target).activity.finish();
                return;
            */
            case 12:
                DelayedPostAnimatorListener delayedPostAnimatorListener = (DelayedPostAnimatorListener) this.target;
                // Fades the container out upward over 300 ms. The listener receives the
                // delayed-post listener, so it can run what follows once the fade ends.
                YoYo.with(Techniques.FadeOutUp).duration(300L).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new FadeInAnimatorListener(delayedPostAnimatorListener)).playOn(delayedPostAnimatorListener.owner.albumBinding.container);
                return;
            /* Not built anywhere in the app (no DispatchTask of this kind is created).
            case 13:
                MyAlbumFragment myAlbumFragment = (MyAlbumFragment) this.target;
                InputMethodManager inputMethodManager = (InputMethodManager) myAlbumFragment.requireContext().getSystemService("input_method");
                // A missing input method service leaves the keyboard hidden instead of failing.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(myAlbumFragment.binding.input, 1);
                    return;
                }
                return;
            */
            /* Not built anywhere in the app (no DispatchTask of this kind is created).
            case 14:
                LayoutSizer layoutSizer = (LayoutSizer) this.target;
                ConfirmDialog confirmDialog = (ConfirmDialog) layoutSizer.dialog;
                // Tracks the tallest title plus subtitle seen so far. Each item's measure pass
                // updates the shared maximum.
                int measuredHeight = ((ConfirmDialogBinding) confirmDialog.binding).titleView.getMeasuredHeight() + ((ConfirmDialogBinding) confirmDialog.binding).subtitleView.getMeasuredHeight();
                if (measuredHeight > layoutSizer.maxHeight) {
                    layoutSizer.maxHeight = measuredHeight;
                }
                ArrayList items = (ArrayList) confirmDialog.items;
                // The pager is built only when the last item has been measured, so every page gets
                // the maximum height. Earlier positions only update the maximum.
                if (layoutSizer.position == items.size() - 1) {
                    float f = layoutSizer.maxHeight;
                    MainActivity mainActivity = (MainActivity) confirmDialog.activity;
                    // The page height is the tallest text block plus 70 dp converted to pixels.
                    int iDpToPx = (int) (com.google.gson.internal.sql.AppUtils.dpToPx(mainActivity, 70.0f) + f);
                    ItemAdapter itemAdapter = new ItemAdapter(mainActivity, items, iDpToPx, confirmDialog);
                    ((ConfirmDialogBinding) confirmDialog.binding).pager.setAdapter(itemAdapter);
                    ((ConfirmDialogBinding) confirmDialog.binding).pager.b(new PageChangeListener(2, confirmDialog));
                    IndicatorView indicatorView = ((ConfirmDialogBinding) confirmDialog.binding).indicator;
                    int selectedColor = mainActivity.getColor(2131099824);
                    int unselectedColor = mainActivity.getColor(2131099673);
                    IndicatorStyle style = indicatorView.style;
                    style.selectedColor = selectedColor;
                    style.unselectedColor = unselectedColor;
                    // Selected and unselected dots share one 8 dp width. The spacing is also 8 dp.
                    float dpToPx = com.google.gson.internal.sql.AppUtils.dpToPx(mainActivity, 8.0f);
                    indicatorView.style.selectedWidth = dpToPx;
                    indicatorView.style.unselectedWidth = dpToPx;
                    float spacing = com.google.gson.internal.sql.AppUtils.dpToPx(mainActivity, 8.0f);
                    indicatorView.style.spacing = spacing;
                    indicatorView.style.shape = 4;
                    indicatorView.style.orientation = 0;
                    int itemCount = items.size();
                    // The style count must match the item count before refresh() so the indicator
                    // draws one dot per page.
                    indicatorView.style.count = itemCount;
                    ((ConfirmDialogBinding) confirmDialog.binding).indicator.refresh();
                    // A single page hides its indicator, but the container is still shown.
                    if (items.size() == 1) {
                        ((ConfirmDialogBinding) confirmDialog.binding).indicator.setVisibility(8);
                    }
                    ((ConfirmDialogBinding) confirmDialog.binding).indicatorContainer.setVisibility(0);
                    return;
                }
                return;
            */
            case 15:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                String userAgent = UserAgentProvider.userAgent;
                Integer numGenerateAudioSessionId = AudioSessionFactory.of(videoPlayer.appController).generateAudioSessionId();
                // A result of -1 is stored as 0 instead.
                if (numGenerateAudioSessionId.intValue() == -1) {
                    numGenerateAudioSessionId = 0;
                }
                AudioSessionRecord audioSessionRecord = videoPlayer.audioState;
                audioSessionRecord.audioSessionId = numGenerateAudioSessionId;
                AudioSessionUpdate audioSessionUpdate = new AudioSessionUpdate(audioSessionRecord, numGenerateAudioSessionId, 0);
                MessageHandler messageHandler = (MessageHandler) audioSessionRecord.handler;
                // Posts only while the handler's looper thread is alive. On a dead thread the
                // update is dropped, but the record already holds the new id.
                if (messageHandler.handler.getLooper().getThread().isAlive()) {
                    messageHandler.post(audioSessionUpdate);
                    return;
                }
                return;
                */
                return;
            case 16:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                MediaMetricsListener mediaMetricsListener = ((MediaItemViewHolder) this.target).analytics;
                // Emits event 1034 stamped with a freshly generated event time.
                mediaMetricsListener.dispatchEvent(mediaMetricsListener.generateEventTime(), 1034, new EventInvoker(25));
                return;
                */
                return;
            case 17:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                MediaMetricsListener mediaMetricsListener2 = (MediaMetricsListener) this.target;
                // Event 1028 is sent before the player holder is released, so listeners receive it
                // while the player still exists.
                mediaMetricsListener2.dispatchEvent(mediaMetricsListener2.generateEventTime(), 1028, new EventEmitter(5));
                mediaMetricsListener2.playerHolder.release();
                return;
                */
                return;
            case 18:
                JoinFragment02 fragment = ((JoinObserver) this.target).fragment;
                // Skipped when the fragment is detached or has no context, which avoids using
                // resources on a fragment that is gone.
                if (fragment.isAdded() && fragment.getContext() != null) {
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.getContext(), fragment.getResources().getString(2132018222));
                    if (fragment.getActivity() != null) {
                        // The result code 5000 is set before finish so the caller receives it.
                        fragment.getActivity().setResult(5000);
                        fragment.getActivity().finish();
                        return;
                    }
                    return;
                }
                return;
            case 19:
                LoginResultObserver loginResultObserver = (LoginResultObserver) this.target;
                LoginFragment loginFragment = loginResultObserver.fragment;
                // Unlike the join path, nothing here checks that the fragment is attached first.
                com.google.gson.internal.sql.AppUtils.showToast(loginFragment.activity, loginFragment.getResources().getString(2132018222));
                loginResultObserver.fragment.activity.setResult(5000);
                loginResultObserver.fragment.activity.finish();
                return;
            /* Not built anywhere in the app (no DispatchTask of this kind is created).
            case 20:
                EditDialogTask editDialogTask = (EditDialogTask) this.target;
                // Marked inactive before cancelling, so any work triggered by the cancel sees the
                // task as no longer active.
                editDialogTask.active = false;
                Cancellable cancellable = editDialogTask.cancellable;
                if (cancellable != null) {
                    ((CancelHandle) cancellable).cancel();
                }
                ((MyAlbumEditFragment) editDialogTask.editFragment).requireActivity().onBackPressed();
                return;
            */
            case 21:
                PlayerVideoFragment playerVideoFragment = ((PlayerVideoEventListener) ((DelayedActionTask) this.target).payload).fragment;
                ExoPlayer exoPlayer = playerVideoFragment.exoPlayer;
                if (exoPlayer != null) {
                    // Whole seconds of the current position. The cast to int applies before the
                    // division, so positions beyond the int range of milliseconds wrap.
                    playerVideoFragment.playSeconds = (int) exoPlayer.getCurrentPosition() / 1000;
                    return;
                }
                return;
            case 22:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                ViewModelFactoryHolder viewModelFactoryHolder = (ViewModelFactoryHolder) this.target;
                PlayerVideoFragment playerVideoFragment2 = (PlayerVideoFragment) viewModelFactoryHolder.target;
                CastMediaClient castMediaClient = playerVideoFragment2.remoteMediaClient;
                // The cast track id is the current track's list position plus one. A track not in
                // the list gives indexOf -1, so the id is 0.
                long[] trackIds = {playerVideoFragment2.card.tracks.indexOf(playerVideoFragment2.currentTrack) + 1};
                // Cast client calls are required to run on the main thread.
                ThreadChecks.ensureMainThread();
                BasePendingResult result;
                // With no media session, an error result is used instead of enqueuing. Either way
                // the listener is attached, so it always gets a result.
                if (!castMediaClient.hasMediaSession()) {
                    result = CastMediaClient.createErrorResult();
                } else {
                    MediaRequest mediaRequest = new MediaRequest(castMediaClient, trackIds, 2);
                    CastMediaClient.enqueue(mediaRequest);
                    result = mediaRequest;
                }
                result.a(new PlayerVideoStartListener(viewModelFactoryHolder));
                return;
                */
                return;
            case 23:
                Glide glide = Glide.get(((SettingFragment) this.target).activity);
                // Clearing this store is blocking work, so calling it from the main looper throws.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                glide.clearDiskCache();
                return;
            case 24:
                SettingResultCallback settingResultCallback = (SettingResultCallback) this.target;
                SettingFragment settingFragment = (SettingFragment) settingResultCallback.owner;
                // The callback is registered before the clears, so it is listening while the data
                // is removed.
                PlayerHelper.getDownloadManager(settingFragment.activity).addListener(settingResultCallback);
                com.google.gson.internal.sql.AppUtils.showToast(settingFragment.activity, settingFragment.getResources().getString(2132018219));
                // The size text is reset right away, without re-measuring storage.
                settingFragment.binding.storageSize.setText(String.format(Locale.ROOT, "0 MB", new Object[0]));
                AlbumDao albumDao = settingFragment.appController.database.albumDao();
                // The album table is cleared before the track table. Both go through the same
                // database runner call with the same flags.
                albumDao.clearAlbums();
                TrackDao trackDao = settingFragment.appController.database.trackDao();
                trackDao.clearTracks();
                Product product = (Product) settingFragment.libraryViewModel.getProduct().getValue();
                // Stream playback is acted on only for non-video products whose stream player
                // exists and is playing.
                if (product != null && !product.productName.equals("VIDEO")) {
                    settingFragment.appController.getClass();
                    if (settingFragment.appController.streamPlayer != null) {
                        settingFragment.appController.getClass();
                        if (settingFragment.appController.streamPlayer.isPlaying()) {
                            PlayerHelper.pauseAll(settingFragment.appController);
                        }
                    }
                }
                settingFragment.translationViewModel.getClass();
                // Clears the translation profile along with the other settings data.
                TranslationViewModel.setProfile(null);
                /* Not built: LibraryViewModel has no product stream to re-read; the playback profile is cleared just above.
                new CompositeDisposable().e(settingFragment.settingsViewModel.getProductStream().subscribe(new SingleSubscriber(5, settingResultCallback)));
                */
                return;
            case 25:
                SwiperFragment swiperFragment = (SwiperFragment) ((MediaProgressListener) this.target).target;
                AlbumDao swiperAlbumDao = swiperFragment.appController.database.albumDao();
                int segmentIndex = ArgsMapper.getMemberNo();
                Channel cardInfo = swiperFragment.cardInfo;
                // Copies the card with only the segment index replaced. The stored card does not
                // share the fragment's object.
                Channel cardCopy = cardInfo.offlineCopy(segmentIndex);
                swiperAlbumDao.insertAlbum(cardCopy);
                return;
            case 26:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                ((EventDispatcher) this.target).sendEvent(-1, new LambdaFactory(21));
                return;
                */
                return;
            case 27:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                ProgressTicker progressTicker = (ProgressTicker) this.target;
                long j = progressTicker.elapsed;
                // After 300000 ms (five minutes) of elapsed progress, the player is marked
                // finished and the counter restarts from 0.
                if (j >= 300000) {
                    ((PlayerState) progressTicker.playerRef.target).finished = true;
                    progressTicker.elapsed = 0L;
                    return;
                }
                return;
                */
                return;
            case 28:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                DelayedRemovalTask delayedRemovalTask = (DelayedRemovalTask) this.target;
                // The removed flag makes this idempotent: a second run neither notifies nor
                // removes again.
                if (!delayedRemovalTask.removed) {
                    RemovalListener removalListener = delayedRemovalTask.listener;
                    if (removalListener != null) {
                        removalListener.onRemoved(delayedRemovalTask.key);
                    }
                    // The owner's pending entry is dropped after the listener runs, and the flag
                    // is set last.
                    delayedRemovalTask.owner.pending.remove(delayedRemovalTask);
                    delayedRemovalTask.removed = true;
                    return;
                }
                return;
                */
                return;
            default:
                /* library-internal code the app never creates (taskId 0-4, 15-17, 22, 26-28 and the default are media3, Cast, WorkManager, Glide and datatransport runnables); kept as written, not compiled
                ((CallbackTask) this.target).execute(null);
                return;
                */
                return;
        }
    }

    /**
     * Convenience constructor that is always task 16. The int argument is ignored.
     */
    /* library-internal constructor, kept as written, not compiled
    public DispatchTask(MediaItemViewHolder holder, int i) {
        this.taskId = 16;
        this.target = holder;
    }
    */
}
