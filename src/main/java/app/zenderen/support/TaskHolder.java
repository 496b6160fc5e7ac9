package app.zenderen.support;

import app.api.ApiResponse;
import app.api.ApiService;
import app.handler.ResponseObserver;
import app.listener.LoggingSingleObserver;
import config.AppConfig;
import config.AppConstants;
import app.zenderen.parse.TaggedDelegate;
import core.MediaTypes;
import util.AppUtils;

import android.app.Activity;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.zxing.common.BitMatrix;

import io.zenderen.zenderen.models.CommentList;
import io.zenderen.zenderen.models.Concert;
import io.zenderen.zenderen.models.HomeData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaskHolder implements Callback {

    public final int kind;
    public Object primary, secondary, tertiary;
    public static TaskHolder sharedInstance;

    public TaskHolder(char marker, int kind) {
        this.kind = kind;
    }

    public static void ensurePreApi29() {
        // Throws on API level 29 and above rather than returning a flag.
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError(
                    "This function can only be used for API Level < 29.");
        }
    }

    public void removeCodec(MediaCodec mediaCodec) {
        // The controller is touched only when the codec was actually in the set. Removing an
        // unknown codec is a no-op.
        if (!((HashSet) this.primary).remove(mediaCodec)) {
            return;
        }
        Object controller = this.tertiary;
        if (controller != null) {
            ((LoudnessCodecController) controller).removeMediaCodec(mediaCodec);
        }
    }

    public TaskHolder(Object primaryValue, Object secondaryValue, Object tertiaryValue, int kind) {
        this.kind = kind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
        this.tertiary = tertiaryValue;
    }

    public TaskHolder(int kind, Object tertiaryValue, Object primaryValue, Object secondaryValue, boolean marker) {
        this.kind = kind;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
        this.tertiary = tertiaryValue;
    }

    /* Library code (media3, Glide) that the app never builds.
    public TaskHolder(final byte[] data, final DataSourceFactory factory) {
        this.kind = 8;
        this.primary = data;
        this.secondary = null;
        this.tertiary = factory;
    }

    public TaskHolder(android.net.Uri uri, final DataSourceFactory factory) {
        this.kind = 8;
        this.primary = null;
        this.secondary = uri;
        this.tertiary = factory;
    }

    public TaskHolder(final MediaInfo info, final DataSourceFactory factory) {
        this.kind = 8;
        // Artwork bytes and URI are both taken from the media info. Either may be what later loads
        // are served from.
        this.primary = info.artworkData;
        this.secondary = info.artworkUri;
        this.tertiary = factory;
    }

    public TaskHolder(final AudioProcessor[] processors) {
        this.kind = 7;
        final OutputProcessor outputProcessor = new OutputProcessor();
        final ProcessorConfig config = new ProcessorConfig();
        // Speed and pitch of 1.0 and DEFAULT bands start the config as a pass-through stage.
        config.speed = 1.0f;
        config.pitch = 1.0f;
        config.lowBand = ProcessorType.DEFAULT;
        config.midBand = ProcessorType.DEFAULT;
        config.highBand = ProcessorType.DEFAULT;
        config.airBand = ProcessorType.DEFAULT;
        config.inputMask = AudioProcessor.IDENTITY;
        config.outputMask = AudioProcessor.IDENTITY;
        config.order = -1;
        // The array has two more slots than the caller's processors. The caller's processors come
        // first in their original order, then outputProcessor, then config as the last stage.
        final AudioProcessor[] primary = new AudioProcessor[processors.length + 2];
        this.primary = primary;
        System.arraycopy(processors, 0, primary, 0, processors.length);
        this.secondary = outputProcessor;
        this.tertiary = config;
        primary[processors.length] = outputProcessor;
        primary[processors.length + 1] = config;
    }

    public TaskHolder(final StreamLoader load, final ArrayList list, final DecodeOptions e) {
        this.kind = 27;
        // Both arguments are checked before use, and the decoder wrapper is built last from the
        // loader and options.
        Assertions.checkNotNull(e, "Argument must not be null");
        this.secondary = e;
        Assertions.checkNotNull(list, "Argument must not be null");
        this.tertiary = list;
        this.primary = new com.bumptech.glide.load.data.i_2(load, e);
    }
    */

    /* Library code (media3 loudness) that the app never builds.
    public void createLoudnessController(int i) {
        final Object tertiary = this.tertiary;
        // Any previous controller is closed and cleared before a new one is built, so at most one
        // is ever held.
        if (tertiary != null) {
            ((LoudnessCodecController) tertiary).close();
            this.tertiary = null;
        }
        final LoudnessCodecController builder = LoudnessFactory.create(i, new LoudnessCallback(this));
        this.tertiary = builder;
        // Codecs the new controller rejects are removed from the set. Afterwards the set holds
        // only codecs the controller accepted.
        final Iterator iterator = ((HashSet) this.primary).iterator();
        while (iterator.hasNext()) {
            if (!builder.addMediaCodec((MediaCodec) iterator.next())) {
                iterator.remove();
            }
        }
    }
    */

    public void setTrackArrays(final int n, final String[] array, final int[] array2, final int[] array3) {
        ((String[][]) this.primary)[n] = array;
        ((int[][]) this.secondary)[n] = array2;
        ((int[][]) this.tertiary)[n] = array3;
    }

    /**
     * After sign-up the e-mail is kept as the last log-in e-mail, so the log-in screen starts with
     * it; the password is not kept on the device.
     */
    public void saveLogin(String email, String password) {
        if (email != null && !email.isEmpty()) {
            A0.ArgsMapper.ensurePreferences();
            A0.ArgsMapper.putString(config.PreferenceStore.preferences, "lastlogin_email", email);
        }
    }

    public void requestLogin(String pwd, String id) {
        final String appKey = AppConstants.language;
        final String appSecret = AppConstants.carrier;
        final String appVersion = AppConstants.mcc;
        final String deviceId = com.google.gson.internal.sql.AppUtils.getNetworkType();
        final String os = "a";
        // The request runs on Schedulers.a, and its result is delivered on the Android main
        // thread.
        final Single single = ((ApiService) this.primary).putLogin("DEMOCLIENT", os, "1.1.8", appKey, appSecret, appVersion, deviceId, pwd, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        final LoggingSingleObserver observer = new LoggingSingleObserver(1);
        single.subscribe(observer);
        ((CompositeDisposable) this.tertiary).add(observer);
    }

    /* Library code (media3, Glide, gms, WorkManager) that the app never builds.
    @Override
    public void queueSample(final SampleData sample) {
        final CardModel adjuster = (CardModel) this.secondary;
        final long timeUs;
        synchronized (adjuster) {
            final long startUs = adjuster.startUs;
            // -9223372036854775807L serves as the unset marker here. When no start time is set,
            // the time is computed locally instead of being start plus offset.
            if (startUs != -9223372036854775807L) {
                timeUs = startUs + adjuster.offsetUs;
            } else {
                timeUs = adjuster.computeLocalTime();
            }
        }
        // The offset is read under a second, separate lock. It can therefore differ from the one
        // used for timeUs if it changes between the two blocks.
        final CardModel adjuster2 = (CardModel) this.secondary;
        final long offsetUs;
        synchronized (adjuster2) {
            offsetUs = adjuster2.offsetUs;
        }
        // Samples are dropped entirely until both the time and the offset are known.
        if (timeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            Format f = (Format) this.primary;
            // The format is rebuilt and sent to the track only when the offset changes. This way
            // each change is announced once, before the samples that depend on it.
            if (offsetUs != f.subsampleOffsetUs) {
                final FormatBuilder builder = f.toBuilder();
                builder.subsampleOffsetUs = offsetUs;
                final Format f2 = new Format(builder);
                this.primary = f2;
                ((TrackOutput) this.tertiary).format(f2);
            }
            final int sampleSize = sample.size();
            ((TrackOutput) this.tertiary).sampleData(sampleSize, sample);
            ((TrackOutput) this.tertiary).sampleMetadata(timeUs, 1, sampleSize, 0, null);
        }
    }

    @Override
    public Bitmap read(BitmapFactory.Options options) {
        // The stream is reset before decoding so every read starts from the same marked position,
        // whichever reader used it last.
        final ResettableStream s = (ResettableStream) ((com.bumptech.glide.load.data.i_2) this.primary).v;
        s.reset();
        return BitmapFactory.decodeStream(s, null, options);
    }

    @Override
    public void prepare(final CardModel x, final TrackFactory bVar, final LoaderContext dVar) {
        this.secondary = x;
        dVar.begin();
        dVar.finish();
        final TrackOutput track = bVar.track(dVar.id, 5);
        this.tertiary = track;
        track.format((Format) this.primary);
    }

    @Override
    public synchronized void release() {
        ((ResourceCache) (this.tertiary)).mediaSample.release();
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public void onLoadFailed(final String url, final int status, final IOException error, final byte[] body, final Map headers) {
        final ArrayList list = (ArrayList) this.secondary;
        ((MeasurementContext) this.tertiary).report(true, status, error, body, (String) this.primary, list);
    }

    @Override
    public synchronized void releaseList(CallbackNode g) {
        ((ResourceCache) this.tertiary).mediaSample.releaseList(g);
        // The walk releases each node's entry in turn. It stops at the end of the chain or at the
        // first node whose value is null, so entries after a null value are not released here.
        while (g != null) {
            final CacheEntry entry = (CacheEntry) g.value;
            releaseTracking(entry);
            g = (CallbackNode) g.next;
            if (g != null && (CacheEntry) g.value != null) {
                continue;
            }
            g = null;
        }
    }

    @Override
    public Object get() {
        return new ScreenModel(new LayoutInfo(), new Theme(), (TaskScheduler) ((ResourceSupplier) this.primary).get(), (UploadWorker) ((ServiceProvider) this.secondary).get(), (WorkBootstrap) ((AlbumTracker) this.tertiary).get());
    }

    @Override
    public Object getFallback() {
        return null;
    }

    @Override
    public void resetBuffer() {
        final ResettableStream stream = (ResettableStream) ((com.bumptech.glide.load.data.i_2) this.primary).v;
        synchronized (stream) {
            // The limit goes back to the full buffer length under the stream's own lock.
            stream.limit = stream.buffer.length;
        }
    }
    */

    @Override
    public void onFailure(final Call call, final Throwable t) {
        // Every kind posts null on error, so observers must treat null as a failure.
        switch (this.kind) {
            case 10:
                ((MutableLiveData) this.secondary).setValue(null);
                return;
            case 12:
                ((MutableLiveData) this.secondary).setValue(null);
                return;
            default:
                ((MutableLiveData) this.secondary).setValue(null);
                return;
        }
    }

    /* Library code (media3, Glide) that the app never builds.
    @Override
    public Uri getUri() {
        return (Uri) this.primary;
    }

    @Override
    public int readSize() throws IOException {
        // The reset is needed here too: the orientation and type readers each consume the stream
        // from its marked start.
        final ResettableStream stream = (ResettableStream) ((com.bumptech.glide.load.data.i_2) this.primary).v;
        stream.reset();
        return DatabaseExecutor.readOrientation((ArrayList) this.tertiary, stream, (DecodeOptions) this.secondary);
    }

    @Override
    public synchronized void recycle(final CacheEntry a) {
        ((ResourceCache) this.tertiary).mediaSample.recycle(a);
        releaseTracking(a);
    }

    public void releaseTracking(final CacheEntry entry) {
        // The mapping is removed first, so releasing the same entry twice finds no key on the
        // second call.
        final CacheKey key = (CacheKey) ((HashMap) this.primary).remove(entry);
        final ResourceEntry resource = (ResourceEntry) ((ResourceCache) this.tertiary).resources.get(key);
        // If the cache has no resource for the key, the count is left alone.
        if (resource != null) {
            synchronized (resource) {
                --resource.refCount;
            }
            return;
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public Uri getSourceUri() {
        return (Uri) this.tertiary;
    }

    @Override
    public synchronized CacheEntry acquire() {
        // Each acquired entry is mapped to this instance's key, and the key's refCount goes up by
        // one. releaseTracking undoes both, so every acquire needs exactly one matching release.
        final CacheEntry entry = ((ResourceCache) this.tertiary).mediaSample.acquire();
        ((HashMap) this.primary).put(entry, (CacheKey) this.secondary);
        final ResourceEntry resource = (ResourceEntry) ((ResourceCache) this.tertiary).resources.get((CacheKey) this.secondary);
        if (resource != null) {
            synchronized (resource) {
                ++resource.refCount;
            }
        }
        return entry;
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        final ResettableStream stream = (ResettableStream) ((com.bumptech.glide.load.data.i_2) this.primary).v;
        stream.reset();
        return DatabaseExecutor.readType((ArrayList) this.tertiary, stream, (DecodeOptions) this.secondary);
    }

    @Override
    public synchronized int getCount() {
        return ((ResourceCache) this.tertiary).mediaSample.count;
    }
    */

    @Override
    public void onResponse(final Call res, final Response rxApiResponse) {
        switch (this.kind) {
            /* Kind 10 (the album list) is not built anywhere yet; it needs the album tracker held in tertiary.
            case 10: {
                final Object body = rxApiResponse.body;
                // Failure responses go to the activity's failure handler, and nothing is posted to
                // the observer.
                if (AppUtils.isFailure((ApiResponse) body)) {
                    AppUtils.handleFailure((Activity) this.primary);
                } else {
                    try {
                        final ArrayList list = new ArrayList<>();
                        // A null body, or a body whose content is null, posts nothing, so
                        // observers see no update.
                        if (body != null && ((ApiResponse) body).getBody() != null) {
                            final JSONObject jSONObject = new JSONObject(new com.google.gson.a_2().e(((ApiResponse) body).getBody()));
                            if (jSONObject.has("is_more")) {
                                AppConfig.getInstance();
                                jSONObject.getBoolean("is_more");
                            }
                            if (jSONObject.has("list")) {
                                final JSONArray jSONArray = jSONObject.getJSONArray("list");
                                // Any missing required field, such as album_no, album_type or
                                // service_release_date, throws JSONException. This abandons the
                                // whole list, and nothing is posted.
                                for (int i = 0; i < jSONArray.length(); i++) {
                                    final JSONObject albumObject = new JSONObject(jSONArray.get(i).toString());
                                    final JSONObject front = albumObject.has("front") ? albumObject.getJSONObject("front") : null;
                                    ((AlbumTracker) this.tertiary).trackAlbum(albumObject.getInt("album_no"));
                                    final Album album = new Album(albumObject.getInt("album_no"),
                                            albumObject.getString("album_type"), albumObject.getString("type"),
                                            albumObject.getString("type_text"),
                                            albumObject.optString("demo_album_type", "PREVIEW"),
                                            albumObject.getString("kind"),
                                            com.google.gson.internal.sql.AppUtils.unescapeHtml(albumObject.getString("album_title")),
                                            com.google.gson.internal.sql.AppUtils.unescapeHtml(albumObject.getString("artist_name")),
                                            albumObject.has("release_date") ? albumObject.getString("release_date") : "",
                                            albumObject.getString("service_release_date"),
                                            albumObject.getString("access_album").toUpperCase().equals("Y"),
                                            albumObject.has("sale_type") ? albumObject.getString("sale_type") : "P",
                                            front != null ? front.optString("origin", "") : "", 0, "", 0, true);
                                    album.lyricsOnly = albumObject.optString("lyrics_only", "N");
                                    list.add(album);
                                }
                            }
                            ((androidx.lifecycle.G_2) this.secondary).k(list);
                        }
                    } catch (final JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            */
            case 12: {
                try {
                    final ArrayList sampleList = new ArrayList<>();
                    final ArrayList bannerList = new ArrayList<>();
                    final ArrayList voiceBookList = new ArrayList<>();
                    final ArrayList artistList = new ArrayList<>();
                    final Object body = rxApiResponse.body();
                    // An empty response returns without posting. Missing sections below fall back
                    // to empty lists rather than null.
                    if (body == null || ((ApiResponse) body).getBody() == null) {
                        return;
                    }
                    final JSONObject jSONObject = new JSONObject(new Gson().toJson(((ApiResponse) body).getBody()));
                    final boolean b = jSONObject.has("bannerList");
                    final TaggedDelegate d = (TaggedDelegate) this.tertiary;
                    final ArrayList banners = b ? TaggedDelegate.parseBannerList(d, jSONObject) : bannerList;
                    final ArrayList samples = jSONObject.has("sampleList") ? TaggedDelegate.parseCardList(d, jSONObject, "sampleList") : sampleList;
                    final ArrayList voiceBooks = jSONObject.has("myVoiceBookList") ? TaggedDelegate.parseArtistList(d, jSONObject, "myVoiceBookList") : voiceBookList;
                    final ArrayList artists = jSONObject.has("artistList") ? TaggedDelegate.parseSampleGroupList(d, jSONObject, "artistList") : artistList;
                    // The same HomeData instance is filled in place and posted on every response.
                    final HomeData homeData = (HomeData) this.primary;
                    homeData.ranks = samples;
                    homeData.banners = banners;
                    homeData.concerts = voiceBooks;
                    homeData.notices = artists;
                    ((MutableLiveData) this.secondary).setValue(homeData);
                    return;
                } catch (final JSONException ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    final ArrayList itemList = new ArrayList<>();
                    final Object body = rxApiResponse.body();
                    // Without a header key the header is set to null. Without a list key the items
                    // become an empty list.
                    if (body == null || ((ApiResponse) body).getBody() == null) {
                        return;
                    }
                    final JSONObject jSONObject = new JSONObject(new Gson().toJson(((ApiResponse) body).getBody()));
                    final boolean b = jSONObject.has("header");
                    final TaggedDelegate d = (TaggedDelegate) this.tertiary;
                    final Concert header = b ? TaggedDelegate.parseArtistHeader(d, jSONObject) : null;
                    final ArrayList items = jSONObject.has("list") ? TaggedDelegate.parseCardList(d, jSONObject, "list") : itemList;
                    final CommentList commentList = (CommentList) this.primary;
                    commentList.concert = header;
                    commentList.comments = items;
                    ((MutableLiveData) this.secondary).setValue(commentList);
                    return;
                } catch (final JSONException ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    /* Library code (gms cast) that the app never builds.
    @Override
    public void sendCastMessage(final Object o, final Object o2) {
        final ServiceClient castRequest = (CastClient) o;
        final PendingCallback q = (PendingCallback) o2;
        final SessionManager manager = (SessionManager) this.primary;
        manager.ensureConnected();
        final ConnectionConfig config = new ConnectionConfig(-1, -1, 0, true);
        final BinderProxyBase proxy = (QueueProxy) castRequest.getService();
        final ConnectionRequest request = new ConnectionRequest(config);
        final Parcel parcel = proxy.obtainData();
        // The order of writes is the order the receiving side reads: two strings, an int 0, then
        // the request. The call is one-way with code 14.
        parcel.writeString((String) this.secondary);
        parcel.writeString((String) this.tertiary);
        parcel.writeInt(0);
        B_2.c(parcel, request);
        proxy.transactOneway(parcel, 14);
        // Only one callback is kept pending. An existing one is failed with 2477 before the new
        // callback takes its place.
        synchronized (manager.lock) {
            if (manager.pendingCallback != null) {
                manager.fail(2477);
            }
            manager.pendingCallback = q;
        }
    }
    */

    public MutableLiveData observeRequest(final Activity activity, final String s, final String s2, boolean enabled) {
        final MutableLiveData g = new MutableLiveData();
        ((ApiService) this.primary).getMemberInfo(s2).enqueue(new ResponseObserver(enabled, activity, g, s, s2, 3));
        return g;
    }

    /* Library code (lifecycle service dispatcher) that the app never builds.
    public void postLifecycleTask(final androidx.lifecycle.n_2 n) {
        final Y_2 y_2 = (Y_2) this.tertiary;
        // A task still pending from an earlier call is run right away before it is replaced.
        // Without this, that event would be lost when tertiary is overwritten.
        if (y_2 != null) {
            y_2.run();
        }
        final Y_2 task = new Y_2((LifecycleWrapper) this.primary, n);
        this.tertiary = task;
        ((Handler) this.secondary).postAtFrontOfQueue(task);
    }
    */

    // Wraps coordinates outside the symbol back inside, marks the module as read and returns its value.
    public boolean isModuleSet(int row, int column, final int numRows, final int numColumns) {
        // A negative row wraps to the bottom, and the column is also shifted by 4 - ((numRows + 4)
        // & 7). For example, with numRows 12 the shift is 4 - (16 & 7) = 4, and with numRows 10 it
        // is 4 - 6 = -2.
        if (row < 0) {
            row += numRows;
            column += 4 - (numRows + 4 & 0x7);
        }
        // A negative column wraps to the right edge and shifts the row the same way using
        // numColumns. This runs after the row step, so a column already moved by the row wrap can
        // wrap again here.
        if (column < 0) {
            column += numColumns;
            row += 4 - (numColumns + 4 & 0x7);
        }
        ((BitMatrix) this.secondary).set(column, row);
        return ((BitMatrix) this.primary).get(column, row);
    }

    // Packs the eight modules of one codeword, most significant bit first.
    public int readModuleBits(final int row, final int column, final int numRows, final int numColumns) {
        // The first module tested ends up as bit 7 and the last as bit 0. For example, only the
        // first and last set gives 0b10000001 = 129.
        int currentByte = 0;
        // The eight modules are the two cells left of row - 2, the three cells ending at column on
        // row - 1, and the three on row. The order of the tests fixes the bit order.
        if (isModuleSet(row - 2, column - 2, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row - 2, column - 1, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row - 1, column - 2, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row - 1, column - 1, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row - 1, column, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row, column - 2, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row, column - 1, numRows, numColumns)) {
            currentByte |= 1;
        }
        currentByte <<= 1;
        if (isModuleSet(row, column, numRows, numColumns)) {
            currentByte |= 1;
        }
        return currentByte;
    }

    /* Library code (Room, lifecycle, zxing, media3, haptics, location) that the app never builds.
    public TaskHolder(AppDatabase_Impl database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new RemoteServiceStubCache(3);
        this.tertiary = new RemoteServiceStubCache(4);
    }

    public TaskHolder(androidx.lifecycle.x_2 owner) {
        this.kind = 19;
        this.primary = new LifecycleWrapper(owner);
        this.secondary = new Handler();
    }

    // Strips the alignment borders around each data region of the symbol.
    public TaskHolder(final BitMatrix bitMatrix) throws FormatException {
        this.kind = 17;
        final int height = bitMatrix.height;
        // Only even heights from 8 to 144 and even widths get past here. Any other size, or a size
        // that no version entry matches, throws FormatException.
        if (height >= 8 && height <= 144 && (height & 0x1) == 0x0) {
            final int width = bitMatrix.width;
            if ((width & 0x1) == 0x0) {
                final VersionInfo[] versions = VersionInfo.VERSIONS;
                // Versions are matched on both dimension and dataCapacity. The first of the 30
                // entries that matches is kept in tertiary.
                for (int index = 0; index < 30; ++index) {
                    final VersionInfo version = versions[index];
                    final int dimension = version.dimension;
                    if (dimension == height && version.dataCapacity == width) {
                        this.tertiary = version;
                        if (height != dimension) {
                            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                        }
                        final int blockRows = version.blockRows;
                        final int blocksDown = dimension / blockRows;
                        final int dataCapacity = version.dataCapacity;
                        final int blockCols = version.blockCols;
                        final int blocksAcross = dataCapacity / blockCols;
                        final BitMatrix primary = new BitMatrix(blocksAcross * blockCols, blocksDown * blockRows);
                        for (int i = 0; i < blocksDown; ++i) {
                            final int rowOffset = i * blockRows;
                            for (int j = 0; j < blocksAcross; ++j) {
                                final int columnOffset = j * blockCols;
                                for (int k = 0; k < blockRows; ++k) {
                                    // Each block occupies blockRows + 2 source rows, and the
                                    // leading + 1 skips the block's top border row. For example,
                                    // with blockRows 8, block i = 1 and k = 0 read source row 11,
                                    // and this lands on target row 8.
                                    final int sourceRow = i * (blockRows + 2) + 1 + k;
                                    final int targetRow = k + rowOffset;
                                    for (int l = 0; l < blockCols; ++l) {
                                        // Columns follow the same rule: blockCols + 2 per block,
                                        // shifted by one to step over the left border.
                                        if (bitMatrix.get(j * (blockCols + 2) + 1 + l, sourceRow)) {
                                            primary.set(l + columnOffset, targetRow);
                                        }
                                    }
                                }
                            }
                        }
                        this.primary = primary;
                        // This matrix is the same size as the stripped data and starts empty.
                        // isModuleSet marks each module in it as it is read.
                        this.secondary = new BitMatrix(primary.width, primary.height);
                        return;
                    }
                }
                throw FormatException.a();
            }
        }
        throw FormatException.a();
    }

    public TaskHolder(final String mime) {
        this.kind = 4;
        final FormatBuilder setter = new FormatBuilder();
        setter.sampleMime = MimeTypes.fromMime("video/mp2t");
        setter.containerMime = MimeTypes.fromMime(mime);
        this.primary = new Format(setter);
    }

    public TaskHolder(final HapticHost host, final View view) {
        this.kind = 25;
        final Object haptics;
        // Below API 33 no haptics helper is created and primary stays null.
        if (Build.VERSION.SDK_INT >= 34) {
            haptics = new HapticApi34();
        }
        else if (Build.VERSION.SDK_INT >= 33) {
            haptics = new HapticApi33();
        }
        else {
            haptics = null;
        }
        this.primary = haptics;
        this.secondary = host;
        this.tertiary = view;
    }

    public TaskHolder(final Context context, final LocationManager locationManager) {
        this.kind = 24;
        this.tertiary = new LocationCache();
        this.primary = context;
        this.secondary = locationManager;
    }
    */

    public TaskHolder(final int i, final byte b) {
        this.kind = i;
        switch (i) {
            // Kind 15 holds an empty codec set with the registry. Every other kind builds the API
            // clients below.
            /* Kind 15 is library code (media3 loudness) that the app never builds.
            case 15: {
                final CodecRegistry instance = CodecRegistry.instance;
                this.primary = new HashSet<>();
                this.secondary = instance;
                return;
            }
            */
            default: {
                // Locale.ROOT keeps the date pattern independent of the device locale.
                this.secondary = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
                this.tertiary = new CompositeDisposable();
                this.primary = (ApiService) MediaTypes.getRetrofit().create(ApiService.class);
                /* Clients of the single sign-on services; nothing calls them, and their service interfaces are not part of the app.
                final HttpBuilder authBuilder = new HttpBuilder(7);
                authBuilder.setBaseUrl("https://auth.sso-provider.example");
                authBuilder.callFactory = new ClientFactory(new ClientBuilder());
                authBuilder.addCallAdapterFactory(RxCallAdapter.create());
                authBuilder.addConverterFactory(new JsonConverterFactory(0));
                final AuthApi authApi = (AuthApi) authBuilder.build().create(AuthApi.class);
                final HttpBuilder openBuilder = new HttpBuilder(7);
                openBuilder.setBaseUrl("https://openapi.sso-provider.example/api/");
                openBuilder.callFactory = new ClientFactory(new ClientBuilder());
                openBuilder.addCallAdapterFactory(RxCallAdapter.create());
                openBuilder.addConverterFactory(new JsonConverterFactory(0));
                final OpenApi openApi = (OpenApi) openBuilder.build().create(OpenApi.class);
                final HttpBuilder fandingBuilder = new HttpBuilder(7);
                fandingBuilder.setBaseUrl(AppConstants.baseUrl);
                fandingBuilder.callFactory = new ClientFactory(new ClientBuilder());
                fandingBuilder.addCallAdapterFactory(RxCallAdapter.create());
                fandingBuilder.addConverterFactory(new JsonConverterFactory(0));
                final FandingApi fandingApi = (FandingApi) fandingBuilder.build().create(FandingApi.class);
                final HttpBuilder cloudBuilder = new HttpBuilder(7);
                cloudBuilder.setBaseUrl("https://fan-platform.example/rest/");
                cloudBuilder.callFactory = new ClientFactory(new ClientBuilder());
                cloudBuilder.addCallAdapterFactory(RxCallAdapter.create());
                cloudBuilder.addConverterFactory(new JsonConverterFactory(0));
                final CloudApi cloudApi = (CloudApi) cloudBuilder.build().create(CloudApi.class);
                final HttpBuilder oidcBuilder = new HttpBuilder(7);
                oidcBuilder.setBaseUrl("https://external-api.live-service.example/v1/oidc/");
                oidcBuilder.callFactory = new ClientFactory(new ClientBuilder());
                oidcBuilder.addCallAdapterFactory(RxCallAdapter.create());
                oidcBuilder.addConverterFactory(new JsonConverterFactory(0));
                final OidcApi oidcApi = (OidcApi) oidcBuilder.build().create(OidcApi.class);
                */
                return;
            }
        }
    }

    public TaskHolder(final int n) {
        this.kind = 18;
        // The three arrays share the length n. setTrackArrays fills slot n of each, so its index
        // must be in 0 to n - 1.
        this.primary = new String[n][];
        this.secondary = new int[n][];
        this.tertiary = new int[n][];
    }

    /* Library code (Glide, gms cast, Lottie) that the app never builds.
    public TaskHolder(final ResourceCache cache, final CacheKey key) {
        this.kind = 3;
        this.tertiary = cache;
        this.primary = new HashMap<>();
        this.secondary = key;
    }

    public TaskHolder(final CastDevice castDevice, final ListenerBroadcaster listenerBroadcaster) {
        this.kind = 20;
        // A null cast device fails here, before any field is set.
        ArgumentChecks.checkNotNull(castDevice, "CastDevice parameter cannot be null");
        this.primary = castDevice;
        this.secondary = listenerBroadcaster;
    }

    public TaskHolder(final SessionClient client) {
        this.kind = 22;
        this.tertiary = client;
        // The starting counter is a random 16-bit value times 10000. It falls between 0 and
        // 655350000 and is always a multiple of 10000.
        this.secondary = new AtomicLong((QueueUtils.random.nextLong() & 0xFFFFL) * 10000L);
    }

    public TaskHolder(final List tertiary) {
        this.kind = 14;
        this.tertiary = tertiary;
        // Both lists are sized to the spec list and filled index by index. Position i in each
        // matches spec i.
        this.primary = new ArrayList<>(tertiary.size());
        this.secondary = new ArrayList<>(tertiary.size());
        for (int i = 0; i < tertiary.size(); ++i) {
            final KeyframeList header = ((MaskSpec) tertiary.get(i)).header;
            ((ArrayList) this.primary).add(new ShapeAnimation((List) header.values));
            final AnimatedValue body = ((MaskSpec) tertiary.get(i)).body;
            ((ArrayList) this.secondary).add(body.toModels());
        }
    }
    */

}
