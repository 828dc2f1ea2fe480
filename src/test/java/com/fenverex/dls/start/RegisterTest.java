/*
 * Takes a new phone through registration: from the sign-in screen to RegistActivity, where the SMS
 * code is read back from the Backend's smsCodes store and typed in, then to RegInfoActivity for
 * the profile. Between steps it waits with Settle.until for the screen the previous one starts. It
 * also checks when the submit button is enabled and times the email check. At the end it reads the
 * saved user record from the store.
 */
package com.fenverex.dls.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ui.binding.EditProfileBinding;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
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
import org.robolectric.RobolectricTestRunner;

/** A new phone registered from the sign-in screen, its profile filled in, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The same phone keys both the SMS code lookup and the user record read at the end.
     */
    private static final String PHONE = "13900000077";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void newPhoneRegistersWithItsProfileAndOpensTheMainScreen() {
        LoginActivity login = Start.signIn();
        Screens.click(login, R.id.tv_login_register);
        RegistActivity regist = Screens.follow(login, RegistActivity.class);
        EditProfileBinding r = regist.getBinding();
        Screens.type(r.etPhone, PHONE);
        Screens.click(r.tvSendCode);
        // The code goes through the backend, so the test waits for it to appear in smsCodes and
        // types the stored value, not a fixed one.
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", PHONE) != null);
        Screens.type(r.etInputCode, backend.store().find("smsCodes", "phone", PHONE).get("code").getAsString());
        Screens.type(r.etInputPassword, "pass1234");
        Screens.click(r.ivProtocol);
        Screens.click(r.btnSubmit);

        Settle.until("the profile screen", () -> shadowOf(regist).peekNextStartedActivity() != null);
        RegInfoActivity info = Screens.follow(regist, RegInfoActivity.class);
        ActivityRegInfoBinding b = info.getBinding();
        Screens.type(b.etInputName, "周新");
        Screens.type(b.etInputUnitName, "新桥律师事务所");
        Screens.type(b.etInputEmail, "zhou@xinqiao.cn");
        // Name, unit and email alone leave submit disabled until a job title is picked.
        assertFalse("no job title chosen yet", b.btnSubmit.isEnabled());
        // The job titles arrive later, so the picker is opened only once getPositions is
        // non-empty.
        Settle.until("the job titles", () -> !info.getPositions().isEmpty());
        Screens.click(b.etInputPosition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the picker opens after the keyboard hides
        Screens.clickText(info.getPositionPopup().getContentView(), "律所主任");
        assertTrue(b.btnSubmit.isEnabled());
        // Clearing the name disables submit again, showing the enable check reruns on each edit.
        Screens.type(b.etInputName, "");
        assertFalse("the name is required", b.btnSubmit.isEnabled());
        Screens.type(b.etInputName, "周新");
        // a name typed where the address goes: the check answers at once
        Screens.type(b.etInputEmail, "zhouxin2024xinqiaolawfirm012");
        // Wall-clock nanoseconds around the click; the three-second bound fails if the email check
        // stalls on this long input.
        long start = System.nanoTime();
        Screens.click(b.btnSubmit);
        assertTrue("the email check took too long", System.nanoTime() - start < Duration.ofSeconds(3).toNanos());
        assertEquals("您输入的邮箱格式不正确", Screens.toast());
        Screens.type(b.etInputEmail, "zhou@xinqiao.cn");
        Screens.click(b.btnSubmit);

        Settle.until("the main screen", () -> shadowOf(info).peekNextStartedActivity() != null);
        Screens.follow(info, MainActivity.class);
        // The store's keys are not the form's field names: the job title is saved as title and the
        // unit as workUnit.
        JsonObject user = backend.store().find("users", "phone", PHONE);
        assertEquals("周新", user.get("name").getAsString());
        assertEquals("律所主任", user.get("title").getAsString());
        assertEquals("新桥律师事务所", user.get("workUnit").getAsString());
        assertEquals("zhou@xinqiao.cn", user.get("email").getAsString());
        // The profile screen finishes itself after starting the main screen.
        assertTrue(info.isFinishing());
    }
}
