package android.support.v4.media.session;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;
import app.zenderen.parse.TaggedDelegate;
import app.zenderen.support.TaskHolder;

import com.google.gson.Gson;

import config.AppConfig;

import io.zenderen.zenderen.database.AlbumDao;
import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ChatRoom;
import io.zenderen.zenderen.models.DownloadTask;
import io.zenderen.zenderen.models.ResultPage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppUtils;


/**
 * R8 merged the app's Retrofit callbacks (kinds 9-12: album list page, inquiry thread, card lyrics, voice
 * sample groups) into this class with copied library code (media session, emoji, OkHttp multipart, Glide,
 * Cast, measurement, image picker); only the callbacks are built, the library parts stay as comments.
 */
public final class u_2 implements Callback<ApiResponse> { /* the library interfaces it also served are not built here:
public final class u_2 implements IndexLookup, ConnectionObserver, Callback, Loader, ErrorListener, ConnectionListener, TaskListener, ImageTransformer, ImageReader {
*/

    /* Library code that the app never builds.
    public static int y;
    */
    public final int t;
    public Object w;
    public Object x;
    public Object v;

    public u_2(int kind, Object third, Object first, Object second, boolean flag) {
        t = kind;
        v = third;
        w = first;
        x = second;
    }

    /**
     * The class loader is set first because isEmpty forces the bundle to unparcel. A failure
     * during that step returns null instead of throwing. A null bundle also gives null.
     */
    /* Library code that the app never builds.
    public static Bundle I(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        z(bundle);
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }
    */

    /* Library code that the app never builds.
    public static String x(String str, HashMap map) throws UnsupportedEncodingException {
        StringBuilder sb2 = new StringBuilder();
        Iterator it = map.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb2.append((String) entry.getKey());
            sb2.append("=");
            sb2.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        }
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            sb2.append("&");
            sb2.append((String) entry2.getKey());
            sb2.append("=");
            sb2.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String query = sb2.toString();
        // With an empty map the URL is returned untouched, with no trailing "?".
        if (query.isEmpty()) {
            return str;
        }
        if (str.contains("?")) {
            // When the URL already has a query, "&" is added only if the URL does not already end
            // with one, so no "&&" is produced.
            return UrlUtils.concatTwo(str, !str.endsWith("&") ? "&".concat(query) : query);
        }
        return UrlUtils.concatThree(str, "?", query);
    }
    */

    /**
     * A whole emoji span is deleted as one unit. This happens only with no modifier keys and a
     * collapsed caret, meaning start == end and both are set.
     */
    /* Library code that the app never builds.
    public static boolean y(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (!(selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd)) {
                EmojiSpan[] emojiSpanArr = (EmojiSpan[]) editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
                if (emojiSpanArr != null && emojiSpanArr.length > 0) {
                    for (EmojiSpan emojiSpan : emojiSpanArr) {
                        int spanStart = editable.getSpanStart(emojiSpan);
                        int spanEnd = editable.getSpanEnd(emojiSpan);
                        // Forward delete removes a span that starts at the caret, and backward
                        // delete removes one that ends at the caret. A caret strictly inside a
                        // span removes that span in either direction. True is returned only when
                        // something was deleted.
                        if ((forwardDelete && spanStart == selectionStart) || ((!forwardDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return false;
    }
    */

    /**
     * The bundle needs this class loader to rebuild parcelables from the app's own classes. A null
     * bundle is ignored.
     */
    /* Library code that the app never builds.
    public static void z(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.setClassLoader(u_2.class.getClassLoader());
    }
    */

    /**
     * This must not run on the main thread; the check enforces that. The query comes from x and
     * the headers from v. Both timeouts are 10 seconds.
     */
    /* Library code that the app never builds.
    public HttpResponse A() throws IOException {
        ThreadChecks.checkBackgroundThread();
        HttpsURLConnection httpsURLConnection = null;
        InputStream currentInput = null;
        String responseBody = null;
        try {
            String requestUrl = x((String) w, (HashMap) x);
            String logMessage = "GET Request URL: " + requestUrl;
            // The full URL is logged only when verbose logging is on for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", logMessage, null);
            }
            httpsURLConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.v).entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            currentInput = httpsURLConnection.getInputStream();
            if (currentInput != null) {
                // The body is decoded as UTF-8 in 8192-char chunks. It stays null when there is no
                // stream, and the response still carries the code.
                Reader inputStreamReader = new BufferedReader(new InputStreamReader(currentInput, "UTF-8"));
                char[] cArr = new char[8192];
                StringBuilder responseString = new StringBuilder();
                for (int read = inputStreamReader.read(cArr); read != -1; read = inputStreamReader.read(cArr)) {
                    responseString.append(cArr, 0, read);
                }
                responseBody = responseString.toString();
            }
            return new HttpResponse(responseCode, responseBody);
        } finally {
            if (currentInput != null) {
                currentInput.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }
    */

    /**
     * The answer is cached in the low two bits of emoji.flags: 0 means not yet checked, 1 means
     * the font has no glyph, 2 means it has one. Bit 4 is kept and every other bit is cleared, so
     * the Paint check runs once per candidate. For example, flags 4 with a glyph found become 6,
     * and (6 & 3) == 2 gives true.
     */
    /* Library code that the app never builds.
    public boolean B(CharSequence charSequence, int start, int end, EmojiCandidate emoji) {
        if ((emoji.flags & 3) == 0) {
            EmojiCompat emojiCompat = (EmojiCompat) this.v;
            Table table = emoji.getTable();
            int offset = table.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            emojiCompat.getClass();
            ThreadLocal builders = EmojiCompat.builders;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            // This thread-local builder is reused across calls to avoid an allocation per check,
            // so it must be cleared before each use.
            StringBuilder sb2 = (StringBuilder) builders.get();
            sb2.setLength(0);
            while (start < end) {
                sb2.append(charSequence.charAt(start));
                start++;
            }
            Paint paint = emojiCompat.paint;
            String text = sb2.toString();
            int fontDefault = FontConstants.DEFAULT;
            boolean hasGlyph = paint.hasGlyph(text);
            int i3 = emoji.flags & 4;
            emoji.flags = hasGlyph ? i3 | 2 : i3 | 1;
        }
        return (emoji.flags & 3) == 2;
    }
    */

