package app.ui.listeners;

import databinding.FormBindingImpl;
import databinding.LoginBindingImpl;
import databinding.ProfileFormBindingImpl;

import app.ui.adapter.ImageTarget;

import android.app.BroadcastOptions;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerNotificationManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiResponse;
import app.api.ApiService;


import app.listener.DialogActionClickListener;
import app.listener.MessageHandler;


import util.AppUtils;

import app.util2.ViewModelFactoryHolder;

import core.MediaTypes;

import config.AppConfig;

import logging.Logger;

import androidx.navigation.NavDestination;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.fragment.MemberQuitFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.UserForm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many roles; kind decides how target is cast. 9 and the default constructor path
 * hold an EnumMap of consent, 16 a Scheduler2, 17 a HashSet, 18 a CountDownLatch, 20 an
 * ApiService, 21 Resources, 23 a ContentInfo, and 26 a CollectionInfo. A method called on an
 * instance of the wrong kind fails with a ClassCastException.
 */
public final class AnalyticsHelper implements Runnable, Callback, MotionLayout.TransitionListener, PlayerNotificationManager.MediaDescriptionAdapter {

    public static AnalyticsHelper instance;

    public final int kind;

    public Object target;


    public AnalyticsHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The flag is ignored and target stays null. getInstance fills it in afterwards.
     */
    public AnalyticsHelper(int kind, boolean flag) {
        this.kind = kind;
    }

    /* library-internal, the app never creates this kind; kept as written, not compiled
    public AnalyticsHelper(EnumMap map) {
        this.kind = 9;
        // The entries are copied, so later changes to the caller's map do not reach this instance.
        // A null map throws at putAll.
        EnumMap<ErrorResult, ConsentSource> copy = new EnumMap<>(ErrorResult.class);
        this.target = copy;
        copy.putAll(map);
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    public AnalyticsHelper(Resources resources) {
        this.kind = 21;
        // getClass serves as a null check: a null argument throws here, before target is set.
        resources.getClass();
        this.target = resources;
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    public AnalyticsHelper(ContentInfo info) {
        this.kind = 23;
        info.getClass();
        this.target = (ContentInfo) info;
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    private final void ignoreFailure(HttpCall call, Throwable th) {

    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    private final void ignoreError(HttpCall call, Throwable th) {

    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    public void setConsentFromCode(ErrorResult errorResult, int code) {
        ConsentSource consent = ConsentSource.UNSET;
        // Code mapping: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
        // INITIALIZATION. Every other code, including one not listed, stores UNSET.
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    consent = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        consent = ConsentSource.INITIALIZATION;
                    }
                } else {
                    consent = ConsentSource.API;
                }
            } else {
                consent = ConsentSource.API;
            }
        } else {
            consent = ConsentSource.TCF;
        }

        ((EnumMap) this.target).put(errorResult, consent);
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public String toString() {
        int i = this.kind;
        if (i != 9) {
            return i != 23 ? i != 25 ? super.toString() : "ProviderMetadata{ componentName=" + ((ComponentName) this.target).flattenToShortString() + " }" : "ContentInfoCompat{" + (ContentInfo) this.target + "}";
        } else {
            // Output is "1" followed by one code per ErrorResult in enum order. Entries that were
            // never set print UNSET's code, so the string length always equals 1 plus the number
            // of ErrorResult values.
            StringBuilder sb = new StringBuilder("1");
            for (ErrorResult errorResult : ErrorResult.values()) {
                ConsentSource consent = (ConsentSource) ((EnumMap) this.target).get(errorResult);
                if (consent == null) {
                    consent = ConsentSource.UNSET;
                }
                sb.append(consent.code);
            }
            return sb.toString();
        }
    }
    */

