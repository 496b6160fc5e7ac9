package app.zenderen.support;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResponse;
import app.zenderen.parse.TaggedDelegate;
import util.AppUtils;

import com.google.gson.Gson;

import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.models.Channel;

import java.util.Locale;

import app.ui.LoginResultObserver;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One type whose state depends on kind. primary and secondary hold different objects per kind: 6
 * is a polynomial (field, coefficient array), 12 a ViewPager with a Rect, 11 two synchronized weak
 * maps, 1 a Processor with an executor. Calling a method meant for another kind fails in a cast.
 */
public class MultiTaskHandler implements Callback {
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Note the order: the second argument is stored in primary and the third in secondary.
     */
    public MultiTaskHandler(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = primary;
        this.primary = secondary;
    }

    /* Library code (zxing Reed-Solomon, RecyclerView span lookup, constraint layout motion, ViewPager insets, image loading) that the app never builds.
    private final void onFailureIgnored(Callback call, Throwable error) {}
    */

    /**
     * Addition and subtraction are the same operation here because both are XOR on coefficients.
     * Zero returns the other operand unchanged. Example: [1,2,3] and [5,6] give lengthDiff 1 and
     * [1, 2^5, 3^6] = [1,7,5].
     */
    /*
    public MultiTaskHandler addOrSubtract(MultiTaskHandler other) {
        if (!((GaloisField) primary).equals((GaloisField) other.primary)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] largerCoefficients = (int[]) this.secondary;
        int[] smallerCoefficients = (int[]) other.secondary;
        // Equal lengths also swap, which does no harm since the loop then covers every index.
        if (largerCoefficients.length <= smallerCoefficients.length) {
            int[] temp = largerCoefficients;
            largerCoefficients = smallerCoefficients;
            smallerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Terms above the shorter polynomial's degree are copied unchanged; the rest are XOR-ed
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        // Equal-length sums can cancel leading terms, e.g. [3,4] + [3,1] gives [0,5]; the
        // constructor trims this to [5].
        return new MultiTaskHandler((GaloisField) primary, sumDiff);
    }
    */

    /**
     * Kind 6 polynomial, coefficients highest degree first. An empty array is rejected. When there
     * is no leading zero the caller's array is kept as is, not copied, so it must not be changed
     * afterwards.
     */
    /*
    public MultiTaskHandler(GaloisField field, int[] coefficients) {
        this.kind = 6;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.primary = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // All-zero input collapses to the single-element zero polynomial, e.g. [0,0,0] becomes
            // [0].
            if (firstNonZero == coefficientsLength) {
                this.secondary = new int[]{0};
            } else {
                // Example: [0,0,3,1] keeps [3,1], degree 1.
                this.secondary = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                                 firstNonZero,
                                 this.secondary,
                                 0,
                                 ((int[]) secondary).length);
            }
        } else {
            this.secondary = coefficients;
        }
    }
    */

    /**
     * The zero polynomial reports degree 0, the same as any constant.
     */
    /*
    public int getDegree() {
        return ((int[])secondary).length - 1;
    }
    */
    /**
     * -1 marks an empty slot, the same value ensureCapacity writes into new space.
     */
    /*
    public void reset() {
         if(primary!=null){
             java.util.Arrays.fill((int[])primary, -1);
         }
         secondary = null;

    }
    */

    /**
     * @param newLength the minimum length the backing array should have
     */
    /*
    public void ensureCapacity(int newLength) {
        if ( ((int[])primary) == null) {
            // First allocation has at least 11 slots: newLength 3 gives max(3,10)+1 = 11.
            int[]   newArray = new int[Math.max(newLength, 10) + 1];
            primary = newArray;
            java.util.Arrays.fill((int[])(primary), -1);
        } else {
            int capacity = ((int[])primary).length;
            if (newLength >= capacity) {
                // double the capacity until the requested index fits
                int newCapacity = capacity;
                // Needs capacity above 0 to terminate. Example: capacity 11, newLength 30 grows 11
                // to 22 to 44.
                while (newCapacity <= newLength) {
                    newCapacity *= 2;
                }
                int[]   newArray = new int[newCapacity];
                System.arraycopy((int[])primary, 0, newArray, 0, ((int[])primary).length);
                primary = newArray;
                // Only the added tail is set to -1; copied slots keep their values.
                java.util.Arrays.fill((int[]) primary, capacity, ((int[])primary).length, -1);
            }
        }
    }
    */



