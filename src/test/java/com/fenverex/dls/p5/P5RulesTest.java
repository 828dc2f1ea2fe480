package com.fenverex.dls.p5;

import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.search.SearchDetailItemVO;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.search.SearchBrandDetailActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the IP detail screens rest on: the licence gate, an unknown record, a missing id. */
@RunWith(RobolectricTestRunner.class)
public class P5RulesTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aReaderWithoutLicenceSeesThePromptInsteadOfTheOwner() {
        UserSession.clearSession();
        SearchBrandDetailActivity brand = TrademarkPatentDetailTest.open(SearchBrandDetailActivity.class,
                h -> SearchBrandDetailActivity.start(h, 2, "T501"));
        Settle.until("trademark loaded", () -> brand.dataLoaded);
        SearchDetailItemVO last = brand.sections.get(brand.sections.size() - 1);
        assertEquals(2, last.getType());
        assertEquals("开通会员后查看全文", last.getContent());
        assertFalse(TrademarkPatentDetailTest.hasSection(brand.sections, "注册人信息", "北京云法科技有限公司"));
        assertFalse(brand.menuTitles.contains("注册人信息"));
    }

    @Test
    public void anUnknownPatentShowsTheEmptyPage() {
        SearchPatentDetailActivity patent = TrademarkPatentDetailTest.open(SearchPatentDetailActivity.class,
                h -> SearchPatentDetailActivity.start(h, 1, "P999"));
        Settle.until("empty page", () -> patent.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertFalse(patent.hasData);
    }

    @Test
    public void aTrademarkOpenedWithoutIdAsksNothing() {
        SearchBrandDetailActivity brand = TrademarkPatentDetailTest.open(SearchBrandDetailActivity.class,
                h -> SearchBrandDetailActivity.start(h, 2, ""));
        Settle.quiet();
        assertFalse(brand.dataLoaded);
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("trademark/detail")));
    }
}
