package io.zenderen.zenderen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;

import viewmodels.TranslationViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Store;
import server.StubServer;
import config.AppConfig;
import config.PreferenceStore;

import java.time.Duration;

/**
 * Drives the app as a user would under Robolectric: the server stand-in on this machine, the main looper run
 * until the app's background calls have answered, and each activity the app starts followed to the next.
 */
public final class AppDriver {
    private static StubServer server;
    private static Application hostedApp;

    private AppDriver() {}

    /** The server stand-in on the port the app's server address names, started once per test JVM. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(StubServer.DEFAULT_PORT);
        }
        return server;
    }

    /** Runs the main looper until nothing new has arrived for a while (background calls post back to it). */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 10_000;
        while (System.currentTimeMillis() < deadline) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** What the device does for the app: MusicService answers the screens' bindService with its binder. */
    private static void host() {
        Application app = RuntimeEnvironment.getApplication();
        if (hostedApp == app) {
            return;
        }
        // The player's live data are static, as in the app's one process: a new test's app starts with new
        // ones, so the last test's screens (never destroyed) don't answer its profile.
        TranslationViewModel.profileLiveData = null;
        TranslationViewModel.settingsLiveData = null;
        TranslationViewModel.verifiedLiveData = null;
        // media3 keeps session ids in one static map for the whole sandbox: the last test's session goes.
        if (hostedApp instanceof AppController && ((AppController) hostedApp).session != null) {
            ((AppController) hostedApp).session.release();
        }
        hostedApp = app;
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(app, MusicService.class)));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        host();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /** Lets time pass on the main looper in 100 ms steps, giving the app's background calls a moment to post back. */
    public static void pass(Duration duration) {
        for (long waited = 0; waited < duration.toMillis(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets time pass on the main looper in 100 ms steps, settling after each (see settle). */
    public static void settleFor(Duration duration) {
        for (long waited = 0; waited < duration.toMillis(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /**
     * The display draws the screen for this long, a frame every 20 ms, as a device does: what moves only on
     * drawn frames (a drawer's slide, the player panel's motion) runs. Then the looper settles.
     */
    public static void frames(Activity activity, Duration duration) {
        View screen = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (long drawn = 0; drawn < duration.toMillis(); drawn += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.draw(canvas);
        }
        settle();
    }

    /** Starts the launcher and follows it to the main screen (the splash shows for 1.5 s after its calls answer). */
    public static MainActivity startMain() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        pass(Duration.ofMillis(1600));
        for (int waited = 0; waited < 8000 && shadowOf(splash).peekNextStartedActivity() == null; waited += 200) {
            pass(Duration.ofMillis(200));
        }
        Activity main = follow(splash);
        pass(Duration.ofMillis(800));
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("the app did not reach the main screen:\n" + describe(main));
        }
        return (MainActivity) main;
    }

    /** The fragment the main screen's navigation host shows. */
    public static Fragment screen(MainActivity main) {
        return main.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The app as a new install on this device has it: no database, server client, push instance or saved
     * settings, and no one logged in. Returns the stand-in's data.
     */
    public static Store fresh() {
        Store store = server().state();
        drop("io.zenderen.zenderen.database.AppDatabase", "instance");
        drop("core.MediaTypes", "retrofit");
        drop("com.google.firebase.messaging.FirebaseMessaging", "instance");
        // Robolectric does not create the manifest's content providers: the provider's context is set as on a device.
        com.gun0912.tedpermission.provider.TedPermissionProvider.t = RuntimeEnvironment.getApplication();
        PreferenceStore.preferences = null;
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        AppConfig.memberInfo = null;
        AppConfig.pushToken = "";
        AppConfig.isOnline = false;
        return store;
    }

    /** A member of the stand-in logged in on this device on an earlier start (the session of their first device). */
    public static Store.Member loggedIn(Store store, String email) {
        Store.Member member = store.memberByEmail(email);
        AppConfig.setLoginInfo(member.email, member.no, store.openSession(member, member.devices.get(0).no));
        return member;
    }

    /** Clears a static field of the app (a cached instance), as a new process would have it. */
    public static void drop(String className, String field) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + field, e);
        }
    }

    /** The first text view under this view that reads exactly this text, or null. */
    public static View find(View view, String text) {
        return first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view under this view (itself included) that passes the test, or null. */
    private static View first(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger's tap on this view, as a user gives it: the view is scrolled into sight, then a touch goes down and
     * up at the middle of the part of it that shows, through its window, and the looper runs what the tap posted.
     * Fails when the view is hidden, of no size, off the screen, or covered there by another view that takes the
     * touch (the view that takes it must be this one, or, for a view that takes no touch itself, one around it).
     */
    public static void tap(View view) {
        touch(view, 0);
    }

    /** The finger presses this view and holds it past the long-press time, as tap does otherwise. */
    public static void longPress(View view) {
        touch(view, android.view.ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void touch(View view, long holdMillis) {
        String name = name(view);
        if (!view.isAttachedToWindow() || !view.isShown()) {
            throw new AssertionError("the finger can't tap " + name + ": it is hidden");
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getAlpha() == 0f) {
                throw new AssertionError("the finger can't tap " + name + ": it is transparent (" + name(v) + ")");
            }
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("the finger can't tap " + name + ": it has no size");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect shown = new Rect();
        View root = view.getRootView();
        int[] rootAt = new int[2];
        root.getLocationOnScreen(rootAt);
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        if (!view.getGlobalVisibleRect(shown) || !shown.intersect(-rootAt[0], -rootAt[1],
                screen.widthPixels - rootAt[0], screen.heightPixels - rootAt[1])) {
            throw new AssertionError("the finger can't tap " + name + ": it is off the screen (" + shown.toShortString() + ")");
        }
        seen(view, name, shown);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        View taker = root;
        try {
            while (taker instanceof ViewGroup) {
                java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
                first.setAccessible(true);
                Object target = first.get(taker);
                if (target == null) {
                    break;
                }
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                taker = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        boolean reached = false;
        for (View v = view; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached = v == taker && (v != root || root.isClickable());
        }
        if (!reached) {
            event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            throw new AssertionError("the finger can't tap " + name + " at (" + (int) x + ", " + (int) y
                    + "): " + (taker == root ? "nothing takes the touch there" : name(taker) + " takes the touch there"));
        }
        if (holdMillis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        }
        event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Below this largest difference of a colour channel (of 255), a view or a word is a faint shade: it can't be seen. */
    private static final int FAINT = 48;

    /**
     * The finger also sees: the view (drawn with it and without it), each word shown in it and its caption (drawn
     * with the word's colour and without) must change the screen by more than a faint shade; and a control must
     * show a word, on it or as its caption (a text view whose labelFor names it), unless it shows a picture that the
     * server sends (one that Glide loaded into it).
     */
    private static void seen(View view, String name, Rect shown) {
        View root = view.getRootView();
        float alpha = view.getAlpha();
        android.graphics.Bitmap with = draw(root, shown);
        view.setAlpha(0f);
        android.graphics.Bitmap without = draw(root, shown);
        view.setAlpha(alpha);
        if (!differs(with, without, shown)) {
            throw new AssertionError("the finger can't see " + name + ": it is drawn in the colours behind it");
        }
        java.util.List<TextView> words = new java.util.ArrayList<>();
        words(view, words);
        // The caption nearest to the control: a row's own, where rows repeat their ids.
        TextView caption = null;
        for (android.view.ViewParent p = view.getParent(); caption == null && view.getId() != View.NO_ID && p instanceof View; p = p.getParent()) {
            caption = caption((View) p, view.getId());
        }
        if (caption != null) {
            words.add(caption);
        }
        if (words.isEmpty() && !picture(view)) {
            throw new AssertionError("the finger sees no word on " + name + " (nor a caption naming it)");
        }
        for (TextView word : words) {
            Rect at = new Rect();
            if (!word.getGlobalVisibleRect(at)) {
                continue;
            }
            android.content.res.ColorStateList colors = word.getTextColors();
            android.content.res.ColorStateList hints = word.getHintTextColors();
            android.graphics.Bitmap shownWord = draw(root, at);
            word.setTextColor(android.graphics.Color.TRANSPARENT);
            word.setHintTextColor(android.graphics.Color.TRANSPARENT);
            android.graphics.Bitmap noWord = draw(root, at);
            word.setTextColor(colors);
            word.setHintTextColor(hints);
            if (!differs(shownWord, noWord, at)) {
                throw new AssertionError("the finger can't read \"" + (word.length() > 0 ? word.getText() : word.getHint())
                        + "\" on " + name + ": it is drawn in the colour behind it");
            }
        }
    }

    /** The text views with a word (text, or a hint while empty) that show in this view, itself included. */
    private static void words(View view, java.util.List<TextView> out) {
        if (!view.isShown() || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence word = text.length() > 0 ? text.getText() : text.getHint();
            if (word != null && word.toString().trim().length() > 0) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown text view under this view whose labelFor names the control, or null. */
    private static TextView caption(View view, int control) {
        return (TextView) first(view, v -> v instanceof TextView && ((TextView) v).getLabelFor() == control && v.isShown());
    }

    /** Whether this view, or an image shown in it, holds a picture that Glide loaded (the server's picture). */
    private static boolean picture(View view) {
        return first(view, v -> v instanceof android.widget.ImageView && v.isShown()
                && v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null) != null;
    }

    /** The window drawn as the display draws it (native graphics), within this part of it. */
    private static android.graphics.Bitmap draw(View root, Rect part) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.clipRect(part);
        root.draw(canvas);
        return bitmap;
    }

    /** Whether some pixel of this part differs between the two by more than a faint shade in a colour channel. */
    private static boolean differs(android.graphics.Bitmap a, android.graphics.Bitmap b, Rect part) {
        Rect in = new Rect(part);
        if (!in.intersect(0, 0, a.getWidth(), a.getHeight())) {
            return false;
        }
        int[] one = new int[in.width()];
        int[] two = new int[in.width()];
        for (int y = in.top; y < in.bottom; y++) {
            a.getPixels(one, 0, in.width(), in.left, y, in.width(), 1);
            b.getPixels(two, 0, in.width(), in.left, y, in.width(), 1);
            for (int x = 0; x < one.length; x++) {
                for (int shift = 0; shift < 24; shift += 8) {
                    if (Math.abs(((one[x] >> shift) & 0xff) - ((two[x] >> shift) & 0xff)) > FAINT) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The finger taps this field, then types into it. */
    public static void type(EditText field, String text) {
        tap(field);
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view's id name (or class) and size, for the finger's messages. */
    private static String name(View view) {
        String id = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId()) + " (" + id + ")";
            } catch (android.content.res.Resources.NotFoundException e) {
                id = view.getId() + " (" + id + ")";
            }
        }
        return id + " " + view.getWidth() + "x" + view.getHeight();
    }

    /** Follows the activities the app starts from this one until it stays on one; returns that one. */
    public static Activity follow(Activity activity) {
        for (int hops = 0; hops < 10; hops++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = start(cls, next);
            } catch (ClassNotFoundException e) {
                throw new AssertionError("started activity is not in the build: " + next.getComponent(), e);
            }
        }
        return activity;
    }

    /** The activity, the fragments showing in it and the texts on screen, one per line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Activity: ").append(activity.getClass().getName()).append('\n');
        if (activity instanceof FragmentActivity) {
            fragments(((FragmentActivity) activity).getSupportFragmentManager(), "  ", out);
        }
        out.append("Texts on screen:\n");
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void fragments(FragmentManager manager, String indent, StringBuilder out) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                out.append("Fragment:").append(indent).append(fragment.getClass().getName()).append('\n');
                fragments(fragment.getChildFragmentManager(), indent + "  ", out);
            }
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("  ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
