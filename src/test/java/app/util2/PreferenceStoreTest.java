/*
 * Checks the typed preference store under Robolectric, where each test starts from an emptied
 * preference file. A read returns the stored value in the type of its default, a null write
 * removes the key, and the device id lasts only as long as the preferences do. setUp hands the
 * application to ActivityTracker before its first prefs() call.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stored settings the session and the screens read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityTracker.Companion.setApplication(app);
        // commit() writes synchronously, unlike apply(), so the cleared file is on disk before the
        // test's first read.
        PreferenceStore.prefs().edit().clear().commit();
    }

    @Test
    public void valuesComeBackWithTheTypeOfTheDefault() {
        // The keys are absent after setUp's clear, so both reads fall back to the defaults: 2 and
        // false.
        assertEquals(2, PreferenceStore.getPreference("font_size", 2));
        assertEquals(false, PreferenceStore.getPreference("SPLASH", false));

        PreferenceStore.putPreference("font_size", 4);
        PreferenceStore.putPreference("SPLASH", true);
        PreferenceStore.putPreference("USER_LOGIN_PHOTO", "http://x/a.png");

        // An int default gives back the stored int, a boolean default the stored boolean, and a
        // String default the stored String.
        assertEquals(4, PreferenceStore.getPreference("font_size", 2));
        assertEquals(true, PreferenceStore.getPreference("SPLASH", false));
        assertEquals("http://x/a.png", PreferenceStore.getPreference("USER_LOGIN_PHOTO", ""));
    }

    @Test
    public void nullValueRemovesTheKey() {
        PreferenceStore.putPreference("USER_LOGIN_PHOTO", "a");
        // Writing null must remove the key, not store a null. The read below then falls back to
        // its "" default.
        PreferenceStore.putPreference("USER_LOGIN_PHOTO", null);
        assertEquals("", PreferenceStore.getPreference("USER_LOGIN_PHOTO", ""));
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        String first = PreferenceStore.getOrCreateDeviceId();
        // Only a minimum length of 16 characters is required here; the id's format is not checked.
        assertTrue(first.length() >= 16);
        // A second call returns the stored id rather than making a new one.
        assertEquals(first, PreferenceStore.getOrCreateDeviceId());

        PreferenceStore.prefs().edit().clear().commit();
        // Once the preferences are cleared, a fresh id comes back, so the id is read from the
        // preferences alone.
        assertNotEquals(first, PreferenceStore.getOrCreateDeviceId());
    }
}
