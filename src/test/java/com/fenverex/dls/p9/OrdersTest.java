package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenverex.dls.dto.UserOrderDto;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.my.view.bill.OrderWriteBillActivity;
import com.fenverex.dls.ui.my.view.invite.MemberInvitationCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J63: an invoice asked for a paid order, and an invitation code that extends the membership. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        P9.signIn();
    }

    /** The seed's paid order as the order list hands it on (UserOrderAdapter row, status 0). */
    static UserOrderDto paidOrder() {
        return new UserOrderDto("张律师", 1705305600000L, 12, 20000.0, "o-1001", "DLS202401150001", 59900.0,
                39900.0, 1, "person", "", 0, 0, null);
    }

    @Test
    public void invoiceAskedForAPaidOrderAndInvitationCodeRedeemed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderWriteBillActivity.Launcher.start(host, paidOrder(), 1011);
        OrderWriteBillActivity bill = P9.follow(host, OrderWriteBillActivity.class);
        bill.getBinding().sectionTwo.performClick();
        bill.getBinding().nameInput.setText("张三");
        bill.getBinding().labelEight.performClick();
        P9.until("the invoice request", bill::isFinishing);
        JsonObject order = backend.store().find("p9Orders", "id", "o-1001");
        assertEquals(1, order.get("invoiceStatus").getAsInt());
        JsonObject invoice = backend.store().list("p9Invoices").get(0);
        assertEquals(2, invoice.get("invoiceType").getAsInt());
        assertEquals("张三", invoice.get("name").getAsString());

        long before = P9.user(backend).get("expireTime").getAsLong();
        MemberInvitationCodeActivity.Companion.start(host);
        MemberInvitationCodeActivity invite = P9.follow(host, MemberInvitationCodeActivity.class);
        invite.getBinding().editSearch.setText("DLS2024");
        assertTrue(invite.getBinding().textTitle.isEnabled());
        invite.getBinding().textTitle.performClick();
        P9.until("the code to be redeemed", () -> !backend.store().find("p9InvitationCodes", "code", "DLS2024").get("usedBy").isJsonNull());
        assertTrue(P9.user(backend).get("expireTime").getAsLong() > before + 29L * 24 * 3600 * 1000);
        assertFalse(invite.isFinishing());
    }
}
