package io.zenderen.zenderen.shop;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

    /** The row at this position of a list, scrolled into sight. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        pass(Duration.ofMillis(100));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return row;
    }

    private static void drop(String className, String field) {
        AppDriver.drop(className, field);
    }
}
