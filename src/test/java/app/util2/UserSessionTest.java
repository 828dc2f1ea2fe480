/*
 * Checks that UserSession keeps its token, team id, profile and pay state in the preference store,
 * and that clearSession empties them again. checkLoggedIn answers from the saved token. Given a
 * real activity while signed out, it also starts LoginActivity. setUp clears the preferences with
 * commit(), so each test begins signed out.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.fenverex.dls.dto.PayExpireDto;
import com.fenverex.dls.dto.UserDto;
import com.fenverex.dls.ui.login.view.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The signed-in session: token, team, profile and pay state saved, read back and cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSessionTest {

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityTracker.Companion.setApplication(app);
        PreferenceStore.prefs().edit().clear().commit();
    }

    @Test
    public void loginStoresTheSessionAndLogoutClearsIt() {
        UserSession.setUserToken("tok-1");
        UserSession.setRefreshToken("ref-1");
        UserSession.setCoripId("corp-9");
        // The asserts below read "u1" back as the user id and "person" as the user type. The
        // fields passed as null are not checked.
        UserSession.saveUserInfo(new UserDto("a.png", "Li", "u1", null, null, "person"));
        // The false passed here is read back as getExpire() == FALSE.
        UserSession.savePayExpire(new PayExpireDto(false, "expired"));

        assertEquals("tok-1", UserSession.getUserToken());
        // Screens that read the token straight from the preferences see the same value.
        assertEquals("tok-1", PreferenceStore.getPreference("userToken", ""));
        assertEquals("corp-9", UserSession.getCoripId());
        assertEquals("person", UserSession.getUserInfo().getUserType());
        assertEquals("u1", UserSession.getUserInfo().getUserId());
        assertEquals(Boolean.FALSE, UserSession.getPayExpire().getExpire());
        // With a null activity the call can only answer; it returns true because a token is saved.
        assertTrue(UserSession.checkLoggedIn(null));

        UserSession.clearSession();

        // After clearSession the string getters return "", not null.
        assertEquals("", UserSession.getUserToken());
        assertEquals("", UserSession.getCoripId());
        // getUserInfo and getPayExpire still return objects after the clear, but with null fields,
        // so these calls do not throw.
        assertNull(UserSession.getUserInfo().getUserType());
        assertNull(UserSession.getPayExpire().getExpire());
        assertFalse(UserSession.checkLoggedIn(null));
    }

    @Test
    public void loggedOutCheckOpensTheLoginScreen() {
        // setup() takes the activity through create, start and resume, so its shadow records any
        // startActivity call made on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(UserSession.checkLoggedIn(activity));

        // getNextStartedActivity removes the intent it returns. A second call here would find
        // nothing.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
