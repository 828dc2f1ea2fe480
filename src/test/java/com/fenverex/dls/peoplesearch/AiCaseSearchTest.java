/*
 * Tests the AI case search reached from the 法秘 tab's AI检索 chip, using the Backend rule. page()
 * signs up a member, sends the question 借款 纠纷 and follows the web search screen it opens. Each
 * test then calls the screen's JavaScript bridge as the page's script would, to open cases or
 * laws, to download a file, or to check how links open. Following each screen Screens.follow
 * returns leads to the list, detail or law screens, whose shown text is checked.
 */
package com.fenverex.dls.peoplesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.aitools.Web;
import com.fenverex.dls.lawsearch.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.EvmeNexFragment;
import com.fenverex.dls.ui.main.view.CaseAiSearchActivity;
import com.fenverex.dls.ui.main.view.CaseAiSearchWebActivity;
import com.fenverex.dls.ui.main.view.RuleListActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI case search — the 法秘 tab's AI检索 chip, a member's question, the cases and laws its page opens. */
@RunWith(RobolectricTestRunner.class)
public class AiCaseSearchTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * The search the page hands over: the question with its session and qa ids, as JSON; viewCase
     * and viewLaws both take it.
     */
    private static final String SEARCH = "{\"question\":\"借款 纠纷\",\"sessionId\":\"s1\",\"qaId\":\"q1\"}";

    /** A member's question 借款 纠纷 sent from the AI检索 chip: the search page it opens. */
    private CaseAiSearchWebActivity page() {
        backend.member(Screens.SEED_USER);
        LawTab law = LawTab.open(backend);
        Screens.clickText(law.main.findViewById(R.id.tab_bar), "法秘");
        EvmeNexFragment ai = (EvmeNexFragment) law.main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EvmeNexFragment).findFirst().get();
        RecyclerView chips = ai.getView().findViewById(R.id.tabListView);
        // Both conditions must hold before the chip is tapped: the chip list has its six entries,
        // and the fragment's expired field is set after the membership check.
        Settle.until("chips and membership known", () -> chips.getAdapter().getItemCount() == 6 && ai.expired);
        LawTab.tapInList(chips, "AI检索");
        Screens.type(ai.getView().findViewById(R.id.editView), "借款 纠纷");
        Screens.click(ai.getView().findViewById(R.id.sendImgView));
        return Screens.follow(law.main, CaseAiSearchWebActivity.class);
    }

    /** The H5 page's bridge, through which it hands the search it ran to the app. */
    private static CaseAiSearchWebActivity.NativeApiBridge bridge(CaseAiSearchWebActivity page) {
        WebView web = page.findViewById(R.id.web_view);
        // The bridge is the object the screen registered under AndroidNativeApi; the tests call
        // its methods directly in place of the page's script.
        return (CaseAiSearchWebActivity.NativeApiBridge) shadowOf(web).getJavascriptInterface("AndroidNativeApi");
    }

    @Test
    public void aMembersQuestionOpensTheCasesMatchingItAndTwoPickedMakeTheReport() {
        CaseAiSearchWebActivity page = page();
        bridge(page).viewCase(SEARCH);
        CaseAiSearchActivity cases = Screens.follow(page, CaseAiSearchActivity.class);
        View root = cases.getWindow().getDecorView();
        Settle.until("cases listed", () -> Screens.findText(root, "某公司与某银行借款合同纠纷") != null);
        // A case that does not match the question must not be listed.
        assertNull(Screens.findText(root, "王某与某公司劳动争议"));

        // a case found opens with its particulars and text
        LawTab.tap(root, "某公司与某银行借款合同纠纷");
        WisdomCaseDetailActivity detail = Screens.follow(cases, WisdomCaseDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_case_number);
        Settle.until("case shown", () -> "（2024）京01民初101号".contentEquals(number.getText()));
        assertTrue(Screens.shows(detail, "借款到期未还，银行主张本息"));

        // both cases picked, 生成报告 asks the page for their report
        LawTab.tap(root, "选择案例");
        RecyclerView list = cases.findViewById(R.id.data_list_view);
        // Positions 1 and 2 of the list are checked; the report call must then name both case ids
        // in that order.
        Screens.clickItem(list, 1, R.id.item_case_search_check);
        Screens.clickItem(list, 2, R.id.item_case_search_check);
        LawTab.tap(root, "生成报告");
        // 生成报告 answers through the web view by loading a javascript: URL that passes the picked
        // ids as a JSON array, followed by the question.
        assertEquals("javascript:window.JsBridge.generateReport('[\"C501101\",\"C501201\"]','借款 纠纷')",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aFileTheSearchPageDownloadsIsHandedToTheShareSheet() throws Exception {
        CaseAiSearchWebActivity page = page();
        // The downloaded file must reach the share sheet and begin with %PDF.
        bridge(page).download("https://files.example/api/app/v1/file/downloadV2?fileId=att-77&filename=case.pdf");
        assertEquals("%PDF", Screens.sharedFileHead(page));
    }

    @Test
    public void theSearchPageOpensItsOwnLinksInItselfAndOutsideLinksInTheBrowser() {
        CaseAiSearchWebActivity page = page();
        WebView web = page.findViewById(R.id.web_view);
        // Link handling is only checked once the page has loaded a URL.
        Settle.until("search page loaded", () -> shadowOf(web).getLastLoadedUrl() != null);

        Web.opensOwnLinksInPageAndOthersInBrowser(page, "https://www.casesearch.example/h5/data/case-search/history");
    }

    @Test
    public void theLawsOfTheQuestionListUnderTheBarWithTheFilterInItsDrawer() {
        CaseAiSearchWebActivity page = page();
        // viewLaws opens the law list for the same search, which must count one law.
        bridge(page).viewLaws(SEARCH);
        RuleListActivity laws = Screens.follow(page, RuleListActivity.class);
        Settle.until("laws counted", () -> "1".contentEquals(((TextView) laws.findViewById(R.id.txt_number)).getText()));
        // a filter tab's panel shows only when the tab is tapped; the drawer opens from 筛选
        assertEquals(View.GONE, laws.findViewById(R.id.rl_window).getVisibility());
        LawTab.tap(laws.getWindow().getDecorView(), "筛选");
        LawTab.frame(laws);
        Screens.click(laws, R.id.txt_submit);
        // Its back button finishes the law list.
        Screens.click(laws, R.id.rule_list_back);
        assertTrue(laws.isFinishing());
    }
}
