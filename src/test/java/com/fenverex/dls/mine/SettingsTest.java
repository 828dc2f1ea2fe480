/*
 * Two tests drive the 设置 screen of 我的. The first goes from the settings list to account security
 * and then the phone check. There the code is requested and read back from the Backend rule's
 * smsCodes records, not from a message. After the new password is saved, the credentials record
 * must hold its MD5 hex; 退出登录 is then confirmed in a MessageDialogFragment, which clears the
 * session token and starts sign-in. The second test ticks the agreement, confirms 注销账号 in a plain
 * dialog, and waits for the user record to vanish before checking that sign-in is started.
 */
package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.util2.Md5Util;
import app.util2.MessageDialogFragment;
import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.my.view.DeleteUserCountActivity;
import com.fenverex.dls.ui.setting.view.AccountSettingsActivity;
import com.fenverex.dls.ui.setting.view.PhoneVerificationActivity;
import com.fenverex.dls.ui.setting.view.SetPasswordActivity;
import com.fenverex.dls.ui.setting.view.SettingActivity;

import databinding.ActivityDeleteUserCountBinding;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的's 设置 → account security → phone check → new password; then 退出登录, asked first, to sign-in; 注销账号, asked first. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void passwordChangedThroughThePhoneCheckThenLogout() {
        SettingActivity settings = MineScreens.tap(MineScreens.main("我的"), R.id.setting, SettingActivity.class);

        Screens.click(settings.getBinding().secondItemView.getBinding().clickView);
        AccountSettingsActivity account = Screens.follow(settings, AccountSettingsActivity.class);
        Settle.until("the profile", () -> account.getUserInfo() != null);

        Screens.click(account.getBinding().secondLayout);
        PhoneVerificationActivity verify = Screens.follow(account, PhoneVerificationActivity.class);
        Screens.click(verify.getBinding().primaryText);
        // The code exists only once the store holds a record for 13800000000, so the test waits
        // for it and then types that record's code value.
        Settle.until("the SMS code", () -> backend.store().find("smsCodes", "phone", "13800000000") != null);
        Screens.type(verify.getBinding().inputField, backend.store().find("smsCodes", "phone", "13800000000").get("code").getAsString());
        Screens.click(verify.getBinding().submitButton);
        // The password screen is not started the moment submit is clicked, so the test waits for a
        // next started activity before following it.
        Settle.until("the password screen", () -> shadowOf(verify).peekNextStartedActivity() != null);

        SetPasswordActivity password = Screens.follow(verify, SetPasswordActivity.class);
        Screens.type(password.getBinding().inputSecond, "abc12345");
        // Both fields get the same value so that the pair matches.
        Screens.type(password.getBinding().inputFirst, "abc12345");
        Screens.click(password.getBinding().button);
        Settle.until("the new password", password::isFinishing);
        // The store keeps the password as the MD5 hex of the plain text, so "abc12345" is compared
        // after hashing it with the app's own Md5Util.
        assertEquals(Md5Util.Companion.getInstance().md5Hex("abc12345"),
                backend.store().find("credentials", "phone", "13800000000").get("password").getAsString());

        // The settings screen is still open beneath the finished password flow; compatButton there
        // is 退出登录.
        Screens.click(settings.getBinding().compatButton);
        MessageDialogFragment dialog = (MessageDialogFragment) Screens.dialog(settings);
        assertEquals(List.of("提示", "确定退出登录吗？", "取消", "确定"), Screens.texts(dialog.getView()));
        Screens.tappable(dialog.getBinding().tv2);
        Screens.click(dialog.getBinding().tv);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A null token and an empty token both count as signed out here.
        assertTrue(UserSession.getUserToken() == null || UserSession.getUserToken().isEmpty());
    }

    @Test
    public void deletingTheAccountAsksFirstThenRemovesTheUser() {
        SettingActivity settings = MineScreens.tap(MineScreens.main("我的"), R.id.setting, SettingActivity.class);
        // On this screen, button opens the account deletion page rather than the 退出登录 dialog.
        Screens.click(settings.getBinding().button);
        DeleteUserCountActivity delete = Screens.follow(settings, DeleteUserCountActivity.class);
        // binding is cast to the page's generated binding type to reach its views by name.
        ActivityDeleteUserCountBinding page = (ActivityDeleteUserCountBinding) delete.binding;
        // The agreement box is ticked before cancelButton, which on this page is the button that
        // leads to the 注销账号 question.
        Screens.click(page.agreeCheck);
        Screens.click(page.cancelButton);

        // This dialog is found without a screen argument and read from its window's decor view,
        // unlike the 退出登录 dialog, which is taken from the settings screen.
        View dialog = Screens.dialog().getWindow().getDecorView();
        assertEquals(List.of("提示", "您是否确定注销账户？", "取消", "确定"), Screens.texts(dialog));
        Screens.tappable(Screens.findText(dialog, "取消"));
        Screens.clickText(dialog, "确定");
        // Deletion counts as done once MineScreens.user returns null, meaning the store no longer
        // has the seeded user.
        Settle.until("the account removed", () -> MineScreens.user(backend) == null);
        // Screens.next reads the activity that the deletion page started, which must be the
        // sign-in screen.
        assertEquals(LoginActivity.class.getName(), Screens.next(delete).getComponent().getClassName());
    }
}
