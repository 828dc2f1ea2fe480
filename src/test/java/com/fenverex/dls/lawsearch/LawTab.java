package com.fenverex.dls.lawsearch;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.ActivityTracker;

import com.fenverex.dls.R;
import com.fenverex.dls.start.Start;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.lawsearch.view.LawSearchFragment;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;

import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The law-search tab (法搜) as the main screen shows it to the signed-in seed user, and the searches its box opens. */
public final class LawTab {
    public final MainActivity main;
    public final LawSearchFragment tab;

    private LawTab(MainActivity main, LawSearchFragment tab) {
        this.main = main;
        this.tab = tab;
    }

    /** The main screen, as the start screen opens it (Start), with the 法搜 tab tapped and its search tabs loaded. */
    public static LawTab open(Backend backend) {
        // MyApplication registers the screen tracker once a JVM (its guard still holds an earlier
        // test's application): register it with this test's, as the app's start does
        ActivityTracker.Companion.setApplication(null);
        ActivityTracker.instance.init(RuntimeEnvironment.getApplication());
        MainActivity main = Start.main();
        Screens.clickText(main.findViewById(R.id.tab_bar), "法搜");
        Settle.quiet();
        LawSearchFragment tab = (LawSearchFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LawSearchFragment).findFirst().get();
        RecyclerView kinds = tab.requireView().findViewById(R.id.recycler_view);
        Settle.until("search tabs", () -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() > 0);
        return new LawTab(main, tab);
    }

    /** The main screen's 我的 tab, and the screen its entry (my_collect, my_history, case_history) opens. */
    public <T extends Activity> T mine(int entry) {
        Screens.clickText(main.findViewById(R.id.tab_bar), "我的");
        Settle.quiet();
        Screens.click(main.findViewById(entry));
        return Screens.open(Screens.next(main));
    }

    public View view(int id) {
        return tab.requireView().findViewById(id);
    }

    /** Taps the text as a finger does: the row or button holding it takes the tap. */
    public static void tap(View root, String text) {
        Screens.click(target(root, text));
    }

    /** Taps the text in a list, scrolled to it first as a user's swipe brings it into view. */
    public static void tapInList(View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; Screens.findText(rows, text) == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            Settle.quiet();
        }
        tap(rows, text);
    }

    /**
     * Taps the text and returns at once, before the main looper runs: for a button whose work
     * runs on its own thread while its screen closes on the main thread.
     */
    public static void press(View root, String text) {
        View target = target(root, text);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.tappable(target);
        target.performClick();
    }

    /**
     * A second later, draws the window once as the screen shows a frame: a drawer slides while the
     * window draws (DrawerLayout.computeScroll), so one opened a second ago is open after it.
     */
    public static void frame(Activity screen) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View window = screen.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    /** The view that takes a tap on the text: the text's nearest clickable ancestor (or itself). */
    private static View target(View root, String text) {
        View shown = Screens.findText(root, text);
        if (shown == null) {
            fail("no view shows " + text + " in " + Screens.texts(root));
        }
        Screens.tappable(shown);
        View target = shown;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        return target;
    }

    /** Picks the kind of search in the tab row (法规, 案例, 法官 ...) and taps the search box. */
    public MainWisdomSearchActivity search(String kind) {
        tapInList(view(R.id.recycler_view), kind);
        Settle.quiet();
        Screens.click(view(R.id.sort_layout));
        return Screens.follow(main, MainWisdomSearchActivity.class);
    }

    /** Types the words into the search screen and taps 搜索: the screen it opens. */
    public static <T extends Activity> T find(MainWisdomSearchActivity search, String words) {
        Screens.type(search.findViewById(R.id.tv_search_main), words);
        Settle.quiet();
        Screens.click(search, R.id.tv_search);
        return Screens.open(Screens.next(search));
    }
}
