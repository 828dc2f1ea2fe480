package com.fenverex.dls.p8;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ActivityTracker;
import app.util2.UserSession;

import com.fenverex.dls.dto.UserDto;
import com.fenverex.dls.stub.Store;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the P8 screens as a user does: screens are opened from the intents the app starts, views
 * are found by id and clicked, and the main looper runs while the requests go to the stand-in.
 */
final class P8Ui {
    private P8Ui() {
    }

    /** Signs the app in as the stand-in's seed user (a session there, token and profile here). */
    static void signIn(Store store) {
        ActivityTracker.Companion.setApplication(RuntimeEnvironment.getApplication());
        JsonObject session = new JsonObject();
        session.addProperty("token", "tk-p8");
        session.addProperty("userId", "10001");
        store.save("sessions", "token", session);
        UserSession.setUserToken("tk-p8");
        UserSession.saveUserInfo(new UserDto(null, "测试律师", "10001", null, null, null));
    }

    /** A plain screen to start the part's screens from, as their openers do. */
    static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Starts the screen the intent names, as the system would, and lets its first load finish. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        assertNotNull("no screen was started", intent);
        String name = intent.getComponent().getClassName();
        try {
            Class<T> cls = (Class<T>) Class.forName(name);
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the activity started last (and clears it). */
    static Intent next(Activity from) {
        settle();
        return shadowOf(from).getNextStartedActivity();
    }

    static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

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

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static <V extends View> V view(Activity a, int id) {
        V v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        return v;
    }

    static void click(View v) {
        // a person's taps are more than a second apart (the screens throttle faster ones)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        v.performClick();
        settle();
    }

    static void click(Activity a, int id) {
        click(view(a, id));
    }

    static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    /** Clicks the item at the position of the list, as a tap on its row. */
    static void clickItem(RecyclerView list, int position) {
        clickItem(list, position, View.NO_ID);
    }

    /** Clicks the view of the row that takes the tap (the row itself with NO_ID). */
    static void clickItem(RecyclerView list, int position, int viewId) {
        until("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == View.NO_ID ? row : row.findViewById(viewId)).performClick();
        settle();
    }

    /** Every text shown under the view. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            r.layout(0, 0, 1080, 4000);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    static boolean shows(Activity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }


    /** The text of the latest toast (the app's toasts are custom views), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null) {
            return plain;
        }
        List<String> t = texts(toast.getView());
        return t.isEmpty() ? null : String.join(" ", t);
    }
}
