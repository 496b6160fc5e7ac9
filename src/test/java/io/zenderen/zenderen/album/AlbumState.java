package io.zenderen.zenderen.album;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import config.AppConfig;
import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/**
 * The state the album jobs start from: the stand-in server with a member whose albums are
 * registered, that member logged in on this device, and the app started from its launcher.
 */
final class AlbumState {
    private AlbumState() {}

    /** A fresh start: the app's process-wide singletons are dropped so this test's Application makes them again. */
    static Store fresh() {
        Store store = AppDriver.fresh();
        drop("config.PlayerHelper", "downloadManager");
        drop("config.PlayerHelper", "downloadCache");
        drop("config.PlayerHelper", "streamCache");
        drop("config.PlayerHelper", "databaseProvider");
        // and the download service's manager, kept once per process
        androidx.media3.exoplayer.offline.DownloadService.clearDownloadManagerHelpers();
        AppConfig.albumListChanged = false;
        AppConfig.albumListPosition = 0;
        return store;
    }

    /** A member with these albums registered, in this order, logged in on this device. */
    static Store.Member memberWithAlbums(Store store, String email, int... albums) {
        Store.Member member = store.addMember(email, "albums1234", email.substring(0, email.indexOf('@')), "KR");
        for (int album : albums) {
            member.albums.add(album);
            registerSerial(store, member, album);
        }
        Store.Device device = store.addDevice(member, "robo-" + member.no, "Robolectric", "a", "127.0.0.1");
        AppConfig.setLoginInfo(member.email, member.no, store.openSession(member, device.no));
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        return member;
    }

    /** The member registered the album with one of its serials (a free one, or a new one). */
    static void registerSerial(Store store, Store.Member member, int album) {
        for (Store.Serial serial : store.serials.values()) {
            if (serial.albumNo == album && serial.memberNo == 0) {
                serial.memberNo = member.no;
                return;
            }
        }
        Store.Serial serial = new Store.Serial();
        serial.serialnumber = String.format(java.util.Locale.ROOT, "ZD%03d%011d", album, member.no);
        serial.serialnumberNo = store.serials.size() + 1;
        serial.albumNo = album;
        serial.memberNo = member.no;
        store.serials.put(serial.serialnumber, serial);
    }

    /** The device is on mobile data with working internet (what the download manager waits for). */
    static void onMobileData() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Starts the launcher and follows it to the main screen. */
    static MainActivity startApp() {
        onMobileData();
        return AppDriver.startMain();
    }

    /** The fragment the main screen's navigation host shows. */
    static Fragment screen(MainActivity main) {
        return AppDriver.screen(main);
    }

    /** Lets time pass on the main looper, answering the app's calls meanwhile. */
    static void pass(Duration duration) {
        AppDriver.pass(duration);
    }

    /**
     * Runs the services the app has started (the download service) as the system would, then
     * lets time pass; a started service's commands are delivered once.
     */
    static void runServices(Duration duration) {
        Application app = RuntimeEnvironment.getApplication();
        java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> running = new java.util.HashMap<>();
        int startId = 1;
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            String name = intent.getComponent().getClassName();
            org.robolectric.android.controller.ServiceController<?> service = running.get(name);
            try {
                if (service == null) {
                    // One instance per service class, as the system keeps it: later starts reach it as commands.
                    service = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create();
                    running.put(name, service);
                } else {
                    service.withIntent(intent);
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            service.startCommand(0, startId++);
        }
        pass(duration);
    }

    private static void drop(String className, String field) {
        AppDriver.drop(className, field);
    }
}
