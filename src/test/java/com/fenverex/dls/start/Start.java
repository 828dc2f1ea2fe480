package com.fenverex.dls.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.config2.AppConfig;
import app.util2.PreferenceStore;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.main.view.SplashActivity;
import com.fenverex.dls.stub.Store;

import org.robolectric.RuntimeEnvironment;

/**
 * The app as a user starts it: launched as the system launches it, the privacy policy agreed
 * before, and the start screen followed to the screen it opens (the main screen with a session,
 * sign-in without one). The sign-in, main-screen and business-card tests begin here.
 */
public final class Start {
    private Start() {
    }

    /** The start screen, launched as the system launches the app (the consent stored, as after a first start). */
    public static SplashActivity launch() {
        Screens.appStarted();
        Screens.freshTaps();
        PreferenceStore.putPreference(AppConfig.splashGuideKey, true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Screens.open(SplashActivity.class, launch);
    }

    /** The seed user's main screen, reached from the start screen. */
    public static MainActivity main() {
        Screens.signIn();
        SplashActivity splash = launch();
        Settle.until("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return Screens.follow(splash, MainActivity.class);
    }

    /** The sign-in screen a start without a session opens. */
    public static LoginActivity signIn() {
        Screens.answerOnMainThread();
        Screens.appStarted();
        SplashActivity splash = launch();
        Settle.until("the sign-in screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return Screens.follow(splash, LoginActivity.class);
    }

    /** The main screen of a lawyer's corp (the seed user's corp made one), whose workbench has the lawyer page. */
    public static MainActivity lawyer(Store store) {
        store.find("users", "userId", Screens.SEED_USER).addProperty("corpType", "lawyer");
        return main();
    }

    /** The workbench's module grid page (0 office, 1 lawyer), paged to as a user swipes. */
    public static RecyclerView grid(MainActivity main, int page) {
        ViewPager2 pager = main.findViewById(R.id.second_pager);
        Settle.until("the grid page " + page, () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > page);
        pager.setCurrentItem(page, false);
        Settle.quiet();
        Fragment workbench = main.getSupportFragmentManager().findFragmentByTag("tab0");
        return (RecyclerView) workbench.getChildFragmentManager().findFragmentByTag("f" + page).getView();
    }
}
