/*
 * Opens one case from the law-search results and checks what an unpaid reader and a member each
 * see. caseResults and openCase are the shared steps: they search, wait for the single result and
 * then for the case number, and return the detail screen. For the unpaid reader, AI摘要 must lead to
 * the buy screen without any call to the summary stream. For the member, the test waits for the
 * stream to end. The last test empties a bound section's text and rebinds it.
 */
package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomCaseDetailVO.BodyBean.CaseDetailBean.DocResultBean;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A case opened from its result row — the judgment, the buy prompt of an unpaid reader, a member's AI summary. */
@RunWith(RobolectricTestRunner.class)
public class CaseDetailTest {
    @Rule
    public final Backend backend = new Backend();

    /** The case results of a search for 劳动 from the law-search box. */
    static Activity caseResults(Backend backend) {
        // Picks 案例 in the search box, then searches 劳动 within it.
        Activity results = LawTab.find(LawTab.open(backend).search("案例"), "劳动");
        // Waits until the count text reports exactly one match.
        Settle.until("cases", () -> Screens.findText(results.getWindow().getDecorView(), "共有1条相关信息") != null);
        return results;
    }

    static WisdomCaseDetailActivity openCase(Backend backend) {
        Activity results = caseResults(backend);
        LawTab.tap(results.getWindow().getDecorView(), "张某与上海某科技有限公司劳动争议案");
        WisdomCaseDetailActivity detail = Screens.follow(results, WisdomCaseDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_case_number);
        // contentEquals compares the TextView's CharSequence directly; the wait ends once the
        // bound case number appears.
        Settle.until("case shown", () -> "（2022）沪01民终1234号".contentEquals(number.getText()));
        return detail;
    }

    @Test
    public void anUnpaidReaderSeesTheJudgmentWithTheBuyPrompt() {
        WisdomCaseDetailActivity detail = openCase(backend);
        View root = detail.getWindow().getDecorView();
        assertEquals("审判长 刘强,审判员 陈静", ((TextView) detail.findViewById(R.id.tv_case_trial_member)).getText().toString());
        assertTrue(Screens.shows(detail, "本院认为，用人单位解除劳动合同缺乏事实依据，属违法解除。"));
        assertTrue(Screens.shows(detail, "开通会员后查看全文"));

        LawTab.tap(root, "AI摘要");
        // The tap must start the buy screen, identified by the class name of the next started
        // intent's component.
        assertEquals(PersonalBuyInfoActivity.class.getName(), Screens.next(detail).getComponent().getClassName());
        // No summary request reaches the backend, so the buy prompt takes the place of the call.
        assertFalse(backend.served("POST", "case/smartSummaryGenerateStream"));
    }

    @Test
    public void aMemberGetsTheStreamedSummary() {
        // Membership is set before the case opens, so the full text shows without the prompt.
        backend.member(Screens.SEED_USER);
        WisdomCaseDetailActivity detail = openCase(backend);
        assertFalse(Screens.shows(detail, "开通会员后查看全文"));
        LawTab.tap(detail.getWindow().getDecorView(), "AI摘要");
        // the last event carries the end flag, which shows the regenerate button
        Settle.until("summary streamed", () -> detail.findViewById(R.id.summary_replay_view).getVisibility() == View.VISIBLE);
        // The content view holds the streamed text, which begins with the summary's heading.
        assertTrue(((TextView) detail.findViewById(R.id.summary_content_view)).getText().toString().startsWith("本案要旨："));
    }

    @Test
    public void aSectionRowReboundToAnEmptyTextShowsNoOldText() {
        WisdomCaseDetailActivity detail = openCase(backend);
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        int last = detail.items.size() - 2; // the last section, before the placeholder row
        // The row must show text first, so the empty result later is not just a view that was
        // never filled.
        assertFalse(((TextView) Screens.row(list, last).findViewById(R.id.tv_case_content)).getText().toString().isEmpty());

        ((DocResultBean) detail.items.get(last)).setText("");
        list.getAdapter().notifyDataSetChanged(); // the list's wrapper, which rebinds the rows it recycles
        // After rebinding, the row shows the empty text instead of text kept from its earlier
        // binding.
        assertEquals("", ((TextView) Screens.row(list, last).findViewById(R.id.tv_case_content)).getText().toString());
    }
}
