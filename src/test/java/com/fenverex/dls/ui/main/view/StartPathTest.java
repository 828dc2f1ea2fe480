package com.fenverex.dls.ui.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.config2.AppConfig;
import app.evmenex.dialog.AgreementDialogFragment;
import app.util2.ActivityTracker;
import app.util2.PreferenceStore;
import app.util2.UserSession;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.main.MainActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's start (J01) and the welcome pages (J02), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private static final String BASE_INFO = "GET /dls/api/app/v1/component/appBaseInfo";
    private static final String USER_INFO = "GET /dls/api/app/v1/user/info";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void freshApp() {
        // ActivityTracker keeps the first Application it is given; each test has a new one
        ActivityTracker.Companion.setApplication(RuntimeEnvironment.getApplication());
    }

    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    private static AgreementDialogFragment privacyDialog(SplashActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgreementDialogFragment) {
                return (AgreementDialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void firstStartFetchesBaseInfoAndShowsPrivacyDialog() throws Exception {
        SplashActivity activity = launch();
        Settle.until("the privacy dialog", () -> privacyDialog(activity) != null);

        assertTrue(backend.requests().contains(BASE_INFO));
        assertEquals(backend.store().doc("appBaseInfo").get("userProtocol").getAsString(),
                PreferenceStore.getPreference("USER_AGREEMENT_URL", ""));
        assertFalse(backend.requests().contains(USER_INFO));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void agreeingStoresConsentAndOpensGuide() throws Exception {
        SplashActivity activity = launch();
        Settle.until("the privacy dialog", () -> privacyDialog(activity) != null);

        privacyDialog(activity).requireView().findViewById(R.id.value_text1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(true, PreferenceStore.getPreference(AppConfig.splashGuideKey, false));
        assertEquals(SplashGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingClosesWithoutConsent() throws Exception {
        SplashActivity activity = launch();
        Settle.until("the privacy dialog", () -> privacyDialog(activity) != null);

        privacyDialog(activity).requireView().findViewById(R.id.value_text2).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(false, PreferenceStore.getPreference(AppConfig.splashGuideKey, false));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondStartSkipsDialogAndOpensHomeForSignedInUser() throws Exception {
        PreferenceStore.putPreference(AppConfig.splashGuideKey, true);
        UserSession.setUserToken("seed-token-10001");

        SplashActivity activity = launch();
        Settle.until("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertNull(privacyDialog(activity));
        assertTrue(backend.requests().contains(USER_INFO));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideSkipOpensLogin() {
        SplashGuideActivity guide = Robolectric.buildActivity(SplashGuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        View skip = guide.findViewById(R.id.tv_skip);
        skip.performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
