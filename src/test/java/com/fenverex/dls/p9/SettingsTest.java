package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.util2.Md5Util;
import app.util2.MessageDialogFragment;
import app.util2.UserSession;

import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.setting.view.AccountSettingsActivity;
import com.fenverex.dls.ui.setting.view.PhoneVerificationActivity;
import com.fenverex.dls.ui.setting.view.SetPasswordActivity;
import com.fenverex.dls.ui.setting.view.SettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J68: settings → account security → phone check → new password; then log out to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void passwordChangedThroughThePhoneCheckThenLogout() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.Launcher.start(host);
        SettingActivity settings = Screens.follow(host, SettingActivity.class);

        settings.getBinding().secondItemView.getBinding().clickView.performClick();
        AccountSettingsActivity account = Screens.follow(settings, AccountSettingsActivity.class);
        Settle.until("the profile", () -> account.getUserInfo() != null);

        account.getBinding().secondLayout.performClick();
        PhoneVerificationActivity verify = Screens.follow(account, PhoneVerificationActivity.class);
        verify.getBinding().primaryText.performClick();
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", "13800000000") != null);
        String code = backend.store().find("smsCodes", "phone", "13800000000").get("code").getAsString();
        verify.getBinding().inputField.setText(code);
        verify.getBinding().submitButton.performClick();
        Settle.until("the password screen", () -> shadowOf(verify).peekNextStartedActivity() != null);

        SetPasswordActivity password = Screens.follow(verify, SetPasswordActivity.class);
        password.getBinding().inputSecond.setText("abc12345");
        password.getBinding().inputFirst.setText("abc12345");
        password.getBinding().button.performClick();
        Settle.until("the new password", password::isFinishing);
        assertEquals(Md5Util.Companion.getInstance().md5Hex("abc12345"),
                backend.store().find("credentials", "phone", "13800000000").get("password").getAsString());

        settings.getBinding().compatButton.performClick();
        Settle.quiet();
        MessageDialogFragment dialog = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialogFragment) {
                dialog = (MessageDialogFragment) f;
            }
        }
        dialog.getBinding().tv.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getUserToken() == null || UserSession.getUserToken().isEmpty());
    }
}
