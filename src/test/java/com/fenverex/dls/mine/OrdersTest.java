/*
 * Covers two member-centre flows reached from 我的. The first opens the order list and asks a
 * personal invoice for the first order. It then stores its own invitation code and redeems it,
 * checking the stored expireTime, the success dialog and the date shown back on the 我的 tab. The
 * second asks a company invoice for the same order and checks that an 18-character
 * letters-and-digits taxpayer ID is sent unchanged. Results are read from the backend's
 * mineOrders, invoices and users records.
 */
package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.mine.MemberCenterActivity;
import com.fenverex.dls.ui.my.view.MyOrderActivity;
import com.fenverex.dls.ui.my.view.bill.OrderWriteBillActivity;
import com.fenverex.dls.ui.my.view.invite.MemberInvitationCodeActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 我的's member centre shows the expired membership with 立即购买; an invoice is asked for a paid order,
 * and an invitation code (one the test stores: the seeds hold none) makes the user a member: 兑换成功, closed by
 * 知道了, and 我的 shows the new date running.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void invoiceAskedForAPaidOrderAndInvitationCodeRedeemed() {
        MemberCenterActivity centre = MineScreens.tap(MineScreens.main("我的"), R.id.member_center, MemberCenterActivity.class);
        // 立即购买 shows only once the team info has loaded, so it gates the expired-date check.
        Settle.until("the member centre's team info", () -> Screens.shows(centre, "立即购买"));
        assertTrue(Screens.shows(centre, "2023-12-31已到期"));

        MyOrderActivity orders = MineScreens.tap(centre, R.id.orderView, MyOrderActivity.class);
        RecyclerView list = orders.getBinding().list;
        // Row 0 must be the seed's paid order, recognised by its order number.
        Settle.until("the order list", () -> list.getAdapter().getItemCount() > 0);
        assertTrue(Screens.texts(Screens.row(list, 0)).contains("DLS202401150001"));
        Screens.clickItem(list, 0, R.id.tv_invoice);
        OrderWriteBillActivity bill = Screens.follow(orders, OrderWriteBillActivity.class);
        // sectionTwo picks the personal invoice, which needs only a name; it is stored as
        // invoiceType 2, while the company form in the next test stores 1.
        Screens.click(bill.getBinding().sectionTwo);
        Screens.type(bill.getBinding().nameInput, "张三");
        Screens.click(bill.getBinding().labelEight);
        Settle.until("the invoice request", bill::isFinishing);
        // invoiceStatus turning to 1 on o-1001 shows the order itself was marked, besides the new
        // invoice record.
        assertEquals(1, backend.store().find("mineOrders", "id", "o-1001").get("invoiceStatus").getAsInt());
        JsonObject invoice = backend.store().list("invoices").get(0);
        assertEquals(2, invoice.get("invoiceType").getAsInt());
        assertEquals("张三", invoice.get("name").getAsString());

        JsonObject code = new JsonObject();
        code.addProperty("code", "INVITE30");
        code.addProperty("days", 30);
        // The wait below polls code.has("usedBy") on this test's own object, so it relies on the
        // store keeping this instance and marking it in place.
        backend.store().save("invitationCodes", "id", code);
        long before = MineScreens.user(backend).get("expireTime").getAsLong();
        MemberInvitationCodeActivity invite = MineScreens.tap(centre, R.id.adviceView, MemberInvitationCodeActivity.class);
        Screens.type(invite.getBinding().editSearch, "INVITE30");
        Screens.click(invite.getBinding().textTitle);
        Settle.until("the code to be redeemed", () -> code.has("usedBy"));
        long until = MineScreens.user(backend).get("expireTime").getAsLong();
        // 29 days leaves slack: the new expiry must pass now plus 29 × 24 × 3600 × 1000 =
        // 2,505,600,000 ms, which a 30-day extension counted from the current time clears even
        // after the test's own run time.
        assertTrue(until > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
        assertTrue(until > before);
        // The dialog shows after the redemption answer; waiting for iv_know in the latest dialog
        // avoids taking an earlier one.
        Settle.until("the success dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_know) != null);
        Dialog done = Screens.dialog();
        assertTrue(Screens.texts(done.getWindow().getDecorView()).containsAll(List.of("兑换成功", "知道了")));
        Screens.click(done.findViewById(R.id.iv_know)); // 知道了 closes the dialog and the code screen
        assertFalse(done.isShowing());
        assertTrue(invite.isFinishing());

        // A fresh main screen is built so the tab reads the user after redemption.
        MainActivity mine = MineScreens.main("我的");
        // The expected text comes from the stored expireTime in the default time zone, in the
        // tab's yyyy-MM-dd plus 到期 form, now without 已.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(until));
        Settle.until("the membership", () -> (date + " 到期").contentEquals(((TextView) mine.findViewById(R.id.tv_expire_time)).getText()));
    }

    /** A company invoice with an 18-character taxpayer ID of letters and digits is sent with that ID. */
    @Test
    public void companyInvoiceTakesALettersAndDigitsTaxpayerId() {
        MyOrderActivity orders = MineScreens.tap(MineScreens.tap(MineScreens.main("我的"), R.id.member_center,
                MemberCenterActivity.class), R.id.orderView, MyOrderActivity.class);
        RecyclerView list = orders.getBinding().list;
        Settle.until("the order list", () -> list.getAdapter().getItemCount() > 0);
        Screens.clickItem(list, 0, R.id.tv_invoice);
        OrderWriteBillActivity bill = Screens.follow(orders, OrderWriteBillActivity.class);
        // sectionTwo is not tapped, so the form stays on the company type, where phoneInput
        // carries the taxpayer ID.
        Screens.type(bill.getBinding().nameInput, "上海某某律师事务所");
        Screens.type(bill.getBinding().phoneInput, "91310000MA1FL8XQ30");
        Screens.click(bill.getBinding().labelEight);
        Settle.until("the invoice request", bill::isFinishing);
        JsonObject invoice = backend.store().list("invoices").get(0);
        assertEquals(1, invoice.get("invoiceType").getAsInt());
        // The mixed ID must arrive whole, letters included.
        assertEquals("91310000MA1FL8XQ30", invoice.get("taxNo").getAsString());
    }
}
