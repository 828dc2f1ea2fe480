package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.mine.FeedbackActivity;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.my.view.bill.OrderWriteBillActivity;
import com.fenverex.dls.ui.my.view.invite.MemberInvitationCodeActivity;
import com.fenverex.dls.ui.setting.view.SetPasswordActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the My-tab jobs rest on: what the screens stop before sending, and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class P9RulesTest {
    @Rule
    public final Backend backend = new Backend();

    private Activity host;

    @Before
    public void setUp() {
        P9.signIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void screensStopIncompleteFormsBeforeSending() {
        FeedbackActivity.launch(host, false);
        FeedbackActivity feedback = P9.follow(host, FeedbackActivity.class);
        feedback.getBinding().subtitleText.performClick();
        assertEquals("请选择反馈问题的类型", P9.toast());
        feedback.getBinding().leftPanel.performClick();
        RecyclerView types = feedback.getBinding().recyclerView;
        P9.until("the feedback types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4);
        P9.row(types, 0).findViewById(R.id.item_view).performClick();
        feedback.getBinding().subtitleText.performClick();
        assertEquals("请输入描述的内容", P9.toast());

        MemberBuyActivity.start(host, 1);
        MemberBuyActivity buy = P9.follow(host, MemberBuyActivity.class);
        P9.until("the set meals", () -> buy.adapter.getItemCount() == 3 && buy.currentTeam != null);
        buy.findViewById(R.id.buy_view).performClick();
        assertEquals("请选择需要购买的套餐", P9.toast());
        P9.row(buy.findViewById(R.id.list_view), 0).findViewById(R.id.itemView).performClick();
        buy.findViewById(R.id.buy_view).performClick();
        assertEquals("请勾选我已仔细阅读并同意《用户隐私及会员服务协议》", P9.toast());
        assertNull(shadowOf(buy).getNextStartedActivity());

        OrderWriteBillActivity.Launcher.start(host, P9.paidOrder(), 1011);
        OrderWriteBillActivity bill = P9.follow(host, OrderWriteBillActivity.class);
        bill.getBinding().sectionTwo.performClick();
        bill.getBinding().labelEight.performClick();
        assertEquals("请输入个人姓名", P9.toast());

        SetPasswordActivity.Companion.start(host, "13800000000", 1);
        SetPasswordActivity password = P9.follow(host, SetPasswordActivity.class);
        password.getBinding().inputSecond.setText("abc12345");
        password.getBinding().inputFirst.setText("abc12346");
        password.getBinding().button.performClick();
        assertEquals("两次密码不一致", P9.toast());
        password.getBinding().inputSecond.setText("12345678");
        password.getBinding().inputFirst.setText("12345678");
        password.getBinding().button.performClick();
        assertEquals("密码为6-32位数字/字母/符号，至少2种组合", P9.toast());

        P9.quiet();
        assertFalse(P9.served(backend, "POST", "feedback/add"));
        assertFalse(P9.served(backend, "POST", "pay/orderCreateInvoice"));
        assertFalse(P9.served(backend, "POST", "user/updateCurrentPwd"));
        assertEquals(0, backend.store().list("p9Invoices").size());
    }

    @Test
    public void serverRefusesUnknownOrUsedCodesAndUncheckedPasswordChanges() {
        long expiry = P9.user(backend).get("expireTime").getAsLong();
        MemberInvitationCodeActivity.Companion.start(host);
        MemberInvitationCodeActivity invite = P9.follow(host, MemberInvitationCodeActivity.class);
        invite.getBinding().editSearch.setText("NOPE99");
        invite.getBinding().textTitle.performClick();
        P9.until("the refusal", () -> "邀请码无效".equals(P9.toast()));
        backend.store().find("p9InvitationCodes", "code", "TEAM8888").addProperty("usedBy", "10002");
        invite.getBinding().editSearch.setText("TEAM8888");
        invite.getBinding().textTitle.performClick();
        P9.until("the refusal", () -> "邀请码已被使用".equals(P9.toast()));
        assertEquals(expiry, P9.user(backend).get("expireTime").getAsLong());

        JsonObject before = backend.store().find("credentials", "phone", "13800000000").deepCopy();
        SetPasswordActivity.Companion.start(host, "not-a-checked-phone", 2);
        SetPasswordActivity password = P9.follow(host, SetPasswordActivity.class);
        password.getBinding().inputSecond.setText("abc12345");
        password.getBinding().inputFirst.setText("abc12345");
        password.getBinding().button.performClick();
        P9.until("the refusal", () -> "请先验证手机号".equals(P9.toast()));
        assertEquals(before, backend.store().find("credentials", "phone", "13800000000"));
        assertFalse(password.isFinishing());
    }
}
