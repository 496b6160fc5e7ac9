package config;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import A0.ArgsMapper;

import io.zenderen.zenderen.models.UserForm;

import java.util.ArrayList;

/**
 * Session and player state shared by every screen. The member number, e-mail and private key are
 * kept in the preferences (member_no, member_email, member_private) so a login survives a restart;
 * the other values live as long as the process.
 */
public final class AppConfig {

    public static AppConfig instance;

    /** Member number of the logged-in member, 0 when nobody is logged in. AppController loads it. */
    public static final MutableLiveData<Integer> memberNo = new MutableLiveData<>();

    /** Member info fetched from the server after login; null until it has been loaded. */
    public static UserForm memberInfo;

    /** Messaging token of this device, sent with the login. */
    public static String pushToken = "";

    /** True once the app was started online through the splash screen, false in offline mode. */
    public static boolean isOnline;

    /** Set by the offline player: albums whose offline use ended are stopped while playing. */
    public static boolean offlineMode;

    /** Update state from the server's intro answer. */
    public static boolean updateAvailable;
    public static String apkDownloadUrl;

    /** True: the vocal player (the first of the two synchronized players) is the audible one. */
    public static boolean usePrimaryPlayer = true;

    /** The lyrics follow the playing line. */
    public static boolean lyricAutoScroll = true;

    /** Player repeat mode: 0 off, 1 one, 2 all. */
    public static int repeatMode;
    public static boolean shuffleEnabled;

    /** Video subtitles are switched on automatically. */
    public static boolean captionsEnabled;

    /** The sleep-timer dialog while it is showing. */
    public static Dialog timerDialog;

    /** Play progress entries collected while playing. */
    public static ArrayList<Object> progressRecords;

    /** Sort of the tracks in a my-album, "sort_order", e.g. "c_asc" for the member's own order. */
    public static String trackSortType = "c_asc";

    /** Sort of the my-album list; null leaves the order to the server. */
    public static String myAlbumSort;

    /** Sort of the local play queue: artist, added, title or custom, with a "_reverse" variant. */
    public static String songSortKey = "custom";

    /** Sort field of the shop product lists; only "product_name" is sorted ascending. */
    public static String shopSortKey = "product_name";

    /** Album list layout: 0 grid, 1 list. */
    public static int listMode;

    /** Selected bottom-navigation index. */
    public static int currentIndex;

    /** Set after an album is registered so the album list reloads from albumListPosition. */
    public static boolean albumListChanged;
    public static int albumListPosition;

    /** Set after a my-album track was deleted so the list is fetched again. */
    public static boolean needsRefresh;

    /** The duplicate-content notice is due; it is shown once and then cleared. */
    public static boolean duplicateContent;

    private static String language = "";

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** The stored member number; the preferences are read, so a value set a moment ago counts. */
    public static int getMemberNo() {
        return ArgsMapper.getMemberNo();
    }

    public static String getMemberEmail() {
        ArgsMapper.ensurePreferences();
        return PreferenceStore.preferences.getString("member_email", "");
    }

    public static String getMemberPrivate() {
        return ArgsMapper.getPrivateKey();
    }

    /** Same as {@link #getMemberPrivate()} (callers' names for the "private" value). */
    public static String getPushToken() {
        return getMemberPrivate();
    }

    public static String getPrivateValue() {
        return getMemberPrivate();
    }

    public static String getSessionKey() {
        return getMemberPrivate();
    }

    public static String getToken() {
        return getMemberPrivate();
    }

    public static String getAuthToken() {
        return getMemberPrivate();
    }

    public static String getAccessToken() {
        return getMemberPrivate();
    }

    /** Same as {@link #getMemberEmail()} (callers' names for the member's e-mail key). */
    public static String getUserKey() {
        return getMemberEmail();
    }

    public static String getDeviceId() {
        return getMemberEmail();
    }

    /** Same as {@link #logout()}. */
    public static void clearSession() {
        logout();
    }

    /** Same as {@link #getLyricSize()}. */
    public static int getPlaybackSpeed() {
        return getLyricSize();
    }

    public static int getSizeLevel() {
        return getLyricSize();
    }

    /** Same as {@link #getLanguage()}. */
    public static String getLanguageCode() {
        return getLanguage();
    }

    /** Same as {@link #getMemberNo()}. */
    public static int getAccountNo() {
        return getMemberNo();
    }

    /** Same as {@link #isLoggedIn()}. */
    public static boolean isVerified() {
        return isLoggedIn();
    }

    /** Same as {@link #isLoggedIn()}. */
    public static boolean hasSession() {
        return isLoggedIn();
    }

    /** Same as {@link #getMemberPrivate()}: the "private" value of member requests. */
    public static String getApiToken() {
        return getMemberPrivate();
    }

    /** Same as {@link #getMemberEmail()}: the member's e-mail, which keys their local records. */
    public static String getUserId() {
        return getMemberEmail();
    }

    /** A member counts as logged in while a member number is stored. */
    public static boolean isLoggedIn() {
        return ArgsMapper.isLoggedIn();
    }

    /** Stores the login of a member: e-mail, member number and private key. */
    public static void setLoginInfo(String email, int no, String privateKey) {
        PreferenceStore.preferences.edit()
                .putString("member_email", email)
                .putInt("member_no", no)
                .putString("member_private", privateKey)
                .apply();
        publishMemberNo(no);
    }

    /**
     * Keeps the member info loaded from the server. The nickname is stored for the member screen;
     * an e-mail or private key that comes with the info replaces the stored one.
     */
    public static void saveUserForm(UserForm user) {
        saveUser(user);
    }

    public static void saveUser(UserForm user) {
        memberInfo = user;
        if (user == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceStore.preferences.edit();
        if (user.nickname != null) {
            editor.putString("member_nickname", user.nickname);
        }
        if (user.email != null && !user.email.isEmpty()) {
            editor.putString("member_email", user.email);
        }
        if (user.token != null && !user.token.isEmpty()) {
            editor.putString("member_private", user.token);
        }
        editor.apply();
    }

    public static void saveProfileImage(String url) {
        if (memberInfo != null) {
            memberInfo.profileImage = url;
        }
    }

    /**
     * Ends the session: the stored member number, e-mail, private key and nickname are removed.
     * The last login e-mail stays, so the login form can offer it again.
     */
    public static void logout() {
        memberInfo = null;
        PreferenceStore.preferences.edit()
                .remove("member_no")
                .remove("member_email")
                .remove("member_private")
                .remove("member_nickname")
                .apply();
        publishMemberNo(0);
    }

    /** Language of the content (lyrics, subtitles, card texts), e.g. "ko_kr". */
    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String value) {
        language = value;
    }

    /** Lyric text size level from 1 to 4, as stored by the player's size button. */
    public static int getLyricSize() {
        return PreferenceStore.preferences.getInt("LYRIC_SIZE", 1);
    }

    public static boolean isDuplicateContent() {
        return duplicateContent;
    }

    public static void clearDuplicateFlag() {
        duplicateContent = false;
    }

    private static void publishMemberNo(int no) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            memberNo.setValue(no);
        } else {
            memberNo.postValue(no);
        }
    }
}
