package com.fenverex.dls.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.util2.UserSession;
import com.fenverex.dls.R;
import com.fenverex.dls.event.DingLoginEvent;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** J03: signing in with phone and SMS code or password, and with a DingTalk code. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public final Backend backend = new Backend();

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private LoginActivity open() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        opened.add(c);
        return c.get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        Screens.freshTaps();
        a.findViewById(id).performClick();
    }

    private static void agree(Activity a) {
        a.findViewById(R.id.iv_login_agree).setSelected(true);
    }

    @Test
    public void smsCodeSignInOpensTheMainScreenWithTheSession() {
        LoginActivity login = open();
        type(login, R.id.et_login_phone, "13800000000");
        click(login, R.id.tv_login_send_code);
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", "13800000000") != null);
        JsonObject sms = backend.store().find("smsCodes", "phone", "13800000000");
        type(login, R.id.et_login_code, sms.get("code").getAsString());
        agree(login);
        click(login, R.id.btn_login);

        Settle.until("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getUserToken().startsWith("tk-10001-"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingOpens() {
        LoginActivity login = open();
        click(login, R.id.tv_login_switch_mode);
        type(login, R.id.et_login_phone, "13800000000");
        type(login, R.id.et_login_password, "not-the-password");
        agree(login);
        click(login, R.id.btn_login);

        Settle.until("the refusal", () -> "账号或密码错误".equals(Screens.toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneIsCaughtOnTheScreen() {
        LoginActivity login = open();
        agree(login);
        click(login, R.id.btn_login);

        assertEquals("请输入正确的手机号码", Screens.toast());
        Settle.quiet();
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void unboundDingTalkCodeGoesToPhoneBinding() {
        LoginActivity login = open();
        EventBus.getDefault().post(new DingLoginEvent("ding-new"));

        Settle.until("the binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("com.fenverex.dls.ui.login.view.BindPhoneActivity", next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("TYPE_TEMP_CODE"));
        assertEquals(2, next.getIntExtra("TYPE_REGIST", 0));
    }
}
