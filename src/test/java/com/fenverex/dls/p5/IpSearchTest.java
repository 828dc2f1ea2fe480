package com.fenverex.dls.p5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.search.SearchBrandDetailActivity;
import com.fenverex.dls.ui.search.SearchCommonResultActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J38: trademarks and patents found by a word in the result list, a tapped row opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class IpSearchTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void trademarksAndPatentsAreFoundAndOpened() {
        Activity marks = TrademarkPatentDetailTest.open(SearchCommonResultActivity.class, h -> SearchCommonResultActivity.startSearch(h, "云法", 24, "商标"));
        View m = marks.getWindow().getDecorView();
        Settle.until("trademarks listed", () -> Screens.findText(m, "云法") != null && Screens.findText(m, "共有2条相关信息") != null);
        assertNull(Screens.findText(m, "明理"));
        Views.clickRow(Screens.findText(m, "50010001"));
        Intent brand = shadowOf(marks).getNextStartedActivity();
        assertEquals(SearchBrandDetailActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("T501", brand.getStringExtra("id"));

        Activity patents = TrademarkPatentDetailTest.open(SearchCommonResultActivity.class, h -> SearchCommonResultActivity.startSearch(h, "签章", 23, "专利"));
        View p = patents.getWindow().getDecorView();
        Settle.until("patent listed", () -> Screens.findText(p, "一种电子签章装置") != null);
        Views.clickRow(Screens.findText(p, "一种电子签章装置"));
        Intent patent = shadowOf(patents).getNextStartedActivity();
        assertEquals(SearchPatentDetailActivity.class.getName(), patent.getComponent().getClassName());
        assertEquals("P502", patent.getStringExtra("id"));
    }
}
