package A0;

import android.content.SharedPreferences;
import android.widget.TextView;

import config.PreferenceStore;

import java.util.Locale;
import java.util.Map;

/**
 * File-level helpers around the session and the preferences. The session is the one AppConfig
 * stores: member number under "member_no" and private key under "member_private".
 */
public final class ArgsMapper {

    private ArgsMapper() {
    }

    /** The preferences must be opened (AppController does it at start-up) before they are read. */
    public static void ensurePreferences() {
        if (PreferenceStore.preferences == null) {
            throw new IllegalStateException("lateinit property preferences has not been initialized");
        }
    }

    /** A member number is stored. */
    public static boolean isLoggedIn() {
        return getMemberNo() > 0;
    }

    /** A private key is stored, so the server accepts the member's requests. */
    public static boolean hasSession() {
        String privateKey = getPrivateKey();
        return privateKey != null && !privateKey.isEmpty();
    }

    /** Same as {@link #hasSession()}: the server will accept the member's requests. */
    public static boolean isConnected() {
        return hasSession();
    }

    /** Same as {@link #getPrivateKey()} (callers' names for the "private" value). */
    public static String getToken() {
        return getPrivateKey();
    }

    public static String accessToken() {
        return getPrivateKey();
    }

    public static String getSessionKey() {
        return getPrivateKey();
    }

    public static String getUserKey() {
        return getPrivateKey();
    }

    public static String getMemberId() {
        return getPrivateKey();
    }

    public static String currentToken() {
        return getPrivateKey();
    }

    public static String getDeviceInfo() {
        return getPrivateKey();
    }

    /** Same as {@link #ensurePreferences()}. */
    public static void initPreferences() {
        ensurePreferences();
    }

    public static void init() {
        ensurePreferences();
    }

    public static void ensureInitialized() {
        ensurePreferences();
    }

    /** Same as {@link #setCountText(int, TextView)}. */
    public static void setNumber(int count, TextView view) {
        setCountText(count, view);
    }

    /** The member's private key, sent as "private" with every member request. */
    public static String getPrivateKey() {
        ensurePreferences();
        return PreferenceStore.preferences.getString("member_private", "");
    }

    /** Same as {@link #getMemberNo()}. */
    public static int getUserId() {
        return getMemberNo();
    }

    public static int getMemberNo() {
        ensurePreferences();
        return PreferenceStore.preferences.getInt("member_no", 0);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Stores two numbers, e.g. the master and category number of a navigation action. */
    public static void putIntPair(int firstValue, Map<String, Object> arguments, String firstKey, int secondValue, String secondKey) {
        arguments.put(firstKey, firstValue);
        arguments.put(secondKey, secondValue);
    }

    /** Same as {@link #setCountText(int, TextView)}. */
    public static void setNumberText(int count, TextView view) {
        setCountText(count, view);
    }

    public static void setCountText(int count, TextView view) {
        view.setText(String.format(Locale.ROOT, "%d", count));
    }
}
