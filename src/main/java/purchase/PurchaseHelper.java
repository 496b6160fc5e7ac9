package purchase;

import android.app.Activity;
import android.content.Context;

import app.navigation.Navigator;

/**
 * What follows a voice card chosen to play: the player panel opens on it.
 */
public final class PurchaseHelper {

    private PurchaseHelper() {
    }

    public static void showResult(Context context) {
        if (context instanceof Activity) {
            Navigator.openPlayer((Activity) context);
        }
    }
}
