/*
 * Drives the app's start screen, SplashActivity, through its paths, checking which backend calls
 * it makes, what it saves to preferences and which screen it opens next. A first start shows the
 * privacy dialog, and agreeing or disagreeing in it decides what comes next. Starts through
 * Start.launch with a user token set skip the dialog and route to home or sign-in. Each test
 * launches and then waits with Settle before it asserts anything.
 */
package com.fenverex.dls.ui.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import app.config2.AppConfig;
import app.evmenex.dialog.AgreementDialogFragment;
import app.util2.PreferenceStore;
import app.util2.UserSession;
import com.fenverex.dls.R;
import com.fenverex.dls.start.Start;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.main.MainActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start and the welcome pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * contains() compares whole strings, so these must equal recorded entries exactly, method and
     * path alike.
     */
    private static final String BASE_INFO = "GET /dls/api/app/v1/component/appBaseInfo";
    private static final String USER_INFO = "GET /dls/api/app/v1/user/info";

    /**
     * JUnit makes a new test instance, and so a new Backend, for each test method.
     */
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void freshApp() {
        Screens.appStarted();
    }

    /** A first start: launched as the system launches the app, before any consent. */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity activity = Screens.open(SplashActivity.class, launch);
        // The tests call privacyDialog(activity) without a null check, so launch returns only once
        // the dialog is attached.
        Settle.until("the privacy dialog", () -> privacyDialog(activity) != null);
        return activity;
    }

    /**
     * Returns the first AgreementDialogFragment attached, or null when there is none. The
     * second-start test relies on that null.
     */
    private static AgreementDialogFragment privacyDialog(SplashActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgreementDialogFragment) {
                return (AgreementDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void firstStartFetchesBaseInfoAndShowsPrivacyDialog() {
        SplashActivity activity = launch();

        assertTrue(backend.requests().contains(BASE_INFO));
        // The default "" makes this fail when nothing was saved, unless the seeded userProtocol is
        // itself empty.
        assertEquals(backend.store().doc("appBaseInfo").get("userProtocol").getAsString(),
                PreferenceStore.getPreference("USER_AGREEMENT_URL", ""));
        // No user info is fetched while consent is still pending.
        assertFalse(backend.requests().contains(USER_INFO));
        // peekNextStartedActivity leaves the intent queued; null means no screen was opened behind
        // the dialog.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void agreeingStoresConsentAndTheGuideLeadsToSignIn() {
        SplashActivity activity = launch();
        // value_text1 is the button this test treats as agreeing.
        Screens.click(Screens.dialogView(privacyDialog(activity), R.id.value_text1));

        // The default false makes this pass only if true was actually stored.
        assertEquals(true, PreferenceStore.getPreference(AppConfig.splashGuideKey, false));
        assertTrue(activity.isFinishing());
        SplashGuideActivity guide = Screens.follow(activity, SplashGuideActivity.class);
        Screens.click(guide, R.id.tv_skip);
        Screens.follow(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void disagreeingClosesWithoutConsent() {
        SplashActivity activity = launch();
        Screens.click(Screens.dialogView(privacyDialog(activity), R.id.value_text2));

        assertEquals(false, PreferenceStore.getPreference(AppConfig.splashGuideKey, false));
        assertTrue(activity.isFinishing());
        // getNextStartedActivity consumes the queued intent; null means disagreeing opened no
        // screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondStartSkipsDialogAndOpensHomeForSignedInUser() {
        // The token is set before Start.launch so that the start sees it.
        UserSession.setUserToken("seed-token-10001");
        SplashActivity activity = Start.launch();
        // Here the wait is for a started screen, not for the dialog.
        Settle.until("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertNull(privacyDialog(activity));
        assertTrue(backend.requests().contains(USER_INFO));
        // This consumes the intent that the Settle condition only peeked at.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondStartWithoutASessionOpensSignIn() {
        // A token is set, yet sign-in still opens, so the outcome depends on the user-info answer
        // and not only on a token being present.
        UserSession.setUserToken("tk-expired");
        SplashActivity activity = Start.launch();
        Settle.until("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(backend.requests().contains(USER_INFO));
        Screens.follow(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
    }
}
