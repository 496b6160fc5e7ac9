package io.zenderen.zenderen.mypage;

import android.content.Intent;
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

import org.robolectric.RuntimeEnvironment;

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

    /** The main screen, then the graph destination (with its arguments) opened on it. */
    static MainActivity open(int destination, Bundle args) {
        MainActivity main = AppDriver.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        NavigationManager.getInstance().navigate(destination, args);
        pass(Duration.ofMillis(500));
        return main;
    }

    /** The main screen with the my page tab of the bottom navigation chosen. */
    static MainActivity myPage() {
        MainActivity main = AppDriver.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.binding.bottomNavigation.setSelectedItemId(io.zenderen.zenderen.R.id.menu_mypage);
        pass(Duration.ofMillis(500));
        return main;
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