    /**
     * A header with the same name replaces the earlier value.
     */
    /* Library code that the app never builds.
    public void C(String key, String value) {
        ((HashMap) v).put(key, value);
    }
    */

    // Walks the emoji metadata tree over the code points and hands each complete match to the processor.
    /* Library code that the app never builds.
    public Object D(CharSequence charSequence, int index, int end, int maxEmojis, boolean replaceAll, EmojiProcessor emojiTransformer) {
        EmojiCursor emojiMetadataCursor = new EmojiCursor((EmojiMetadata) ((NavigationManager) x).root);
        int codePointAt = Character.codePointAt(charSequence, index);
        boolean continueFlag = true;
        int emojiCount = 0;
        scan:
        while (true) {
            int start = index;
            while (index < end && emojiCount < maxEmojis && continueFlag) {
                SparseArray sparseArray = ((EmojiMetadata) emojiMetadataCursor.currentNode).children;
                EmojiMetadata emojiMetadata = sparseArray == null ? null : (EmojiMetadata) sparseArray.get(codePointAt);
                int action;
                if (emojiMetadataCursor.state != 2) {
                    if (emojiMetadata == null) {
                        emojiMetadataCursor.reset();
                        action = 1;
                    } else {
                        emojiMetadataCursor.state = 2;
                        emojiMetadataCursor.currentNode = emojiMetadata;
                        emojiMetadataCursor.matchCount = 1;
                        action = 2;
                    }
                } else if (emojiMetadata != null) {
                    emojiMetadataCursor.currentNode = emojiMetadata;
                    emojiMetadataCursor.matchCount++;
                    action = 2;
                } else if (codePointAt == 65038) {
                    emojiMetadataCursor.reset();
                    action = 1;
                } else if (codePointAt != 65039) {
                    EmojiMetadata currentNode = (EmojiMetadata) emojiMetadataCursor.currentNode;
                    if (currentNode.candidate != null) {
                        // A match of a single code point is accepted only when isMatchAllowed
                        // agrees. Longer matches are always accepted once the node has a
                        // candidate.
                        if (emojiMetadataCursor.matchCount == 1) {
                            if (!emojiMetadataCursor.isMatchAllowed()) {
                                emojiMetadataCursor.reset();
                                action = 1;
                            } else {
                                emojiMetadataCursor.matchedNode = (EmojiMetadata) emojiMetadataCursor.currentNode;
                                emojiMetadataCursor.reset();
                                action = 3;
                            }
                        } else {
                            emojiMetadataCursor.matchedNode = currentNode;
                            emojiMetadataCursor.reset();
                            action = 3;
                        }
                    } else {
                        emojiMetadataCursor.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                emojiMetadataCursor.lastCodePoint = codePointAt;
                if (action == 1) {
                    // On a failed match the scan restarts one code point after start, not after
                    // index. Code points inside a partly matched sequence can therefore begin a
                    // new match. For example, if A B matched and C then failed, the scan resumes
                    // at B.
                    index = Character.charCount(Character.codePointAt(charSequence, start)) + start;
                    if (index < end) {
                        codePointAt = Character.codePointAt(charSequence, index);
                    }
                    continue scan;
                }
                if (action == 2) {
                    index = Character.charCount(codePointAt) + index;
                    if (index < end) {
                        codePointAt = Character.codePointAt(charSequence, index);
                    }
                    continue;
                }
                // With replaceAll false, a sequence the font can already draw is skipped. It is
                // not handed to the processor and does not count toward maxEmojis. After action 3,
                // index still points at the code point that ended the match, so the next scan
                // starts from it.
                if (!replaceAll && B(charSequence, start, index, ((EmojiMetadata) emojiMetadataCursor.matchedNode).candidate)) {
                    continue scan;
                }
                continueFlag = emojiTransformer.handleEmoji(charSequence, start, index, ((EmojiMetadata) emojiMetadataCursor.matchedNode).candidate);
                emojiCount++;
                continue scan;
            }
            // A match still open when the text runs out is emitted here under the same rules as
            // action 3, because the inner loop only emits a match when a later code point ends it.
            if (emojiMetadataCursor.state == 2 && ((EmojiMetadata) emojiMetadataCursor.currentNode).candidate != null
                    && (emojiMetadataCursor.matchCount > 1 || emojiMetadataCursor.isMatchAllowed()) && emojiCount < maxEmojis && continueFlag
                    && (replaceAll || !B(charSequence, start, index, ((EmojiMetadata) emojiMetadataCursor.currentNode).candidate))) {
                emojiTransformer.handleEmoji(charSequence, start, index, ((EmojiMetadata) emojiMetadataCursor.currentNode).candidate);
            }
            return emojiTransformer.getResult();
        }
    }
    */

    /* Library code that the app never builds.
    public void E(String str) {
        if (str != null) {
            this.w = str;
            return;
        }
        throw new NullPointerException("Null backendName");
    }
    */

    /**
     * A null callback clears the current one. Without a handler, new Handler() binds to the
     * calling thread's looper, which that thread must have.
     */
    /* Library code that the app never builds.
    public void F(MediaSessionCallback callback, Handler handler) {
        p_2 impl = (p_2) this.w;
        if (callback == null) {
            impl.e(null, null);
            return;
        }
        Handler handler2 = handler == null ? new Handler() : handler;
        impl.e(callback, handler2);
    }
    */

    /**
     * The framework metadata is built once by round-tripping the compat object through a Parcel.
     * It is cached in its v field, and later calls reuse it.
     */
    /* Library code that the app never builds.
    public void G(MediaMetadataCompat mediaMetadataCompat) {
        p_2 mediaSessionImpl = (p_2) this.w;
        mediaSessionImpl.g = mediaMetadataCompat;
        if (mediaMetadataCompat.v == null) {
            Parcel obtain = Parcel.obtain();
            mediaMetadataCompat.writeToParcel(obtain, 0);
            // The position is rewound so that createFromParcel reads from the start of what was
            // written.
            obtain.setDataPosition(0);
            mediaMetadataCompat.v = MediaMetadata.CREATOR.createFromParcel(obtain);
            obtain.recycle();
        }
        mediaSessionImpl.a.setMetadata(mediaMetadataCompat.v);
    }
    */

