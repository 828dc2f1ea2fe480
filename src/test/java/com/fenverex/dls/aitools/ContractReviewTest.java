/*
 * Exercises the contract review tool reopened from the AI history's 合同审查 tab. Results are checked
 * through the intent the tool received, the URL its web view loaded, the requests the Backend rule
 * logged and the rows in its store. openReview is the shared path for the first two tests: click
 * the tab's single seeded row and follow the FullScreenWebActivity it starts. The deletion test
 * instead clicks the row's other view and confirms the dialog that opens.
 */
package com.fenverex.dls.aitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.fragment.CheckHistoryFragment;
import com.fenverex.dls.ui.evmenex.view.CommonHistoryActivity;
import com.fenverex.dls.ui.evmenex.view.FullScreenWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A contract review reopened from the AI history's 合同审查 tab: the review tool asks for the
 * team, loads the page of the review's state for the user and that session, opens membership when
 * the page asks, and its pay step ends unpaid; a review deleted from the tab is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractReviewTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aReviewFromTheHistoryOpensAtItsState() {
        FullScreenWebActivity tool = openReview();
        // The history hands the tool INTENT_TYPE 2. The default of -1 makes a missing extra fail
        // rather than match by chance.
        assertEquals(2, tool.getIntent().getIntExtra("INTENT_TYPE", -1));
        String url = Web.url(tool);
        // The URL must end with the session id, so no other parameter may follow it.
        assertTrue(url, url.startsWith("https://www.webapp.example/h5/data/review/reviewWait?token=seed-token-10001")
                && url.endsWith("&sessionId=check-1"));
        // The team info request must already be in the log by the time the page URL is set.
        assertTrue(backend.requests().contains("GET /api/app/v1/team/getTeamInfo"));

        Web.call(tool, "getVip");
        assertEquals("com.fenverex.dls.ui.mine.MemberBuyActivity", Screens.next(tool).getComponent().getClassName());
    }

    @Test
    public void theReviewPagesPaymentEndsUnpaid() {
        FullScreenWebActivity tool = openReview();
        Web.url(tool);

        // payNo and paymentMethod are nested under data, in the same shape the page's script
        // sends.
        Web.call(tool, "contractPlanPay", "{\"data\":{\"payNo\":\"pay-1\",\"paymentMethod\":\"alipay\"}}");
        Settle.until("the pay result", () -> "支付失败".equals(Screens.toast()));
        assertTrue(backend.requests().contains("POST /api/app/v1/team/getPayQrCode"));
        assertEquals("alipay", backend.store().find("toolOrders", "id", "pay-1").get("payment").getAsString());
        // The QR code was requested and the method saved on order pay-1, but the order status was
        // never asked for, so the flow stops at the failure toast.
        assertFalse(backend.requests().contains("GET /api/app/v1/team/getOrderInfo"));
    }

    @Test
    public void aReviewDeletedFromItsHistoryTabIsGone() {
        RecyclerView list = HistoryTest.list(HistoryTest.open(backend), "合同审查", CheckHistoryFragment.class, R.id.list_view, 1);
        Screens.click(HistoryTest.rowView(list, 0, R.id.item_common_history_otherView));
        Screens.click(Screens.dialog().findViewById(R.id.delete_confirm_sure_view));
        // The test polls visibility rather than counting rows, because the list view is hidden
        // once its last row is gone.
        Settle.until("the deletion", () -> list.getVisibility() == View.GONE);   // its only row gone, the placeholder shows
        assertNull(backend.store().find("toolSessions", "sessionId", "check-1"));
        // This tab deletes through the /ai path prefix, unlike the AI对话 tab, which uses /api/app.
        assertTrue(backend.requests().contains("DELETE /ai/api/v1/gptIm/delSession"));
    }

    private FullScreenWebActivity openReview() {
        CommonHistoryActivity history = HistoryTest.open(backend);
        RecyclerView list = HistoryTest.list(history, "合同审查", CheckHistoryFragment.class, R.id.list_view, 1);
        Screens.click(HistoryTest.rowView(list, 0, R.id.item_common_history_itemView));
        return Screens.follow(history, FullScreenWebActivity.class);
    }
}
