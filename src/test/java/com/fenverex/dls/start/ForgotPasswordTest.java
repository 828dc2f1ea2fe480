/*
 * Tests the password reset reached from the sign-in screen. The success test asks for a code,
 * reads it back from the store's smsCodes, types the new password twice, submits, and follows the
 * return to sign-in. It then compares the stored password with the MD5 hex of the new one. The
 * mismatch test expects the screen to refuse two differing passwords with a toast and start no
 * screen.
 */
package com.fenverex.dls.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.ForgetPwdActivity;
import com.fenverex.dls.ui.login.view.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new password set with the SMS code, from the sign-in screen's "忘记密码". */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * Both tests type this phone, and the SMS code and the credentials are looked up by it.
     */
    private static final String PHONE = "13800000000";

    @Rule
    public final Backend backend = new Backend();

    /**
     * The reset screen is opened as a user opens it, through the link on the sign-in screen.
     */
    private static ForgetPwdActivity openFromLogin() {
        LoginActivity login = Start.signIn();
        Screens.click(login, R.id.tv_login_forget);
        return Screens.follow(login, ForgetPwdActivity.class);
    }

    @Test
    public void newPasswordIsSetAndSignInOpens() {
        ForgetPwdActivity forgot = openFromLogin();
        Screens.type(Screens.view(forgot, R.id.name_input), PHONE);
        Screens.click(forgot, R.id.second_label);
        // The code comes from what the backend stored for this phone, so the test needs no fixed
        // code.
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", PHONE) != null);
        Screens.type(Screens.view(forgot, R.id.code_input), backend.store().find("smsCodes", "phone", PHONE).get("code").getAsString());
        // On this screen phone_input and email_input take the new password and its repeat.
        Screens.type(Screens.view(forgot, R.id.phone_input), "newpass99");
        Screens.type(Screens.view(forgot, R.id.email_input), "newpass99");
        Screens.click(forgot, R.id.third_label);

        // peekNextStartedActivity leaves the intent in place, so follow can still take it.
        Settle.until("the sign-in screen", () -> shadowOf(forgot).peekNextStartedActivity() != null);
        Screens.follow(forgot, LoginActivity.class);
        // the server keeps the MD5 of the new password, as the app sends it
        assertEquals(md5("newpass99"),
                backend.store().find("credentials", "phone", PHONE).get("password").getAsString());
    }

    @Test
    public void mismatchedPasswordsAreCaughtOnTheScreen() {
        ForgetPwdActivity forgot = openFromLogin();
        Screens.type(Screens.view(forgot, R.id.name_input), PHONE);
        Screens.type(Screens.view(forgot, R.id.code_input), "123456");
        Screens.type(Screens.view(forgot, R.id.phone_input), "newpass99");
        Screens.type(Screens.view(forgot, R.id.email_input), "newpass98");
        Screens.click(forgot, R.id.third_label);

        // The screen itself rejects the input, so no wait is needed, and no screen may have been
        // started.
        assertEquals("两次密码不一致", Screens.toast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    private static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // BigInteger(1, d) reads the digest as positive, and %032x pads to 32 hex digits, so a
            // digest whose first byte is 0x0a keeps its leading "0a".
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
