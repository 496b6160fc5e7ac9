package io.zenderen.zenderen.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;

import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;


import server.Store;

/** The state the account jobs begin from: no saved session, so the start lands on the intro's login screen. */
final class AccountState {
    private AccountState() {}

    static Store fresh() {
        Store store = AppDriver.fresh();
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        return store;
    }

    /**
     * From the launcher with no stored log-in: the splash opens main (browsing needs no log-in); the guest
     * taps the bottom bar's My page and its "Log in", which opens the intro's log-in.
     */
    static IntroActivity start(Intent intent) {
        SplashActivity splash = AppDriver.start(SplashActivity.class, intent);
        pass(Duration.ofMillis(1600));
        Activity next = AppDriver.follow(splash);
        pass(Duration.ofMillis(500));
        if (!(next instanceof MainActivity)) {
            throw new AssertionError("start did not land on main:\n" + AppDriver.describe(next));
        }
        MainActivity main = (MainActivity) next;
        click(main.findViewById(io.zenderen.zenderen.R.id.menu_mypage));
        io.zenderen.zenderen.fragment.MyPageFragment myPage = (io.zenderen.zenderen.fragment.MyPageFragment) AppDriver.screen(main);
        click(myPage.binding.settingButton);
        next = AppDriver.follow(next);
        pass(Duration.ofMillis(500));
        if (!(next instanceof IntroActivity)) {
            throw new AssertionError("start did not land on the intro:\n" + AppDriver.describe(next));
        }
        return (IntroActivity) next;
    }

    static IntroActivity start() {
        return start(new Intent());
    }

    /** The screen the intro's navigation host shows now. */
    static Fragment screen(IntroActivity intro) {
        pass(Duration.ofMillis(300));
        NavHostFragment host = (NavHostFragment) intro.getSupportFragmentManager().findFragmentById(io.zenderen.zenderen.R.id.nav_host_intro);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void type(EditText field, String text) {
        AppDriver.type(field, text);
    }

    static void click(View view) {
        AppDriver.tap(view);
        pass(Duration.ofMillis(600));
    }

    static void pass(Duration duration) {
        AppDriver.settleFor(duration);
    }

    private static void drop(String className, String field) {
        AppDriver.drop(className, field);
    }
}
