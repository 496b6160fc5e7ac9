package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Holds the app's SharedPreferences. AppController calls init() with the application context
 * before any screen reads a setting; every key is read back from the same file it was written to.
 */
public final class PreferenceStore {

    public static PreferenceStore instance;
    public static SharedPreferences preferences;

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    /**
     * Opens the default preference file of the package once; later calls keep the file already
     * opened.
     */
    public static synchronized void init(Context context) {
        if (preferences == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            preferences = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }
    }

    /**
     * The recently played card numbers of one member, newest first, as stored by the player under
     * "LIST_PLAYED_CARD_NO_" + member number in the form "12,7,3". Entries that are not numbers
     * are skipped; nothing stored gives an empty list.
     */
    public static ArrayList<Integer> getPlayedCardNos(int memberNo) {
        ArrayList<Integer> cardNos = new ArrayList<>();
        String stored = preferences.getString("LIST_PLAYED_CARD_NO_" + memberNo, "");
        if (stored == null || stored.isEmpty()) {
            return cardNos;
        }
        for (String part : stored.split(",")) {
            String value = part.trim();
            if (value.isEmpty()) {
                continue;
            }
            try {
                cardNos.add(Integer.valueOf(value));
            } catch (NumberFormatException e) {
                // a damaged entry is left out instead of dropping the whole list
            }
        }
        return cardNos;
    }
}
