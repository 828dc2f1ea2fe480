/*
 * Walks the ways in from the launch intent: splash and its privacy dialog, the welcome pages,
 * sign-in, each main tab, a message row and a tab's dialog. On each window, fits walks the view
 * tree and records every visible view with a click listener that has no size or, unless a
 * scrolling or paging parent can bring it into sight, lies outside the window's on-screen area.
 * Each tap goes through touch, which sends a press and a release to the root view at the control's
 * centre and fails unless that very control reports a click. The steps run in order, because
 * follow takes the intent the previous tap started.
 */
package com.fenverex.dls.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.fenverex.dls.R;
import com.fenverex.dls.start.Start;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.main.view.SplashActivity;
import com.fenverex.dls.ui.main.view.SplashGuideActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ways in from the start on a phone of 360 x 740 dp, followed by touches: the privacy dialog, the
 * welcome pages, sign-in, each tab of the main screen, a list row and a tab's dialog. On each screen
 * every control the code listens to has a size and lies on the screen, and each tap is a touch that
 * reaches the control it aims at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneWalkTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void everyControlFromTheStartHasRoomAndTakesATouch() {
        // The preferences the splash reads need the Application recorded first.
        Screens.appStarted();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Screens.open(SplashActivity.class, launch);
        // The dialog only appears once the splash's first work is done, so the loop waits for any
        // dialog before looking it up.
        Settle.until("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        DialogFragment privacy = Screens.dialog(splash);
        fits(privacy.requireDialog().getWindow().getDecorView());
        // The next line fails unless this touch made the splash start the welcome pages.
        touch(Screens.dialogView(privacy, R.id.value_text1));

        SplashGuideActivity guide = Screens.follow(splash, SplashGuideActivity.class);
        fits(guide.getWindow().getDecorView());
        touch(guide.findViewById(R.id.tv_skip));
        fits(Screens.follow(guide, LoginActivity.class).getWindow().getDecorView());

        MainActivity main = Start.main();
        LinearLayout bar = main.findViewById(R.id.tab_bar);
        // Tabs are touched from last to first, so the walk ends on tab 0, where the message list
        // below is looked up; with four tabs the order is 3, 2, 1, 0.
        for (int tab = bar.getChildCount() - 1; tab >= 0; tab--) {
            touch(bar.getChildAt(tab));
            fits(main.getWindow().getDecorView());
        }
        RecyclerView messages = main.findViewById(R.id.list_recycler);
        Settle.until("the workbench's messages", () -> messages.findViewHolderForAdapterPosition(0) != null);
        touch(messages.findViewHolderForAdapterPosition(0).itemView);
        // A null here means the row's tap started no screen.
        assertTrue("the workbench's message row opens nothing", Screens.next(main) != null);

        touch(bar.getChildAt(2));
        touch(main.findViewById(R.id.editSkillLayout));
        fits(Screens.dialog().getWindow().getDecorView());
    }

    /** Fails naming each shown control of the window that has no width or height, or that lies past the screen's edge. */
    private static void fits(View window) {
        ShadowLooper.idleMainLooper();
        int width = window.getResources().getDisplayMetrics().widthPixels;
        int height = window.getResources().getDisplayMetrics().heightPixels;
        List<String> faults = new ArrayList<>();
        // The area is the display clipped to the window's own size, so a dialog window 900 px wide
        // on a 1080 px display is checked against 900 px.
        collect(window, new Rect(0, 0, Math.min(width, window.getWidth()), Math.min(height, window.getHeight())), faults);
        if (!faults.isEmpty()) {
            fail("on a 360 x 740 dp screen: " + faults);
        }
    }

    private static void collect(View v, Rect screen, List<String> faults) {
        // A view that is not VISIBLE hides its whole subtree, so none of its children is checked.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.hasOnClickListeners()) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            Rect place = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            if (v.getWidth() <= 0 || v.getHeight() <= 0) {
                faults.add(name(v) + " is " + v.getWidth() + " x " + v.getHeight() + " px");
            } else if (!scrolls(v) && !screen.contains(place)) {
                faults.add(name(v) + " at " + place.toShortString() + " is off the screen");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), screen, faults);
            }
        }
    }

    /** Whether a parent scrolls or pages the view into sight. */
    private static boolean scrolls(View v) {
        // The climb stops at the first parent that is not a View, the top of the window.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager || p instanceof ViewPager2) {
                return true;
            }
        }
        return false;
    }

    /** A press and a release at the control's centre, sent to its window as a finger sends them; fails unless the control takes the click. */
    private static void touch(View v) {
        // Advances the clock a second so the app's tap throttle does not drop this tap as too
        // close to the last one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.whole(v);
        boolean[] clicked = new boolean[1];
        View.AccessibilityDelegate before = v.getAccessibilityDelegate();
        v.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                // performClick sends TYPE_VIEW_CLICKED through this view's delegate, so the flag
                // is set only when this control, not a view above or inside it, handles the touch.
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                super.sendAccessibilityEvent(host, eventType);
            }
        });
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            // Sent to the root so hit-testing picks the receiver as for a finger; window
            // coordinates match the root's.
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        // The release posts the click rather than running it, so the looper must run before the
        // flag is read.
        ShadowLooper.idleMainLooper();
        v.setAccessibilityDelegate(before);
        if (!clicked[0]) {
            fail("a touch at the centre of " + name(v) + " does not reach it");
        }
        Settle.quiet();
    }

    private static String name(View v) {
        try {
            // Ids that are NO_ID or not in the resources throw here, and the class name stands in.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }
}
