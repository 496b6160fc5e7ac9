/*
 * Static helpers for an Android app: time parsing and formatting, file copying, sizing and
 * deletion, screen and system-bar measurements, network state, analytics events, toasts and
 * dialogs, drawable tinting, Bundle equality and hashing, argument and index checks, and a bridge
 * that suspends a Kotlin coroutine on a ListenableFuture. The methods hold no state of their own
 * and can be called in any order. Some build on others: startDownload and getFileFromUri write
 * through copyStreamToFile, isVideoFile reads getFileExtension, the position-index checks word
 * their errors with badElementIndexMessage, awaitFuture rethrows through rethrow, and
 * showFullScreenDialog sizes its window with dpToPx. getNetworkType reads the shared
 * AppController.connectivityManager, and getKstOffset briefly swaps the process-wide default time
 * zone.
 */
package com.google.gson.internal.sql;

import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.ui.DialogDismissClickListener;

import app.ui.listeners.AnalyticsHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.concurrent.futures.DirectExecutor;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavControllerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CancellableContinuationImpl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.DashPathEffect;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelStoreOwner;

import config.AppConstants;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppUtils {
    public static ResourceManagerInternal cache;
    /**
     * Parses "H:M:S.fraction" text. For "01:02:03.450" the result is 3600000 + 120000 + 3000 + 450
     * = 3723450 ms. The digits after the dot are added as raw milliseconds, so ".45" adds 45, not
     * 450. Text without a dot, or with fewer than three colon fields, throws
     * ArrayIndexOutOfBoundsException, and non-digit fields throw NumberFormatException.
     */
    public static long parseTimeToMillis(String timeText) {

        String[] parts = timeText.split("\\.");
        String[] timeParts = parts[0].split(":");

        long hours = Long.parseLong(timeParts[0]);
        long minutes = Long.parseLong(timeParts[1]);
        long seconds = Long.parseLong(timeParts[2]);
        long millis = Long.parseLong(parts[1]);

        return hours * 3600 * 1000
                + minutes * 60 * 1000
                + seconds * 1000
                + millis;
    }
    /**
     * Copies in 4096-byte chunks until read reports no more bytes. Try-with-resources closes only
     * the output file; the input stream belongs to the caller, and both callers here close theirs.
     * Every exception, including a file that cannot be opened, is logged and swallowed, so a
     * caller sees no difference between a full copy and a partial or failed one.
     */
    public static void copyStreamToFile(File file, InputStream inputStream) {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
        }
        catch(Exception e) {
            Log.e("TAG_APP", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Null yields "". &amp; is decoded after the first four entities, so an escaped entity such as
     * "&amp;lt;" becomes the literal "&lt;" and not "<".
     */
    public static String unescapeHtml(String text) {
        if (text == null) return "";

        // replaceAll takes regular expressions, but none of these patterns holds a metacharacter,
        // so each one matches its text literally. The entity &nbsp; becomes a plain space.
        return text
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&apos;", "'")
                .replaceAll("&quot;", "\"")
                .replaceAll("&amp;", "&")
                .replaceAll("&nbsp;", " ");
    }

    /**
     * Depth-first: each child is deleted before its parent, because File.delete removes only empty
     * directories. If listFiles returns null (an I/O error), requireNonNull throws
     * NullPointerException and the walk stops. The boolean from delete is ignored, so a failed
     * delete gives no signal. A target that does not exist is not a directory, and delete simply
     * returns false.
     */
    public static void deleteRecursively(File target) {
        if (target.isDirectory()) {
            File[] children = target.listFiles();
            Objects.requireNonNull(children);
            for (File sub : children)
                deleteRecursively(sub);
        }

        target.delete();
    }

    public static void startDownload(Activity activity, String fileName, String url) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Colons become hyphens, so "clip 12:30.mp4" is saved as "clip 12-30.mp4". A relative name
        // resolves against the process working directory, as java.io.File does.
        fileName = fileName.replace(":", "-");
        final File target = new File(fileName);
        // Runs on the UI thread once the file is written and names the saved file.
        Runnable activityTask = () -> showToast(activity, target.getName());
        // The download runs on a new single-thread executor, off the calling thread.
        // Try-with-resources closes the URL stream. copyStreamToFile swallows its own errors, so
        // the toast still appears after a failed copy; only an IOException while opening the URL
        // skips it.
        executor.submit(() -> {
            try (InputStream inputStream = new URL(url).openStream()) {
                copyStreamToFile(target, inputStream);
                activity.runOnUiThread(activityTask);
            } catch (IOException e) {
                Log.e("TAG_APP", e.getMessage());
                e.printStackTrace();
            }
        });
    }

    /**
     * A device that reports both hardware back and home keys gets 0. Otherwise the framework dimen
     * "navigation_bar_height" is looked up by name; getIdentifier returns 0 when it is missing,
     * and the method then returns 0 as well.
     */
    public static int getNavigationBarHeight(Context context) {
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

        if (hasBackKey && hasHomeKey) {
            return 0;
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }
    /**
     * applyDimension multiplies dp by the display density. The cast truncates before the float is
     * returned: at density 1.5, 5 dp gives 7.5, which becomes 7.0. The Context overload below
     * gives the same result.
     */
    public static float dpToPx(Activity activity, float dp) {
        float pixelValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
        return (int) pixelValue;
    }

    public static float dpToPx(Context context, float dp) {
        float pixelValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return (int) pixelValue;
    }

    /**
     * Returns "cellular" only when an active network exists and its type is not TYPE_WIFI, so
     * ethernet also counts as "cellular". Both Wi-Fi and no active network return "wifi".
     */
    public static String getNetworkType() {
        if(AppController.connectivityManager.getActiveNetworkInfo() != null && AppController.connectivityManager.getActiveNetworkInfo().getType() != ConnectivityManager.TYPE_WIFI) {
            return "cellular";
        } else {
            return "wifi";
        }
    }

    /**
     * Uses the real display size, system bars included, and integer division. A 1080x2400 portrait
     * screen gives 2400*100/1080 = 222; in landscape the value falls below 100.
     */
    public static int getDisplayAspectRatio(Activity activity) {
        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(displaySize);
        return displaySize.y * 100 / displaySize.x;
    }

    public static int getDisplayWidth(Activity activity) {
        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(displaySize);
        return displaySize.x;
    }

    /**
     * getRealMetrics covers the full display including system decorations, while getMetrics
     * reports only the area the app may use. The difference between the two is roughly the height
     * of the system bars.
     */
    public static int getDisplayHeight(Activity activity, boolean include_softkey) {
        DisplayMetrics metrics = new DisplayMetrics();
        if(include_softkey) activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        else activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * A square screen is not narrower than it is tall, so it takes the landscape resource.
     * References are resolved (the true flag). A dimension becomes pixels. A fraction uses
     * widthPixels as both the base and the parent base, so "80%" and "80%p" both give 864 on a
     * 1080-pixel-wide screen. Any other value type returns WRAP_CONTENT (-2), which can be used
     * directly as a layout width.
     */
    public static int getDimensionForOrientation(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boolean isPortrait = metrics.widthPixels < metrics.heightPixels;
        TypedValue val = new TypedValue();
        context.getResources().getValue(isPortrait ? R.dimen.width_portrait : R.dimen.width_landscape, val, true);
        float dimension;
        if (val.type == TypedValue.TYPE_DIMENSION) {
            dimension = val.getDimension(metrics);
        } else if (val.type == TypedValue.TYPE_FRACTION) {
            dimension = val.getFraction(metrics.widthPixels, metrics.widthPixels);
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return (int) dimension;
    }

    /**
     * Reads the raw offset of GMT+9 (32400000 ms) by making it the default zone for a moment. The
     * original zone must be restored before the second Calendar.getInstance, so that call reports
     * the device offset. A device in UTC gives 0 - 32400000 = -32400000; a device already at GMT+9
     * gives 0. Raw offsets leave out daylight saving.
     */
    public static long getKstOffset() {

        TimeZone current = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+9"));
        long gmt = Calendar.getInstance().getTimeZone().getRawOffset();
        TimeZone.setDefault(current);
        return Calendar.getInstance().getTimeZone().getRawOffset() - gmt;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * The target path is the app files directory plus the provider's display name. new
     * File(name).getName() keeps only the last path segment, so "a/b.pdf" is written as "b.pdf"
     * directly under filesDir. A null display name appends the text "null".
     */
    public static File getFileFromUri(Context context, Uri uri) {
        File uploadFile;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(context.getFilesDir().getPath());
            sb.append(File.separatorChar);

            Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
            // A uri that no provider answers gives no cursor and takes the same fallback.
            if (returnCursor == null) throw new AssertionError("no cursor for " + uri);
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            String displayName = returnCursor.getString(nameIndex);
            sb.append(displayName == null ? null : new File(displayName).getName());

            returnCursor.close();
            uploadFile = new File(sb.toString());
        } catch (java.lang.AssertionError e) {
            uploadFile = new File(uri.getPath());
        }

        // The content is copied whichever path was chosen. A failed copy is only logged, so the
        // returned File may be empty or may not exist.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            AppUtils.copyStreamToFile(uploadFile, inputStream);
        } catch (Exception e) {
            Log.e("TAG_APP", e.getMessage());
            e.printStackTrace();
        }

        return uploadFile;
    }

    public static String getFileExtension(String url) {

        if (url.indexOf("?") > 0)
            return (url.substring(url.lastIndexOf(".", url.indexOf("?")) + 1,
                    url.indexOf("?"))).toLowerCase(Locale.ROOT);
        return (url.substring(url.lastIndexOf(".") + 1)).toLowerCase(Locale.ROOT);
    }

    /**
     * Returns 0 for null or a missing file, and the plain length for a regular file.
     */
    public static long getFileSize(File file) {
        long result = 0;
        if(file != null && file.exists()) {
            // Walks directories breadth-first, using the list as a queue. Only the lengths of
            // non-directory entries are summed; directory entries themselves add nothing.
            // Directories that vanish, cannot be listed (listFiles returns null) or are empty are
            // skipped.
            if(file.isDirectory()) {
                LinkedList<File> dirList = new LinkedList<>();
                dirList.add(file);
                while(!dirList.isEmpty()) {
                    File dir = dirList.remove(0);
                    if(!dir.exists()) continue;
                    File[] listFiles = dir.listFiles();
                    if(listFiles == null || listFiles.length == 0) {
                        continue;
                    }
                    for(File child : listFiles) {
                        if(child.isDirectory()) {
                            dirList.add(child);
                        } else {
                            result += child.length();
                        }
                    }
                }
            } else {
                result = file.length();
            }
        }
        return result;
    }

    /**
     * NewInstanceFactory builds the model through its no-argument constructor.
     * ViewModelProvider.get returns the instance already stored under the key in the owner's
     * store, creating and storing one only on the first call. Other calls with the same owner
     * therefore share one NavControllerViewModel.
     */
    public static NavControllerViewModel getNavigationViewModel(ViewModelStoreOwner owner) {

        ViewModelProvider provider = new ViewModelProvider(
                owner.getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory(),
                CreationExtras.Empty.INSTANCE
        );

        KClass ref = Reflection.getOrCreateKotlinClass(NavControllerViewModel.class);
        String key = ref.getSimpleName();

        // getSimpleName returns null only for local or anonymous classes; NavControllerViewModel
        // is named, so this check does not throw here.
        if (key == null) {
            throw new IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels"
            );
        }

        key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key;
        return (NavControllerViewModel) provider.get(key, JvmClassMappingKt.getJavaClass(ref));
    }

    /**
     * Takes the first locale of the application's configuration, so it follows the user's top
     * language preference, for example "ko". getCountryCode below reads the region of the same
     * locale, for example "KR".
     */
    public static String getLanguageCode(Context context) {
        return context.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    public static String getCountryCode(Context context) {
        return context.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    /**
     * Same by-name lookup as getNavigationBarHeight; returns 0 when the framework has no such
     * dimen.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * Tries the prefixes in list order and stops at the first match. Matching is plain,
     * case-sensitive startsWith, and an empty list returns false. Each entry is cast to String, so
     * a non-String entry throws ClassCastException.
     */
    public static boolean startsWithAllowedPrefix(String url) {
        for (Object prefix : AppConstants.allowedPrefixes) {
            if (url.startsWith((String) prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getMyMemoryState fills in the importance of this process. Both foreground and visible
     * importance count as in the foreground.
     */
    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

    /**
     * The text is read as Seoul wall-clock time in the form "yyyy-MM-dd HH:mm:ss", whatever the
     * device zone is. The result is true only when the current instant is strictly after it.
     * Unparseable text is logged and gives false.
     */
    public static Boolean isAfterSeoul(String time) {
        Date now = new Date();

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        try {
            return now.after(dateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getFileExtension lowercases and drops any query, so "x.MOV?t=1" gives "mov", which is in the
     * list, and the result is true.
     */
    public static boolean isVideoFile(String url) {

        final List<String> videoExtensions = new ArrayList<>(Arrays.asList("mp4", "m4v", "mkv", "webm", "mov", "avi", "wmv", "mpg", "flv"));

        String type = getFileExtension(url);

        return videoExtensions.contains(type);
    }

    /**
     * Unlike getNetworkType, this asks the Context for its own ConnectivityManager. Any network
     * reported as CONNECTED counts, whatever its type.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a "button_click" event whose bundle holds the OS name, the screen and the button;
     * logClickEvent forwards here.
     */
    public static void logButtonClick(Context context, String screenName, String buttonName) {
        Bundle bundle = new Bundle();
        bundle.putString("nz_os", "Android");
        bundle.putString("nz_screen", screenName);
        bundle.putString("nz_btnname", buttonName);
        AnalyticsHelper.getInstance(context).logEvent("button_click", bundle);
    }

    /**
     * getSpans returns every span of this class that overlaps the range. Only spans with exactly
     * this start, end and EXCLUSIVE_EXCLUSIVE flags are removed, so calling again with the same
     * range replaces the old span instead of stacking a second one. Spans of the class with other
     * ranges or flags stay in place.
     */
    public static void setSpanReplacing(
            SpannableStringBuilder ssb,
            Object span,
            int start,
            int end
    ) {
        for (Object old : ssb.getSpans(start, end, span.getClass())) {
            if (
                    ssb.getSpanStart(old) == start &&
                            ssb.getSpanEnd(old) == end &&
                            ssb.getSpanFlags(old) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            ) {
                ssb.removeSpan(old);
            }
        }

        ssb.setSpan(
                span,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }

    /**
     * Sends a "screen_view" event carrying the screen name and class.
     */
    public static void logScreenView(Context context, String screenName, String screenClass) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);
        AnalyticsHelper.getInstance(context).logEvent("screen_view", bundle);
    }

    /**
     * Acts as a suspend function from Java. The caller gets the future's value directly when it is
     * already done, otherwise the continuation's suspension result, with the coroutine resumed
     * later from the future's listener. Failures propagate as the original cause, not wrapped in
     * ExecutionException.
     */
    public static final Object awaitFuture(ListenableFuture resultFuture, Continuation completion) {
        try {
            try {
                // lets the checked ExecutionException be caught below
                if (false) {
                    throw (ExecutionException) null;
                }
                // For a done future, getDone returns the value or throws ExecutionException
                // without blocking.
                if (resultFuture.isDone()) {
                    return Futures.getDone(resultFuture);
                }
            } catch (ExecutionException executionException) {
                // The cause is thrown as it is. An ExecutionException with no cause throws a
                // Kotlin null-pointer exception, and the throw after it is only there for the
                // compiler's flow check.
                Throwable throwable = executionException.getCause();
                if (throwable != null) {
                    throw throwable;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            // Wraps the intercepted completion so that resuming dispatches through its dispatcher.
            // Resume mode 1 makes the continuation cancellable.
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(
                    IntrinsicsKt.intercepted(completion),
                    1
            );

            // DirectExecutor runs the listener on the thread that completes the future. If the
            // future finished after the isDone check, the listener runs at once on this thread,
            // and getResult below then returns the value instead of suspending.
            resultFuture.addListener(
                    () -> {
                        // Resumes the coroutine with the future's outcome; a cancelled future
                        // cancels the coroutine.
                        if (resultFuture.isCancelled()) {
                            cancellableContinuation.cancel(null);
                            return;
                        }
                        try {
                            cancellableContinuation.resumeWith(Futures.getDone(resultFuture));
                        } catch (ExecutionException e) {
                            // createFailure wraps the cause in a failed Kotlin Result, so the
                            // coroutine resumes by throwing that cause.
                            cancellableContinuation.resumeWith(kotlin.ResultKt.createFailure(e.getCause()));
                        }
                    },
                    DirectExecutor.INSTANCE
            );

            // Cancelling the coroutine cancels the future. The false means a running task is not
            // interrupted.
            cancellableContinuation.invokeOnCancellation(
                    cause -> {
                        resultFuture.cancel(false);
                        return Unit.INSTANCE;
                    }
            );

            // Returns the suspension marker while the future is pending, or the value if the
            // listener has already resumed the continuation.
            return cancellableContinuation.getResult();
        }
        catch (Throwable th) {
            // rethrow passes checked throwables through without wrapping, so the cause of an
            // ExecutionException reaches the caller as it is.
            throw rethrow(th);
        }
    }

    /**
     * The check !(x >= 0) rejects both negative values and NaN, while zero passes. The pattern
     * {on, off} starts at phase 0, so (4, 2) draws a 4-pixel dash, then a 2-pixel gap, repeating.
     */
    public static DashPathEffect createDashPathEffect(float dashWidth, float dashGap) {
        if (!(dashWidth >= 0.0f)) {
            throw new IllegalArgumentException(("dashWidth " + dashWidth + " must be more than 0").toString());
        }
        if (!(dashGap >= 0.0f)) {
            throw new IllegalArgumentException(("dashGap " + dashGap + " must be more than 0").toString());
        }

        return new DashPathEffect(new float[]{dashWidth, dashGap}, 0f);
    }
    public static AppCompatDialog showFullScreenDialog(
            final Activity activity,
            final View view
    ) {
        // Builds a side sheet: the given view fills a white container, and the window is pinned to
        // the top right at full height. A tap on the dimmed area outside it cancels the dialog.
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.ThemeOverlay_FullScreenDialog);
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.id_fullScreenDialog_container);
        container.setBackgroundColor(Color.WHITE);

        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(container);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.RIGHT | Gravity.TOP);
            // Before the activity is laid out, its decor width is 0, so the display width stands
            // in. Landscape takes a third of the width; portrait leaves 48 dp free. The result is
            // clamped to between 1 pixel and 500 dp. On a 1080-pixel portrait screen at density
            // 2.625: 1080 - 126 = 954, which is below 500 dp (1312), so the sheet is 954 wide. A
            // 2400-pixel-wide landscape screen gives 800.
            int decorWidth = activity.getWindow().getDecorView().getWidth();
            if(decorWidth <= 0) decorWidth = activity.getResources().getDisplayMetrics().widthPixels;
            boolean isLandscape = decorWidth > activity.getWindow().getDecorView().getHeight();
            if(isLandscape) decorWidth = decorWidth / 3;
            else decorWidth = decorWidth - (int) dpToPx(activity, 48);
            decorWidth = Math.min((int) dpToPx(activity, 500), Math.max(1, decorWidth));
            window.setLayout(decorWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.32f);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Draws edge to edge under transparent system bars. From Android Q on, contrast
            // enforcement is turned off so the system does not add a scrim over the transparent
            // bars.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.setStatusBarContrastEnforced(false);
                window.setNavigationBarContrastEnforced(false);
            }

            WindowInsetsControllerCompat controller;
            View holder = container;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                controller = new WindowInsetsControllerCompat(window, holder);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                controller = new WindowInsetsControllerCompat(window, holder);
            } else if (Build.VERSION.SDK_INT >= 26) {
                controller = new WindowInsetsControllerCompat(window, holder);
            } else {
                controller = new WindowInsetsControllerCompat(window, holder);
            }
            controller.setSystemBarsBehavior(2);
            controller.show(WindowInsetsCompat.Type.systemBars());
            // Without this listener the content would sit under the bars once
            // decorFitsSystemWindows is false. Returning CONSUMED stops the insets from being
            // passed on to child views.
            OnApplyWindowInsetsListener insetsListener = (v, insets) -> {
                // The system bar areas become padding, so the content stays clear of the bars.
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return WindowInsetsCompat.CONSUMED;
            };
            ViewCompat.setOnApplyWindowInsetsListener(container, insetsListener);
            // Asks for an insets pass at once, so the padding is applied for the current bars
            // rather than waiting for the next change.
            ViewCompat.requestApplyInsets(container);
        }
        // findViewById searches the dialog's content, which holds only the given view, so the
        // button is wired only if that view contains the close id.
        AppCompatImageButton close = dialog.findViewById(R.id.id_fullScreenDialog_close);
        if(close != null) {
            close.setImageResource(R.drawable.ic_close);
            close.setOnClickListener(new DialogDismissClickListener(dialog, 1));
        }
        return dialog;
    }

    /**
     * trim removes leading and trailing characters at or below U+0020, so "  \t" gives false. A
     * null argument throws NullPointerException.
     */
    public static boolean isNotBlank(String s) {
        return s.trim().length() > 0;
    }

    /**
     * A '?' at index 0 is treated as no query, and the whole string comes back. "a/b?c=1" gives
     * "a/b"; a '#' fragment stays when there is no '?'.
     */
    public static String stripQuery(String url) {
        int index = url.indexOf("?");
        if(index <= 0) {
            index = url.length();
        }
        return url.substring(0, index);
    }

    /**
     * Toast must be created on a thread with a Looper; startDownload posts this call with
     * runOnUiThread.
     */
    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * SRC_IN keeps the image's alpha and replaces its color with R.color.white, so only the
     * silhouette is tinted.
     */
    public static void tintImageView(Context context, AppCompatImageView view) {
        view.setColorFilter(new PorterDuffColorFilter(
                context.getColor(R.color.white),
                PorterDuff.Mode.SRC_IN
        ));
    }

    /**
     * Layout params that are not MarginLayoutParams are left alone, and the call does nothing. The
     * params are changed in place, and that alone does not trigger a new layout, so requestLayout
     * is called.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static void showAlertDialog(
            Context context,
            String message
    ) {

        // params and alertDialogBuilder are the same builder. The positive button has a null
        // listener, so it only closes the dialog, and setCancelable lets the back key close it
        // too.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        AlertDialog.Builder params = alertDialogBuilder;
        params.setMessage(message);
        alertDialogBuilder.setPositiveButton(
                context.getResources().getString(R.string.ok),
                null
        );
        params.setCancelable(true);
        alertDialogBuilder.show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Relative compound drawables come in the order start, top, end, bottom, so index 2 is the end
     * drawable. mutate gives this view its own drawable state, so the filter does not tint other
     * views that share the same resource. The four drawables are set again so the view picks up
     * the changed one. When there is no end drawable, nothing changes.
     */
    public static void tintEndDrawable(TextView textView) {
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        Drawable end = drawables[2];

        if (end != null) {
            Drawable wrapped = end.mutate();
            wrapped.setColorFilter(
                    new PorterDuffColorFilter(
                            textView.getContext().getColor(R.color.white),
                            PorterDuff.Mode.SRC_IN
                    )
            );

            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawables[0],
                    drawables[1],
                    wrapped,
                    drawables[3]
            );
        }
    }

    /**
     * Same steps as tintEndDrawable, applied to index 0, the start drawable.
     */
    public static void tintStartDrawable(TextView textView) {
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        Drawable start = drawables[0];

        if (start != null) {
            Drawable wrapped = start.mutate();
            wrapped.setColorFilter(
                    new PorterDuffColorFilter(
                            textView.getContext().getColor(R.color.white),
                            PorterDuff.Mode.SRC_IN
                    )
            );

            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    wrapped,
                    drawables[1],
                    drawables[2],
                    drawables[3]
            );
        }
    }

    /**
     * Relaxes StrictMode only for the calling thread. The finally block restores the previous
     * policy even when the callable throws, and the callable's exception then reaches the caller.
     */
    public static Object callInLaxStrictMode(Callable<?> callable) throws Exception {
        StrictMode.ThreadPolicy prev = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
            return callable.call();
        } finally {
            StrictMode.setThreadPolicy(prev);
        }
    }

    /**
     * Calling getClass on null throws NullPointerException with no message; for any other object
     * the call has no effect.
     */
    public static void requireNonNull(Object component) {
        component.getClass();
    }

    /**
     * The message is used as it is; no placeholders are filled in.
     */
    public static void checkNotNull(Object reference, String errorMessageTemplate) {
        if (reference == null) {
            throw new NullPointerException(errorMessageTemplate);
        }
    }

    /**
     * Same reference, or both null, counts as equal; a different size is unequal right away.
     * Values are compared per key of bundle1. Nested bundles recurse, and Object arrays use
     * deepEquals. Primitive arrays need Arrays.equals because an array's own equals compares
     * identity. For float and double arrays, NaN equals NaN while 0.0 and -0.0 differ. Values of
     * mismatched kinds fall through to v1.equals(v2).
     */
    public static final boolean bundleEquals(Bundle bundle1, Bundle bundle2) {
        if (bundle1 == bundle2) return true;
        if (bundle1.size() != bundle2.size()) return false;

        for (String key : bundle1.keySet()) {
            Object v1 = bundle1.get(key);
            Object v2 = bundle2.get(key);

            if (v1 == v2) continue;
            if (v1 == null || v2 == null) return false;

            if (v1 instanceof Bundle && v2 instanceof Bundle) {
                if (!bundleEquals((Bundle) v1, (Bundle) v2)) return false;
            } else if (v1 instanceof Object[] && v2 instanceof Object[]) {
                if (!Arrays.deepEquals((Object[]) v1, (Object[]) v2)) return false;
            } else if (v1 instanceof byte[] && v2 instanceof byte[]) {
                if (!Arrays.equals((byte[]) v1, (byte[]) v2)) return false;
            } else if (v1 instanceof short[] && v2 instanceof short[]) {
                if (!Arrays.equals((short[]) v1, (short[]) v2)) return false;
            } else if (v1 instanceof int[] && v2 instanceof int[]) {
                if (!Arrays.equals((int[]) v1, (int[]) v2)) return false;
            } else if (v1 instanceof long[] && v2 instanceof long[]) {
                if (!Arrays.equals((long[]) v1, (long[]) v2)) return false;
            } else if (v1 instanceof float[] && v2 instanceof float[]) {
                if (!Arrays.equals((float[]) v1, (float[]) v2)) return false;
            } else if (v1 instanceof double[] && v2 instanceof double[]) {
                if (!Arrays.equals((double[]) v1, (double[]) v2)) return false;
            } else if (v1 instanceof char[] && v2 instanceof char[]) {
                if (!Arrays.equals((char[]) v1, (char[]) v2)) return false;
            } else if (v1 instanceof boolean[] && v2 instanceof boolean[]) {
                if (!Arrays.equals((boolean[]) v1, (boolean[]) v2)) return false;
            } else if (v1 != null) {
                if (!v1.equals(v2)) return false;
            }
        }
        return true;
    }

    /**
     * The string is parsed as midnight in the default time zone, so a Date at 15:00 on that same
     * day compares as 1. Date.compareTo gives -1, 0 or 1. Unparseable text is logged and returns
     * 0, the same as an exact match.
     */
    public static int compareDateString(Date date, String compareDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        try {
            return date.compareTo(dateFormat.parse(compareDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * At each call site T is inferred as RuntimeException, so the compiler treats the throw as
     * unchecked, while erasure reduces the cast to Throwable. Any checked throwable therefore
     * leaves unchanged. The method never returns normally; the RuntimeException return type only
     * lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Compares a[aFromIndex] through a[aFromIndex + length - 1] with list items 0 through length -
     * 1. A length that differs from the list size returns false before any element is read.
     * areEqual treats two nulls as equal and otherwise uses equals. A range past the end of the
     * array throws ArrayIndexOutOfBoundsException.
     */
    public static final boolean arrayRangeEquals(Object[] a, int aFromIndex, int length, List b) {
        if (length != b.size()) return false;

        for (int i = 0; i < length; i++) {
            if (!Intrinsics.areEqual(a[aFromIndex + i], b.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static void checkArgument(boolean x) {
        if (!x) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * String.valueOf turns a null message into the text "null".
     */
    public static void checkArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(str));
        }
    }

    /**
     * lenientFormat fills each %s with the next argument in order and appends any unused arguments
     * in brackets, so checkArgument("size %s", false, 3) throws with "size 3". This overload and
     * the next ones differ only in the order and types of their arguments.
     */
    public static void checkArgument(String str, boolean z, int i) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, Integer.valueOf(i)));
        }
    }

    public static void checkArgument(long j, String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, Long.valueOf(j)));
        }
    }

    public static void checkArgument(boolean z, String str, long j, long j2) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, Long.valueOf(j), Long.valueOf(j2)));
        }
    }

    public static void checkArgument(boolean z, String str, Comparable comparable) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, comparable));
        }
    }

    public static void checkArgument(boolean z, String str, Object obj, Comparable comparable) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, obj, comparable));
        }
    }

    public static void checkArgument(int i, int i2, String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat(str, Integer.valueOf(i), Integer.valueOf(i2)));
        }
    }

    /**
     * Formats the slice the way a collection prints itself: a = {1, 2, 3}, aFromIndex 1, length 2
     * gives "[2, 3]". An element that is the collection itself prints as "(this Collection)"
     * instead of recursing. The builder capacity is only an initial size.
     */
    public static final String arrayToString(Object[] a, int aFromIndex, int length, Collection collection) {
        String sb;
        StringBuilder sb2 = new StringBuilder((length * 3) + 2);
        sb2.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb2.append(", ");
            }
            Object obj = a[aFromIndex + i];
            if (obj == collection) {
                sb2.append("(this Collection)");
            } else {
                sb2.append(obj);
            }
        }
        sb2.append("]");
        sb = sb2.toString();
        return sb;
    }

    /**
     * "MSS" pads hours and single-digit minutes with a space: 3725 gives " 1:02:05", 605 gives
     * "10:05" and 65 gives " 1:05". "HHMMSS" zero-pads everything: 3725 gives "01:02:05". "MMSS"
     * does not wrap minutes into hours: 3725 gives "62:05". An unknown format returns "", and a
     * null format throws NullPointerException in the switch.
     */
    public static String formatTime(int seconds, String format) {
        int hours;
        int mins;
        switch (format) {
            case "MSS":
                hours = seconds / 3600;
                mins = (seconds - hours * 3600) / 60;
                seconds = seconds % 60;

                if (hours > 0) {
                    return String.format(Locale.ROOT, "%2d:%02d:%02d", hours, mins, seconds);
                } else if (mins >= 10) {
                    return String.format(Locale.ROOT, "%02d:%02d", mins, seconds);
                } else {
                    return String.format(Locale.ROOT, "%2d:%02d", mins, seconds);
                }
            case "HHMMSS":
                hours = seconds / 3600;
                mins = (seconds - hours * 3600) / 60;
                seconds = seconds % 60;
                return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, mins, seconds);
            case "MMSS":
                mins = seconds / 60;
                seconds = seconds % 60;
                return String.format(Locale.ROOT, "%02d:%02d", mins, seconds);
        }
        return "";
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Uses the same type dispatch as bundleEquals, so values that count as equal there hash the
     * same way here; null values add 0. Each key folds in as 31 * result + hash. An empty bundle
     * gives 1, and one key holding int[]{1} gives 31 * 1 + 32 = 63.
     */
    public static final int bundleHashCode(Bundle bundle) {
        int result = 1;
        for (String key : bundle.keySet()) {
            Object v = bundle.get(key);

            int elementHash = 0;
            if (v instanceof Bundle) {
                elementHash = bundleHashCode((Bundle) v);
            } else if (v instanceof Object[]) {
                elementHash = Arrays.deepHashCode((Object[]) v);
            } else if (v instanceof byte[]) {
                elementHash = Arrays.hashCode((byte[]) v);
            } else if (v instanceof short[]) {
                elementHash = Arrays.hashCode((short[]) v);
            } else if (v instanceof int[]) {
                elementHash = Arrays.hashCode((int[]) v);
            } else if (v instanceof long[]) {
                elementHash = Arrays.hashCode((long[]) v);
            } else if (v instanceof float[]) {
                elementHash = Arrays.hashCode((float[]) v);
            } else if (v instanceof double[]) {
                elementHash = Arrays.hashCode((double[]) v);
            } else if (v instanceof char[]) {
                elementHash = Arrays.hashCode((char[]) v);
            } else if (v instanceof boolean[]) {
                elementHash = Arrays.hashCode((boolean[]) v);
            } else if (v != null) {
                elementHash = v.hashCode();
            }

            result = 31 * result + elementHash;
        }
        return result;
    }

    /**
     * Checks run in order: a negative index is reported first, then a negative size throws
     * IllegalArgumentException instead of returning a message. (5, "index", 3) gives "index (5)
     * must not be greater than size (3)".
     */
    public static String badElementIndexMessage(int index, String desc, int size) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
    }

    /**
     * A valid element index satisfies 0 <= i < i2, so (3, 3) fails with "index (3) must be less
     * than size (3)". A non-negative index with a negative size throws IllegalArgumentException
     * instead.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            if (i >= 0 && i2 < 0) {
                throw new IllegalArgumentException("negative size: " + i2);
            }
            throw new IndexOutOfBoundsException(i >= 0 ? Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2)) : Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i)));
        }
    }

    /**
     * A position may equal the size, the slot after the last element, so (3, 3) passes and (4, 3)
     * fails with "index (4) must not be greater than size (3)".
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badElementIndexMessage(i, "index", i2));
        }
    }

    /**
     * Divides by 1048576 (2^20) and rounds to the nearest whole number: 1572864 bytes is 1.5 and
     * gives "2", and 500000 bytes gives "0".
     */
    public static String toMegabytes(long byteSize) {
        Locale locale = Locale.ROOT;
        double d = 1048576.0d;
        return "" + Math.round(byteSize / d);
    }

    /**
     * Clears array[fromIndex] through array[toIndex - 1]; when fromIndex >= toIndex, nothing
     * changes.
     */
    public static final void fillNulls(int fromIndex, int toIndex, Object[] array) {
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * Valid when 0 <= start <= end <= size. The start bound is reported first, then the end bound,
     * then the order: (2, 1, 5) fails with "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String badElementIndexMessage;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                badElementIndexMessage = badElementIndexMessage(i, "start index", i3);
            } else if (i2 < 0 || i2 > i3) {
                badElementIndexMessage = badElementIndexMessage(i2, "end index", i3);
            } else {
                badElementIndexMessage = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(badElementIndexMessage);
        }
    }

    /**
     * Same as logButtonClick: a button tap on a screen.
     */
    public static void logClickEvent(Context context, String screenName, String buttonName) {
        logButtonClick(context, screenName, buttonName);
    }

    /**
     * Same as getNetworkType: the connection field the API calls send.
     */
    public static String getConnectionType() {
        return getNetworkType();
    }
}