    /**
     * Only a top-level type of "multipart" is accepted; any other type throws before x is changed.
     */
    /* Library code that the app never builds.
    public void H(MediaType mediaType) {
        ObjectValidator.requireParameter(mediaType, "type");
        if (!mediaType.type.equals("multipart")) {
            String message = "multipart != " + mediaType;
            throw new IllegalArgumentException(message.toString());
        }
        x = mediaType;
    }
    */

    /**
     * w maps str to str2, x maps str2 back to str, and v maps str to the int. Calling this again
     * for the same str with a new str2 leaves the earlier str2 mapped in x.
     */
    /* Library code that the app never builds.
    public void J(String str, int i6, String str2) {
        ((HashMap) w).put(str, str2);
        ((HashMap) x).put(str2, str);
        ((HashMap) v).put(str, Integer.valueOf(i6));
    }
    */

    /* Library code that the app never builds.
    @Override
    public int a(long time) {
        // v holds the sorted times. An index equal to the array length means no entry was found
        // for this time, and that case is reported as -1.
        long[] times = (long[]) v;
        int index = UserAgentProvider.searchCeil(times, time, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }
    */

    /* Library code that the app never builds.
    @Override
    public Bitmap b(BitmapFactory.Options options) {
        // The buffer is rewound so decoding starts at position 0 whatever earlier reads left
        // behind.
        ByteBuffer buffer = ByteBufferUtils.rewound((ByteBuffer) w);
        return BitmapFactory.decodeStream(new ByteBufferInputStream(buffer), null, options);
    }
    */

    /**
     * Success needs a 200, 204 or 304 code and no exception. A 200 that arrives with an exception
     * counts as a failure.
     */
    /* Library code that the app never builds.
    @Override
    public void c(int responseCode, IOException exception, byte[] response) {
        UploadWorker worker = (UploadWorker) this.w;
        worker.assertOnWorker();
        UploadRow row = (UploadRow) this.v;
        UploadResult status;
        boolean succeeded = (responseCode == 200 || responseCode == 204 || responseCode == 304) && exception == null;
        if (succeeded) {
            AnalyticsLogger logger = ((MeasurementService) worker.service).logger;
            MeasurementService.ensureInitialized(logger);
            logger.debug.logValue(row.rowId, "[sgtm] Upload succeeded for row_id");
            status = UploadResult.SUCCESS;
        } else {
            AnalyticsLogger logger = ((MeasurementService) worker.service).logger;
            MeasurementService.ensureInitialized(logger);
            logger.warning.logDetails("[sgtm] Upload failed for row_id. response, exception", row.rowId, responseCode, exception);
            // Response codes listed in the retry setting are backed off instead of failed
            if (Arrays.asList(((String) ServiceConstants.RETRY_CODES.get(null)).split(",")).contains(String.valueOf(responseCode))) {
                status = UploadResult.BACKOFF;
            } else {
                status = UploadResult.FAILURE;
            }
        }
        AtomicReference statusRef = (AtomicReference) this.x;
        Database database = ((MeasurementService) worker.service).database();
        long rowId = row.rowId;
        // The status is stored through the database before it is published. A thread woken below
        // can then rely on the row already carrying the new status.
        SettingsParcel settings = new SettingsParcel(status.code, rowId, row.timestamp);
        database.assertOnWorkerThread();
        database.checkInitialized();
        RequestInfo requestInfo = database.getRequestInfo(true);
        database.runOnService(new TaskRunnable(database, requestInfo, settings, 6));
        AnalyticsLogger logger = ((MeasurementService) worker.service).logger;
        MeasurementService.ensureInitialized(logger);
        logger.debug.logValues(rowId, status, "[sgtm] Updated status for row_id");
        // notifyAll needs the monitor of statusRef, so the set and the notify share this block. A
        // waiter on the same reference is woken with the final status.
        synchronized (statusRef) {
            statusRef.set(status);
            statusRef.notifyAll();
        }
    }
    */

    /**
     * For kind 19 the copy is deep: w and every event in v are cloned. The copy's x is cloned from
     * its new w, not from this object's x.
     */
    /* Library code that the app never builds.
    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (t) {
            case 19:
                u_2 copy = new u_2(((com.google.android.gms.internal.measurement.b_2) w).clone());
                Iterator it = ((ArrayList) v).iterator();
                while (it.hasNext()) {
                    com.google.android.gms.internal.measurement.b_2 event = (com.google.android.gms.internal.measurement.b_2) it.next();
                    ((ArrayList) copy.v).add(event.clone());
                }
                return copy;
            default:
                return super.clone();
        }
    }
    */

    /**
     * The declared length is the UTF-8 byte count, not the char count. For example, "é" has length
     * 2.
     */
    /* Library code that the app never builds.
    public void d(String str, String str2) {
        ObjectValidator.requireParameter(str2, "value");
        byte[] bytes = str2.getBytes(Charsets.UTF_8);
        ObjectValidator.requireValue(bytes, "this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        ArrayChecks.checkOffsetAndCount(bytes.length, 0, length);
        Part part = PartFactory.createFormData(str, null, new ByteArrayRequestBody(null, length, bytes));
        ((ArrayList) v).add(part);
    }
    */

    /* Library code that the app never builds.
    @Override
    public long e(int i) {
        // i is checked against 0 and the array length before indexing.
        com.google.gson.internal.sql.AppUtils.checkArgument(i >= 0);
        long[] times = (long[]) v;
        com.google.gson.internal.sql.AppUtils.checkArgument(i < times.length);
        return times[i];
    }
    */

