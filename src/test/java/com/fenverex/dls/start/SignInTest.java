/*
 * Signs in from the screen Start.signIn reaches when there is no session, with the Backend rule in
 * place. The SMS-code tests read the code the backend stored in smsCodes under the phone and type
 * it in. Other tests check refusals by their toast and by no screen being started, and one counts
 * backend requests to show a check stayed on the device. The DingTalk test hands a code to
 * DDAuthActivity, follows the binding screen that sign-in opens through to the main screen, and
 * then reads the stored binding.
 */
package com.fenverex.dls.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util2.UserSession;
import com.fenverex.dls.R;
import com.fenverex.dls.ddauth.DDAuthActivity;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.BindPhoneActivity;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signing in with phone and SMS code or password, and with a DingTalk code, from the sign-in screen a start without a session opens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String PHONE = "13800000000";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void smsCodeSignInOpensTheMainScreenWithTheSession() {
        LoginActivity login = Start.signIn();
        Screens.type(Screens.view(login, R.id.et_login_phone), PHONE);
        Screens.click(login, R.id.tv_login_send_code);
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", PHONE) != null);
        Screens.type(Screens.view(login, R.id.et_login_code), backend.store().find("smsCodes", "phone", PHONE).get("code").getAsString());
        Screens.click(login, R.id.btn_login);
        // The first submit is refused because the agreement box is unticked; the second goes
        // through after it is ticked.
        assertEquals("请勾选同意后再进行登录", Screens.toast());
        Screens.click(login, R.id.iv_login_agree);
        Screens.click(login, R.id.btn_login);

        Settle.until("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Screens.follow(login, MainActivity.class);
        // Reading the token from UserSession proves the session was stored, not just that a screen
        // opened.
        assertTrue(UserSession.getUserToken().startsWith("tk-10001-"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingOpens() {
        LoginActivity login = Start.signIn();
        // switch_mode turns the form to password entry, where et_login_password is filled.
        Screens.click(login, R.id.tv_login_switch_mode);
        Screens.type(Screens.view(login, R.id.et_login_phone), PHONE);
        Screens.type(Screens.view(login, R.id.et_login_password), "not-the-password");
        Screens.click(login, R.id.iv_login_agree);
        Screens.click(login, R.id.btn_login);

        // The refusal comes back from the backend, so the test waits for the toast instead of
        // reading it at once.
        Settle.until("the refusal", () -> "账号或密码错误".equals(Screens.toast()));
        // Unlike peek, getNextStartedActivity consumes the intent; null means sign-in opened
        // nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneIsCaughtOnTheScreen() {
        LoginActivity login = Start.signIn();
        // Counting requests before and after shows the empty phone was refused without any call
        // reaching the backend.
        int served = backend.requests().size();
        Screens.click(login, R.id.iv_login_agree);
        Screens.click(login, R.id.btn_login);

        assertEquals("请输入正确的手机号码", Screens.toast());
        assertEquals(served, backend.requests().size());
    }

    /** A DingTalk code bound to no account leads to binding a phone, then to the main screen. */
    @Test
    public void unboundDingTalkCodeBindsThePhoneAndSignsIn() {
        LoginActivity login = Start.signIn();
        // DingTalk hands its code back to its callback screen, which passes it on to sign-in
        Screens.open(DDAuthActivity.class, new Intent(RuntimeEnvironment.getApplication(), DDAuthActivity.class)
                .putExtra("authCode", "ding-new"));

        Settle.until("the binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The binding intent must carry TYPE_REGIST 2; the default of 0 makes a missing extra fail
        // the check.
        assertEquals(2, shadowOf(login).peekNextStartedActivity().getIntExtra("TYPE_REGIST", 0));
        BindPhoneActivity bind = Screens.follow(login, BindPhoneActivity.class);
        Screens.type(bind.getBinding().codeInput, PHONE);
        // labelSecond is the control that sends the code, shown by the wait for smsCodes after it,
        // and labelFifth submits; the phone goes into codeInput and the code into etInputCode.
        Screens.click(bind.getBinding().labelSecond);
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", PHONE) != null);
        Screens.type(bind.getBinding().etInputCode, backend.store().find("smsCodes", "phone", PHONE).get("code").getAsString());
        Screens.click(bind.getBinding().labelFifth);

        Settle.until("the main screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        Screens.follow(bind, MainActivity.class);
        // The binding is stored under the DingTalk code and must point at SEED_USER, the account
        // PHONE was bound to.
        JsonObject bound = backend.store().find("thirdBindings", "code", "ding-new");
        assertEquals(Screens.SEED_USER, bound.get("userId").getAsString());
        assertEquals("dingtalk", bound.get("kind").getAsString());
    }
}
