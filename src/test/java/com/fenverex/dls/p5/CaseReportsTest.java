package com.fenverex.dls.p5;

import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.mine.CaseAiSearchDetailActivity;
import com.fenverex.dls.ui.mine.CaseHistoryListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J40: the AI case-search reports of the signed-in user, one opened as its H5 report. */
@RunWith(RobolectricTestRunner.class)
public class CaseReportsTest {
    @Rule
    public final Backend backend = new Backend();

    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    static List<View> rows(Activity a) {
        List<View> out = new ArrayList<>();
        collect(a.findViewById(R.id.listView), R.id.detailView, out);
        return out;
    }

    @Test
    public void aReportIsListedAndOpened() {
        UserSession.setUserToken("seed-token-10001");
        CaseHistoryListActivity list = TrademarkPatentDetailTest.open(CaseHistoryListActivity.class, CaseHistoryListActivity::start);
        Settle.until("reports listed", () -> !rows(list).isEmpty());
        assertEquals(1, rows(list).size());
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());

        rows(list).get(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CaseAiSearchDetailActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("FILE_INFO").contains("W501"));

        CaseAiSearchDetailActivity report = org.robolectric.Robolectric.buildActivity(CaseAiSearchDetailActivity.class, open).setup().get();
        WebView web = report.findViewById(R.id.webView);
        Settle.until("report page loaded", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url.contains("token=seed-token-10001"));
        assertTrue(url.contains("W501"));
    }
}