    /**
     * The pending entry is removed under the store's lock before the scheduled future is
     * cancelled. cancel(false) does not interrupt the future if it is already running.
     */
    /* Library code that the app never builds.
    @Override
    public void f(ScheduledTask task) {
        PendingRequests pendingRequestsStore = (PendingRequests) w;
        String str = (String) x;
        Future future = (ScheduledFuture) v;
        synchronized (pendingRequestsStore.requests) {
            pendingRequestsStore.requests.remove(str);
        }
        future.cancel(false);
    }
    */

    /* Library code that the app never builds.
    @Override
    public void g(Throwable th) {
        ((View) w).setVisibility(8);
    }
    */

    /* Library code that the app never builds.
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) w).context;
        PreferenceStore store = (PreferenceStore) ((ValueProvider) x).get();
        StorageConfig config = (StorageConfig) ((DelegatingProvider) this.v).get();
        return new StorageManager(context, store, config);
    }
    */

    /* Library code that the app never builds.
    public void h(String str, String str2, ApiBodyRequest apiBodyRequest) {
        ObjectValidator.requireParameter(apiBodyRequest, "body");
        Part part = PartFactory.createFormData(str, str2, apiBodyRequest);
        ((ArrayList) v).add(part);
    }
    */

    /* Library code that the app never builds.
    @Override
    public void i() {
    }
    */

    /**
     * Every kind posts null on failure, so observers must treat null as a failed call. Kind 11
     * keeps its live data in v, matching the success path in s.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (t) {
            case 9:
                ((MutableLiveData) x).setValue(null);
                return;
            case 10:
                ((MutableLiveData) x).setValue(null);
                return;
            case 11:
                ((MutableLiveData) v).setValue(null);
                return;
            default:
                ((MutableLiveData) x).setValue(null);
                return;
        }
    }

    /* Library code that the app never builds.
    public void k(int[] states, ValueAnimator valueAnimator) {
        AnimatorConfig animatorConfig = new AnimatorConfig();
        valueAnimator.addListener((ModeAnimatorListener) x);
        ((ArrayList) v).add(animatorConfig);
    }
    */

    /**
     * Parsers are tried in list order and the first result other than -1 wins. A null buffer gives
     * -1.
     */
    /* Library code that the app never builds.
    @Override
    public int l() throws IOException {
        ByteBuffer buffer = ByteBufferUtils.rewound((ByteBuffer) w);
        ParserOptions options = (ParserOptions) x;
        if (buffer != null) {
            ArrayList parsers = (ArrayList) v;
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                ImageParser parser = (ImageParser) parsers.get(i);
                int type;
                try {
                    type = parser.parse(buffer, options);
                } finally {
                    ((Buffer) buffer).position(0);
                }
                if (type != -1) {
                    return type;
                }
            }
        }
        return -1;
    }
    */

    /**
     * A bitmap drawable is wrapped with the pool and transcoded. A GIF drawable passes the
     * original resource on. Any other drawable type gives null.
     */
    /* Library code that the app never builds.
    @Override
    public Resource m(Resource resource, DecodeConfig config) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapResource bitmapResource = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) w);
            return ((ResourceTransformer) x).transcode(bitmapResource, config);
        } else if (drawable instanceof GifDrawable) {
            return ((GifTransformer) v).transcodeGif(resource, config);
        } else {
            return null;
        }
    }
    */

    /**
     * A body must have at least one part. Parts keep the order in which they were added.
     */
    /* Library code that the app never builds.
    public MultipartBody n() {
        ArrayList arrayList = (ArrayList) v;
        if (arrayList.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        return new MultipartBody((ContentTypeInfo) w, (MediaType) x, ArrayChecks.toList(arrayList));
    }
    */

    /**
     * All missing names are collected so one exception lists both, as in "Missing required
     * properties: backendName priority". x is not checked and may be null.
     */
    /* Library code that the app never builds.
    public Builder o() {
        String missing;
        if ((String) w == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((Priority) v == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new Builder((String) w, (byte[]) x, (Priority) v);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
    */

    /**
     * The placeholder's layout params and child index are read before it is removed, so the loaded
     * view takes the same slot and size. A placeholder without layout params throws.
     */
    /* Library code that the app never builds.
    @Override
    public void onSuccess(Object obj) {
        View toolbarView = (View) obj;
        View view = (View) w;
        ViewGroup.LayoutParams paramsBackup = view.getLayoutParams();
        if (paramsBackup != null) {
            toolbarView.setId(2131362207);
            toolbarView.setLayoutParams(paramsBackup);
            ViewGroup overlay = (ViewGroup) x;
            int childIndex = overlay.indexOfChild(view);
            overlay.removeView(view);
            overlay.addView(toolbarView, childIndex);
            toolbarView.setVisibility(0);
            ((PopupController) v).helper.bind(toolbarView, true);
            return;
        }
        throw new IllegalStateException("The media route button placeholder missing layout params.");
    }
    */

    /**
     * Cue i is active when start <= time < end, so a cue is gone at exactly its end time.
     * Positioned cues are added first, in list order.
     */
    /* Library code that the app never builds.
    @Override
    public List p(long time) {
        ArrayList result = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        for (int i = 0; i < ((List) w).size(); i++) {
            long[] times = (long[]) x;
            int startIndex = i * 2;
            if (times[startIndex] <= time && time < times[startIndex + 1]) {
                CueEntry cueEntry = (CueEntry) ((List) w).get(i);
                Cue cue = cueEntry.cue;
                // -3.4028235E38f equals -Float.MAX_VALUE. Cues with that line are collected apart
                // and then given lines -1, -2, ... in comparator order. For example, two such cues
                // get lines -1 and -2, so they do not share a line.
                if (cue.line == -3.4028235E38f) {
                    unpositioned.add(cueEntry);
                } else {
                    result.add(cue);
                }
            }
        }
        Collections.sort(unpositioned, new ShopItemComparator(3));
        for (int i3 = 0; i3 < unpositioned.size(); i3++) {
            CueBuilder toBuilder = ((CueEntry) unpositioned.get(i3)).cue.toBuilder();
            toBuilder.lineNumber = -1 - i3;
            toBuilder.lineType = 1;
            result.add(toBuilder.build());
        }
        return result;
    }
    */