    /**
     * Evaluates this polynomial at a given point x
     * @param a point at which to evaluate the polynomial
     * @return evaluation of this polynomial at a point x
     */
    /*
    public int evaluate(int a) {
        int[] coefficients = (int[]) secondary;
        int result = 0;
        if (a == 0) {
            // Just return the x^0 coefficient
            return coefficient(0);
        }
        if (a == 1) {
            // Just the sum of the coefficients; addition in this field is XOR
            for (int coefficient : coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        // Horner's rule with field multiplication and XOR as addition. Example: [2,3] at a gives
        // multiply(a,2) ^ 3.
        result = coefficients[0];
        int n = coefficients.length;
        for (int i = 1; i < n; i++) {
            result = ((GaloisField)primary).multiply(a, result) ^ coefficients[i];
        }
        return result;
    }
    */

    /**
     * Degree counts from the end of the array. A degree above getDegree() indexes below 0 and
     * throws.
     */
    /*
    public int coefficient(int degree) {
        return ((int[]) secondary)[((int[])secondary).length - 1 - degree];
    }
    */

    /**
     * Scalar 0 returns the field's shared zero. Scalar 1 returns this same instance, not a copy.
     */
    /*
    public MultiTaskHandler multiply(int scalar) {
        if (scalar == 0) {
            return ((GaloisField)primary).zero;
        }
        if (scalar == 1) {
            // Just return this
            return this;
        }
        int[] coefficients = (int[])secondary;
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            product[i] =((GaloisField)primary).multiply(coefficients[i], scalar);
        }
        return new MultiTaskHandler(((GaloisField)primary), product);
    }
    */


    /**
     * @return true iff this polynomial is the monomial "0"
     */
    /*
    public boolean isZero() {
        // Correct only because the constructor strips leading zeros, leaving 0 in front only for
        // the zero polynomial.
        return ((int[]) secondary)[0] == 0;
    }
    */

    /**
     * @param what first position to shift
     * @param howMany number of positions to open up
     */
    /*
    public void expandRange(int what, int howMany) {
        // Positions at or beyond the array length are ignored entirely, listeners included.
        if(primary!=null){
            if(what>=((int[])primary).length) return;
            int totalsize = what+howMany;
            ensureCapacity(totalsize);

            // Capacity is only guaranteed up to what+howMany, so the last howMany entries are
            // shifted off the end and discarded.
            System.arraycopy((int[])(primary), what, (int[])(primary), (what+howMany), ((int[])primary).length-(what)-howMany);

            java.util.Arrays.fill((int[]) (primary), what, totalsize, -1);

            //adjust the listeners
            if(secondary!=null){
                // Listeners at or after what move right by howMany, matching the shifted slots.
                for(int i = ((List) secondary).size()-1; i >= 0; i--) {

                    Dispatcher observer = ((Dispatcher)((List) secondary).get(i));
                    if(observer.index>=what) {
                        observer.index+=howMany;
                    }
                }
            }
        }
    }

    public void collapseRange(int what, int howMany) {
        if(primary!=null){
            if(what>=((int[])primary).length) return;
            int totalsize = what+howMany;
            ensureCapacity(totalsize);

            // Entries after the removed range move left by howMany, and the freed last howMany
            // slots are reset to -1.
            System.arraycopy((int[])(primary), (what+howMany), (int[])(primary), what, ((int[])primary).length-(what)-howMany);
            java.util.Arrays.fill((int[]) primary, ((int[])primary).length-howMany, ((int[])primary).length, -1);

            //adjust the listeners
            if(secondary!=null){

                // Walks backwards so remove(i) never shifts an element that is still to be
                // visited.
                for(int i = ((List) secondary).size()-1; i >= 0; i--) {

                    Dispatcher observer = ((Dispatcher)((List) secondary).get(i));

                    // Example: what 2, howMany 3 drops a listener at 3 and moves one at 6 to 3.
                    if(observer.index>=what) {
                        if(observer.index<what+howMany) {
                            ((List) secondary).remove(i);
                        }
                        else {
                            observer.index-=howMany;
                        }
                    }
                }
            }
        }
    }
    */

