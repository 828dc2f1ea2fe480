package com.fenverex.dls.p10;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import app.util2.ActivityTracker;
import app.util2.PreferenceStore;
import app.util2.UserSession;

import com.fenverex.dls.testing.Backend;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** What the P10 tests share: the signed-in seed user, the main looper while requests run, toasts, clicks. */
final class P10 {
    static final String TOKEN = "seed-token-10001";
    static final String USER_ID = "10001";

    private P10() {
    }

    /** The seed user's session, as sign-in leaves it. */
    static void signIn() {
        answerOnMainThread();
        Application app = ApplicationProvider.getApplicationContext();
        ActivityTracker.Companion.setApplication(app);
        app.getSharedPreferences(PreferenceStore.FILE_NAME, android.content.Context.MODE_PRIVATE).edit().clear().commit();
        UserSession.setUserToken(TOKEN);
        UserSession.setCoripId("c10001");
    }

    /**
     * On Android, Retrofit hands Call.enqueue results to the main thread; on the JVM host it picks
     * its plain-Java platform (it checks java.vm.name for "Dalvik") and calls back on OkHttp's
     * threads, where the screens' toasts and views fail. The host is given Retrofit's Android
     * platform, and services built before are built again.
     */
    static void answerOnMainThread() {
        try {
            Class<?> platform = Class.forName("retrofit2.Platform");
            Field current = platform.getDeclaredField("PLATFORM");
            current.setAccessible(true);
            Class<?> android = Class.forName("retrofit2.Platform$Android");
            if (!android.isInstance(current.get(null))) {
                Constructor<?> make = android.getDeclaredConstructor();
                make.setAccessible(true);
                Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
                unsafe.putObject(unsafe.staticFieldBase(current), unsafe.staticFieldOffset(current), make.newInstance());
            }
            Field retrofits = Class.forName("network.ServiceLocator").getDeclaredField("RETROFITS");
            retrofits.setAccessible(true);
            ((java.util.Map<?, ?>) retrofits.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the screen with the intent its opener sent, and lets its first requests come back. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        quiet();
        return c.get();
    }

    /** The screen the activity asked to start next, opened as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
        return open(expected, next);
    }

    /** Loops the main looper until the condition holds; fails after ten seconds. */
    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("timed out waiting for " + what);
    }

    /** Lets pending requests finish (a fixed time). */
    static void quiet() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Text of the latest toast (the app's toasts are custom views), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String plain = ShadowToast.getTextOfLatestToast();
        return plain != null ? plain : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Every text the view shows, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row at the position, laid out as the list shows it. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row " + position);
        }
        return holder.itemView;
    }

    static JsonObject user(Backend backend) {
        return backend.store().find("users", "userId", USER_ID);
    }

    /** Whether the stand-in served the path (any host variant). */
    static boolean served(Backend backend, String method, String pathEnd) {
        for (String r : backend.requests()) {
            if (r.startsWith(method + " ") && r.endsWith(pathEnd)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the first view under root that shows the text; fails if none does. */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            fail("no view shows " + text + " in:\n" + texts(root));
        }
        v.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last (fails if none is showing). */
    static android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            fail("no dialog is showing");
        }
        return d;
    }
}
