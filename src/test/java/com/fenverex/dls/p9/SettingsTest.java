package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util2.Md5Util;
import app.util2.MessageDialogFragment;
import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.setting.view.AccountSettingsActivity;
import com.fenverex.dls.ui.setting.view.PhoneVerificationActivity;
import com.fenverex.dls.ui.setting.view.SetPasswordActivity;
import com.fenverex.dls.ui.setting.view.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J68: 我的's 设置 → account security → phone check → new password; then 退出登录 to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void passwordChangedThroughThePhoneCheckThenLogout() {
        SettingActivity settings = P9.tap(P9.main("我的"), R.id.setting, SettingActivity.class);

        Screens.click(settings.getBinding().secondItemView.getBinding().clickView);
        AccountSettingsActivity account = Screens.follow(settings, AccountSettingsActivity.class);
        Settle.until("the profile", () -> account.getUserInfo() != null);

        Screens.click(account.getBinding().secondLayout);
        PhoneVerificationActivity verify = Screens.follow(account, PhoneVerificationActivity.class);
        Screens.click(verify.getBinding().primaryText);
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", "13800000000") != null);
        Screens.type(verify.getBinding().inputField, backend.store().find("smsCodes", "phone", "13800000000").get("code").getAsString());
        Screens.click(verify.getBinding().submitButton);
        Settle.until("the password screen", () -> shadowOf(verify).peekNextStartedActivity() != null);

        SetPasswordActivity password = Screens.follow(verify, SetPasswordActivity.class);
        Screens.type(password.getBinding().inputSecond, "abc12345");
        Screens.type(password.getBinding().inputFirst, "abc12345");
        Screens.click(password.getBinding().button);
        Settle.until("the new password", password::isFinishing);
        assertEquals(Md5Util.Companion.getInstance().md5Hex("abc12345"),
                backend.store().find("credentials", "phone", "13800000000").get("password").getAsString());

        Screens.click(settings.getBinding().compatButton);
        MessageDialogFragment dialog = (MessageDialogFragment) Screens.dialog(settings);
        Screens.click(dialog.getBinding().tv);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getUserToken() == null || UserSession.getUserToken().isEmpty());
    }
}
