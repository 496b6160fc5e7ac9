package io.zenderen.zenderen.myalbum;

import static org.robolectric.Shadows.shadowOf;


import androidx.fragment.app.Fragment;

import java.time.Duration;

import config.AppConfig;
import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import server.Store;

/**
 * The state the my-album jobs start from: the stand-in server with a member whose albums are
 * registered, that member logged in on this device, and the app started from its launcher and
 * taken to the my-albums tab.
 */
final class MyAlbumState {
    private MyAlbumState() {}

    /** A fresh start: the app's process-wide singletons are dropped so this test's Application makes them again. */
    static Store fresh() {
        Store store = AppDriver.fresh();
        AppConfig.myAlbumSort = null;
        AppConfig.trackSortType = "c_asc";
        viewmodels.ListViewModel.playlistLiveData = new androidx.lifecycle.MutableLiveData();
        viewmodels.ListViewModel.songsLiveData = new androidx.lifecycle.MutableLiveData();
        return store;
    }

    /** A member with these albums registered, logged in on this device. */
    static Store.Member memberWithAlbums(Store store, String email, int... albums) {
        Store.Member member = store.addMember(email, "albums1234", email.substring(0, email.indexOf('@')), "KR");
        member.migrated = true;
        for (int album : albums) {
            member.albums.add(album);
        }
        Store.Device device = store.addDevice(member, "robo-" + member.no, "Robolectric", "a", "127.0.0.1");
        AppConfig.setLoginInfo(member.email, member.no, store.openSession(member, device.no));
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        return member;
    }

    /** Starts the launcher and follows it to the main screen. */
    static MainActivity startApp() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        return AppDriver.startMain();
    }

    /** The my-albums tab of the bottom bar, as a user taps it (its item view in the bar). */
    static Fragment openMyAlbums(MainActivity main) {
        AppDriver.tap(main.findViewById(R.id.menu_library));
        pass(Duration.ofMillis(1200));
        return screen(main);
    }

    /** The fragment the main screen's navigation host shows. */
    static Fragment screen(MainActivity main) {
        return AppDriver.screen(main);
    }

    /** Lets time pass on the main looper, answering the app's calls meanwhile. */
    static void pass(Duration duration) {
        AppDriver.pass(duration);
    }

    private static void drop(String className, String field) {
        AppDriver.drop(className, field);
    }
}
