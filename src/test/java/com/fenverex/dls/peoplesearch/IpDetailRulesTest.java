/*
 * Checks two rules of the IP detail screens: an unpaid reader's trademark detail ends in a buy
 * prompt instead of the registrant section, and a patent removed after the list was shown opens to
 * the empty page.
 */
package com.fenverex.dls.peoplesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.search.SearchDetailItemVO;
import com.fenverex.dls.lawsearch.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.search.SearchBrandDetailActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the IP detail screens rest on: the licence gate of an unpaid reader, a record gone since the list. */
@RunWith(RobolectricTestRunner.class)
public class IpDetailRulesTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void anUnpaidReaderSeesTheBuyPromptInsteadOfTheRegistrant() {
        // With no backend.member call the reader is unpaid; the detail's last section is then the
        // prompt, of type 2.
        SearchBrandDetailActivity brand = TrademarkPatentDetailTest.openTrademark(LawTab.open(backend));
        SearchDetailItemVO last = brand.sections.get(brand.sections.size() - 1);
        assertEquals(2, last.getType());
        assertEquals("开通会员后查看全文", last.getContent());
        assertFalse(TrademarkPatentDetailTest.hasSection(brand.sections, "注册人信息", "北京云法科技有限公司"));
        // The registrant section is missing both from the content and from the section menu.
        assertFalse(brand.menuTitles.contains("注册人信息"));
    }

    @Test
    public void aPatentGoneSinceTheListShowsTheEmptyPage() {
        android.app.Activity results = IpSearchTest.search(LawTab.open(backend), "专利", "签章", "一种电子签章装置");
        // The patent is removed only after the results list shows it, so the row still opens a
        // detail whose load finds nothing.
        backend.store().remove("patents", "id", "P502");
        SearchPatentDetailActivity patent = Screens.open(IpSearchTest.open(results, "一种电子签章装置"));
        Settle.until("empty page", () -> patent.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertFalse(patent.hasData);
    }
}