    /* Library code that the app never builds.
    @Override
    public ImageHeaderParser.ImageType q() throws IOException {
        // The buffer is rewound so type detection sees the data from its first byte.
        ByteBuffer buffer = ByteBufferUtils.rewound((ByteBuffer) w);
        return DatabaseExecutor.detectType((ArrayList) v, buffer);
    }
    */

    /**
     * This counts start and end times, not cues: 3 cues give 6.
     */
    /* Library code that the app never builds.
    @Override
    public int r() {
        return ((long[]) v).length;
    }
    */

    @Override
    public void onResponse(Call call, Response result) {
        switch (t) {
            case 9: {
                Object ak = result.body();
                if (AppUtils.isUnauthorized((ApiResponse) ak)) {
                    AppUtils.redirectToLogin((Activity) this.w);
                    return;
                }
                try {
                    if (ak == null || ((ApiResponse) ak).getData() == null) {
                        return;
                    }
                    JSONObject jSONObject = new JSONObject(new Gson().toJson(((ApiResponse) ak).getData()));
                    JSONArray jSONArray = jSONObject.optJSONArray("list");
                    ArrayList arrayList = new ArrayList<>();
                    MutableLiveData liveData = (MutableLiveData) this.x;
                    // A response without "list" posts an empty page with is_more false and total
                    // 0.
                    if (jSONArray == null) {
                        AppConfig.getInstance().getClass();
                        liveData.setValue(new ResultPage(Boolean.FALSE, 0, arrayList));
                        return;
                    }
                    if (jSONObject.has("is_more")) {
                        AppConfig config = AppConfig.getInstance();
                        jSONObject.getBoolean("is_more");
                        config.getClass();
                    }
                    for (int index = 0; index < jSONArray.length(); index++) {
                        JSONObject jSONObject2 = new JSONObject(jSONArray.get(index).toString());
                        JSONObject front = jSONObject2.has("front") ? jSONObject2.getJSONObject("front") : null;
                        JSONObject playStatus = null;
                        if (jSONObject2.has("play_status")) {
                            playStatus = jSONObject2.getJSONObject("play_status");
                        }
                        AlbumDao albumQuery = (AlbumDao) this.v;
                        AppConfig.getInstance().getClass();
                        int userId = AppConfig.getMemberNo();
                        int albumNo = jSONObject2.getInt("album_no");
                        albumQuery.getClass();
                        MutableLiveData albumData = new MutableLiveData();
                        albumData.setValue(albumQuery.findAlbum(userId, albumNo));
                        // An item counts as downloaded when the local repository returns a
                        // non-null album for the current user and this album_no.
                        boolean downloaded = albumData.getValue() != null;
                        // Missing optional fields fall back to the defaults shown: "PREVIEW", "",
                        // "P", card 0, "" and progress 0. access_album is compared as "Y" after
                        // upper-casing, so "y" also grants access.
                        Channel channel = new Channel(
                                jSONObject2.getInt("album_no"),
                                jSONObject2.getString("album_type"),
                                jSONObject2.getString("type"),
                                jSONObject2.getString("type_text"),
                                jSONObject2.optString("demo_album_type", "PREVIEW"),
                                jSONObject2.getString("kind"),
                                com.google.gson.internal.sql.AppUtils.unescapeHtml(jSONObject2.getString("album_title")),
                                com.google.gson.internal.sql.AppUtils.unescapeHtml(jSONObject2.getString("artist_name")),
                                jSONObject2.has("release_date") ? jSONObject2.getString("release_date") : "",
                                jSONObject2.getString("service_release_date"),
                                jSONObject2.getString("access_album").toUpperCase().equals("Y"),
                                jSONObject2.has("sale_type") ? jSONObject2.getString("sale_type") : "P",
                                front != null ? front.optString("origin", "") : "",
                                playStatus != null ? playStatus.getInt("card_no") : 0,
                                playStatus != null ? playStatus.getString("card_title") : "",
                                playStatus != null ? playStatus.getInt("progress_pct") : 0,
                                downloaded);
                        channel.lyricsOnly = jSONObject2.optString("lyrics_only", "N");
                        arrayList.add(channel);
                    }
                    // is_more and total_count are required here even though is_more was optional
                    // above. If either is missing, a JSONException is thrown, nothing is posted
                    // and the message is logged.
                    Boolean isMore = jSONObject.getBoolean("is_more");
                    jSONObject.getInt("list_count");
                    liveData.setValue(new ResultPage(isMore, jSONObject.getInt("total_count"), arrayList));
                    return;
                } catch (JSONException e) {
                    String message = e.getMessage();
                    Objects.requireNonNull(message);
                    Logger.log(message);
                }
                return;
            }
            case 10: {
                Object bk = result.body();
                if (AppUtils.isUnauthorized((ApiResponse) bk)) {
                    AppUtils.redirectToLogin((Activity) this.w);
                    return;
                }
                long offset = com.google.gson.internal.sql.AppUtils.getKstOffset();
                try {
                    ArrayList arrayList2 = new ArrayList<>();
                    if (bk != null && ((ApiResponse) bk).getData() != null) {
                        JSONObject jSONObject3 = new JSONObject(new Gson().toJson(((ApiResponse) bk).getData()));
                        JSONObject jSONObject4;
                        if (jSONObject3.has("inquiry")) {
                            jSONObject4 = jSONObject3.getJSONObject("inquiry");
                        } else {
                            jSONObject4 = null;
                        }
                        if (jSONObject4 != null && jSONObject4.has("list")) {
                            JSONArray jSONArray2 = jSONObject4.getJSONArray("list");
                            for (int index = 0; index < jSONArray2.length(); index++) {
                                JSONObject jSONObject5 = new JSONObject(jSONArray2.get(index).toString());
                                ArrayList attachments = new ArrayList<>();
                                if (jSONObject5.has("attach")) {
                                    for (int i2 = 0; i2 < jSONObject5.getJSONArray("attach").length(); i2++) {
                                        attachments.add(jSONObject5.getJSONArray("attach").get(i2).toString());
                                    }
                                }
                                String createdAt;
                                try {
                                    // offset is added to each parsed c_date before it is formatted
                                    // again with the same format. An unparseable date throws a
                                    // RuntimeException, which the JSONException handler below does
                                    // not catch.
                                    SimpleDateFormat simpleDateFormat = (SimpleDateFormat) ((TaskHolder) this.v).secondary;
                                    createdAt = simpleDateFormat.format(Long.valueOf(simpleDateFormat.parse(jSONObject5.getString("c_date")).getTime() + offset));
                                } catch (ParseException e2) {
                                    throw new RuntimeException(e2);
                                }
                                int number = jSONObject5.getInt("no");
                                String registrant = jSONObject5.getString("registrant");
                                String text = com.google.gson.internal.sql.AppUtils.unescapeHtml(jSONObject5.optString("text", ""));
                                ChatRoom message = new ChatRoom();
                                message.kind = "CHAT";
                                message.status = number;
                                message.mode = registrant;
                                message.sender = text;
                                message.content = createdAt;
                                message.messages = attachments;
                                message.read = false;
                                message.draft = "";
                                arrayList2.add(message);
                            }
                        }
                        if (jSONObject4 == null) {
                            return;
                        }
                        MutableLiveData liveData = (MutableLiveData) this.x;
                        int masterNo = jSONObject4.getInt("master_no");
                        String status = jSONObject4.getString("status");
                        String categoryTitle = com.google.gson.internal.sql.AppUtils.unescapeHtml(jSONObject4.getString("category_title"));
                        String categoryGuide = com.google.gson.internal.sql.AppUtils.unescapeHtml(jSONObject4.getString("category_guide"));
                        AlbumDetail albumDetail = new AlbumDetail();
                        new ArrayList<>();
                        albumDetail.seasonId = masterNo;
                        albumDetail.date = status;
                        albumDetail.title = categoryTitle;
                        albumDetail.author = categoryGuide;
                        albumDetail.artists = arrayList2;
                        liveData.setValue(albumDetail);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return;
            }
            case 11: {
                Object ck = result.body();
                if (AppUtils.isUnauthorized((ApiResponse) ck)) {
                    AppUtils.redirectToLogin((Activity) this.w);
                    return;
                }
                try {
                    ArrayList arrayList4 = new ArrayList<>();
                    if (ck != null && ((ApiResponse) ck).getData() != null) {
                        JSONObject jSONObject6 = new JSONObject(new Gson().toJson(((ApiResponse) ck).getData()));
                        if (jSONObject6.has("lyric")) {
                            JSONArray jSONArray3 = jSONObject6.getJSONArray("lyric");
                            for (int i5 = 0; i5 < jSONArray3.length(); i5++) {
                                JSONObject jSONObject7 = new JSONObject(jSONArray3.get(i5).toString());
                                long from = com.google.gson.internal.sql.AppUtils.parseTimeToMillis(jSONObject7.getString("from"));
                                // Each lyric line ends where the next line starts. The last line
                                // ends at 0. For example, lines starting at 1000 and 3500 get ends
                                // 3500 and 0. A line without "text" is not added, but its start
                                // still ends the line before it.
                                long until = i5 < jSONArray3.length() - 1
                                        ? com.google.gson.internal.sql.AppUtils.parseTimeToMillis(new JSONObject(jSONArray3.get(i5 + 1).toString()).getString("from")) : 0L;
                                if (jSONObject7.has("text")) {
                                    String lyricText = com.google.gson.internal.sql.AppUtils.unescapeHtml(jSONObject7.optString("text", ""));
                                    // The fixed bracketed prefix marks a translated line. replace
                                    // removes every occurrence of it, not only the leading one.
                                    boolean isTranslated = lyricText.startsWith("[\ubc88\uc5ed] ");
                                    lyricText = isTranslated ? lyricText.replace("[\ubc88\uc5ed] ", "") : lyricText;
                                    String lyricFile = (String) this.x;
                                    DownloadTask downloadtask = new DownloadTask();
                                    downloadtask.startTime = from;
                                    downloadtask.endTime = until;
                                    downloadtask.text = lyricText;
                                    downloadtask.highlighted = false;
                                    downloadtask.fileName = lyricFile;
                                    downloadtask.badge = false;
                                    downloadtask.translated = isTranslated;
                                    arrayList4.add(downloadtask);
                                }
                            }
                        }
                        ((MutableLiveData) this.v).setValue(arrayList4);
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                return;
            }
            default: {
                // Unlike the other kinds, a null body or null data posts nothing, and the
                // unauthorized check runs only when data is present.
                Object horizontalData = result.body();
                if (horizontalData != null && ((ApiResponse) horizontalData).getData() != null) {
                    if (AppUtils.isUnauthorized((ApiResponse) horizontalData)) {
                        AppUtils.redirectToLogin((Activity) this.w);
                    } else {
                        try {
                            ArrayList cardList = new ArrayList<>();
                            JSONObject layoutRoot = new JSONObject(new Gson().toJson(((ApiResponse) horizontalData).getData()));
                            ArrayList parsed = layoutRoot.has("list")
                                    ? TaggedDelegate.parseSampleGroupList((TaggedDelegate) this.v, layoutRoot, "list") : cardList;
                            ((MutableLiveData) this.x).setValue(parsed);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The connection state is checked before any work. Without options nothing is sent, and the
     * task still completes with a null result.
     */
    /* Library code that the app never builds.
    @Override
    public void t(Object obj, Object obj2) {
        BaseClient client = (CastSession) obj;
        Completer completer = (Completer) obj2;
        Preconditions.checkState("Not active connection", ((ClientState) this.w).state != 1);
        if ((ConnectionOptions) x != null) {
            Context context = client.context;
            RequestOptions requestOptions = new RequestOptions(-1, -1, 0, true);
            BinderProxyBase binder = (CastConnection) client.getService();
            RequestParams requestParams = new RequestParams(requestOptions);
            Parcel parcel = binder.obtainData();
            parcel.writeString((String) v);
            com.google.android.gms.internal.cast.B_2.c(parcel, requestParams);
            binder.transact(parcel, 12);
        }
        completer.setResult(null);
    }
    */

    /**
     * Only non-null fields are printed, as in "NavDeepLinkRequest{ uri=... action=... }".
     */
    /* Library code that the app never builds.
    @Override
    public String toString() {
        switch (t) {
            case 15:
                StringBuilder sb2 = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) w;
                if (uri != null) {
                    sb2.append(" uri=");
                    sb2.append(String.valueOf(uri));
                }
                String action = (String) x;
                if (action != null) {
                    sb2.append(" action=");
                    sb2.append(action);
                }
                String mimeType = (String) v;
                if (mimeType != null) {
                    sb2.append(" mimetype=");
                    sb2.append(mimeType);
                }
                String sb3 = sb2.append(" }").toString();
                ObjectValidator.requireValue(sb3, "toString(...)");
                return sb3;
            default:
                return super.toString();
        }
    }
    */

    /**
     * Nine bytes are needed for two ints and one byte. Only a payload matching all three fixed
     * values is forwarded. The read position advances by 9 either way.
     */
    /* Library code that the app never builds.
    public void u(long timeUs, ParsableByteArray parsableByteArray) {
        if (parsableByteArray.bytesLeft() >= 9) {
            int countryCode = parsableByteArray.readInt();
            int userIdentifier = parsableByteArray.readInt();
            int dataTypeCode = parsableByteArray.readUnsignedByte();
            if (countryCode == 434 && userIdentifier == 1195456820 && dataTypeCode == 3) {
                ((EmsgHandler) v).consume(timeUs, parsableByteArray);
            }
        }
    }
    */

    /**
     * The picker is set for a single image, no cropping and no size limit. The MIME types come
     * from v, which is empty unless it was set.
     */
    /* Library code that the app never builds.
    public Intent v() {
        Intent modalIntent = new Intent((Activity) w, ImagePickerActivity.class);
        Bundle modalBundle = new Bundle();
        modalBundle.putSerializable("extra.image_provider", (ImageSource) x);
        modalBundle.putStringArray("extra.mime_types", (String[]) v);
        modalBundle.putBoolean("extra.crop_oval", false);
        modalBundle.putBoolean("extra.crop_free_style", false);
        modalBundle.putBoolean("extra.crop", false);
        modalBundle.putBoolean("extra.multiple", false);
        modalBundle.putFloat("extra.crop_x", 0.0f);
        modalBundle.putFloat("extra.crop_y", 0.0f);
        modalBundle.putSerializable("extra.output_format", null);
        modalBundle.putInt("extra.max_width", 0);
        modalBundle.putInt("extra.max_height", 0);
        modalBundle.putBoolean("extra.keep_ratio", false);
        modalIntent.putExtras(modalBundle);
        return modalIntent;
    }
    */

    /**
     * Each closed-caption format gets its own track with a freshly generated id. x is filled in
     * the same order as w.
     */
    /* Library code that the app never builds.
    public void w(ExtractorOutput extractorOutput, SampleReader idGenerator) {
        for (int i = 0; i < ((TrackOutput[]) x).length; i++) {
            idGenerator.generate();
            idGenerator.ensureGenerated();
            TrackOutput trackOutput = extractorOutput.track(idGenerator.trackId, 3);
            FormatInfo format = (FormatInfo) ((List) w).get(i);
            String str = format.mimeType;
            // Only the two CEA MIME types pass this check; any other type fails here.
            com.google.gson.internal.sql.AppUtils.checkArgument("application/cea-608".equals(str) || "application/cea-708".equals(str),
                    "Invalid closed caption MIME type provided: %s", str);
            FormatBuilder builder = new FormatBuilder();
            idGenerator.ensureGenerated();
            builder.id = idGenerator.formatId;
            builder.containerMimeType = MimeTypes.normalize("video/mp2t");
            builder.sampleMimeType = MimeTypes.normalize(str);
            builder.flags = format.selectionFlags;
            builder.languageCode = format.language;
            builder.accessibilityChannel = format.channel;
            builder.initializationData = format.initData;
            ArgsMapper.applyFormat(builder, trackOutput);
            ((TrackOutput[]) x)[i] = trackOutput;
        }
    }
    */

    /* Library code that the app never builds.
    public u_2(BoxParser parser, ApiOptions options, Feature[] features, int variant) {
        t = 27;
        this.v = parser;
        // The int argument is not used. This constructor always sets kind 27.
        this.w = options;
        this.x = features;
    }
    */

    public u_2(Object first, Object second, Object third, int kind) {
        t = kind;
        this.w = first;
        this.x = second;
        this.v = third;
    }

    /**
     * x is a separate clone of the event, so changes made through w do not reach it.
     */
    /* Library code that the app never builds.
    public u_2(com.google.android.gms.internal.measurement.b_2 event) {
        t = 19;
        this.w = event;
        this.x = event.clone();
        this.v = new ArrayList<>();
    }
    */

    /**
     * x interleaves each cue's start and end times: [s0, e0, s1, e1, ...]. v is a sorted copy of
     * every time and is used by a, e and r. For example, cues (0, 2000) and (1000, 3000) give x =
     * [0, 2000, 1000, 3000] and v = [0, 1000, 2000, 3000]. w is an unmodifiable copy, so later
     * changes to the caller's list do not affect it.
     */
    /* Library code that the app never builds.
    public u_2(ArrayList list) {
        t = 3;
        this.w = Collections.unmodifiableList(new ArrayList<>(list));
        this.x = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            CueEntry cueEntry = (CueEntry) list.get(i);
            int i2 = i * 2;
            long[] times = (long[]) this.x;
            times[i2] = cueEntry.startTime;
            times[i2 + 1] = cueEntry.endTime;
        }
        long[] source = (long[]) this.x;
        long[] sortedTimes = Arrays.copyOf(source, source.length);
        this.v = sortedTimes;
        Arrays.sort(sortedTimes);
    }
    */

    /**
     * w holds the base URL and x the query parameters. v starts as an empty header map for C.
     */
    /* Library code that the app never builds.
    public u_2(String str, HashMap hashMap) {
        t = 17;
        this.w = str;
        this.x = hashMap;
        this.v = new HashMap<>();
    }
    */

    /* Library code that the app never builds.
    public u_2(List formats) {
        t = 4;
        this.w = formats;
        this.x = new TrackOutput[formats.size()];
        EmsgHandler emsgReader = new EmsgHandler(new Lazy(23, this));
        this.v = emsgReader;
        emsgReader.initialize(3);
    }
    */

    /* Library code that the app never builds.
    public u_2(Runnable runnable) {
        t = 14;
        this.x = new CopyOnWriteArrayList<>();
        this.v = new HashMap<>();
        this.w = runnable;
    }
    */

    /* Library code that the app never builds.
    public u_2(Activity activity) {
        t = 2;
        ObjectValidator.requireParameter(activity, "activity");
        this.w = activity;
        this.x = ImageSource.BOTH;
        this.v = new String[0];
    }
    */

    /**
     * x must be set before D runs, because D reads the root from x. Each sequence is run through D
     * once with replaceAll true and a limit of 1.
     */
    /* Library code that the app never builds.
    public u_2(NavigationManager selector, Notifier notifier, EmojiCompat emojiCompat, Set set) {
        t = 24;
        this.w = notifier;
        this.x = selector;
        this.v = emojiCompat;
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String text = new String(codePoints, 0, codePoints.length);
                TextSegment segment = new TextSegment(text, false);
                D(text, 0, text.length(), 1, true, segment);
            }
        }
    }
    */

    /* Library code that the app never builds.
    public u_2(ByteBuffer byteBuffer, ArrayList arrayList, ParserOptions parserOptions) {
        t = 26;
        this.w = byteBuffer;
        this.v = arrayList;
        this.x = parserOptions;
    }
    */

    /**
     * Kind 8 leaves all three fields null.
     */
    /* Library code that the app never builds.
    public u_2(int kind) {
        t = kind;
        switch (kind) {
            case 8:
                return;
            case 19:
                this.w = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                this.x = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                this.v = new ArrayList<>();
                return;
            case 21:
                this.w = new HashMap<>();
                this.x = new HashMap<>();
                this.v = new HashMap<>();
                return;
            case 23:
                this.v = new ArrayList<>();
                this.w = null;
                this.x = new ModeAnimatorListener(7, this);
                return;
            default:
                // Multipart builder with a random boundary and the mixed content type
                String boundary = UUID.randomUUID().toString();
                ObjectValidator.requireValue(boundary, "randomUUID().toString()");
                ContentTypeInfo emptyType = ContentTypeInfo.DEFAULT;
                this.w = CardLayoutHelper.toByteString(boundary);
                this.x = MultipartBody.MIXED;
                this.v = new ArrayList<>();
                return;
        }
    }
    */

    /**
     * Without a component, this package's MEDIA_BUTTON receivers are looked up. Exactly one is
     * used; none or several leave it null, and that is logged.
     */
    /* Library code that the app never builds.
    public u_2(Context applicationContext, ComponentName componentTag, PendingIntent intent) {
        t = 0;
        this.v = new ArrayList<>();
        if (applicationContext == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (TextUtils.isEmpty("CastMediaSession")) {
            throw new IllegalArgumentException("tag must not be null or empty");
        }
        if (componentTag == null) {
            int receiverFlags = ReceiverConstants.DEFAULT_FLAGS;
            Intent queryIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            queryIntent.setPackage(applicationContext.getPackageName());
            List<ResolveInfo> receivers = applicationContext.getPackageManager().queryBroadcastReceivers(queryIntent, 0);
            if (receivers.size() == 1) {
                ActivityInfo activityInfo = receivers.get(0).activityInfo;
                componentTag = new ComponentName(activityInfo.packageName, activityInfo.name);
            } else {
                if (receivers.size() > 1) {
                    Log.w("MediaButtonReceiver",
                            "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
                }
                componentTag = null;
            }
            if (componentTag == null) {
                Log.w("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.");
            }
        }
        // A broadcast PendingIntent is built only when a component is known and no intent was
        // passed in. From API 31 on, the extra flag value shown is added.
        if (componentTag != null && intent == null) {
            Intent buttonIntent = new Intent("android.intent.action.MEDIA_BUTTON");
            buttonIntent.setComponent(componentTag);
            intent = PendingIntent.getBroadcast(applicationContext, 0, buttonIntent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // The session implementation is picked by SDK level: 29 and up, 28, then everything older.
        if (sdkInt >= 29) {
            this.w = new r_2(applicationContext);
        } else if (sdkInt >= 28) {
            this.w = new q_2(applicationContext);
        } else {
            this.w = new p_2(applicationContext);
        }
        // Callbacks use the calling thread's looper, or the main looper when the thread has none.
        Handler handlerLocal = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        F(new n_2(1), handlerLocal);
        ((p_2) this.w).a.setMediaButtonReceiver(intent);
        this.x = new MediaControllerHelper(applicationContext, ((p_2) this.w).c);
        // y is shared by all instances and computed once: 320 dp in pixels, rounded by adding 0.5.
        // For example, density 1.5 gives 480.
        if (y == 0) {
            y = (int) (TypedValue.applyDimension(1, 320.0F, applicationContext.getResources().getDisplayMetrics()) + 0.5F);
        }
    }
    */

    /* Library code that the app never builds.
    public u_2(AudioDeviceHelper audioDeviceHelper) {
        t = 6;
        this.v = audioDeviceHelper;
        Handler handler = UserAgentProvider.createHandler(null);
        this.w = handler;
        StreamCallback audioCallback = new StreamCallback(this);
        this.x = audioCallback;
        audioDeviceHelper.audioTrack.registerStreamEventCallback(new CallbackExecutor(1, handler), audioCallback);
    }
    */
}
