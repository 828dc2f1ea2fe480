/*
 * Opens a trademark and a patent through IpSearchTest's search and row helpers, then reads the
 * detail activities' public state: sections, menuTitles, dataLoaded and hasData. hasSection walks
 * the trademark's section list for a titled section with a given child value. openTrademark waits
 * for dataLoaded, so callers always get a filled screen. The second test posts a BuyEvent on the
 * default EventBus and counts trademark/detail requests to see a reload happen before it compares
 * the drawer's title count.
 */
package com.fenverex.dls.peoplesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.search.SearchDetailItemVO;
import com.fenverex.dls.event.BuyEvent;
import com.fenverex.dls.lawsearch.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.search.SearchBrandDetailActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A trademark and a patent opened from their result rows and read in full by a member. */
@RunWith(RobolectricTestRunner.class)
public class TrademarkPatentDetailTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Returns true when any section with exactly this title has a child whose value equals value.
     * Sections whose getData() is null are skipped, every section sharing the title is searched,
     * and an empty list gives false.
     */
    static boolean hasSection(List<SearchDetailItemVO> sections, String title, String value) {
        for (SearchDetailItemVO s : sections) {
            if (title.equals(s.getTitle()) && s.getData() != null) {
                for (SearchDetailItemVO.ChildItemVO c : s.getData()) {
                    if (value.equals(c.getValue())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static SearchBrandDetailActivity openTrademark(LawTab law) {
        SearchBrandDetailActivity brand = Screens.open(IpSearchTest.open(IpSearchTest.search(law, "商标", "云法", "50010001"), "50010001"));
        // dataLoaded is polled, so callers may read sections and menuTitles as soon as this
        // returns.
        Settle.until("trademark loaded", () -> brand.dataLoaded);
        return brand;
    }

    @Test
    public void aMemberReadsATrademarkAndAPatentInFull() {
        // the registrant and priority sections are for members
        backend.member(Screens.SEED_USER);
        LawTab law = LawTab.open(backend);
        SearchBrandDetailActivity brand = openTrademark(law);
        assertEquals("云法", ((TextView) brand.findViewById(R.id.tv_title)).getText().toString());
        // 50010001, matched in the search, must reappear as a value in the basic-information
        // section.
        assertTrue(hasSection(brand.sections, "商标基本信息", "50010001"));
        assertTrue(hasSection(brand.sections, "注册人信息", "北京云法科技有限公司"));
        assertTrue(brand.menuTitles.contains("注册商标优先权信息"));
        assertTrue(hasSection(brand.sections, "注册商标优先权信息", "计算机软件"));
        // each field takes a row of its own: the second field of the first section is on the first screen
        int[] at = new int[2];
        // getLocationInWindow fills at with x then y; a y less than the decor view's height means
        // the label starts on the first screen with no scrolling.
        Screens.findText(brand.getWindow().getDecorView(), "注册号/申请号").getLocationInWindow(at);
        assertTrue(at[1] < brand.getWindow().getDecorView().getHeight());
        // the bar's menu lists the sections in its drawer, and a section tapped there is scrolled to
        Screens.click(brand, R.id.iv_menu);
        LawTab.frame(brand);
        // Menu item 1 is the drawer's second section; after the tap, findViewByPosition must find
        // content position 1 laid out, and it returns null otherwise.
        Screens.clickItem(brand.findViewById(R.id.rv_menu), 1, R.id.ll_item);
        assertNotNull(((RecyclerView) brand.findViewById(R.id.rv_content)).getLayoutManager().findViewByPosition(1));

        SearchPatentDetailActivity patent = Screens.open(IpSearchTest.open(
                IpSearchTest.search(law, "专利", "合同", "一种合同文本比对方法"), "一种合同文本比对方法"));
        Settle.until("patent loaded", () -> patent.hasData);
        assertEquals("一种合同文本比对方法", ((TextView) patent.findViewById(R.id.tv_title)).getText().toString());
        // The back icon finishes the patent screen; isFinishing is true right after the click,
        // with no wait.
        Screens.click(patent, R.id.iv_back);
        assertTrue(patent.isFinishing());
    }

    /** A purchase reloads the trademark, and its drawer still lists each section once. */
    @Test
    public void aReloadAfterAPurchaseListsEachSectionOnce() {
        SearchBrandDetailActivity brand = openTrademark(LawTab.open(backend));
        // The title count is taken from the first load, before any purchase.
        int titles = brand.menuTitles.size();
        // Counts the trademark detail requests already sent, so the wait below detects a new
        // request rather than the first load.
        long sent = backend.requests().stream().filter(r -> r.contains("trademark/detail")).count();
        EventBus.getDefault().post(new BuyEvent(1));
        Settle.until("reloaded", () -> backend.requests().stream().filter(r -> r.contains("trademark/detail")).count() > sent);
        // Settle.quiet lets the reload's response be handled; the title count must then equal the
        // earlier one, so a reload replaces the menu titles instead of adding to them.
        Settle.quiet();
        assertEquals(titles, brand.menuTitles.size());
    }
}
