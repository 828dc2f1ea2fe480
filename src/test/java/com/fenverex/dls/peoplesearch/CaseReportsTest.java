/*
 * Tests the AI case-search reports listed from the 我的 tab for the signed-in user: only that user's
 * report is listed, and opening it loads its H5 page in a web view. The report's native bridge,
 * found under AndroidNativeApi, is called directly to download a file, which must reach the share
 * sheet. Link handling is checked with the shared Web helper.
 */
package com.fenverex.dls.peoplesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.fenverex.dls.R;
import com.fenverex.dls.aitools.Web;
import com.fenverex.dls.lawsearch.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.mine.CaseAiSearchDetailActivity;
import com.fenverex.dls.ui.mine.CaseHistoryListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI case-search reports of the signed-in user, from the 我的 tab, one opened as its H5 report. */
@RunWith(RobolectricTestRunner.class)
public class CaseReportsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theUsersOwnReportIsListedAndOpened() {
        // LawTab.open signs in and mine taps the 我的 tab's entry with this id, returning the report
        // list screen.
        CaseHistoryListActivity list = LawTab.open(backend).mine(R.id.case_history);
        View root = list.getWindow().getDecorView();
        Settle.until("reports listed", () -> Screens.findText(root, "借款合同纠纷类案检索报告") != null);
        assertNull("another user's report", Screens.findText(root, "他人的报告"));
        // With a report listed, the empty view must not be visible.
        assertTrue(list.findViewById(R.id.empty_view).getVisibility() != View.VISIBLE);

        LawTab.tap(root, "借款合同纠纷类案检索报告");
        CaseAiSearchDetailActivity report = Screens.follow(list, CaseAiSearchDetailActivity.class);
        WebView web = report.findViewById(R.id.webView);
        Settle.until("report page loaded", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The report URL must carry the user's token and the report's id W501.
        assertTrue(url.contains("token=seed-token-10001"));
        assertTrue(url.contains("W501"));

        // a link of the report to its own site opens in the page, one to an outside site in the browser
        Web.opensOwnLinksInPageAndOthersInBrowser(report, "https://www.caseapp.example/h5/data/case-search/list");
    }

    @Test
    public void aFileTheReportDownloadsIsHandedToTheShareSheet() throws Exception {
        CaseHistoryListActivity list = LawTab.open(backend).mine(R.id.case_history);
        View root = list.getWindow().getDecorView();
        Settle.until("reports listed", () -> Screens.findText(root, "借款合同纠纷类案检索报告") != null);
        LawTab.tap(root, "借款合同纠纷类案检索报告");
        CaseAiSearchDetailActivity report = Screens.follow(list, CaseAiSearchDetailActivity.class);
        WebView web = report.findViewById(R.id.webView);
        // The bridge is only called after the page has loaded, as a page script would.
        Settle.until("report page loaded", () -> shadowOf(web).getLastLoadedUrl() != null);

        ((CaseAiSearchDetailActivity.NativeApi) shadowOf(web).getJavascriptInterface("AndroidNativeApi"))
                .download("https://files.example/api/app/v1/file/downloadV2?fileId=att-77&filename=case.pdf");
        // The file the report downloads must reach the share sheet and begin with %PDF.
        assertEquals("%PDF", Screens.sharedFileHead(report));
    }
}
