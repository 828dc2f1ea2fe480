package com.fenverex.dls.p7;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
 * Drives the P7 screens as a user does: screens are opened from the intents the app starts (by the
 * class name they carry), views are found by id and clicked, and the main looper runs while the
 * requests go to the backend stand-in.
 */
final class P7Ui {
    private P7Ui() {
    }

    /**
     * The workbench's office page (P1's module grid, page 1); positions 2, 3 and 4 open the
     * customers, the contracts and the approvals.
     */
    static Intent openModule(int position) {
        String name = "com.fenverex.dls.ui.workbench.view.WorkBenchHomeFragment";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment grid;
        try {
            Object companion = Class.forName(name).getField("Companion").get(null);
            grid = (Fragment) companion.getClass().getMethod("newInstance", int.class, int.class).invoke(companion, 1, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        clickItem((RecyclerView) grid.getView(), position);
        return next(host);
    }

    /** Signs the app in as the user: a session in the stand-in, the token and the profile in the app's store. */
    static void signIn(Store store, String userId) {
        freshTaps();
        ActivityTracker.Companion.setApplication(RuntimeEnvironment.getApplication());
        JsonObject session = new JsonObject();
        session.addProperty("token", "tk-p7-" + userId);
        session.addProperty("userId", userId);
        store.save("sessions", "token", session);
        UserSession.setUserToken("tk-p7-" + userId);
        JsonObject colleague = store.find("p7Colleagues", "userId", userId);
        UserSession.saveUserInfo(new UserDto(null, colleague.get("name").getAsString(), userId, null, null, null));
    }

    /**
     * Forgets the last tap: the screens ignore taps closer than a second (app.util2.ClickThrottle,
     * static), and each test starts the clock anew.
     */
    static void freshTaps() {
        try {
            java.lang.reflect.Field f = Class.forName("app.util2.ClickThrottle").getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** The dialog fragment shown last by the activity (or one of its fragments). */
    static DialogFragment dialog(FragmentActivity a) {
        settle();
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

    static View dialogView(DialogFragment d, int id) {
        View root = d.getView() != null ? d.getView() : d.getDialog().getWindow().getDecorView();
        View v = root.findViewById(id);
        if (v == null && d.getDialog() != null) {
            Dialog dialog = d.getDialog();
            v = dialog.findViewById(id);
        }
        assertNotNull("dialog view", v);
        return v;
    }

    /** The text of the latest toast (the app's toasts may be custom views), or null. */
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
