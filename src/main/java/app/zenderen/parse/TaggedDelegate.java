package app.zenderen.parse;

import app.listener.ActionObserver;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import A0.ArgsMapper;

import app.api.ApiResponse;
import app.api.ApiService;

import app.listener.ApiResponseObserver;

import app.ui.SwiperShareObserver;

import app.task.DeviceRegisterListener;
import app.task.DispatchTask;

import util.AppUtils;

import config.AppConfig;
import config.AppConstants;

import core.ActionHandler;
import core.RepositoryHolder;

import listener.ActivityResultHandler;

import logging.Logger;

import observer.LiveDataObserver;

import repositories.ApiHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import dialog.MessageDialog;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.Concert;
import io.zenderen.zenderen.models.Notice;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Product;

import viewmodels.ContentViewModel;
import viewmodels.PlayerViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.webkit.URLUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Multi-purpose delegate; which behaviour applies depends on `kind`, and `target` holds the object it acts on.
public final class TaggedDelegate implements BarcodeCallback, Callback, Function, ObjectConstructor, DialogInterface.OnClickListener {
    public static volatile TaggedDelegate instance;
    public final int kind;
    public Object target;

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every listed field is required, so a goods entry missing any of them makes the whole parse
     * fail with a RuntimeException. An empty array returns an empty list.
     */
    public static ArrayList parseGoodsList(TaggedDelegate delegate, JSONObject jsonObject) {
        delegate.getClass();
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray goods = jsonObject.getJSONArray("goods");
            for (int i = 0; i < goods.length(); i++) {
                JSONObject item = new JSONObject(goods.get(i).toString());
                int no = item.getInt("no");
                String image = item.getString("image");
                String url = item.getString("nemozshop_url");
                String subName = item.getString("subname");
                String name = item.getString("name");
                String typeName = item.getString("type");
                Notice type = new Notice();
                type.no = no;
                type.image = image;
                type.url = url;
                type.subName = subName;
                type.name = name;
                type.type = typeName;
                arrayList.add(type);
            }
            return arrayList;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static OrderDetail parseCardModel(TaggedDelegate delegate, JSONObject json) {
        delegate.getClass();
        try {
            JSONObject cardObj = null;
            // A missing card gives null rather than an exception. The front and back entries
            // become null when absent, but they are dereferenced below with no check, so a card
            // without them throws a NullPointerException.
            JSONObject card = json.has("card") ? json.getJSONObject("card") : null;
            if (card == null) {
                return null;
            }
            JSONObject artwork = card.has("front") ? card.getJSONObject("front") : null;
            if (card.has("back")) {
                cardObj = card.getJSONObject("back");
            }
            JSONObject dd = card.getJSONObject("dd");
            JSONObject lyric = card.getJSONObject("lyric");
            ArrayList enabledLangs = AppUtils.filterEnabledLanguages(lyric);
            ArrayList langTexts = new ArrayList();
            // Lyric entries are only built when lyric_text exists. Every enabled language must
            // then have a key in it, or getString throws.
            for (Object langRaw : enabledLangs) {
                String lang = (String) langRaw;
                if (card.has("lyric_text")) {
                    JSONObject lyricText = card.getJSONObject("lyric_text");
                    HashMap entry = new HashMap();
                    entry.put("language", lang);
                    entry.put("text", lyricText.getString(lang));
                    langTexts.add(entry);
                }
            }
            // The 320 entry is preferred, then 128, then an empty string when neither is present.
            String dlUrl = dd.has("320") ? dd.getString("320") : dd.has("128") ? dd.getString("128") : "";
            return new OrderDetail(
                    card.getInt("smart_photo_card_no"),
                    card.optInt("smart_photo_album_no", 0),
                    card.getInt("artist_card_no"),
                    card.optInt("album_artist_no", 0),
                    card.getInt("track_no"),
                    card.getString("type"),
                    card.optString("type_text", ""),
                    com.google.gson.internal.sql.AppUtils.unescapeHtml(card.getString("artist_name")),
                    com.google.gson.internal.sql.AppUtils.unescapeHtml(card.optString("groupName", "")),
                    card.optString("release_date", ""),
                    artwork.getString("image"),
                    artwork.optString("thumbnail", artwork.getString("image")),
                    cardObj.getString("image"),
                    card.getString("lang"),
                    card.getInt("mediafile_length"),
                    dlUrl,
                    enabledLangs,
                    langTexts,
                    card.optBoolean("is_collect", false),
                    card.optString("file_download_permit", "N").toUpperCase(Locale.ROOT).equals("Y")
            );
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static ArrayList parseBannerList(TaggedDelegate delegate, JSONObject jsonObject) {
        delegate.getClass();
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray banners = jsonObject.getJSONArray("bannerList");
            for (int i = 0; i < banners.length(); i++) {
                JSONObject banner = new JSONObject(banners.get(i).toString());
                JSONObject front = banner.has("front") ? banner.getJSONObject("front") : null;
                int no = banner.getInt("no");
                int artistNo = banner.optInt("artist_no", 0);
                String type = banner.getString("type");
                // The front entry is read here with no null check, so a banner without front
                // throws a NullPointerException.
                String origin = front.optString("origin", "");
                String external = banner.optString("external_url", "");
                AlbumSummary model = new AlbumSummary();
                model.id = no;
                model.artistNo = artistNo;
                model.type = type;
                model.origin = origin;
                model.externalUrl = external;
                arrayList.add(model);
            }
            return arrayList;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static ArrayList parseCardList(TaggedDelegate delegate, JSONObject jsonObject, String key) {
        delegate.getClass();
        ArrayList arrayList = new ArrayList();
        try {
            // Unlike parseCardModel, this method tolerates a missing front, back or dd and uses
            // empty strings for them. When dd is present, its 320 key is required.
            JSONArray cards = jsonObject.getJSONArray(key);
            for (int i = 0; i < cards.length(); i++) {
                JSONObject cardObj = new JSONObject(cards.get(i).toString());
                JSONObject frontObj = cardObj.has("front") ? cardObj.getJSONObject("front") : null;
                JSONObject backObj = cardObj.has("back") ? cardObj.getJSONObject("back") : null;
                JSONObject dlObj = cardObj.has("dd") ? cardObj.getJSONObject("dd") : null;
                JSONObject lyricJson = cardObj.getJSONObject("lyric");
                ArrayList langs = AppUtils.filterEnabledLanguages(lyricJson);
                ArrayList lyricTexts = new ArrayList();
                for (Object langRaw : langs) {
                    String lang = (String) langRaw;
                    if (cardObj.has("lyric_text")) {
                        JSONObject lyricText = cardObj.getJSONObject("lyric_text");
                        HashMap entry = new HashMap();
                        entry.put("language", lang);
                        entry.put("text", lyricText.getString(lang));
                        lyricTexts.add(entry);
                    }
                }
                arrayList.add(new OrderDetail(
                        cardObj.getInt("smart_photo_card_no"),
                        cardObj.optInt("smart_photo_album_no", 0),
                        cardObj.getInt("artist_card_no"),
                        cardObj.getInt("track_no"),
                        cardObj.getString("type"),
                        cardObj.optString("type_text", ""),
                        com.google.gson.internal.sql.AppUtils.unescapeHtml(cardObj.optString("artist_name", "")),
                        com.google.gson.internal.sql.AppUtils.unescapeHtml(cardObj.optString("group_name", "") + cardObj.optString("artist_group_name", "")),
                        cardObj.optString("release_date", ""),
                        frontObj != null ? frontObj.getString("image") : "",
                        frontObj != null ? frontObj.optString("thumbnail", "") : "",
                        backObj != null ? backObj.getString("image") : "",
                        cardObj.getString("lang"),
                        cardObj.optInt("mediafile_length", 0),
                        dlObj != null ? dlObj.getString("320") : "",
                        langs,
                        lyricTexts,
                        cardObj.optString("special_date", ""),
                        cardObj.optBoolean("is_collect", false),
                        cardObj.optString("file_download_permit", "N").toUpperCase(Locale.ROOT).equals("Y")));
            }
            return arrayList;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static ArrayList parseArtistList(TaggedDelegate delegate, JSONObject jsonObject, String key) {
        delegate.getClass();
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray artists = jsonObject.getJSONArray(key);
            for (int i = 0; i < artists.length(); i++) {
                JSONObject artist = new JSONObject(artists.get(i).toString());
                arrayList.add(new Concert(
                        artist.getInt("artist_no"),
                        com.google.gson.internal.sql.AppUtils.unescapeHtml(artist.getString("artist_name")),
                        com.google.gson.internal.sql.AppUtils.unescapeHtml(artist.optString("group_name", "") + artist.optString("artist_group_name", "")),
                        artist.optString("artist_image", ""),
                        artist.optInt("total_count", 0),
                        artist.optInt("collection_count", 0)));
            }
            return arrayList;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static ArrayList parseSampleGroupList(TaggedDelegate delegate, JSONObject jsonObject, String key) {
        delegate.getClass();
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray groups = jsonObject.getJSONArray(key);
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = new JSONObject(groups.get(i).toString());
                ArrayList sampleCards = new ArrayList();
                // A group without samples gets an empty sample list, not null.
                if (group.has("samples")) {
                    JSONArray samples = group.getJSONArray("samples");
                    for (int j = 0; j < samples.length(); j++) {
                        JSONObject sampleObj = new JSONObject(samples.get(j).toString());
                        JSONObject frontObj = sampleObj.has("front") ? sampleObj.getJSONObject("front") : null;
                        JSONObject backObj = sampleObj.has("back") ? sampleObj.getJSONObject("back") : null;
                        JSONObject dlObj = sampleObj.has("dd") ? sampleObj.getJSONObject("dd") : null;
                        JSONObject lyricJson = sampleObj.getJSONObject("lyric");
                        ArrayList langs = AppUtils.filterEnabledLanguages(lyricJson);
                        ArrayList lyricTexts = new ArrayList();
                        for (Object langRaw : langs) {
                            String lang = (String) langRaw;
                            if (sampleObj.has("lyric_text")) {
                                JSONObject lyricText = sampleObj.getJSONObject("lyric_text");
                                HashMap entry = new HashMap();
                                entry.put("language", lang);
                                entry.put("text", lyricText.getString(lang));
                                lyricTexts.add(entry);
                            }
                        }
                        int cardNo = sampleObj.getInt("smart_photo_card_no");
                        int albumNo = sampleObj.optInt("smart_photo_album_no", 0);
                        int artistCardNo = sampleObj.getInt("artist_card_no");
                        int albumArtistNo = sampleObj.optInt("album_artist_no", 0);
                        int trackNo = sampleObj.getInt("track_no");
                        String type = sampleObj.getString("type");
                        String typeText = sampleObj.optString("type_text", "");
                        String artistName = com.google.gson.internal.sql.AppUtils.unescapeHtml(sampleObj.getString("artist_name"));
                        String groupName = com.google.gson.internal.sql.AppUtils.unescapeHtml(sampleObj.optString("group_name", "") + sampleObj.optString("artist_group_name", ""));
                        String releaseDate = sampleObj.optString("release_date", "");
                        String thumbnailUrl = frontObj != null ? frontObj.getString("image") : "";
                        String thumbnailUrl2 = frontObj != null ? frontObj.optString("thumbnail", "") : "";
                        String backUrl = backObj != null ? backObj.getString("image") : "";
                        String lang = sampleObj.getString("lang");
                        int length = sampleObj.optInt("mediafile_length", 0);
                        String dlUrl = dlObj != null ? dlObj.getString("320") : "";
                        boolean isCollect = sampleObj.optBoolean("is_collect", false);
                        boolean isFreeDownload = sampleObj.optString("file_download_permit", "N").toUpperCase(Locale.ROOT).equals("Y");
                        sampleCards.add(new OrderDetail(cardNo, albumNo, artistCardNo, albumArtistNo, trackNo, type, typeText,
                                artistName, groupName, releaseDate, thumbnailUrl, thumbnailUrl2, backUrl, lang, length,
                                dlUrl, langs, lyricTexts, isCollect, isFreeDownload));
                    }
                }
                int artistNo = group.getInt("artist_no");
                String artistName = com.google.gson.internal.sql.AppUtils.unescapeHtml(group.getString("artist_name"));
                String groupName = com.google.gson.internal.sql.AppUtils.unescapeHtml(group.optString("group_name", "") + group.optString("artist_group_name", ""));
                String profileUrl = group.optString("artist_image", "");
                int totalCount = group.optInt("total_count", 0);
                Concert artist = new Concert();
                new ArrayList();
                artist.artistNo = artistNo;
                artist.artistName = artistName;
                artist.groupName = groupName;
                artist.imageUrl = profileUrl;
                artist.numTotal = totalCount;
                // The member's voice books also say how many of the artist's cards are collected.
                artist.numCollection = group.optInt("collection_count", 0);
                artist.copyArtistNames();
                artist.samples = sampleCards;
                arrayList.add(artist);
            }
            return arrayList;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static Concert parseArtistHeader(TaggedDelegate delegate, JSONObject jsonObject) {
        delegate.getClass();
        try {
            JSONObject header = jsonObject.getJSONObject("header");
            return new Concert(
                    header.getInt("artist_no"),
                    com.google.gson.internal.sql.AppUtils.unescapeHtml(header.getString("artist_name")),
                    com.google.gson.internal.sql.AppUtils.unescapeHtml(header.optString("group_name", "") + header.optString("artist_group_name", "")),
                    header.optString("artist_image", ""),
                    header.optInt("total_count", 0),
                    header.optInt("collection_count", 0));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static Concert parseArtistDetail(TaggedDelegate delegate, JSONObject jsonObject) {
        delegate.getClass();
        try {
            JSONObject header = jsonObject.getJSONObject("header");
            int artistNo = header.getInt("artist_no");
            String artistName = com.google.gson.internal.sql.AppUtils.unescapeHtml(header.getString("artist_name"));
            String groupName = com.google.gson.internal.sql.AppUtils.unescapeHtml(header.optString("group_name", "") + header.optString("artist_group_name", ""));
            String profileUrl = header.optString("artist_image", "");
            // agencyName is read from the header but not stored on the result.
            String agencyName = header.optString("agency_name", "");
            String bannerUrl = header.optString("artist_banner_image", "");
            Concert artist = new Concert();
            artist.samples = new ArrayList();
            artist.artistNo = artistNo;
            artist.artistName = artistName;
            artist.groupName = groupName;
            artist.imageUrl = profileUrl;
            artist.bannerUrl = bannerUrl;
            artist.copyArtistNames();
            return artist;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /* Library code (gms cast, media3, Crashlytics, RecyclerView, gms measurement, media3 subtitles) that the app never builds.
    public final QueueItem validateMediaItem() {
        QueueItem queueItem = (QueueItem) this.target;
        if (queueItem.media == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        // A NaN startTime passes, because NaN is allowed to mean the start time is not set. Only a
        // real negative value is rejected.
        if (!Double.isNaN(queueItem.startTime) && queueItem.startTime < 0.0) {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
        if (Double.isNaN(queueItem.playbackDuration)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        // Unlike startTime, preloadTime must be a real number of at least 0. NaN is rejected here.
        if (Double.isNaN(queueItem.preloadTime) || queueItem.preloadTime < 0.0) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }
        return queueItem;
    }

    public final void mergeDexElements() {
        PlayerEngine playerEngine = (PlayerEngine) this.target;
        // Each call counts down one pending renderer. Only the call that brings the count to 0 or
        // below merges the queues, so this must run exactly once per pending renderer.
        int pending = playerEngine.pendingCount - 1;
        playerEngine.pendingCount = pending;
        if (pending > 0) {
            return;
        }
        RendererGroup[] rendererGroupArr = playerEngine.renderers;
        // First pass only totals the queue sizes so the merged array can be allocated once at its
        // exact size.
        int total = 0;
        for (RendererGroup rendererGroup : rendererGroupArr) {
            rendererGroup.prepare();
            total += rendererGroup.sampleQueue.size;
        }
        Payload[] payloadArr = new Payload[total];
        RendererGroup[] rendererGroupArr2 = playerEngine.renderers;
        int index = 0;
        // Second pass copies in renderer order, then in queue order within each renderer, and
        // index runs on across renderers. With queue sizes 2 and 3, slots 0-1 come from the first
        // group and slots 2-4 from the second. Both passes call prepare() first, so the sizes read
        // here match those counted above.
        for (RendererGroup rendererGroup2 : rendererGroupArr2) {
            rendererGroup2.prepare();
            int size = rendererGroup2.sampleQueue.size;
            int j = 0;
            while (j < size) {
                rendererGroup2.prepare();
                payloadArr[index] = rendererGroup2.sampleQueue.get(j);
                j++;
                index++;
            }
        }
        // The merged reader is published before the listener is told, so onReady can already see
        // combined.
        playerEngine.combined = new Reader(payloadArr);
        playerEngine.listener.onReady(playerEngine);
    }

    public void reportUncaughtException(ReportRequest reportRequest, Thread thread, Throwable throwable) {
        CrashlyticsCore crashlyticsCore = (CrashlyticsCore) this.target;
        // Holding the core's monitor serialises concurrent uncaught exceptions, so one report is
        // queued and awaited before the next begins.
        synchronized (crashlyticsCore) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            SettingsProvider settingsProvider = crashlyticsCore.settings.provider;
            ReportTask reportTask = new ReportTask(crashlyticsCore, currentTimeMillis, throwable, thread, reportRequest);
            Task task;
            // The report task is chained onto the settings task under its lock. Reports therefore
            // run after any pending settings fetch and in arrival order, and the chain head is
            // swapped atomically.
            synchronized (settingsProvider.lock) {
                task = settingsProvider.task = settingsProvider.task.continueWith(settingsProvider.executor, new SingleSubscriber(24, reportTask));
            }
            try {
                // This blocks the crashing thread until the report task finishes or times out. A
                // timeout is logged and does not stop the thread.
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public void detachChildView(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.r(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public void logAnalyticsEvent(String name, Bundle bundle) {
        AnalyticsClient analyticsClient = (AnalyticsClient) this.target;
        EventLogger eventLogger = analyticsClient.eventLogger;
        AnalyticsClient.checkReady(eventLogger);
        eventLogger.flush();
        if (!analyticsClient.isOptedOut()) {
            String path = null;
            // A path is only built when the bundle has entries. An empty bundle leaves path null,
            // so nothing is stored and the previous session timestamp stays.
            if (!bundle.isEmpty()) {
                // An empty event name would give a path with no segment, so "auto" stands in. For
                // name "view" and bundle {a: "1"}, the path is "view?a=1".
                if (true == name.isEmpty()) {
                    name = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(name);
                for (String key : bundle.keySet()) {
                    // getString returns null for keys whose value is not a String.
                    // appendQueryParameter then encodes that parameter with no usable value.
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                path = builder.build().toString();
            }
            if (!TextUtils.isEmpty(path)) {
                SessionStore sessionStore = analyticsClient.sessionStore;
                AnalyticsClient.checkStore(sessionStore);
                sessionStore.pageStore.setPath(path);
                analyticsClient.clock.getClass();
                // The timestamp is written after the path, and hasPendingSession treats any
                // timestamp above 0 as a pending session.
                long currentTimeMillis = System.currentTimeMillis();
                sessionStore.timeStore.setTimestamp(currentTimeMillis);
            }
        }
    }

    public boolean hasPendingSession() {
        SessionStore sessionStore = ((AnalyticsClient) this.target).sessionStore;
        AnalyticsClient.checkStore(sessionStore);
        return sessionStore.timeStore.getTimestamp() > 0;
    }

    public boolean isSessionExpired() {
        if (!hasPendingSession()) {
            return false;
        }
        AnalyticsClient analyticsClient = (AnalyticsClient) this.target;
        analyticsClient.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        SessionStore sessionStore = analyticsClient.sessionStore;
        AnalyticsClient.checkStore(sessionStore);
        // The session counts as expired when the time elapsed since the stored timestamp is
        // strictly greater than the configured timeout. With the stored time at 1000, the current
        // time at 7001 and a timeout of 6000, the result is true.
        return currentTimeMillis - sessionStore.timeStore.getTimestamp() > analyticsClient.config.getLong(null, ServiceConstants.sessionTimeoutKey);
    }

    @Override
    public int resolveOffset(long time) {
        // Non-negative times map to -1 and negative times to 0. This matches getItems, which
        // yields items only for time >= 0.
        return time >= 0 ? -1 : 0;
    }
    */

    @Override
    public Object apply(Object obj) throws JSONException {
        ApiResponse response = (ApiResponse) obj;
        boolean isCode00 = AppUtils.isResponseCode00(response);
        Product product = (Product) this.target;
        if (isCode00) {
            // The body is serialised back to JSON just to read new_insert_id. When that value is
            // missing, -1 leaves the product's existing id untouched.
            int exportInsertId = new JSONObject(new Gson().toJson(response.getBody())).optInt("new_insert_id", -1);
            if (exportInsertId != -1) {
                product.id = exportInsertId;
            }
        } else {
            // A failed response is only logged, and the same product is still returned to the
            // stream with its id unchanged.
            Log.e("TAG_CARDCO", "Failed to add playlist: " + response.getMessage());
        }
        return product;
    }

    /* Library code (Glide, ProfileInstaller, media3, Firebase analytics) that the app never builds.
    @Override
    public int b() throws IOException {
        InputStream inputStream = (InputStream) this.target;
        // Reads two bytes as an unsigned big-endian 16-bit value, e.g. bytes 0x12 then 0x34 give
        // 0x1234 = 4660. The masks keep a sign-extended read from spilling into other bits. At end
        // of stream read() returns -1, so the result is 0xFFFF and no exception is thrown.
        return ((inputStream.read() << 8) & 65280) | (inputStream.read() & 255);
    }

    @Override
    public void onResultCode(int resultCode, Serializable errorObj) {
        String msg;
        // Code 9 and any unlisted code fall to the default and log an empty message. Because Java
        // resolves case labels by value, the default's position ahead of cases 10 and 11 does not
        // matter.
        switch (resultCode) {
            case 1:
                msg = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                msg = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                msg = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                msg = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                msg = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                msg = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                msg = "RESULT_PARSE_EXCEPTION";
                break;
            default:
                msg = "";
                break;
            case 10:
                msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                msg = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6 to 8 carry an error, and they are logged as errors with errorObj cast to
        // Throwable. All other codes go to debug with no throwable.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", msg, (Throwable) errorObj);
        } else {
            Log.d("ProfileInstaller", msg);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public void onEvent(ReaderEvent event) {
        PlayerEngine playerEngine = (PlayerEngine) this.target;
        playerEngine.listener.onEvent(playerEngine);
    }

    @Override
    public long getFixedPosition(int index) {
        // Only index 0 is valid, and its position is always 0.
        com.google.gson.internal.sql.AppUtils.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int f() throws IOException {
        return ((InputStream) this.target).read();
    }

    @Override
    public void logAdEvent(Bundle bundle) {
        ((AnalyticsConnector) ((ConnectorProvider) this.target)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
    */

    @Override
    public void onFailure(Call imageTarget, Throwable throwable) {
    }

    /* Library code (material, Glide) that the app never builds.
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        WeakHashMap weakHashMap = ViewCompatHolder.viewMap;
        // Insets are only kept when the layout fits system windows. Otherwise null is stored so
        // that earlier insets are dropped.
        WindowInsetsCompat appliedInsets = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
        // A relayout is requested only when the stored insets actually change, which avoids a
        // layout pass on every identical dispatch.
        if (!Objects.equals(collapsingToolbarLayout.U, appliedInsets)) {
            collapsingToolbarLayout.U = appliedInsets;
            collapsingToolbarLayout.requestLayout();
        }
        // The system window insets are consumed, so children of this layout do not apply them
        // again.
        return windowInsetsCompat.impl.consumeSystemWindowInsets();
    }

    @Override
    public long l() throws IOException {
        // Skips exactly 4 bytes when the stream has them. skip() may return 0 without being at the
        // end, so a single read() checks for end of stream and advances one byte. The return value
        // is the number of bytes actually skipped, so a stream with only 2 bytes left returns 2.
        long remaining = 4;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else if (inputStream.read() == -1) {
                break;
            } else {
                remaining--;
            }
        }
        return 4 - remaining;
    }
    */

    @Override
    public void barcodeResult(BarcodeResult barcodeResult) {
        String barcodeValue = barcodeResult.getText();
        // A scan with no decoded text is ignored, and the scanner is left as it is.
        if (barcodeValue == null) {
            return;
        }
        QrScanActivity qrScanActivity = (QrScanActivity) this.target;
        qrScanActivity.lastCodeType = barcodeValue;
        // On an invalid URL, a message is shown and scanning restarts at once. A follow-up task is
        // also posted to run 3 seconds later.
        if (!URLUtil.isValidUrl(barcodeValue)) {
            com.google.gson.internal.sql.AppUtils.showToast(qrScanActivity, qrScanActivity.getResources().getString(2132018072));
            new Handler().postDelayed(new DispatchTask(7, this), 3000L);
            qrScanActivity.binding.scannerView.resume();
            return;
        }
        Uri lastCodeParse = Uri.parse(qrScanActivity.lastCodeType);
        Intent resultIntent = new Intent();
        // Dynamic links are resolved asynchronously, and the listener finishes the activity with
        // the result. Logged-out users, or users with no account, get RESULT_OK (-1) straight away
        // with an empty intent.
        if (com.google.gson.internal.sql.AppUtils.startsWithAllowedPrefix(qrScanActivity.lastCodeType)) {
            if (qrScanActivity.lastCodeType.contains("page.link")) {
                FirebaseDynamicLinks provider = FirebaseDynamicLinks.getInstance();
                Uri resolvedUri = Uri.parse(qrScanActivity.lastCodeType);
                Task linkTask = provider.getDynamicLink(resolvedUri);
                DeviceRegisterListener listener = new DeviceRegisterListener(4, this, resultIntent);
                Executor executor = TaskExecutors.MAIN_THREAD;
                linkTask.addOnSuccessListener(executor, listener);
                linkTask.addOnFailureListener(executor, e -> Logger.log(String.valueOf(e.getMessage())));
                return;
            }
            if (!ArgsMapper.isLoggedIn() || !ArgsMapper.hasSession()) {
                qrScanActivity.setResult(-1, resultIntent);
                qrScanActivity.finish();
                return;
            }
            ContentViewModel scanViewModel = qrScanActivity.scanViewModel;
            String link = qrScanActivity.lastCodeType;
            RepositoryHolder repository = scanViewModel.repository;
            repository.getClass();
            String session = AppConfig.getMemberPrivate();
            // The network call runs on the IO scheduler and the result is observed on the main
            // thread. The observer is kept on the activity.
            Single single = ((ApiService) repository.api).getAlbumCheckByShortUrl(session, link).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ApiResponseObserver shortUrlObserver = new ApiResponseObserver(0, this, resultIntent);
            single.subscribe(shortUrlObserver);
            qrScanActivity.scanObserver = shortUrlObserver;
            return;
        }
        // The order of these checks matters. Prefix checks use contains(), so a more specific
        // pattern must be tested before any broader one. The final "cardco" check catches every
        // remaining URL from that domain and reports it as a broken link with result 2000.
        if (qrScanActivity.lastCodeType.contains("https://n1.cardco.example/b/")) {
            // The serial is whatever is left after the prefix is removed. Any query string or
            // trailing path stays in the serial.
            resultIntent.putExtra("serialnumber", qrScanActivity.lastCodeType.replace("https://n1.cardco.example/b/", ""));
            qrScanActivity.setResult(4000, resultIntent);
            qrScanActivity.finish();
            return;
        }
        if (qrScanActivity.lastCodeType.contains("https://n1.cardco.example/d/")) {
            resultIntent.putExtra("serialnumber", qrScanActivity.lastCodeType.replace("https://n1.cardco.example/d/", ""));
            qrScanActivity.setResult(4100, resultIntent);
            qrScanActivity.finish();
            return;
        }
        if (qrScanActivity.lastCodeType.contains("https://n5.cardco.example/d/")) {
            resultIntent.putExtra("serialnumber", qrScanActivity.lastCodeType.replace("https://n5.cardco.example/d/", ""));
            qrScanActivity.setResult(4100, resultIntent);
            qrScanActivity.finish();
            return;
        }
        if (qrScanActivity.lastCodeType.contains("cardco.example/album/register/serial?")) {
            // When the number parameter is absent, the extra is null.
            resultIntent.putExtra("serialnumber", lastCodeParse.getQueryParameter("number"));
            qrScanActivity.setResult(-1, resultIntent);
            qrScanActivity.finish();
            return;
        }
        if (qrScanActivity.lastCodeType.contains("cardco.example/album/register/demo?") || qrScanActivity.lastCodeType.contains("cardco.example/c")) {
            resultIntent.putExtra("album_no", lastCodeParse.getQueryParameter("album_no"));
            resultIntent.putExtra("serialnumber_no", lastCodeParse.getQueryParameter("serialnumber_no"));
            qrScanActivity.setResult(-1, resultIntent);
            qrScanActivity.finish();
            return;
        }
        // Keyword matches fetch a guide from the server, and the result is handled on the
        // activity's lifecycle. The first matching keyword wins.
        for (Object keyword : AppConstants.unsupportedLinkKeywords) {
            if (qrScanActivity.lastCodeType.contains((String) keyword)) {
                ApiHolder repository2 = qrScanActivity.resultViewModel.repository;
                repository2.getClass();
                MutableLiveData liveData = new MutableLiveData();
                ((ApiService) repository2.api).getQrGuide().enqueue(new LiveDataObserver(liveData, 1));
                liveData.observe(qrScanActivity, new ActivityResultHandler(2, this, resultIntent));
                return;
            }
        }
        if (qrScanActivity.lastCodeType.contains("cardco")) {
            resultIntent.putExtra("broken_link", qrScanActivity.lastCodeType);
            qrScanActivity.setResult(2000, resultIntent);
            qrScanActivity.finish();
            return;
        }
        // URLs that match nothing are shown in a dialog that cannot be dismissed by cancelling it,
        // so the user has to act on it.
        Dialog notSupportedLinkDialog = new MessageDialog(qrScanActivity, "NOT_SUPPORTED_LINK", new ActionHandler(7, this));
        notSupportedLinkDialog.setCancelable(false);
        notSupportedLinkDialog.show();
    }

    /* Library code (zxing scanner result points, data binding forms, media3 subtitles) that the app never builds.
    @Override
    public void onItemsChanged(List list) {
    }

    @Override
    public void refresh() {
        // Kind 4 writes the formatted text to the profile form. Every other kind is treated as a
        // track form, so any other target type fails the cast.
        switch (this.kind) {
            case 4: {
                ProfileFormBase profileFormState = (ProfileFormState) this.target;
                String formatted = TextFormatter.format(profileFormState.rawText);
                UserForm userForm = profileFormState.userForm;
                if (userForm != null) {
                    userForm.profileText = formatted;
                }
                return;
            }
            default: {
                TrackFormBase trackFormState = (TrackFormState) this.target;
                String formatted2 = TextFormatter.format(trackFormState.rawText);
                UserForm userForm2 = trackFormState.userForm;
                if (userForm2 != null) {
                    userForm2.trackText = formatted2;
                }
                return;
            }
        }
    }

    @Override
    public List getItems(long time) {
        // Every non-negative time sees the same whole list. Negative times see the shared
        // immutable empty list.
        return time >= 0 ? (List) this.target : Collections.EMPTY_LIST;
    }
    */

    /**
     * The buttons of the confirmation dialogs (ConfirmDialog hands its listener the pressed
     * button, BUTTON_POSITIVE for confirm). Kind 10, the library migration offer: confirming ("Move")
     * has the server move the former library's albums (postMigration, answered in ActionObserver
     * kind 9); declining leaves them for later.
     * Kind 12, playing an album whose tracks are all in the library already: confirming plays the
     * audio, video and story groups as SwiperShareObserver does without the question.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (this.kind) {
            case 10: {
                LibraryListFragment fragment = (LibraryListFragment) this.target;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Single single = fragment.accountViewModel.fetchAccountInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ActionObserver observer = new ActionObserver(9, this);
                    single.subscribe(observer);
                    fragment.loadObserver = observer;
                }
                return;
            }
            default: {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                SwiperShareObserver observer = (SwiperShareObserver) this.target;
                SwiperFragment fragment = observer.fragment;
                String category = observer.categoryId;
                String title = fragment.cardInfo.title;
                PlayerViewModel player = new ViewModelProvider(fragment.requireActivity()).get(PlayerViewModel.class);
                util.AppUtils.playGroup(fragment.activity, fragment.libraryViewModel, player, fragment.albumTracks, title, observer.startIndex, category.equals("AUDIO"));
                util.AppUtils.playGroup(fragment.activity, fragment.libraryViewModel, player, fragment.pendingTracks, title, observer.startIndex, category.equals("VIDEO"));
                util.AppUtils.playGroup(fragment.activity, fragment.libraryViewModel, player, fragment.extraTracks, title, observer.startIndex, category.equals("STORY"));
                return;
            }
        }
    }

    @Override
    public Object construct() {
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            // EnumMap needs its key class, so raw types and non-class key arguments such as
            // wildcards or type variables are rejected.
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }

    /* Library code (media3 subtitles) that the app never builds.
    @Override
    public int getVersion() {
        return 1;
    }
    */

    @Override
    public void onResponse(Call imageTarget, Response loadResult) {
        Object obj = loadResult.body();
        // The profile is reset only on a successful response that has a body. Every other result
        // is ignored silently.
        if (obj == null || ((ApiResponse) obj).getBody() == null || !AppUtils.isResponseCode00((ApiResponse) loadResult.body())) {
            return;
        }
        MyPageFragment myPageFragment = (MyPageFragment) this.target;
        RequestManager requestManager = Glide.with(myPageFragment);
        Integer placeholder = 2131231891;
        requestManager.as(Drawable.class).load(placeholder).into(myPageFragment.binding.profileImage);
        myPageFragment.profile.profileImage = "";
        AppConfig appConfig = AppConfig.getInstance();
        appConfig.getClass();
        // The session key is cleared after the image and the view model are reset. The host
        // activity is refreshed last, so it sees the cleared state.
        AppConfig.saveProfileImage("");
        Activity activity = myPageFragment.activity;
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.refreshProfile();
        }
    }

    /* Library code (thread pools, window insets, WorkManager, gms cast) that the app never builds.
    public TaggedDelegate(ThreadFactoryHolder factory) {
        this.kind = 3;
        // This pool has no core threads and no upper bound. A SynchronousQueue hands each task
        // straight to an idle thread or creates a new one, and threads idle for 60 seconds are
        // released.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), factory);
    }

    public TaggedDelegate(Window window, View view) {
        this.kind = 19;
        ViewModelFactoryHolder testStrategy = new ViewModelFactoryHolder(view);
        int sdkInt = Build.VERSION.SDK_INT;
        // The highest matching API level wins, so the checks must stay in descending order.
        if (sdkInt >= 35) {
            this.target = new ControllerApi35(window, testStrategy);
        } else if (sdkInt >= 30) {
            this.target = new ControllerApi30(window, testStrategy);
        } else if (sdkInt >= 26) {
            this.target = new ControllerApi26(window, testStrategy);
        } else {
            this.target = new ControllerBase(window, testStrategy);
        }
    }

    public TaggedDelegate(WorkDatabase workDatabase) {
        this.kind = 6;
        ObjectValidator.checkNotNull(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    public TaggedDelegate(JSONObject jsonObject) throws JSONException {
        this.kind = 29;
        this.target = new QueueItem(jsonObject);
    }

    public TaggedDelegate(MediaInfo mediaInfo) {
        this.kind = 29;
        // The item is built before the null check, so a null mediaInfo still throws here and no
        // delegate ends up holding a media-less item. The startTime default is NaN and the
        // playbackDuration default is positive infinity, and both pass validateMediaItem.
        QueueItem queue = new QueueItem(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
        if (mediaInfo == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        this.target = queue;
    }
    */

    public TaggedDelegate(int kind) {
        this.kind = kind;
        // Kind 15 gets a ProviderHolder, kind 16 leaves target null, kind 28 gets a CacheFactory,
        // and every other kind gets an empty HashSet.
        if (kind != 15) {
            if (kind == 16) {
                return;
            }
            if (kind != 28) {
                this.target = new HashSet();
                return;
            } else {
                /* Kind 28 is library code that the app never builds.
                this.target = new CacheFactory(8);
                */
                return;
            }
        }
        /* Kind 15 is library code that the app never builds.
        this.target = new ProviderHolder(19);
        */
    }
}
