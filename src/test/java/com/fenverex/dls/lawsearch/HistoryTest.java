/*
 * Robolectric tests of the browsing-history screen opened from the 我的 tab: each saves "history"
 * records for Screens.SEED_USER in the Backend store, opens MyHistoryListActivity through
 * LawTab.mine, and checks what it lists. The first follows a listed case to the intent it starts,
 * then confirms the clear and checks that both the activity's historyItems and the store's history
 * are empty. The second checks a law record with no publisher member is still listed.
 */
package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.history.MyHistoryListActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing history from the 我的 tab — a case read earlier is listed, opens its detail, and is cleared. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aReadCaseIsListedOpensItsDetailAndIsCleared() {
        // Clearing first makes the count of one below refer only to the record saved here.
        backend.store().list("history").clear(); // the seed user's topic reads (the subscription seed) aside
        // the read, as the stand-in keeps it when the case screen logs it (LawDetailTest)
        JsonObject read = new JsonObject();
        read.addProperty("userId", Screens.SEED_USER);
        read.addProperty("type", "case");
        read.addProperty("typeId", "case-2001");
        read.addProperty("title", "张某与上海某科技有限公司劳动争议案");
        read.addProperty("caseNumber", "（2022）沪01民终1234号");
        // A case record with a typeId; the asserts below expect a tap on it to start
        // WisdomCaseDetailActivity with that typeId as caseId.
        backend.store().save("history", "id", read);

        MyHistoryListActivity history = LawTab.open(backend).mine(R.id.my_history);
        View list = history.getWindow().getDecorView();
        // Waits on the activity's own list so the check is a count of exactly one row.
        Settle.until("history listed", () -> history.historyItems.size() == 1);
        LawTab.tap(list, "张某与上海某科技有限公司劳动争议案");
        Intent detail = Screens.next(history);
        assertEquals(WisdomCaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's typeId reaches the detail screen as the caseId extra.
        assertEquals("case-2001", detail.getStringExtra("caseId"));

        // clearing, once confirmed, empties the stand-in's history and the list
        Screens.click(history, R.id.shdz_add);
        // Screens.dialog() takes the confirm dialog shdz_add opened; 确定 is found by its text.
        Screens.clickText(Screens.dialog().getWindow().getDecorView(), "确定");
        // ll_none_data turning visible marks the cleared state, after which the list and the store
        // are checked to agree.
        Settle.until("history cleared", () -> history.findViewById(R.id.ll_none_data).getVisibility() == View.VISIBLE);
        assertTrue(history.historyItems.isEmpty());
        assertTrue(backend.store().list("history").isEmpty());
    }

    @Test
    public void aReadLawWithoutAPublisherIsListed() {
        JsonObject read = new JsonObject();
        read.addProperty("userId", Screens.SEED_USER);
        read.addProperty("type", "laws");
        read.addProperty("typeId", "law-9001");
        read.addProperty("title", "某市物业服务条例");
        backend.store().save("history", "id", read);

        MyHistoryListActivity history = LawTab.open(backend).mine(R.id.my_history);
        Settle.until("the law listed", () -> Screens.findText(history.getWindow().getDecorView(), "某市物业服务条例") != null);
    }
}
