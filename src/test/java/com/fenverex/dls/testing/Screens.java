package com.fenverex.dls.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ActivityTracker;
import app.util2.PreferenceStore;
import app.util2.UserSession;

import com.fenverex.dls.dto.UserDto;
import com.fenverex.dls.stub.Store;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the screens as a user does: the app signed in, screens opened from the intents the app
 * starts, views found by id or text and clicked, rows of lists, dialogs and toasts read; the main
 * looper runs (Settle) while the requests go to the backend stand-in.
 */
public final class Screens {
    /** The stand-in's seed user. */
    public static final String SEED_USER = "10001";

    private Screens() {
    }

    /** The seed user's session, as sign-in leaves it. */
    public static void signIn() {
        answerOnMainThread();
        Application app = RuntimeEnvironment.getApplication();
        appStarted();
        app.getSharedPreferences(PreferenceStore.FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        UserSession.setUserToken("seed-token-" + SEED_USER);
        UserSession.setCoripId("c" + SEED_USER);
    }

    /** Signs the app in as the user: a session in the stand-in, the token and the profile in the app's store. */
    public static void signIn(Store store, String token, String userId, String name) {
        appStarted();
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("userId", userId);
        store.save("sessions", "token", session);
        UserSession.setUserToken(token);
        UserSession.saveUserInfo(new UserDto(null, name, userId, null, null, null));
    }

    /**
     * On Android, Retrofit hands Call.enqueue results to the main thread; on the JVM host it picks
     * its plain-Java platform (it checks java.vm.name for "Dalvik") and calls back on OkHttp's
     * threads, where the screens' toasts and views fail. The host is given Retrofit's Android
     * platform, and services built before are built again.
     */
    public static void answerOnMainThread() {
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

    /** What the app's Application does at start that the screens rely on: it records itself (the preferences read it). */
    public static void appStarted() {
        ActivityTracker.Companion.setApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * Forgets the last tap: the screens ignore taps closer than a second (app.util2.ClickThrottle,
     * static), and each test starts the clock anew.
     */
    public static void freshTaps() {
        try {
            Field f = Class.forName("app.util2.ClickThrottle").getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain screen to start the screens from, as their openers do. */
    public static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** A screen holding the fragment as the main screen holds its tabs. */
    public static AppCompatActivity host(Fragment fragment) {
        appStarted();
        AppCompatActivity activity = host();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab").commitNow();
        return activity;
    }

    /** Starts the screen the intent names, as the system would, and lets its first load finish. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        assertNotNull("no screen was started", intent);
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen with the intent its opener sent, and lets its first requests come back. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Settle.quiet();
        return activity;
    }

    /** The screen the activity started last (and clears it). */
    public static Intent next(Activity from) {
        Settle.quiet();
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen the activity asked to start next, opened as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
        return open(expected, next);
    }

    public static <V extends View> V view(Activity a, int id) {
        V v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        return v;
    }

    public static void click(View v) {
        // a person's taps are more than a second apart (the screens throttle faster ones)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tappable(v);
        v.performClick();
        Settle.quiet();
    }

    /** Fails, naming the view, when a user could not tap it: not shown, or no width or height where it is laid out. */
    public static void tappable(View v) {
        String name = v.getClass().getSimpleName();
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId()) + " (" + name + ")";
            } catch (android.content.res.Resources.NotFoundException e) {
                name = "#" + Integer.toHexString(v.getId()) + " (" + name + ")";
            }
        }
        if (!v.isShown()) {
            fail(name + " is not shown: a user can't tap it");
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            fail(name + " is " + v.getWidth() + " x " + v.getHeight() + " px: a user can't tap it");
        }
    }

    /** Fails unless a user could tap the view and sees all of it: no parent and no screen edge cuts it off. */
    public static void whole(View v) {
        tappable(v);
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || seen.width() != v.getWidth() || seen.height() != v.getHeight()) {
            fail(v.getWidth() + " x " + v.getHeight() + " px view shows only " + seen.toShortString());
        }
    }

    /** Taps a view that takes touches rather than clicks (the floating timer): a press and a release at its centre. */
    public static void touch(View v) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tappable(v);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        Settle.quiet();
    }

    public static void click(Activity a, int id) {
        click(view(a, id));
    }

    public static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    /** Lays the list out as a screen shows it. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.requestLayout();
    }

    /** The row at the position, laid out as the list shows it; fails if there is none. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Clicks the item at the position of the list, as a tap on its row. */
    public static void clickItem(RecyclerView list, int position) {
        clickItem(list, position, View.NO_ID);
    }

    /** Clicks the view of the row that takes the tap (the row itself with NO_ID), once the row is there. */
    public static void clickItem(RecyclerView list, int position, int viewId) {
        Settle.until("row " + position, () -> {
            layOut(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View row = row(list, position);
        View target = viewId == View.NO_ID ? row : row.findViewById(viewId);
        tappable(target);
        target.performClick();
        Settle.quiet();
    }

    /** Every text shown under the view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof RecyclerView) {
            layOut((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The first view under root that shows the text, or null. */
    public static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the first view under root that shows the text; fails if none does. */
    public static void clickText(View root, String text) {
        ShadowLooper.idleMainLooper();
        View v = findText(root, text);
        if (v == null) {
            fail("no view shows " + text + " in:\n" + texts(root));
        }
        tappable(v);
        v.performClick();
    }

    /** The dialog shown last (fails if none is showing). */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            fail("no dialog is showing");
        }
        return d;
    }

    /** The dialog fragment shown last by the activity (or one of its fragments). */
    public static DialogFragment dialog(FragmentActivity a) {
        Settle.quiet();
        DialogFragment found = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                found = (DialogFragment) f;
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof DialogFragment) {
                    found = (DialogFragment) c;
                }
            }
        }
        assertNotNull("no dialog shown", found);
        return found;
    }

    public static View dialogView(DialogFragment d, int id) {
        View root = d.getView() != null ? d.getView() : d.getDialog().getWindow().getDecorView();
        View v = root.findViewById(id);
        if (v == null && d.getDialog() != null) {
            v = d.getDialog().findViewById(id);
        }
        assertNotNull("dialog view", v);
        return v;
    }

    /** The text of the latest toast (the app's toasts are custom views), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String plain = ShadowToast.getTextOfLatestToast();
        if (toast == null || plain != null) {
            return plain;
        }
        List<String> t = toast.getView() == null ? List.of() : texts(toast.getView());
        return t.isEmpty() ? null : String.join(" ", t);
    }

    /** The first four bytes (as ASCII) of the file the screen hands to the share sheet, once it has. */
    public static String sharedFileHead(Activity a) throws Exception {
        Intent[] chooser = new Intent[1];
        Settle.until("the share sheet", () -> {
            for (Intent started; (started = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
                    chooser[0] = started;
                }
            }
            return chooser[0] != null;
        });
        Uri file = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = a.getContentResolver().openInputStream(file)) {
            return new String(in.readNBytes(4), StandardCharsets.US_ASCII);
        }
    }

    /** Runs a bridge call on a thread of its own, as a page's script makes it on a device: what it threw, or null. */
    public static Throwable fromPage(Runnable bridgeCall) throws InterruptedException {
        Throwable[] thrown = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                bridgeCall.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        script.start();
        script.join();
        return thrown[0];
    }
}
