/*
 * Tests trademark and patent search from the law tab's 知识产权 library. search goes from the
 * library's kind grid to its search box and waits for a given row. open taps that row and returns
 * the intent it sent. The results must show the right count and leave other records out, rows must
 * open the right detail screen with the record's id, and an inventor filter must survive a
 * refresh. search and open are also used by IpDetailRulesTest.
 */
package com.fenverex.dls.peoplesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.lawsearch.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.professional.ProfessionalEstateActivity;
import com.fenverex.dls.ui.search.SearchBrandDetailActivity;
import com.fenverex.dls.ui.search.SearchCommonResultActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trademarks and patents searched from the 知识产权 library of the law-search tab, a row opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class IpSearchTest {
    @Rule
    public final Backend backend = new Backend();

    /** The results of a 商标 or 专利 search for the words, from the 知识产权 library's search box. */
    static Activity search(LawTab law, String kind, String words, String row) {
        // Taps the library's entry in the law tab and follows the screen it opens.
        LawTab.tap(law.tab.requireView(), "知识产权专业库");
        ProfessionalEstateActivity library = Screens.follow(law.main, ProfessionalEstateActivity.class);
        LawTab.tap(library.findViewById(R.id.ctn_grid), kind);
        Screens.click(library, R.id.hd_c_ly);
        // LawTab.find runs the words in the search screen and returns the results screen.
        Activity results = LawTab.find(Screens.follow(library, MainWisdomSearchActivity.class), words);
        Settle.until(row + " listed", () -> Screens.shows(results, row));
        return results;
    }

    /** Taps the row, scrolled into view, and returns the intent it sent. */
    static Intent open(Activity results, String row) {
        // tapInList scrolls the row into view before tapping, since the row may be off screen.
        LawTab.tapInList(results.findViewById(R.id.rv_content_list), row);
        return Screens.next(results);
    }

    @Test
    public void trademarksAndPatentsAreFoundAndOpened() {
        LawTab law = LawTab.open(backend);
        Activity marks = search(law, "商标", "云法", "云法咨询");
        View m = marks.getWindow().getDecorView();
        // Two trademarks match 云法, and a record that doesn't match must not be listed.
        Settle.until("count", () -> Screens.findText(m, "共有2条相关信息") != null);
        assertNull(Screens.findText(m, "明理"));
        Intent brand = open(marks, "云法咨询");
        assertEquals(SearchBrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        // The detail is started with the record's id as its "id" extra.
        assertEquals("T502", brand.getStringExtra("id"));

        Intent patent = open(search(law, "专利", "签章", "一种电子签章装置"), "一种电子签章装置");
        assertEquals(SearchPatentDetailActivity.class.getName(), patent.getComponent().getClassName());
        assertEquals("P502", patent.getStringExtra("id"));
    }

    @Test
    public void anInventorFilterStaysOnARefresh() {
        LawTab law = LawTab.open(backend);
        // Opens the result screen directly with a filter for one inventor, skipping the library
        // screens.
        SearchCommonResultActivity.startSearchWithArray(law.main, "", 23, "专利", 2, "王芳");
        SearchCommonResultActivity results = Screens.follow(law.main, SearchCommonResultActivity.class);
        View v = results.getWindow().getDecorView();
        Settle.until("the inventor's patent", () -> Screens.findText(v, "共有1条相关信息") != null);

        ((XRecyclerView) results.findViewById(R.id.rv_content_list)).refresh();
        Settle.quiet();
        assertNotNull(Screens.findText(v, "共有1条相关信息"));
        assertFalse(Screens.shows(results, "一种合同文本比对方法"));
    }
}
