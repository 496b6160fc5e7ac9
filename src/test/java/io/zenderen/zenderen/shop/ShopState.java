package io.zenderen.zenderen.shop;

import android.view.View;

import androidx.fragment.app.Fragment;

import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;

import java.time.Duration;


import server.Store;

/**
 * The state the shop jobs start from: the stand-in server, the device as the app left it on an
 * earlier start (the permission guide seen), and the app started from its launcher.
 */
final class ShopState {
    private ShopState() {}

    /** A fresh start: the app's process-wide singletons are dropped so this test's Application makes them again. */
    static Store fresh() {
        Store store = AppDriver.fresh();
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        return store;
    }

    /** Starts the launcher and follows it to the main screen. */
    static MainActivity startApp() {
        return AppDriver.startMain();
    }

    /** The fragment the main screen's navigation host shows. */
    static Fragment screen(MainActivity main) {
        return AppDriver.screen(main);
    }

    /** Lets time pass on the main looper, answering the app's calls meanwhile. */
    static void pass(Duration duration) {
        AppDriver.settleFor(duration);
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static void drop(String className, String field) {
        AppDriver.drop(className, field);
    }
}
