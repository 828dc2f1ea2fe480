package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.mine.MemberCenterActivity;
import com.fenverex.dls.ui.my.view.MyOrderActivity;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.my.view.bill.OrderWriteBillActivity;
import com.fenverex.dls.ui.my.view.invite.MemberInvitationCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J63: from the member centre, an invoice asked for a paid order, and an invitation code that extends the membership. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void invoiceAskedForAPaidOrderAndInvitationCodeRedeemed() {
        Screens.answerOnMainThread();
        MemberCenterActivity centre = Screens.open(MemberCenterActivity.class, null);
        Settle.until("the member centre's team info", () -> backend.served("GET", "team/getTeamInfo"));
        centre.findViewById(R.id.orderView).performClick();
        MyOrderActivity orders = Screens.follow(centre, MyOrderActivity.class);
        RecyclerView list = orders.getBinding().list;
        Settle.until("the order list", () -> list.getAdapter().getItemCount() > 0);
        View row = Screens.row(list, 0);
        assertTrue(Screens.texts(row).contains("DLS202401150001"));
        row.findViewById(R.id.tv_invoice).performClick();
        Activity host = orders;
        OrderWriteBillActivity bill = Screens.follow(host, OrderWriteBillActivity.class);
        bill.getBinding().sectionTwo.performClick();
        bill.getBinding().nameInput.setText("张三");
        bill.getBinding().labelEight.performClick();
        Settle.until("the invoice request", bill::isFinishing);
        JsonObject order = backend.store().find("p9Orders", "id", "o-1001");
        assertEquals(1, order.get("invoiceStatus").getAsInt());
        JsonObject invoice = backend.store().list("p9Invoices").get(0);
        assertEquals(2, invoice.get("invoiceType").getAsInt());
        assertEquals("张三", invoice.get("name").getAsString());

        long before = P9.user(backend).get("expireTime").getAsLong();
        centre.findViewById(R.id.adviceView).performClick();
        MemberInvitationCodeActivity invite = Screens.follow(centre, MemberInvitationCodeActivity.class);
        invite.getBinding().editSearch.setText("DLS2024");
        assertTrue(invite.getBinding().textTitle.isEnabled());
        invite.getBinding().textTitle.performClick();
        Settle.until("the code to be redeemed", () -> !backend.store().find("p9InvitationCodes", "code", "DLS2024").get("usedBy").isJsonNull());
        assertTrue(P9.user(backend).get("expireTime").getAsLong() > before + 29L * 24 * 3600 * 1000);
        assertFalse(invite.isFinishing());
    }
}
