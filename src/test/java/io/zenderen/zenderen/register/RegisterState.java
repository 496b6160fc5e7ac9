package io.zenderen.zenderen.register;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.Locale;

import config.AppConfig;
import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The state the register jobs start from: a member logged in on this device, the app started from its launcher. */
final class RegisterState {
    private RegisterState() {}

    static Store fresh() {
        Store store = AppDriver.fresh();
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
        // The member let the app use the camera (the scanner closes without it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        return store;
    }

    /** A new member with no albums, logged in on this device. */
    static Store.Member member(Store store, String email) {
        Store.Member member = store.addMember(email, "scan12345", email.substring(0, email.indexOf('@')), "KR");
        Store.Device device = store.addDevice(member, "robo-" + member.no, "Robolectric", "a", "127.0.0.1");
        AppConfig.setLoginInfo(member.email, member.no, store.openSession(member, device.no));
        return member;
    }

    /** A free serial of the album, made for this test so that tests sharing the stand-in do not meet. */
    static Store.Serial serial(Store store, int album, String tag) {
        Store.Serial serial = new Store.Serial();
        serial.serialnumber = String.format(Locale.ROOT, "ZD%03d%s%09d", album, tag, store.serials.size() + 1);
        serial.serialnumberNo = 9000 + store.serials.size();
        serial.albumNo = album;
        store.serials.put(serial.serialnumber, serial);
        return serial;
    }

    static MainActivity startApp() {
        return AppDriver.startMain();
    }

    /** Follows the activity that was started last from this one. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Activity next = AppDriver.follow(from);
        pass(Duration.ofMillis(800));
        if (!cls.isInstance(next)) {
            throw new AssertionError("expected " + cls.getSimpleName() + ":\n" + AppDriver.describe(next));
        }
        return cls.cast(next);
    }

    /** Hands a finished activity's result back to the activity that launched it. */
    static void returnResult(Activity launcher, Activity finished) {
        shadowOf(launcher).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        pass(Duration.ofMillis(800));
    }

    static Fragment screen(MainActivity main) {
        return AppDriver.screen(main);
    }

    static void click(View view) {
        AppDriver.tap(view);
        pass(Duration.ofMillis(800));
    }

    static void pass(Duration duration) {
        AppDriver.settleFor(duration);
    }

    private static void drop(String className, String field) {
        AppDriver.drop(className, field);
    }
}
