package capture;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Display;

import java.util.Locale;

import kotlinx.coroutines.Job;

/**
 * Watches for screenshots and screen recordings while a screen is visible. The screen owns one
 * watcher, starts its coroutine job in onStart and cancels it in onStop; the job registers the
 * watch when it starts and removes it when it ends.
 */
public final class ScreenCaptureWatcher {

    /** What the visible screen does about a capture. */
    public interface Listener {
        void onCaptureStarted();

        void onScreenshotTaken();
    }

    public final Activity activity;
    public final Listener listener;
    /** The running watch job, null before the first onStart. */
    public Job job;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ContentObserver screenshotObserver;
    private DisplayManager.DisplayListener displayListener;
    private Object screenCaptureCallback;
    private Uri lastScreenshot;

    public ScreenCaptureWatcher(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Starts watching. Runs on the main thread. */
    public void register() {
        if (displayListener == null) {
            DisplayManager displayManager = (DisplayManager) activity.getSystemService(Activity.DISPLAY_SERVICE);
            if (displayManager != null) {
                displayListener = new DisplayManager.DisplayListener() {
                    @Override
                    public void onDisplayAdded(int displayId) {
                        // A recording or mirroring session shows up as an extra display.
                        if (displayId != Display.DEFAULT_DISPLAY) {
                            listener.onCaptureStarted();
                        }
                    }

                    @Override
                    public void onDisplayRemoved(int displayId) {
                    }

                    @Override
                    public void onDisplayChanged(int displayId) {
                    }
                };
                displayManager.registerDisplayListener(displayListener, handler);
            }
        }
        if (Build.VERSION.SDK_INT >= 34 && activity.checkSelfPermission(
                Manifest.permission.DETECT_SCREEN_CAPTURE) == PackageManager.PERMISSION_GRANTED) {
            if (screenCaptureCallback == null) {
                Activity.ScreenCaptureCallback callback = listener::onScreenshotTaken;
                activity.registerScreenCaptureCallback(activity.getMainExecutor(), callback);
                screenCaptureCallback = callback;
            }
            return;
        }
        if (screenshotObserver == null) {
            screenshotObserver = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    if (uri != null && !uri.equals(lastScreenshot) && isScreenshot(uri)) {
                        // The media store reports one new image several times.
                        lastScreenshot = uri;
                        listener.onScreenshotTaken();
                    }
                }
            };
            activity.getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenshotObserver);
        }
    }

    /** Stops watching. */
    public void unregister() {
        if (displayListener != null) {
            DisplayManager displayManager = (DisplayManager) activity.getSystemService(Activity.DISPLAY_SERVICE);
            if (displayManager != null) {
                displayManager.unregisterDisplayListener(displayListener);
            }
            displayListener = null;
        }
        if (screenCaptureCallback != null && Build.VERSION.SDK_INT >= 34) {
            activity.unregisterScreenCaptureCallback((Activity.ScreenCaptureCallback) screenCaptureCallback);
            screenCaptureCallback = null;
        }
        if (screenshotObserver != null) {
            activity.getContentResolver().unregisterContentObserver(screenshotObserver);
            screenshotObserver = null;
        }
    }

    /** A new image whose name or folder says it is a screenshot. */
    private boolean isScreenshot(Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        String[] columns = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH}
                : new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        try (Cursor cursor = resolver.query(uri, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            String name = cursor.getString(0);
            String path = cursor.getString(1);
            String text = ((name == null ? "" : name) + " " + (path == null ? "" : path)).toLowerCase(Locale.ROOT);
            return text.contains("screenshot");
        } catch (SecurityException | IllegalArgumentException e) {
            // Without read access to the images no screenshot can be recognised.
            return false;
        }
    }
}
