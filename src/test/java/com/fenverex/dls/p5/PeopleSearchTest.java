package com.fenverex.dls.p5;

import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util2.UserSession;

import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.judgesearch.view.JudgeDetailActivity;
import com.fenverex.dls.ui.judgesearch.view.LawFirmDetailActivity;
import com.fenverex.dls.ui.judgesearch.view.SearchJudegResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J35: judges found
 * by a name, one opened as a profile; firms found the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleSearchTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void judgesAndFirmsAreFoundAndOpened() {
        UserSession.setUserToken("seed-token-10001");
        Activity judges = TrademarkPatentDetailTest.open(SearchJudegResultActivity.class, h -> SearchJudegResultActivity.start(h, "张", 20));
        View root = judges.getWindow().getDecorView();
        Settle.until("judges listed", () -> Screens.findText(root, "张明") != null && Screens.findText(root, "共有2条相关信息") != null);
        assertNull(Screens.findText(root, "李华"));

        Views.clickRow(Screens.findText(root, "张明"));
        Intent profile = shadowOf(judges).getNextStartedActivity();
        assertEquals(JudgeDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("J501", profile.getStringExtra("id"));

        Activity firms = TrademarkPatentDetailTest.open(SearchJudegResultActivity.class, h -> SearchJudegResultActivity.start(h, "明理", 22));
        View firmRoot = firms.getWindow().getDecorView();
        Settle.until("firm listed", () -> Screens.findText(firmRoot, "上海明理律师事务所") != null);
        Views.clickRow(Screens.findText(firmRoot, "上海明理律师事务所"));
        assertEquals(LawFirmDetailActivity.class.getName(), shadowOf(firms).getNextStartedActivity().getComponent().getClassName());
    }
}
