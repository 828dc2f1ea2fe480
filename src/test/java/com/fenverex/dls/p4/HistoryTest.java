package com.fenverex.dls.p4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.history.MyHistoryListActivity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J32: browsing history from the my tab — a case read earlier is listed, opens its detail, and is cleared. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aReadCaseIsListedOpensItsDetailAndIsCleared() throws Exception {
        UserSession.setUserToken("seed-token-10001");
        backend.store().list("p4History").clear(); // the seed user's topic reads (P6's seed) aside
        // the read, logged as the case detail screen logs it when left
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(backend.server().url() + "/api/app/v1/log/accessDetailLog"))
                .header("Authorization", "seed-token-10001").header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"queryId\":\"q-1\",\"stayCost\":3,\"model\":\"case\",\"detailId\":\"case-2001\"}"))
                .build(), HttpResponse.BodyHandlers.ofString());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.Companion.navigate(from, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LinearLayout bar = main.findViewById(R.id.tab_bar);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        Settle.until("my tab", () -> main.getSupportFragmentManager().findFragmentByTag("tab" + (bar.getChildCount() - 1)) != null);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("tab" + (bar.getChildCount() - 1));
        mine.getView().findViewById(R.id.my_history).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MyHistoryListActivity.class.getName(), opened.getComponent().getClassName());

        MyHistoryListActivity history = Robolectric.buildActivity(MyHistoryListActivity.class, opened).setup().get();
        Settle.until("history listed", () -> history.historyItems.size() == 1);
        RecyclerView list = history.findViewById(R.id.rv_list_collect);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(1); // after the XRecyclerView's refresh header
        assertEquals("张某与上海某科技有限公司劳动争议案", ((TextView) row.findViewById(R.id.tv_search_title)).getText().toString());
        row.findViewById(R.id.ll_content_view).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(WisdomCaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("case-2001", detail.getStringExtra("caseId"));

        // clearing, once confirmed, empties the stand-in's history and the list
        history.findViewById(R.id.shdz_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Settle.until("history cleared", () -> history.findViewById(R.id.ll_none_data).getVisibility() == View.VISIBLE);
        assertTrue(history.historyItems.isEmpty());
        assertTrue(backend.store().list("p4History").isEmpty());
    }
}
