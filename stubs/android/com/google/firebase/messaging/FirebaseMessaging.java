// Stand-in for Firebase Messaging (not served by the registry): the app's push token, made once per install.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.util.UUID;

/** Hands out this install's push token; there is no push service behind it, so no message ever arrives. */
public final class FirebaseMessaging {
    private static final String PREFS = "push_stand_in";
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(TedPermissionProvider.t);
        }
        return instance;
    }

    /** The token stays the same for this install until the app's data is cleared. */
    public Task<String> getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
