package io.zenderen.zenderen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import app.api.ApiResponse;

import com.google.gson.Gson;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import config.AppConfig;

import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.models.UserForm;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewmodels.AccountViewModel;

/**
 * Starts the program: the server stand-in, then the manifest's launcher activity as a launcher would, followed
 * to the screen the app lands on, which is printed with its fragments and texts.
 *   mvn -B -q test -Dtest=LaunchApp                  (no saved session: the app lands on main's guest screen)
 *   mvn -B -q test -Dtest=LaunchApp -Dsession=EMAIL:PASSWORD   (logs in first and saves the session as the app
 *                                                    does, so the launch logs in by itself and lands on main)
 * Not matched by Surefire's default includes (*Test), so it runs only when asked.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        AppDriver.server();
        // The device creates the manifest's content providers when the app starts; Robolectric leaves that to us.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        String session = System.getProperty("session", "");
        if (!session.isEmpty()) {
            saveSession(session.substring(0, session.indexOf(':')), session.substring(session.indexOf(':') + 1));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        System.out.println("Launching " + cls.getName());
        Activity landed = AppDriver.start(cls, main);
        pass(1600); // the launcher's pause after the server status
        if (landed instanceof SplashActivity && ((SplashActivity) landed).binding.permissionGuideLayout.getVisibility() == View.VISIBLE) {
            // First start on this device: the user confirms the permission guide and answers the system's question.
            System.out.print(AppDriver.describe(landed));
            AppDriver.tap(((SplashActivity) landed).binding.permissionConfirmButton);
            landed.onRequestPermissionsResult(0, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                    new int[] {PackageManager.PERMISSION_GRANTED});
        }
        landed = AppDriver.follow(landed);
        pass(500);
        System.out.print(AppDriver.describe(landed));
    }

    private static void pass(long millis) {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppDriver.settle();
        }
    }

    /** Logs in on the server stand-in (member/login, as the login screen does) and stores the session it answers. */
    private static void saveSession(String email, String password) throws Exception {
        UserForm form = new UserForm();
        form.email = email;
        form.password = password;
        form.token = AppConfig.getPushToken();
        ApiResponse answer = (ApiResponse) new AccountViewModel().login(form).blockingGet();
        if (!"00".equals(answer.getCode())) {
            throw new AssertionError("login refused: " + answer.getCode() + " " + answer.getMessage());
        }
        JSONObject info = new JSONObject(new Gson().toJson(answer.getData())).getJSONObject("info");
        AppConfig.setLoginInfo(email, info.getInt("no"), info.getString("private"));
        System.out.println("Saved the session of " + email);
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