    /**
     * The argument is ignored; the stored Resource is always returned.
     */
    /*
    public Object getResult(ParamHolder param) {
        return (Resource) secondary;
    }
    */

    /** Fills the shared parameter holder and resolves it. */
    /*
    public Object applyParams( float tx , float ty , Object tag1, Object tag2, float dx, float dy,float z){
        ((ParamHolder)primary).x = tx;
        ((ParamHolder)primary).y = ty;
        ((ParamHolder)primary).tagX = tag1;
        ((ParamHolder)primary).tagY = tag2;
        ((ParamHolder)primary).dx=dx ;
        ((ParamHolder)primary).dy=dy;
        ((ParamHolder)primary).scale=z;
        // One ParamHolder per instance is overwritten on every call, so values from the previous
        // call do not survive.
        return getResult(((ParamHolder)primary));
    }
    */

     /**
      * The Rect in primary is created once and reused on every call.
      */
     /*
     @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat collapsedInsets = ViewCompatHolder.onApplyWindowInsets(view, windowInsetsCompat);
        if (collapsedInsets.a.m()) {
            return collapsedInsets;
        }

        // Seeded with the parent's values, so each side can only shrink over the loop below.
        Rect stableInsets = ((Rect)primary);
        stableInsets.left = collapsedInsets.b();
        stableInsets.top = collapsedInsets.d();
        stableInsets.right = collapsedInsets.c();
        stableInsets.bottom = collapsedInsets.a();

        ViewPager viewPager = (ViewPager) this.secondary;
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each page gets the same incoming insets, not the result from the previous page.
            WindowInsetsCompat inset = ViewCompatHolder.dispatchApplyWindowInsets(viewPager.getChildAt(i), collapsedInsets);
            // Keep the smallest insets reported by any child
            stableInsets.left = Math.min(inset.b(), stableInsets.left);
            stableInsets.top = Math.min(inset.d(), stableInsets.top);
            stableInsets.right = Math.min(inset.c(), stableInsets.right);
            stableInsets.bottom = Math.min(inset.a(), stableInsets.bottom);
        }

        return collapsedInsets.f(stableInsets.left, stableInsets.top,
                stableInsets.right, stableInsets.bottom);
    }
     */


    /**
     * The holder is attached before invalidateSelf so the redraw sees the new bitmap.
     */
    /*
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        AppDatabaseHolder holder = (AppDatabaseHolder) primary;
        holder.bitmap = bitmap;
        BitmapTarget target = (BitmapTarget) secondary;
        target.loadedImage = holder;
        target.invalidateSelf();
    }
    */


