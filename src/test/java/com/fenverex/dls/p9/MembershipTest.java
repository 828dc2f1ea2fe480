package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.my.view.TeamConfirmOrderActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J62: buying the personal membership — plan and duration picked, agreement ticked, the order
 * confirmed and paid through WeChat pay, whose stand-in answers unpaid: the order stays unpaid
 * and no result screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void anOrderPaidThroughTheWeChatStandInStaysUnpaid() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MemberBuyActivity.start(host, 1);
        MemberBuyActivity buy = Screens.follow(host, MemberBuyActivity.class);
        Settle.until("the set meals", () -> buy.adapter.getItemCount() == 3 && buy.currentTeam != null);

        View twelveMonths = Screens.row(buy.findViewById(R.id.list_view), 0);
        twelveMonths.findViewById(R.id.itemView).performClick();
        Settle.until("the fee", () -> ((android.widget.TextView) buy.findViewById(R.id.money_view)).getText().toString().equals("399.00"));
        buy.findViewById(R.id.agree_img_view).performClick();
        buy.findViewById(R.id.buy_view).performClick();

        TeamConfirmOrderActivity confirm = Screens.follow(buy, TeamConfirmOrderActivity.class);
        Settle.until("the order's fee", () -> confirm.getBinding().tvPayAmount.getText().toString().endsWith("399.00"));
        confirm.getBinding().payWechat.performClick();
        confirm.getBinding().tvPay.performClick();
        Settle.until("the pay parameters", () -> backend.served("POST", "/team/getPayQrCode"));
        Settle.quiet();

        List<JsonObject> orders = backend.store().filter("p9Orders", o -> "meal-person".equals(o.get("mealId").getAsString())
                && !"o-1001".equals(o.get("id").getAsString()));
        assertEquals(1, orders.size());
        assertEquals("wechat", orders.get(0).get("payment").getAsString());
        assertFalse(orders.get(0).get("paymentSuccess").getAsBoolean());
        assertEquals(39900.0, orders.get(0).get("payAmount").getAsDouble(), 0.001);
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }
}
