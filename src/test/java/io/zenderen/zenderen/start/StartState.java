package io.zenderen.zenderen.start;

import android.app.Activity;
import android.content.Intent;

import java.time.Duration;

import config.AppConfig;
import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.SplashActivity;


import server.Store;

/**
 * The device and server state the start-up jobs begin from. Robolectric keeps static fields
 * between tests while it makes a new Application for each, so the app's process-wide singletons
 * (preferences, database, Retrofit client, push token) are dropped here and made again by the app.
 */
final class StartState {
    private StartState() {}

    static Store fresh() {
        return AppDriver.fresh();
    }

    /** A member logged in on this device earlier: the server session and the stored login. */
    static String loggedIn(Store store, String email) {
        AppDriver.loggedIn(store, email);
        return AppConfig.getSessionKey();
    }

    /** The permission guide was confirmed on an earlier start. */
    static void guideSeen() {
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
    }

    /** Starts the launcher activity and runs through its start-up (server status, the 1.5 s pause). */
    static SplashActivity launch(Intent intent) {
        SplashActivity splash = AppDriver.start(SplashActivity.class, intent);
        pass(Duration.ofMillis(1600));
        return splash;
    }

    /** Lets time pass on the main looper, answering the app's calls meanwhile. */
    static void pass(Duration duration) {
        AppDriver.settleFor(duration);
    }

    static Activity follow(Activity activity) {
        Activity next = AppDriver.follow(activity);
        pass(Duration.ofMillis(500));
        return next;
    }

    private static void drop(String className, String field) {
        AppDriver.drop(className, field);
    }
}