    public AnalyticsHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                /* library-internal, the app never creates this kind; kept as written, not compiled
                this.target = Scheduler2.newInstance();
                */
                break;
            case 17:
                this.target = new HashSet();
                break;
            case 18:
                this.target = new CountDownLatch(1);
                break;
            case 20:
                this.target = MediaTypes.getRetrofit().create(ApiService.class);
                break;
            default:
                // Any kind other than 16, 17, 18 or 20 gets an empty consent map, including kinds
                // whose methods expect a different target type.
                /* library-internal, the app never creates this kind; kept as written, not compiled
                this.target = new EnumMap(ErrorResult.class);
                */
        }
    }

    /* library-internal, the app never creates this kind; kept as written, not compiled
    public void putConsent(ErrorResult errorResult, ConsentSource consent) {
        ((EnumMap) this.target).put(errorResult, consent);
    }
    */

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        PlayerVideoFragment fragment = (PlayerVideoFragment) this.target;
        ArrayList speedOptions = PlayerVideoFragment.speedOptions;
        fragment.updateLayoutState();
    }

    public static AnalyticsHelper ofCollection(int rowCount, int columnCount, int selectionMode) {
        return new AnalyticsHelper(26, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public Object apply(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        SliderStateOwner scheduler = (SliderStateOwner) this.target;
        scheduler.getClass();
        // Both the owner and the entry are null-checked through getClass before the state is
        // built.
        entry.getClass();
        return new SliderState(entry, scheduler);
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public void signalDone() {
        ((CountDownLatch) this.target).countDown();
    }
    */

    /**
     * The method lock and the inner block lock the same class monitor, so the nested lock is
     * reentrant and cannot deadlock. The application context is used so the singleton does not
     * hold an activity.
     */
    public static synchronized AnalyticsHelper getInstance(Context context) {
        AnalyticsHelper sInstance;
        synchronized (AnalyticsHelper.class) {
            if (instance == null) {
                AnalyticsHelper helper = new AnalyticsHelper(0, false);
                helper.target = FirebaseAnalytics.getInstance(context.getApplicationContext());
                instance = helper;
            }
            sInstance = instance;
        }
        return sInstance;
    }

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public void handleDeferredLinkResponse(int code, IOException error, byte[] data) {
        Step step = (Step) this.target;
        l1:
        {
            // Only 200, 204 and 304 count as success. Any other status, or any non-null error with
            // a success status, ends at the failure warning after this block.
            if (code != 200 && code != 204) {
                if (code != 304) {
                    break l1;
                }
                code = 304;
            }

            if (error == null) {
                MeasurementPrefs prefs = step.preferences;
                Step.ensureInitialized(prefs);
                // The checked flag is set as soon as a 200, 204 or 304 arrives without an error,
                // before the body is looked at. It stays set even when the body is empty,
                // unparsable or fails validation.
                prefs.deferredDeepLinkChecked.set(true);

                MeasurementLogger logger2 = step.logger;

                if (data != null && data.length != 0) {
                    String dataStr = new String(data);
                    String deeplink;
                    String gclid;
                    String gbraid;
                    String gadSource;
                    double optDouble;
                    Bundle bundle;
                    StepComponent component;

                    try {
                        JSONObject jSONObject = new JSONObject(dataStr);
                        deeplink = jSONObject.optString("deeplink", "");
                        if (TextUtils.isEmpty(deeplink)) {
                            Step.ensureActive(logger2);
                            logger2.verboseLog.log("Deferred Deep Link is empty.");
                            return;
                        }
                        gclid = jSONObject.optString("gclid", "");
                        gbraid = jSONObject.optString("gbraid", "");
                        gadSource = jSONObject.optString("gad_source", "");
                        optDouble = jSONObject.optDouble("timestamp", 0.0d);
                        bundle = new Bundle();
                        component = step.linkComponent;
                        Step.ensureInitialized(component);
                    } catch (JSONException e) {
                        Step.ensureActive(logger2);
                        logger2.errorLog.logWithArg(e, "Failed to parse the Deferred Deep Link response. exception");
                        return;
                    }

                    Step step2 = (Step) component.owner;
                    if (!TextUtils.isEmpty(deeplink)) {
                        Context context = step2.context;
                        // The link is only accepted if some installed activity resolves a VIEW
                        // intent for it. With no match, nothing is logged as a campaign or stored,
                        // and the validation warning below is written.
                        List<ResolveInfo> queryIntentActivities = context.getPackageManager()
                                .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deeplink)), 0);
                        if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid);
                            }
                            if (!TextUtils.isEmpty(gadSource)) {
                                bundle.putString("gad_source", gadSource);
                            }

                            // gbraid and gad_source are added only when non-empty, but gclid is
                            // always put, even as an empty string.
                            bundle.putString("gclid", gclid);
                            bundle.putString("_cis", "ddp");
                            step.eventLogger.logEventInternal("auto", "_cmp", bundle);

                            if (TextUtils.isEmpty(deeplink)) {
                                return;
                            }

                            try {
                                SharedPreferences sharedPreferences = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();

                                edit.putString("deeplink", deeplink);
                                // SharedPreferences has no double type, so the timestamp is stored
                                // as the raw bit pattern of the double in a long; reading it back
                                // needs Double.longBitsToDouble to get the same value.
                                edit.putLong("timestamp", Double.doubleToRawLongBits(optDouble));
                                // The broadcast is sent only after commit returns true, so
                                // receivers never hear of a link that failed to persist.
                                if (!edit.commit()) {
                                    return;
                                }
                            } catch (RuntimeException e2) {
                                MeasurementLogger logger3 = step2.logger;
                                Step.ensureActive(logger3);
                                logger3.errorLog.logWithArg(e2, "Failed to persist Deferred Deep Link. exception");
                                return;
                            }

                            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                            Context broadcastContext = step2.context;
                            // From API 34 the broadcast goes through BroadcastOptions. Older
                            // releases use the plain sendBroadcast.
                            if (Build.VERSION.SDK_INT < 34) {
                                broadcastContext.sendBroadcast(intent);
                                return;
                            }
                            BroadcastCompat.sendBroadcastWithOptions(broadcastContext, intent, BroadcastCompat.configure(BroadcastOptions.makeBasic()).toBundle());
                            return;
                        }
                    }

                    Step.ensureActive(logger2);
                    logger2.warningLog.logWithThreeArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deeplink);
                    return;
                } else {
                    Step.ensureActive(logger2);
                    logger2.verboseLog.log("Deferred Deep Link response empty.");
                    return;
                }
            }
        }
        // Reached for a status other than 200, 204 or 304, or for a non-null error.
        MeasurementLogger logger = ((Step) this.target).logger;
        Step.ensureActive(logger);
        logger.warningLog.logWithArgs(code, error, "Network Request for Deferred Deep Link failed. response, exception");
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public CharSequence getDescription() {
        return "";
    }
    */

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
        PlayerVideoFragment fragment = (PlayerVideoFragment) this.target;
        // The status bar and progress are only changed when the player is not fullscreen, not
        // drag-locked and not showing the mini player.
        if (!fragment.fullscreen) {
            if (!fragment.inPictureInPicture) {
                if (!fragment.miniPlayerShown) {
                    fragment.binding.dimOverlay.setAlpha(0.0f);
                    Window window = fragment.activity.getWindow();
                    WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, fragment.binding.contentView);
                    int sdk = Build.VERSION.SDK_INT;

                    insetsController.setAppearanceLightStatusBars(true);

                    ViewModelFactoryHolder holder = fragment.viewModelFactory;
                    NavDestination item = NavigationManager.getInstance().navController().getCurrentDestination();
                    // Throws if no current item is loaded.
                    Objects.requireNonNull(item);
                    holder.updateFavoriteState(item.getId());
                }
            }
        }
    }

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public void onNetworkResponse(String url, int status, IOException error, byte[] body, Map headers) {
        ((MeasurementContext) this.target).handleNetworkResponse(url, status, error, body, headers);
    }
    */

    @Override
    public void onFailure(Call call, Throwable th) {
        // Kind 3 cancels the call and shows the splash retry layout. Kinds 12 and 13 ignore
        // errors. Every other kind posts null to its LiveData.
        int i = this.kind;
        if (i != 3) {
            if (i != 12 && i != 13) {
                MutableLiveData liveData = (MutableLiveData) this.target;
                liveData.setValue(null);
            }
        } else {
            call.cancel();
            int defaultFlag = SplashActivity.DEFAULT_FLAG;
            ((SplashActivity) this.target).showRetryLayout();
        }
    }

    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        MusicService service = (MusicService) this.target;
        AppConfig config = AppConfig.getInstance();
        config.getClass();
        // The target activity depends on the online flag at the moment the intent is built, not
        // when the notification is tapped.
        /* Not built: io.zenderen.zenderen.activity.OfflineAlbumListActivity is left out of the build (audio, over budget). Offline the notification opens the main screen meanwhile.
        Class activityToLaunch = AppConfig.isOnline ? MainActivity.class : OfflineAlbumListActivity.class;
        */
        Class activityToLaunch = MainActivity.class;

        Intent intent = new Intent(service, activityToLaunch);
        intent.addFlags(67108864);
        intent.putExtra("from_player_notification", true);
        // From API 31, a PendingIntent must declare its mutability, so a different flag value is
        // passed there than on older releases.
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getActivity(service, 0, intent, 67108864);
        }
        return PendingIntent.getActivity(service, 0, intent, 134217728);
    }

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    public String joinNonEmpty(String... args) {
        // Empty items are skipped. The first non-empty item is taken as is, and each later one is
        // merged through the two-argument format resource. For example, ("", "A", "B") yields the
        // format applied to "A" and "B". A null item throws.
        String merge = "";
        for (String item : args) {
            if (!item.isEmpty()) {
                switch (merge.isEmpty() ? 0 : 1) {
                    case 0:
                        merge = item;
                        break;
                    case 1:
                        merge = ((Resources) this.target).getString(2132017509, merge, item);
                        break;
                    default:
                }
            }
        }
        return merge;
    }
    */


    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public Object get() {
        switch (this.kind) {
            case 2:
                // Kind 2 wraps the lazily obtained Storage. Every other kind treats target as a
                // ContextHolder and builds the event database helper.
                Storage storage = (Storage) ((LazyValue) this.target).get();
                return new StorageWrapper(storage);
            default:
                Context context = (Context) ((ContextHolder) this.target).context;
                int version = EventDatabaseHelper.SCHEMA_VERSION;
                return new EventDatabaseHelper(version, context, "com.google.android.datatransport.events");
        }
    }
    */

    @Override
    public Bitmap getCurrentLargeIcon(Player session, PlayerNotificationManager.BitmapCallback callback) {
        if (session.getCurrentMediaItem() != null && session.getCurrentMediaItem().mediaMetadata != null) {
            if (session.getCurrentMediaItem().mediaMetadata.artworkUri != null) {
                final String url = session.getCurrentMediaItem().mediaMetadata.artworkUri.toString();
                if (!url.isEmpty()) {
                    MusicService service = (MusicService) this.target;
                    Resources resources = service.getResources();
                    // Icon size is the larger of the platform large-icon width and 256 dp. At
                    // density 3.0 that gives 768 px unless the platform width is larger.
                    int iconSizePx = Math.max(resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width), (int) (resources.getDisplayMetrics().density * 256.0F));
                    // The cached artwork is reused only for the same URL and only if it is at
                    // least iconSizePx on both sides. A smaller copy, such as one loaded at a
                    // lower density, is loaded again.
                    if (url.equals(service.currentTitle) && service.artwork != null && service.artwork.getWidth() >= iconSizePx && service.artwork.getHeight() >= iconSizePx) {
                        return service.artwork;
                    }

                    // The cache key is built from the icon size, so bitmaps loaded at different
                    // sizes get separate cache entries.
                    RequestBuilder request = (RequestBuilder) Glide.with(service).asBitmap().load(url).skipMemoryCache(true).signature(new ObjectKey("notif_" + iconSizePx));
                    request.getClass();
                    RequestBuilder sized = (RequestBuilder) request.override(iconSizePx, iconSizePx);

                    DownsampleStrategy strategy = DownsampleStrategy.CENTER_INSIDE;
                    sized.getClass();
                    sized = (RequestBuilder) sized.downsample(strategy);

                    RequestBuilder transformed = (RequestBuilder) sized.centerCrop();

                    DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
                    transformed.getClass();
                    sized = (RequestBuilder) transformed.format(format);

                    sized.getClass();
                    sized = (RequestBuilder) sized.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    // Loading is asynchronous: this path returns null at once, and the bitmap is
                    // delivered later through the callback passed to ImageTarget.
                    sized.into(new ImageTarget(this, url, callback));
                }
            }
        }
        return null;
    }

    @Override
    public CharSequence getCurrentContentText(Player session) {
        // The artist comes from the current item's metadata, falling back to the session metadata,
        // and "" when neither has one.
        if (session.getCurrentMediaItem() != null) {
            if (session.getCurrentMediaItem().mediaMetadata.artist != null) {
                MediaItem item = session.getCurrentMediaItem();
                Objects.requireNonNull(item);
                return item.mediaMetadata.artist.toString();
            } else if (session.getMediaMetadata().artist != null) {
                return session.getMediaMetadata().artist.toString();
            }
        }
        return "";
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        PlayerVideoFragment fragment = (PlayerVideoFragment) this.target;
        if (!fragment.fullscreen) {
            if (!fragment.inPictureInPicture) {
                if (!fragment.miniPlayerShown) {
                    fragment.applyTransitionProgress(progress);
                }
            }
        }
    }

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }
    */

    @Override
    public CharSequence getCurrentContentTitle(Player session) {
        // The title is chosen with the same fallback order as getTitle: item metadata, then
        // session metadata, then "".
        if (session.getCurrentMediaItem() != null) {
            if (session.getCurrentMediaItem().mediaMetadata.title != null) {
                MediaItem item = session.getCurrentMediaItem();
                Objects.requireNonNull(item);
                return item.mediaMetadata.title.toString();
            } else if (session.getMediaMetadata().title != null) {
                return session.getMediaMetadata().title.toString();
            }
        }
        return "";
    }

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public void refreshTextField() {
        int i = this.kind;
        // Kind 6 and the default path write primaryText, while kind 7 writes secondaryText.
        if (i != 6) {
            if (i != 7) {
                ProfileFormBindingImpl binding = (ProfileFormBindingImpl) this.target;
                String text = TextFieldUtils.textOf(binding.inputField);
                UserForm form = binding.form;
                // With no form bound, the field text is read but dropped.
                if (form != null) {
                    form.primaryText = text;
                }

            } else {
                LoginBindingImpl binding = (LoginBindingImpl) this.target;
                String text = TextFieldUtils.textOf(binding.inputField);
                UserForm form = binding.form;
                if (form != null) {
                    form.secondaryText = text;
                }

            }
        } else {
            FormBindingImpl binding = (FormBindingImpl) this.target;
            String text = TextFieldUtils.textOf(binding.inputField);
            UserForm form = binding.form;
            if (form != null) {
                form.primaryText = text;
            }

        }
    }
    */

    public void logEvent(String name, Bundle params) {
        // Only the instance built by getInstance holds a FirebaseAnalytics. Other instances fail
        // the cast here.
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.target;
        firebaseAnalytics.logEvent(name, params);
    }


    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public void onException(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }
    */

    @Override
    public void onResponse(Call call, Response result) {
        int i = this.kind;

        switch (i) {
            case 3: {
                String nextAction = "";
                String message = "";
                ApiResponse responseBody = (ApiResponse) result.body();
                // When the body or its data is null, no dialog is shown and no delayed message is
                // posted.
                if (responseBody != null && responseBody.getData() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(responseBody.getData()));
                        JSONObject serverJson = jsonObject.getJSONObject("server");

                        // next_action and message are read before the update fields. If a later
                        // key is missing, the dialog choice still uses them. If "server" itself is
                        // missing, nextAction stays "" and the default branch runs.
                        nextAction = serverJson.getString("next_action");

                        message = serverJson.getString("message");
                        AppConfig config = AppConfig.getInstance();
                        boolean update = jsonObject.getBoolean("update_available");
                        config.getClass();
                        AppConfig.updateAvailable = update;

                        AppConfig config2 = AppConfig.getInstance();
                        String apkUrl = jsonObject.getString("url_apkdownload");
                        config2.getClass();
                        AppConfig.apkDownloadUrl = apkUrl;
                    } catch (JSONException e) {
                        String errorMessage = e.getMessage();
                        Objects.requireNonNull(errorMessage);
                        Logger.error(errorMessage);
                    }


                    SplashActivity splashActivity = (SplashActivity) this.target;
                    switch (nextAction) {
                        case "store": {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(splashActivity);
                            builder.setMessage(message);
                            Resources resources = splashActivity.getResources();
                            builder.setPositiveButton(resources.getString(2132017308), new DialogActionClickListener(1, this));
                            builder.show();
                            return;
                        }
                        case "end": {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(splashActivity);
                            builder.setMessage(message);
                            builder.setPositiveButton(splashActivity.getResources().getString(2132017308), (dialog, which) -> splashActivity.finishAffinity());
                            builder.show();
                            return;
                        }
                        default:
                            // Any other action, including "", continues after a 1500 ms delay on
                            // the main looper.
                            new MessageHandler(this, Looper.getMainLooper(), 2).sendEmptyMessageDelayed(0, 1500L);
                            break;

                    }
                } else {
                    ((SplashActivity) this.target).showRetryLayout();
                }
                return;
            }

            case 12: {
                Object body = result.body();

                if (body != null && ((ApiResponse) body).getData() != null) {
                    // Only response code 00 logs out. The toast is shown and login is cleared
                    // before switching to IntroActivity with no transition animation and finishing
                    // the host.
                    if (AppUtils.isResponseCode00((ApiResponse) body)) {
                        DeviceManageFragment fragment = (DeviceManageFragment) this.target;
                        com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.getResources().getString(2132018223));
                        AppConfig.getInstance().getClass();
                        AppConfig.logout();
                        fragment.startActivity(new Intent(fragment.activity, IntroActivity.class));
                        fragment.activity.overridePendingTransition(0, 0);
                        fragment.activity.finish();

                    }
                }
                return;
            }
            case 13: {
                Object body = result.body();
                if (body != null && ((ApiResponse) body).getData() != null) {
                    ApiResponse response = (ApiResponse) body;
                    // The expired-session check runs before the success check. Success clears the
                    // login first, then shows a dialog that cannot be cancelled.
                    boolean expired = AppUtils.isResponseCode05(response);
                    MemberQuitFragment fragment = (MemberQuitFragment) this.target;
                    if (expired) {
                        AppUtils.showSessionExpiredDialog(fragment.activity);
                    } else if (AppUtils.isResponseCode00(response)) {
                        AppConfig.getInstance().getClass();
                        AppConfig.logout();
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.activity);
                        String text = fragment.getResources().getString(2132017802);
                        builder.setMessage(text);

                        builder.setPositiveButton(fragment.activity.getResources().getString(2132017308), new DialogActionClickListener(6, this));
                        builder.setCancelable(false);
                        builder.show();
                    }
                }
                return;
            }
            default:
                break;

        }

        ArrayList banners = new ArrayList();
        Object body = result.body();
        if (body == null) {
            return;
        }
        try {
            ApiResponse response = (ApiResponse) body;
            if (response.getData() == null) {
                return;
            }
            String json = new Gson().toJson(response.getData());
            JSONObject bannerJson = new JSONObject(json);

            // Without a "list" key, an empty list is still posted. A null body or data posts
            // nothing, and a JSON error posts nothing either, not even the entries parsed so far.
            if (bannerJson.has("list")) {
                JSONArray list = bannerJson.getJSONArray("list");
                for (int index = 0; index < list.length(); index++) {
                    JSONObject item = new JSONObject(list.get(index).toString());
                    JSONObject front = item.getJSONObject("front");
                    // in_app_depth defaults to 0 and external_url to "". banner_no, text, type and
                    // front are required and throw when absent.
                    AlbumSummary summary = new AlbumSummary(item.getInt("banner_no"),
                            (item.has("in_app_depth") ? item.getInt("in_app_depth") : 0),
                            item.getString("text"),
                            item.getString("type"),
                            front.optString("origin", ""),
                            item.has("external_url") ? item.getString("external_url") : "");
                    banners.add(summary);
                }
            }

            MutableLiveData liveData = (MutableLiveData) this.target;
            liveData.setValue(banners);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /* library-internal, the app never creates this kind; kept as written, not compiled
    @Override
    public PendingTask onSettingsLoaded(Object settingsDataObject) {
        AppSettings settings = (AppSettings) settingsDataObject;

        // A null settings object skips sending cached reports but still yields a completed task,
        // so a caller waiting on it does not hang.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
            return TaskResults.forValue(null);
        } else {
            BarcodeResultCallback callback = (BarcodeResultCallback) this.target;
            CrashReporter.prepare((CrashReporter) callback.owner);
            CrashReporter reporter = (CrashReporter) callback.owner;
            reporter.reportUploader.sendReports(reporter.metadata.value, null);
            // trySetResult, unlike setResult, does not throw if the source was already completed.
            reporter.completionSource.trySetResult(null);
            return TaskResults.forValue(null);
        }
    }
    */

    /* library-internal, the app never creates this kind; kept as written, not compiled
    public String buildLanguageLabel(TrackFormat format) {
        String language = format.language;
        String slanguageLabel = "";
        // "und" is the BCP 47 tag for an undetermined language and is treated like no language.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale locale = Locale.forLanguageTag(language);
            // reads the provider's constant so that class is initialized first
            String userAgent = UserAgentProvider.USER_AGENT;
            Locale languageLocale = Locale.getDefault(Locale.Category.DISPLAY);
            slanguageLabel = locale.getDisplayName(languageLocale);
            if (TextUtils.isEmpty(slanguageLabel)) {
                slanguageLabel = "";
            } else {
                try {
                    // Only the first code point is upper-cased, using the display locale, so a
                    // surrogate pair stays intact. For example, "anglais" becomes "Anglais".
                    int end = slanguageLabel.offsetByCodePoints(0, 1);
                    slanguageLabel = slanguageLabel.substring(0, end).toUpperCase(languageLocale) + slanguageLabel.substring(end);
                } catch (IndexOutOfBoundsException e) {
                    // the name is kept as it is
                }
            }
        }
        slanguageLabel = this.joinNonEmpty(slanguageLabel, buildFlagsLabel(format));
        // format.label is used only when both the language name and the flag labels are empty.
        if (TextUtils.isEmpty(slanguageLabel)) {
            String sLabel = format.label;
            slanguageLabel = TextUtils.isEmpty(sLabel) ? "" : sLabel;
        }

        return slanguageLabel;
    }

    public String buildFlagsLabel(TrackFormat format) {
        Resources resources = (Resources) this.target;
        String label;
        if ((format.roleFlags & 2) != 0) {
            label = resources.getString(2132017513);
        } else {
            label = "";
        }

        int flags = format.roleFlags;
        if ((flags & 4) != 0) {
            label = this.joinNonEmpty(label, resources.getString(2132017516));
        }
        if ((flags & 8) != 0) {
            label = this.joinNonEmpty(label, resources.getString(2132017515));
        }
        // 1088 is bits 64 and 1024 together, so either bit adds the same label.
        if ((flags & 1088) != 0) {
            return this.joinNonEmpty(label, resources.getString(2132017514));
        }
        return label;
    }

    public String buildTrackTitle(TrackFormat format) {
        int trackType = MimeTypeUtil.getTrackType(format.sampleMimeType);
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        // For an unknown type, a video codec is looked for first, then an audio codec. Failing
        // both, width or height makes the track 2 (video), channels or sample rate make it 1
        // (audio), and otherwise it stays -1.
        if (trackType == -1) {
            String codecs = format.codecs;
            String videoType = null;
            if (codecs != null) {
                for (String codec : UserAgentProvider.splitCodecs(codecs)) {
                    String mimeType = MimeTypeUtil.getMediaMimeType(codec);
                    if (mimeType != null && MimeTypeUtil.isVideo(mimeType)) {
                        videoType = mimeType;
                        break;
                    }
                }
            }
            if (videoType == null) {
                String audioType = null;
                if (codecs != null) {
                    for (String codec : UserAgentProvider.splitCodecs(codecs)) {
                        String mimeType = MimeTypeUtil.getMediaMimeType(codec);
                        if (mimeType != null && MimeTypeUtil.isAudio(mimeType)) {
                            audioType = mimeType;
                            break;
                        }
                    }
                }
                if (audioType == null) {
                    trackType = width != -1 || height != -1 ? 2 :
                            (channelCount == -1 && format.sampleRate == -1) ? -1 : 1;
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }

        Resources resources = (Resources) this.target;
        int bitrate = format.bitrate;
        String trackLabel = trackType == 2 ? joinNonEmpty(buildFlagsLabel(format),
                width != -1 && height != -1 ? resources.getString(2132017512, new Object[]{Integer.valueOf(width), Integer.valueOf(height)}) : "",
                bitrate != -1 ? resources.getString(2132017510, new Object[]{Float.valueOf((float) bitrate / 1000000.0F)}) : "")
                : trackType == 1 ? joinNonEmpty(buildLanguageLabel(format),
                channelCount != -1 && channelCount >= 1 ? (channelCount == 1 ? resources.getString(2132017511) : (channelCount == 2 ? resources.getString(2132017520) : (channelCount != 6 && channelCount != 7 ? (channelCount == 8 ? resources.getString(2132017523) : resources.getString(2132017521)) : resources.getString(2132017522)))
                ) : "",
                bitrate != -1 ? resources.getString(2132017510, new Object[]{Float.valueOf((float) bitrate / 1000000.0F)}) : "")
                : buildLanguageLabel(format);

        if (!trackLabel.isEmpty()) {
            return trackLabel;
        }
        // When every part is empty, the raw language tag is shown if it is non-blank. Otherwise
        // the generic fallback string is returned.
        String language = format.language;
        if (language != null && !language.trim().isEmpty()) {
            return resources.getString(2132017525, language);
        }
        return resources.getString(2132017524);
    }
    */

    /**
     * Kind 3 runs on the splash start-up executor: it asks the server for its status, and
     * onResponse acts on the answer.
     */
    @Override
    public void run() {
        ((SplashActivity) this.target).repository.getIntro("THEBLACKLABEL", "a", "1.1.8").enqueue(this);
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
