/*
 * Walks the personal membership purchase from 我的's 立即购买 entry to the WeChat pay step. The buy
 * screen must hold three set meals and a current team before row 0 is picked, which sets the fee
 * to 399.00. The agreement is ticked and buy opens the confirm screen, where WeChat is chosen and
 * pay asks /team/getPayQrCode. The new order is then read from mineOrders, and no further screen
 * may open.
 */
package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.mine.MemberBuyActivity;
import com.fenverex.dls.ui.my.view.TeamConfirmOrderActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying the personal membership from 我的's 立即购买 — the duration picked, agreement ticked, the order
 * confirmed and paid through WeChat pay, whose stand-in answers unpaid: the order stays unpaid and no
 * result screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void anOrderPaidThroughTheWeChatStandInStaysUnpaid() {
        MemberBuyActivity buy = MineScreens.tap(MineScreens.main("我的"), R.id.member_buy, MemberBuyActivity.class);
        // currentTeam is waited for as well as the three rows, so the purchase starts only after
        // both have loaded.
        Settle.until("the set meals", () -> buy.adapter.getItemCount() == 3 && buy.currentTeam != null);

        Screens.clickItem(buy.findViewById(R.id.list_view), 0, R.id.itemView); // 12个月
        Settle.until("the fee", () -> ((TextView) buy.findViewById(R.id.money_view)).getText().toString().equals("399.00"));
        Screens.click(buy, R.id.agree_img_view);
        Screens.click(buy, R.id.buy_view);

        TeamConfirmOrderActivity confirm = Screens.follow(buy, TeamConfirmOrderActivity.class);
        // endsWith leaves room for text before the amount, such as a currency sign.
        Settle.until("the order's fee", () -> confirm.getBinding().tvPayAmount.getText().toString().endsWith("399.00"));
        Screens.click(confirm.getBinding().payWechat);
        Screens.click(confirm.getBinding().tvPay);
        Settle.until("the pay parameters", () -> backend.served("POST", "/team/getPayQrCode"));
        Settle.quiet();

        // The seed's paid order o-1001 is excluded, so the single match left is the order this run
        // created.
        List<JsonObject> orders = backend.store().filter("mineOrders", o -> "meal-person".equals(o.get("mealId").getAsString())
                && !"o-1001".equals(o.get("id").getAsString()));
        assertEquals(1, orders.size());
        assertEquals("wechat", orders.get(0).get("payment").getAsString());
        assertFalse(orders.get(0).get("paymentSuccess").getAsBoolean());
        // payAmount is stored at a hundred times the shown fee: 399.00 becomes 39900.0, compared
        // with a 0.001 tolerance for doubles.
        assertEquals(39900.0, orders.get(0).get("payAmount").getAsDouble(), 0.001);
        assertFalse(confirm.isFinishing());
        // A confirm screen still open with nothing started after it shows the unpaid answer leaves
        // the user where they were.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }
}