    /**
     * Kind 3 acts only when body, data and the code check all pass; otherwise nothing happens and
     * no failure is reported.
     */
    @Override
    public void onResponse(Call callback, Response result) {
        switch (kind) {
            case 3:
                if (result.body() != null) {
                    if (((ApiResponse) result.body()).getData() != null) {
                        if (AppUtils.isResponseCode00((ApiResponse) result.body())) {
                            ((DialogInterface)primary).dismiss();
                            LoginFragment.login(((LoginResultObserver)secondary).fragment);
                        }
                    }
                }
                break;
            case 4: {
                // The session check runs before any null check on the body.
                if (AppUtils.isResponseCode05((ApiResponse) result.body())) {
                    AppUtils.showSessionExpiredDialog((Activity) this.primary);
                } else {
                    MutableLiveData albumLiveData = (MutableLiveData) this.secondary;
                    if ((ApiResponse) result.body() != null) {
                        if (((ApiResponse) result.body()).getData() != null) {
                            // A missing required key throws JSONException, which is only printed,
                            // so albumLiveData receives nothing and keeps its previous value.
                            try {
                                // The data object is written back to JSON text so org.json can
                                // navigate it whatever type Gson produced.
                                String dataStr = new Gson().toJson(((ApiResponse) result.body()).getData());
                                JSONObject resultObj = new JSONObject(dataStr);
                                JSONObject channelObj = resultObj.getJSONObject("album");
                                JSONObject frontObj = channelObj.getJSONObject("front");
                                JSONObject backObj = channelObj.getJSONObject("back");

                                int channelNo = channelObj.getInt("album_no");
                                String channelType = channelObj.getString("album_type");
                                String type = channelObj.getString("type");
                                String typeText = channelObj.getString("type_text");
                                // Optional fields fall back: demo type PREVIEW, sale type P,
                                // release date and intro empty, download N.
                                String albumDemoType = channelObj.optString("demo_album_type", "PREVIEW");
                                String kind = channelObj.getString("kind");
                                String title = com.google.gson.internal.sql.AppUtils.unescapeHtml(channelObj.getString("album_title"));
                                String fullTitle = com.google.gson.internal.sql.AppUtils.unescapeHtml(channelObj.getString("album_full_title"));
                                String artistName = com.google.gson.internal.sql.AppUtils.unescapeHtml(channelObj.getString("artist_name"));
                                String releaseDate = (channelObj.has("release_date")) ? channelObj.getString("release_date") : "";
                                String saleType = (channelObj.has("sale_type")) ? channelObj.getString("sale_type") : "P";
                                String info = (channelObj.has("album_intro")) ? com.google.gson.internal.sql.AppUtils.unescapeHtml(channelObj.getString("album_intro")) : "";

                                String imgUrlFront = frontObj.optString("origin", "");
                                backObj.optString("origin", "");

                                String zenderenShopUrl = channelObj.optString("nemozshop_url", "");
                                String albumDownload = channelObj.optString("album_download", "N");
                                // Case-insensitive: "y" or "Y" gives true; a missing key gives
                                // false.
                                boolean downloadRequired = channelObj.optString("download_required", "n").toUpperCase(Locale.ROOT).equals("Y");

                                Channel channel = new Channel();
                                channel.lyricsOnly = channelObj.optString("lyrics_only", "N");
                                // The album as the swiper and the offline store read it.
                                channel.id = channelNo;
                                channel.type = channelNo;
                                channel.albumNo = channelNo;
                                channel.albumType = channelType;
                                channel.code = typeText;
                                channel.label = typeText;
                                channel.genre = albumDemoType;
                                channel.category = kind;
                                channel.title = title;
                                channel.caption = fullTitle;
                                channel.subtitle = artistName;
                                channel.releaseDate = releaseDate;
                                channel.serviceReleaseDate = channelObj.optString("service_release_date", "");
                                channel.saleType = saleType;
                                channel.description = info;
                                channel.imageUrl = imgUrlFront;
                                channel.coverUrl = imgUrlFront;
                                channel.thumbnailUrl = backObj.optString("origin", "");
                                channel.shopUrl = zenderenShopUrl;
                                channel.emailFlag = albumDownload;
                                channel.badge = albumDownload;
                                channel.offlineRequired = downloadRequired;
                                channel.isPublic = downloadRequired;
                                channel.contentType = channelObj.optString("content_type", "");
                                channel.categoryId = channelObj.optInt("category_no", 0);
                                channel.audioFormat = channelObj.optString("audio_format", "");
                                channel.isActive = true;
                                channel.isFeatured = false;
                                albumLiveData.setValue(channel);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            albumLiveData.setValue(null);
                        }
                    } else {
                        albumLiveData.setValue(null);
                    }
                }
                break;
            }
            default:
                // A null body or null data passes nothing to primary; a parse error is printed and
                // also passes nothing.
                if (result.body() != null) {
                    try {
                        if (((ApiResponse) result.body()).getData() != null) {
                            Gson gson = new Gson();
                            String dataStr = gson.toJson(((ApiResponse) result.body()).getData());
                            JSONObject jsonObject = new JSONObject(dataStr);
                            ((MutableLiveData) this.primary).setValue(TaggedDelegate.parseCardModel((TaggedDelegate) this.secondary, jsonObject));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * Kinds 4 and default pass null to the same targets that onSuccess fills, so observers can
     * tell a failure apart from no reply. Kind 3 ignores failures.
     */
    @Override
    public void onFailure(Call callback, Throwable e) {
        switch (kind) {
            case 3:
                break;
            case 4:
                ((MutableLiveData) this.secondary).setValue(null);
                break;
            default:
                ((MutableLiveData) this.primary).setValue(null);
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            /* Kind 6 is library code (zxing Reed-Solomon) that the app never builds.
            case 6: {
                if (isZero()) {
                    return "0";
                }
                // Prints highest degree first with coefficients as powers of the field's
                // generator; a coefficient with log 3 at degree 2 prints "a^3x^2".
                StringBuilder result = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int term = coefficient(degree);
                    if (term != 0) {
                        if (term < 0) {
                            if (degree == getDegree()) {
                                result.append("-");
                            } else {
                                result.append(" - ");
                            }
                            term = -term;
                        } else if (result.length() > 0) {
                            result.append(" + ");
                        }
                        // A coefficient of 1 is left out except on the constant term.
                        if (degree == 0 || term != 1) {
                            GaloisField field = (GaloisField) primary;
                            if (term == 0) {
                                throw new IllegalArgumentException();
                            }
                            int alphaPower = field.logTable[term];
                            if (alphaPower == 0) {
                                result.append('1');
                            } else if (alphaPower == 1) {
                                result.append('a');
                            } else {
                                result.append("a^");
                                result.append(alphaPower);
                            }
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(degree);
                            }
                        }
                    }
                }
                return result.toString();
            }
            */
            default:
                return super.toString();
        }
    }

    /**
     * Both maps are copied under their own lock and then handled outside it, so callbacks may
     * change the maps without interfering with iteration.
     */
    /* Library code (gms results, saved state registry) that the app never builds.
    public void failPendingResults(boolean force, Status status) {
        HashMap results;
        synchronized ((Map) primary) {
            results = new HashMap<>((Map) primary);
        }
        HashMap callbacks;
        synchronized ((Map) secondary) {
            callbacks = new HashMap<>((Map) secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
            // Without force only entries whose value is true are failed.
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).d(status);
        }
        for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((PendingCallback) entry.getKey()).fail(new ApiException(status));
        }
    }
    */

    /**
     * Must run before the owner reaches STARTED and only once. A null savedState still marks the
     * registry restored, with no stored state.
     */
    /*
    public void performRestore(Bundle savedState) {
        if (!((DrmConfigBuilder)primary).attached) {
            ((DrmConfigBuilder)primary).attach();
        }
        v_2 owner = (RegistryOwner)((DrmConfigBuilder)primary).owner;
        if (((o_2) owner.f().i).compareTo(o_2.STARTED) >= 0) {
            String message = "performRestore cannot be called when owner is " + (o_2) owner.f().i;
            throw new IllegalStateException(message);
        }
        if (((DrmConfigBuilder)primary).restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        Bundle restoreSavedState = null;
        if (savedState != null) {
            if (savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                restoreSavedState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                // A key present with a null bundle ends in an exception.
                if (restoreSavedState == null) {
                    com.bumptech.glide.d_2.l("androidx.lifecycle.BundlableSavedStateRegistry.key");
                    throw null;
                }
            }
        }
        ((DrmConfigBuilder)primary).savedState = restoreSavedState;
        ((DrmConfigBuilder)primary).restored = true;
    }
    */

    /**
     * Restored but unclaimed state is copied first, so each provider's fresh state overwrites its
     * own key.
     */
    /*
    public void doSaveState(Bundle savedState) {
        String iKey;
        Bundle bundleData = BundleFactory.create(Arrays.copyOf(new Feature[0], 0));
        Bundle savedState1 = (Bundle) ((DrmConfigBuilder)primary).savedState;
        if (savedState1 != null) {
            bundleData.putAll(savedState1);
        }
        // The lock is held while iterating so components cannot change during the save.
        synchronized ((PlayerLoadControl)((DrmConfigBuilder)primary).lock) {
            for (Map.Entry<String, StateProvider> entry : ((LinkedHashMap<String, StateProvider>)((DrmConfigBuilder)primary).components).entrySet()) {
                Bundle aSavedState;
                iKey = entry.getKey();
                aSavedState = ((StateProvider)entry.getValue()).saveState();
                s1_2.C(bundleData, iKey, aSavedState);
            }
        }
        // Nothing is written to savedState when there is no state at all.
        if (!bundleData.isEmpty()) {
            s1_2.C(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key", bundleData);
        }
    }
    */

    /**
     * Unlike the first constructor, fields are stored in the order their names say; reversed is
     * not read.
     */
    public MultiTaskHandler(Object secondary, Object primary, int kind, boolean reversed) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /* Library code (WorkManager, saved state, Room, gms) that the app never builds.
    public MultiTaskHandler(DrmConfigBuilder savedStateRegistryOwner) {
        this.kind = 10;
        this.primary = savedStateRegistryOwner;
        this.secondary = new AlbumRepository(savedStateRegistryOwner);
    }

    public MultiTaskHandler(AppDatabase_Impl database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new EntityInsertAdapter(2);
    }
    */

    /**
     * The work runs on the executor in secondary, not on the calling thread. id must be non-null.
     */
    /*
    public void enqueueWork(WorkSpecId id, int startId) {
        ObjectValidator.checkNotNullParameter(id, "workSpecId");
        StartWorkRunnable workRunnable =
                new StartWorkRunnable((Processor) this.primary,id, false,startId);
        ((NavigationManager)this.secondary).execute(workRunnable);
    }

    public MultiTaskHandler(Resource value) {
        this.kind = 7;
        this.primary = new ParamHolder(0);
        this.secondary =value ;
    }
    */
    /**
     * Kind 8 leaves both fields null; ensureCapacity allocates on first use, and expand or
     * collapse do nothing until then.
     */
    /*
    public MultiTaskHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                return;
            case 11:
                this.primary = Collections.synchronizedMap(new WeakHashMap<>());
                this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            default:
                this.primary = new ParamHolder(0);
                this.secondary = null;
                return;
        }
    }
    */

    /**
     * Kind 1; both arguments are checked non-null before being stored.
     */
    /*
    public MultiTaskHandler(Processor processor, NavigationManager workTaskExecutor) {
        this.kind = 1;
        ObjectValidator.checkNotNullParameter(processor, "processor");
        ObjectValidator.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
        this.primary = processor;
        this.secondary = workTaskExecutor;
    }
    */

    /**
     * Kind 12; used by onApplyWindowInsets.
     */
    /*
    public MultiTaskHandler(ViewPager viewPager) {
        this.kind = 12;
        this.secondary = viewPager;
        this.primary = new Rect();
    }
    */

}
