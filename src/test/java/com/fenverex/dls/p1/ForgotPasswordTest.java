package com.fenverex.dls.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.ForgetPwdActivity;
import com.fenverex.dls.ui.login.view.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J06: a new password set with the SMS code, from the sign-in screen's "忘记密码". */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule
    public final Backend backend = new Backend();

    private ForgetPwdActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetPwdActivity.class, open).setup().get();
    }

    private static void type(ForgetPwdActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordIsSetAndSignInOpens() {
        ForgetPwdActivity forgot = openFromLogin();
        type(forgot, R.id.name_input, "13800000000");
        forgot.findViewById(R.id.second_label).performClick();
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", "13800000000") != null);
        type(forgot, R.id.code_input, backend.store().find("smsCodes", "phone", "13800000000").get("code").getAsString());
        type(forgot, R.id.phone_input, "newpass99");
        type(forgot, R.id.email_input, "newpass99");
        forgot.findViewById(R.id.third_label).performClick();

        Settle.until("the sign-in screen", () -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
        // the server keeps the MD5 of the new password, as the app sends it
        assertEquals(md5("newpass99"),
                backend.store().find("credentials", "phone", "13800000000").get("password").getAsString());
    }

    @Test
    public void mismatchedPasswordsAreCaughtOnTheScreen() {
        ForgetPwdActivity forgot = openFromLogin();
        type(forgot, R.id.name_input, "13800000000");
        type(forgot, R.id.code_input, "123456");
        type(forgot, R.id.phone_input, "newpass99");
        type(forgot, R.id.email_input, "newpass98");
        forgot.findViewById(R.id.third_label).performClick();

        assertEquals("两次密码不一致", Screens.toast());
        Settle.quiet();
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    private static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
