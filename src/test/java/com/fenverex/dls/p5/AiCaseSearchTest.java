package com.fenverex.dls.p5;

import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.main.view.CaseAiSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J39: the AI case search lists the cases that match the question.
 */
@RunWith(RobolectricTestRunner.class)
public class AiCaseSearchTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void casesMatchingTheQuestionAreListed() {
        Activity a = TrademarkPatentDetailTest.open(CaseAiSearchActivity.class,
                h -> CaseAiSearchActivity.start(h, "{\"question\":\"借款 纠纷\",\"sessionId\":\"s1\",\"qaId\":\"q1\"}"));
        View root = a.getWindow().getDecorView();
        Settle.until("cases listed", () -> Screens.findText(root, "某公司与某银行借款合同纠纷") != null);
        assertTrue(backend.requests().contains("POST /api/app/v1/gptIm/ai_case_search_case_query_list"));
        assertNull(Screens.findText(root, "王某与某公司劳动争议"));
    }
}
