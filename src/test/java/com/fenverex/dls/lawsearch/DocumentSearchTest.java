/*
 * Searches two document kinds from the law-search tab and reads one procuratorial document. Each
 * test opens the tab against the test backend, picks the kind and a query, and waits on the result
 * screen's fileResults or executiveResults list. The detail tests check the paywall note for an
 * unpaid reader, the exact cause text, and a law link in the content that opens a popup and then
 * the law's screen. The typing test checks that a suggested cause narrows the results.
 */
package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.widget.LawWindowShowDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Procuratorial documents and administrative penalties searched from the law-search tab, one read. */
@RunWith(RobolectricTestRunner.class)
public class DocumentSearchTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void documentsAreFoundAndAnUnpaidReaderSeesPartOfOne() {
        // Picks 检察文书 in the search box, then searches 上海, which gives two documents.
        WisdomSearchResultActivity results = LawTab.find(LawTab.open(backend).search("检察文书"), "上海");
        Settle.until("documents", () -> results.fileResults.size() == 2);
        View root = results.getWindow().getDecorView();
        String title = "上海市人民检察院第一分院起诉书（盗窃案）";

        LawTab.tap(root, title);
        WisdomSearchResultDetailActivity detail = Screens.follow(results, WisdomSearchResultDetailActivity.class);
        TextView shown = detail.findViewById(R.id.tv_title);
        // The title is bound once the detail has loaded, so this wait also marks the end of
        // loading.
        Settle.until("detail", () -> title.contentEquals(shown.getText()));
        // An unpaid reader gets the note that the full content needs a paid account, together with
        // a buy button.
        assertTrue(((TextView) detail.findViewById(R.id.tv_vip_tip)).getText().toString().contains("成为付费用户后可查看完整内容"));
        assertNotNull(Screens.findText(detail.getWindow().getDecorView(), "立即购买"));
    }

    @Test
    public void aDocumentShowsItsCauseWithNoSeparatorLeftOver() {
        WisdomSearchResultActivity results = LawTab.find(LawTab.open(backend).search("检察文书"), "上海");
        Settle.until("documents", () -> results.fileResults.size() == 2);
        LawTab.tap(results.getWindow().getDecorView(), "上海市人民检察院第一分院起诉书（盗窃案）");
        WisdomSearchResultDetailActivity detail = Screens.follow(results, WisdomSearchResultDetailActivity.class);
        TextView cause = detail.findViewById(R.id.tv_case);
        Settle.until("detail", () -> cause.getText().length() > 0);
        // The cause must read exactly 盗窃罪, with no separator character left before or after it.
        assertEquals("盗窃罪", cause.getText().toString());
    }

    @Test
    public void aLawLinkedInADocumentOpensThatLawFromItsPopup() {
        // Rewrites the stored document's content before searching, so the detail's content holds a
        // link to law-1001.
        backend.store().find("lawFiles", "id", "pd-4001").addProperty("content", "依照<a href=\"law?id=law-1001\">劳动合同法</a>处理。");
        WisdomSearchResultActivity results = LawTab.find(LawTab.open(backend).search("检察文书"), "上海");
        Settle.until("documents", () -> results.fileResults.size() == 2);
        LawTab.tap(results.getWindow().getDecorView(), "上海市人民检察院第一分院起诉书（盗窃案）");
        WisdomSearchResultDetailActivity detail = Screens.follow(results, WisdomSearchResultDetailActivity.class);
        TextView content = detail.findViewById(R.id.tv_content);
        Settle.until("content", () -> content.getText().length() > 0);
        ((Spanned) content.getText()).getSpans(0, content.length(), WisdomSearchResultDetailActivity.UrlClickableSpan.class)[0].onClick(content);
        // The popup may appear later, so the test waits until the latest dialog is a
        // LawWindowShowDialog.
        Settle.until("law popup", () -> ShadowDialog.getLatestDialog() instanceof LawWindowShowDialog);
        Dialog popup = Screens.dialog();
        popup.findViewById(R.id.ll_head_show).performClick(); // the popup's layout gives its header no size to tap
        // The law's screen is started with the linked id in the lawId extra.
        assertEquals("law-1001", Screens.next(detail).getStringExtra("lawId"));
    }

    @Test
    public void aCauseSuggestedWhileTypingNarrowsTheDocuments() {
        MainWisdomSearchActivity search = LawTab.open(backend).search("检察文书");
        // Typing into the search box brings suggested causes into group_list.
        Screens.type(search.findViewById(R.id.tv_search_main), "交通");
        View groups = search.findViewById(R.id.group_list);
        Settle.until("suggested causes", () -> Screens.findText(groups, "交通肇事罪") != null);
        LawTab.tap(groups, "交通肇事罪");
        // The tap records the result screen's intent, which is launched here.
        WisdomSearchResultActivity results = Screens.open(Screens.next(search));
        // The chosen cause narrows the results to a single document.
        Settle.until("documents", () -> results.fileResults.size() == 1);
    }

    @Test
    public void penaltiesAreFound() {
        // Picks 行政处罚 and searches 罚款; these results land in executiveResults, not fileResults.
        WisdomSearchResultActivity results = LawTab.find(LawTab.open(backend).search("行政处罚"), "罚款");
        Settle.until("penalties", () -> results.executiveResults.size() == 3);
        assertEquals(3, results.executiveResults.size());
    }
}
