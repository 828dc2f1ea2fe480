package com.fenverex.dls.p5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenverex.dls.p4.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.judgesearch.view.JudgeDetailActivity;
import com.fenverex.dls.ui.judgesearch.view.LawFirmDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35: judges and law firms searched from the law-search tab by a word, a row opening its profile. */
@RunWith(RobolectricTestRunner.class)
public class PeopleSearchTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void judgesAndFirmsAreFoundByAWordAndOpened() {
        LawTab law = LawTab.open(backend);
        Activity judges = LawTab.find(law.search("法官"), "北京");
        View root = judges.getWindow().getDecorView();
        Settle.until("judges listed", () -> Screens.findText(root, "张明") != null && Screens.findText(root, "共有1条相关信息") != null);
        assertNull(Screens.findText(root, "李华"));
        LawTab.tap(root, "张明");
        Intent profile = Screens.next(judges);
        assertEquals(JudgeDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("J501", profile.getStringExtra("id"));

        Activity firms = LawTab.find(law.search("律所"), "明理");
        View firmRoot = firms.getWindow().getDecorView();
        Settle.until("firm listed", () -> Screens.findText(firmRoot, "上海明理律师事务所") != null);
        assertNull(Screens.findText(firmRoot, "北京正言律师事务所"));
        LawTab.tap(firmRoot, "上海明理律师事务所");
        Intent firm = Screens.next(firms);
        assertEquals(LawFirmDetailActivity.class.getName(), firm.getComponent().getClassName());
        assertEquals("F502", firm.getStringExtra("id"));
    }
}
