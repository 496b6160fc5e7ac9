package logging;

import android.util.Log;

/**
 * Writes the app's own log lines under one tag. Callers pass the message of a caught exception.
 */
public final class Logger {
    private static final String TAG = "TAG_ZENDEREN";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
