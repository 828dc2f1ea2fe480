package com.fenverex.dls.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.EditProfileBinding;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.login.view.RegInfoActivity;
import com.fenverex.dls.ui.login.view.RegistActivity;
import com.fenverex.dls.ui.main.MainActivity;
import com.google.gson.JsonObject;
import databinding.ActivityRegInfoBinding;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J04: a new phone registered from the sign-in screen, its profile filled in, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13900000077";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void newPhoneRegistersWithItsProfileAndOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        EditProfileBinding r = regist.getBinding();
        r.etPhone.setText(PHONE);
        r.tvSendCode.performClick();
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", PHONE) != null);
        r.etInputCode.setText(backend.store().find("smsCodes", "phone", PHONE).get("code").getAsString());
        r.etInputPassword.setText("pass1234");
        r.ivProtocol.performClick();
        freshTaps();
        r.btnSubmit.performClick();

        Settle.until("the profile screen", () -> shadowOf(regist).peekNextStartedActivity() != null);
        RegInfoActivity info = Robolectric.buildActivity(RegInfoActivity.class, shadowOf(regist).getNextStartedActivity()).setup().get();
        ActivityRegInfoBinding b = info.getBinding();
        b.etInputName.setText("周新");
        b.etInputUnitName.setText("新桥律师事务所");
        b.etInputEmail.setText("zhou@xinqiao.cn");
        Settle.until("the job titles", () -> !info.getPositions().isEmpty());
        b.etInputPosition.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the picker opens after the keyboard hides
        ViewGroup options = (ViewGroup) ((ViewGroup) info.getPositionPopup().getContentView()).getChildAt(0);
        for (int i = 0; i < options.getChildCount(); i++) {
            if ("律所主任".contentEquals(((TextView) options.getChildAt(i)).getText())) {
                options.getChildAt(i).performClick();
            }
        }
        assertTrue(b.btnSubmit.isEnabled());
        freshTaps();
        b.btnSubmit.performClick();

        Settle.until("the main screen", () -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = backend.store().find("users", "phone", PHONE);
        assertEquals("周新", user.get("name").getAsString());
        assertEquals("律所主任", user.get("title").getAsString());
        assertEquals("新桥律师事务所", user.get("workUnit").getAsString());
        assertEquals("zhou@xinqiao.cn", user.get("email").getAsString());
        assertTrue(info.isFinishing());
    }

    @Test
    public void emptyNameLeavesSubmitDisabled() {
        Intent open = new Intent().putExtra("type", 0).putExtra("tempId", "t1");
        RegInfoActivity info = Robolectric.buildActivity(RegInfoActivity.class, open).setup().get();
        ActivityRegInfoBinding b = info.getBinding();
        b.etInputPosition.setText("律师");
        b.etInputName.setText("周新");
        b.etInputUnitName.setText("新桥律师事务所");
        b.etInputEmail.setText("zhou@xinqiao.cn");
        assertTrue(b.btnSubmit.isEnabled());

        b.etInputName.setText("");
        assertFalse(b.btnSubmit.isEnabled());
    }

    /** The screens ignore taps closer than a second (app.util2.ClickThrottle, static across tests). */
    private static void freshTaps() {
        try {
            java.lang.reflect.Field f = Class.forName("app.util2.ClickThrottle").getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
