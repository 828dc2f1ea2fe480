package com.fenverex.dls.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.util2.ActivityTracker;
import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.fragment.CheckHistoryFragment;
import com.fenverex.dls.ui.evmenex.view.FullScreenWebActivity;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J22: a contract review reopened from its history tab: the review tool asks for the team, loads the
 * page of the review's state for the user and that session, and opens membership when the page asks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContractReviewTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aReviewFromTheHistoryOpensAtItsState() throws ReflectiveOperationException {
        ActivityTracker.Companion.setApplication(ApplicationProvider.getApplicationContext());
        UserSession.setUserToken("seed-token-10001");
        UserSession.setCoripId("10001");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckHistoryFragment history = CheckHistoryFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        RecyclerView list = history.getView().findViewById(R.id.list_view);
        Settle.until("the review history", () -> row(list) != null);

        row(list).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(FullScreenWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("INTENT_TYPE", -1));

        FullScreenWebActivity tool = Robolectric.buildActivity(FullScreenWebActivity.class, opened).setup().get();
        WebView web = tool.findViewById(R.id.full_screen_web_view);
        Settle.until("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.webapp.example/h5/data/review/reviewWait?token=seed-token-10001")
                && url.endsWith("&sessionId=check-1"));
        assertTrue(backend.requests().contains("GET /api/app/v1/team/getTeamInfo"));

        Object bridge = shadowOf(web).getJavascriptInterface("AndroidNativeApi");
        Method vip = bridge.getClass().getMethod("getVip");
        vip.invoke(bridge);
        Intent next = shadowOf(tool).getNextStartedActivity();
        assertEquals("com.fenverex.dls.ui.mine.MemberBuyActivity", next.getComponent().getClassName());
    }

    @Test
    public void aReviewDeletedFromItsHistoryTabIsGone() {
        RecyclerView list = openHistory();
        row(list, R.id.item_common_history_otherView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_sure_view).performClick();
        Settle.until("the deletion", () -> list.getVisibility() == View.GONE);   // its only row gone, the placeholder shows
        assertNull(backend.store().find("p3Sessions", "sessionId", "check-1"));
        assertTrue(backend.requests().contains("DELETE /ai/api/v1/gptIm/delSession"));
    }

    /** The review history tab, hosted as the history screen hosts it, once its list is in. */
    private static RecyclerView openHistory() {
        ActivityTracker.Companion.setApplication(ApplicationProvider.getApplicationContext());
        UserSession.setUserToken("seed-token-10001");
        UserSession.setCoripId("10001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckHistoryFragment history = CheckHistoryFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        RecyclerView list = history.getView().findViewById(R.id.list_view);
        Settle.until("the review history", () -> row(list, R.id.item_common_history_itemView) != null);
        return list;
    }

    private static View row(RecyclerView list) {
        return row(list, R.id.item_common_history_itemView);
    }

    /** The first history row (its clickable body), or null before the list is in. */
    private static View row(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
