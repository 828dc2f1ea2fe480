/*
 * Checks the static helpers the screens use: date parsing and formatting in the default time zone,
 * validation of phone, email, password and id-card input, and the one-second click throttle. The
 * tests share no setup. The throttle test moves Robolectric's system clock instead of sleeping.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Date texts, input checks and the click throttle that screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void datesParseAndFormat() {
        // The asserts below show that a plain date parses to local midnight (hour 0) of that day.
        long millis = DateUtils.parseDateMillis("2024-03-05");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        assertEquals(2024, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(5, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, c.get(Calendar.HOUR_OF_DAY));

        // An impossible month and day give 0 instead of a rolled-over date, the same result as an
        // empty string.
        assertEquals(0L, DateUtils.parseDateMillis("2024-13-45"));
        assertEquals(0L, DateUtils.parseDateMillis(""));
        // Parsed dates keep their calendar order: 4 March comes before 5 March.
        assertTrue(DateUtils.parseDateMillis("2024-03-04") < millis);

        // Setting 09:07 on the parsed day lets each formatter show its own fields. The
        // single-digit hour and minute come out zero-padded.
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 7);
        assertEquals("2024-03-05", DateUtils.formatDate(c.getTimeInMillis()));
        assertEquals("2024-03-05 09:07", DateUtils.formatMinute(c.getTimeInMillis()));
        assertEquals("09:07", DateUtils.formatHourMinute(c.getTimeInMillis()));
        // Month and day are zero-padded here too, between the year, month and day characters.
        assertEquals("2024年03月05日", DateUtils.formatChineseDate(c.getTimeInMillis()));

        // A date-time, with or without seconds, is cut back to its date. Text not in date form
        // comes back unchanged, and null gives "".
        assertEquals("2024-03-05", DateUtils.normalizeDate("2024-03-05 12:30:45"));
        assertEquals("2024-03-05", DateUtils.normalizeDate("2024-03-05 12:30"));
        assertEquals("昨天", DateUtils.normalizeDate("昨天"));
        assertEquals("", DateUtils.normalizeDate(null));
    }

    @Test
    public void phoneEmailPasswordAndIdCardChecks() {
        // Eleven digits starting 13 pass. The same length starting 12 fails, and ten digits fail.
        assertTrue(PhoneValidator.isValidPhone("13812345678"));
        assertFalse(PhoneValidator.isValidPhone("12812345678"));
        assertFalse(PhoneValidator.isValidPhone("1381234567"));
        // A null number gives false instead of throwing.
        assertFalse(PhoneValidator.isPhoneNumber(null));

        assertTrue(PhoneValidator.isValidEmail("lawyer@example.com"));
        assertFalse(PhoneValidator.isValidEmail("lawyer@"));

        // Letters plus digits pass. Letters only, a four-character mix and a mix with a space all
        // fail.
        assertTrue(PhoneValidator.isValidPassword("abc123"));
        assertFalse(PhoneValidator.isValidPassword("abcdef"));
        assertFalse(PhoneValidator.isValidPassword("ab12"));
        assertFalse(PhoneValidator.isValidPassword("abc 123"));
        // Letters, a digit and a symbol give level 3, while digits only give strength 1.
        assertEquals(3, PhoneValidator.passwordLevel("ab1!"));
        assertEquals(1, PhoneValidator.getPasswordStrength("123456"));

        // The two 18-character ids differ only in their last character, and only the X one passes,
        // so that character is checked. A 15-digit id is accepted as well.
        assertTrue(PhoneValidator.isValidIdCard("11010519491231002X"));
        assertFalse(PhoneValidator.isValidIdCard("110105194912310021"));
        assertTrue(PhoneValidator.isValidIdCard("110105491231002"));
    }

    @Test
    public void clicksWithinASecondAreDropped() {
        // Moving the clock five seconds first puts this click well past any earlier one, so the
        // first call is allowed.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(5, TimeUnit.SECONDS);
        assertTrue(ClickThrottle.allowClick());
        // A second click at the same clock reading is dropped.
        assertFalse(ClickThrottle.allowClick());
        org.robolectric.shadows.ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
        // After exactly one second the next click is allowed, so a one-second gap already counts
        // as outside the window.
        assertTrue(ClickThrottle.allowClick());
    }
}
