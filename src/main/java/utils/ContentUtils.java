package utils;

import android.content.Context;
import android.widget.TextView;

/**
 * Text and state of a card row in the album's card list.
 */
public final class ContentUtils {

    private ContentUtils() {}

    /**
     * The card title followed by its featured artist, when the card has one: "Title (Feat. Artist)".
     */
    public static String buildTitle(String title, String artist) {
        if (artist == null || artist.isEmpty()) {
            return title;
        }
        return title + " (Feat. " + artist + ")";
    }

    /**
     * The title with its badges (explicit, lyrics ...) drawn as icons, see util.AppUtils.
     */
    public static void setTextWithIcons(Context context, String text, TextView textView, boolean showLock, int lockIcon, boolean showInst, int instIcon, boolean showHot) {
        util.AppUtils.setTextWithIcons(context, text, textView, showLock, lockIcon, showInst, instIcon, showHot);
    }

}
