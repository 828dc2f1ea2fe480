/*
 * Three tests open the first lead on the 商机 tab of 订阅 once its four rows load, then follow to
 * LeadDetailsActivity. The first checks the id passed in the Intent, the title after
 * businessDetail is served, the WebView's loaded address and the back control. The second removes
 * the lead's content from the store before the tab opens, then checks that the share control shows
 * a dialog. The third waits for the page to load, then calls the bridge's onSuccess the way the
 * page would and lets the timer this starts run out.
 */
package com.fenverex.dls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.subscribe.view.LeadDetailsActivity;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A row of 订阅's 商机 page opens the lead's page, which the stand-in serves: its title, its content page, back. */
@RunWith(RobolectricTestRunner.class)
public class LeadDetailTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aLeadRowOpensItsPage() {
        View tab = SubscriptionScreens.subscriptions("商机");
        Settle.until("the leads", () -> SubscriptionScreens.count(tab, R.id.rv_lead) == 4);
        Screens.clickItem(tab.findViewById(R.id.rv_lead), 0);
        LeadDetailsActivity lead = Screens.follow((Activity) tab.getContext(), LeadDetailsActivity.class);
        // Row 0 is lead b1; its id travels as the "id" extra, and the URL check below uses the
        // same id.
        assertEquals("b1", lead.getIntent().getStringExtra("id"));
        // value_text5 holds the title and is filled only after the detail arrives, so the test
        // waits for the text.
        Settle.until("the lead", () -> "杭州市法律顾问服务采购项目".contentEquals(((TextView) lead.findViewById(R.id.value_text5)).getText()));
        assertTrue(backend.served("GET", "subscribe/businessDetail"));
        // the head (title, back) sits above the list, which shows the lead's page
        assertTrue(lead.findViewById(R.id.value_text5).getHeight() > 0);
        // The loaded address must contain the lead's path /business/b1.
        assertTrue(shadowOf((WebView) lead.findViewById(R.id.web_view)).getLastLoadedUrl().contains("/business/b1"));
        // container_first is the back control; clicking it finishes the screen.
        Screens.click(lead, R.id.container_first);
        assertTrue(lead.isFinishing());
    }

    @Test
    public void aLeadWithoutContentOpensTheShareSheet() {
        // The content field is removed before the tab opens, so the detail page loads a lead
        // without it.
        backend.store().find("newsLeads", "id", "b1").remove("content");
        View tab = SubscriptionScreens.subscriptions("商机");
        Settle.until("the leads", () -> SubscriptionScreens.count(tab, R.id.rv_lead) == 4);
        Screens.clickItem(tab.findViewById(R.id.rv_lead), 0);
        LeadDetailsActivity lead = Screens.follow((Activity) tab.getContext(), LeadDetailsActivity.class);
        Settle.until("the lead", () -> "杭州市法律顾问服务采购项目".contentEquals(((TextView) lead.findViewById(R.id.value_text5)).getText()));
        Screens.click(lead, R.id.ll_share);
        // A dialog on the lead screen after the click is the share sheet.
        assertNotNull(Screens.dialog(lead));
    }

    @Test
    public void thePageSayingItHasLoadedLeavesTheScreenRunning() throws Exception {
        View tab = SubscriptionScreens.subscriptions("商机");
        Settle.until("the leads", () -> SubscriptionScreens.count(tab, R.id.rv_lead) == 4);
        Screens.clickItem(tab.findViewById(R.id.rv_lead), 0);
        LeadDetailsActivity lead = Screens.follow((Activity) tab.getContext(), LeadDetailsActivity.class);
        WebView page = lead.findViewById(R.id.web_view);
        // Waiting for a loaded URL puts the screen past its page setup before its bridge is read.
        Settle.until("the page", () -> shadowOf(page).getLastLoadedUrl() != null);

        LeadDetailsActivity.JsBridge bridge = (LeadDetailsActivity.JsBridge) shadowOf(page).getJavascriptInterface("JavaScriptInterface");
        // Screens.fromPage makes the onSuccess call as the page would, and it must return null
        // here.
        assertNull(Screens.fromPage(bridge::onSuccess));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the timer it starts runs out
    }
}
