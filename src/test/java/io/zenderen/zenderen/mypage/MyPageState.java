package io.zenderen.zenderen.mypage;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.NavigationManager;

import config.AppConfig;
import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;


import server.Store;

/**
 * The state the my-page jobs start from: the stand-in server, a member of their own (so the tests
 * do not meet each other's changes) logged in on this device, and the main screen.
 */
final class MyPageState {
    private static int next = 1;

    private MyPageState() {}

    /** The app's process-wide singletons are dropped so this test's Application makes them again. */
    static Store fresh() {
        Store store = AppDriver.fresh();
        // FileProvider keeps the roots it read (this test's data folders) per authority for the process.
        clear("androidx.core.content.FileProvider", "sCache");
        AppConfig.isOnline = true;
        return store;
    }

    /** A new member with one device (this one) holding the session; logged in on the app. */
    static Store.Member member(Store store, String name) {
        String unique = name + (next++);
        Store.Member member = store.addMember(unique + "@example.com", "mypage1234", unique, "KR");
        member.emailConfirmed = true;
        Store.Device device = store.addDevice(member, "robo-" + member.no, "Robolectric", "a", "127.0.0.1");
        AppConfig.setLoginInfo(member.email, member.no, store.openSession(member, device.no));
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        return member;
    }

    /**
     * The app from its launcher, then a graph destination (with its arguments) that no control of the
     * app opens (the inbox): the app's own navigation goes there.
     */
    static MainActivity open(int destination, Bundle args) {
        MainActivity main = AppDriver.startMain();
        NavigationManager.getInstance().navigate(destination, args);
        pass(Duration.ofMillis(500));
        return main;
    }

    /** The app from its launcher, then the my page tab of the bottom bar, tapped. */
    static MainActivity myPage() {
        MainActivity main = AppDriver.startMain();
        AppDriver.tap(main.findViewById(io.zenderen.zenderen.R.id.menu_mypage));
        pass(Duration.ofMillis(500));
        return main;
    }

    /** My page from the app's start, then its row of this id tapped; returns the screen it opens. */
    static Fragment menu(int row) {
        MainActivity main = myPage();
        return tap(main, screen(main).requireView().findViewById(row));
    }

    /** The finger taps this view of the main screen; returns the screen showing after it. */
    static Fragment tap(MainActivity main, View view) {
        AppDriver.tap(view);
        pass(Duration.ofMillis(500));
        return screen(main);
    }

    /** The row at this position of a list, scrolled into sight. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        pass(Duration.ofMillis(100));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " of " + rows(list) + " is not laid out");
        }
        return row;
    }

    /** The fragment the main screen's navigation host shows. */
    static Fragment screen(MainActivity main) {
        return AppDriver.screen(main);
    }

    /** Lets time pass on the main looper, answering the app's calls meanwhile. */
    static void pass(Duration duration) {
        AppDriver.settleFor(duration);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void clear(String className, String field) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + field, e);
        }
    }

    private static void drop(String className, String field) {
        AppDriver.drop(className, field);
    }
}
