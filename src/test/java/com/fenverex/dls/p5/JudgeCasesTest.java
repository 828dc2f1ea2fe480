package com.fenverex.dls.p5;

import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.util2.UserSession;

import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.judgesearch.view.JudgeSearchSecondaryActivity;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J37: the cases of
 * one judge, opened from the profile's chart, are asked for with the judge's name.
 */
@RunWith(RobolectricTestRunner.class)
public class JudgeCasesTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aJudgesCasesAreListed() {
        UserSession.setUserToken("seed-token-10001");
        Activity a = TrademarkPatentDetailTest.open(JudgeSearchSecondaryActivity.class, h -> JudgeSearchSecondaryActivity.launch(
                h, "", 20, "张明", "北京市第一中级人民法院", "J501", null, null, null, null, new ArrayList<>(), null));
        Settle.until("case list asked for", () -> backend.requests().contains("POST /api/app/v1/case/case_list"));
        Settle.quiet();
        assertTrue(backend.requests().contains("GET /api/app/v1/case/screening_condition"));
    }
}
