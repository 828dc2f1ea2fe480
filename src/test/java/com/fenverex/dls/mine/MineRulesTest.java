/*
 * Checks the guards around the 我的 jobs from both ends. One test opens the feedback, membership,
 * invoice and set-password screens from a bare host activity and confirms each refuses an
 * incomplete or invalid form with a toast. It then confirms none of the matching endpoints was
 * called and no invoice was stored. The other lets requests reach the backend and confirms it
 * refuses an unknown invitation code, a code someone else used, a password change for an unchecked
 * phone and an upload under an unknown token. It compares the stored user, credentials and answer
 * afterwards.
 */
package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.UserSession;
import app.viewmodel3.FileViewModel;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.BaseDto;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.mine.FeedbackActivity;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.my.view.bill.OrderWriteBillActivity;
import com.fenverex.dls.ui.my.view.invite.MemberInvitationCodeActivity;
import com.fenverex.dls.ui.setting.view.SetPasswordActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the My-tab jobs rest on: what the screens stop before sending, and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * A plain Activity used only as the context the launch helpers start from; Screens.follow
     * reads the intent each one started.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Sign-in comes before the host is built so every screen opened from it finds a session.
        Screens.signIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void screensStopIncompleteFormsBeforeSending() {
        FeedbackActivity.launch(host, false);
        FeedbackActivity feedback = Screens.follow(host, FeedbackActivity.class);
        Screens.click(feedback.getBinding().subtitleText);
        // With no type picked the first check fires; the description check is reached only after a
        // type is chosen below.
        assertEquals("请选择反馈问题的类型", Screens.toast());
        Screens.click(feedback.getBinding().leftPanel);
        RecyclerView types = feedback.getBinding().recyclerView;
        Settle.until("the feedback types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4);
        Screens.clickItem(types, 0, R.id.item_view);
        Screens.click(feedback.getBinding().subtitleText);
        assertEquals("请输入描述的内容", Screens.toast());

        MemberBuyActivity.start(host, 1);
        MemberBuyActivity buy = Screens.follow(host, MemberBuyActivity.class);
        Settle.until("the set meals", () -> buy.adapter.getItemCount() == 3 && buy.currentTeam != null);
        Screens.click(buy, R.id.buy_view);
        // No meal is selected yet, so the meal check fires first; after row 0 is picked, the
        // agreement check is next.
        assertEquals("请选择需要购买的套餐", Screens.toast());
        Screens.clickItem(buy.findViewById(R.id.list_view), 0, R.id.itemView);
        Screens.click(buy, R.id.buy_view);
        assertEquals("请勾选我已仔细阅读并同意《用户隐私及会员服务协议》", Screens.toast());
        // Neither refusal may have opened the confirm screen.
        assertNull(shadowOf(buy).getNextStartedActivity());

        // paidOrder supplies the seed's paid order directly, without going through the order list.
        OrderWriteBillActivity.Launcher.start(host, MineScreens.paidOrder(), 1011);
        OrderWriteBillActivity bill = Screens.follow(host, OrderWriteBillActivity.class);
        // sectionTwo switches to the personal form, whose required name is left empty, so the
        // labelEight submit is refused.
        Screens.click(bill.getBinding().sectionTwo);
        Screens.click(bill.getBinding().labelEight);
        assertEquals("请输入个人姓名", Screens.toast());

        SetPasswordActivity.Companion.start(host, "13800000000", 1);
        SetPasswordActivity password = Screens.follow(host, SetPasswordActivity.class);
        // First the two fields differ, which trips the match check; then they match but hold
        // digits only, which trips the two-kinds rule.
        Screens.type(password.getBinding().inputSecond, "abc12345");
        Screens.type(password.getBinding().inputFirst, "abc12346");
        Screens.click(password.getBinding().button);
        assertEquals("两次密码不一致", Screens.toast());
        Screens.type(password.getBinding().inputSecond, "12345678");
        Screens.type(password.getBinding().inputFirst, "12345678");
        Screens.click(password.getBinding().button);
        assertEquals("密码为6-32位数字/字母/符号，至少2种组合", Screens.toast());

        // Once all work has settled, none of the send endpoints may appear in the log and no
        // invoice may exist, proving every refusal happened on the device.
        Settle.quiet();
        assertFalse(backend.served("POST", "feedback/add"));
        assertFalse(backend.served("POST", "pay/orderCreateInvoice"));
        assertFalse(backend.served("POST", "user/updateCurrentPwd"));
        assertEquals(0, backend.store().list("invoices").size());
    }

    @Test
    public void serverRefusesUnknownOrUsedCodesAndUncheckedPasswordChanges() {
        // expiry is read before either code is tried, so the later comparison shows neither
        // refused code extended the membership.
        long expiry = MineScreens.user(backend).get("expireTime").getAsLong();
        MemberInvitationCodeActivity.Companion.start(host);
        MemberInvitationCodeActivity invite = Screens.follow(host, MemberInvitationCodeActivity.class);
        Screens.type(invite.getBinding().editSearch, "NOPE99");
        Screens.click(invite.getBinding().textTitle);
        Settle.until("the refusal", () -> "邀请码无效".equals(Screens.toast()));
        // A usedBy naming another user is what marks the code as taken; the member-centre test
        // redeems a code stored without it.
        JsonObject used = new JsonObject(); // a code another user redeemed (the seeds hold none)
        used.addProperty("code", "TEAM8888");
        used.addProperty("days", 30);
        used.addProperty("usedBy", "10002");
        backend.store().save("invitationCodes", "id", used);
        Screens.type(invite.getBinding().editSearch, "TEAM8888");
        Screens.click(invite.getBinding().textTitle);
        Settle.until("the refusal", () -> "邀请码已被使用".equals(Screens.toast()));
        assertEquals(expiry, MineScreens.user(backend).get("expireTime").getAsLong());

        // deepCopy freezes the record's state, so a change the backend made in place would still
        // show as a difference.
        JsonObject before = backend.store().find("credentials", "phone", "13800000000").deepCopy();
        // Both passwords match and meet the format rules, so this refusal can only come from the
        // backend's phone check.
        SetPasswordActivity.Companion.start(host, "not-a-checked-phone", 2);
        SetPasswordActivity password = Screens.follow(host, SetPasswordActivity.class);
        Screens.type(password.getBinding().inputSecond, "abc12345");
        Screens.type(password.getBinding().inputFirst, "abc12345");
        Screens.click(password.getBinding().button);
        Settle.until("the refusal", () -> "请先验证手机号".equals(Screens.toast()));
        assertEquals(before, backend.store().find("credentials", "phone", "13800000000"));
        // The screen stays open after the refusal.
        assertFalse(password.isFinishing());
    }

    @Test
    public void anUploadTheServerRefusesIsReportedAsFailed() throws Exception {
        // Three bytes are enough, since the refusal comes from the token and not the file's
        // content.
        java.io.File photo = java.io.File.createTempFile("avatar", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Replacing the token after setUp's sign-in sends the upload under a session the backend
        // does not know.
        UserSession.setUserToken("ended-token"); // a session the server no longer knows
        FileViewModel model = new FileViewModel();
        AtomicReference<BaseDto<String>> answer = new AtomicReference<>();
        // observeForever needs no lifecycle owner; the AtomicReference carries the posted result
        // to the condition the wait polls.
        model.getUploadResult().observeForever(answer::set);
        model.uploadFile(photo.getPath());
        Settle.until("the answer", () -> answer.get() != null);
        assertFalse(answer.get().getSuccess());
        assertEquals("未登录", answer.get().getMsg());
    }
}
