package com.fenverex.dls.p5;

import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.util2.UserSession;

import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.judgesearch.view.JudgeDetailActivity;
import com.fenverex.dls.ui.judgesearch.view.LawFirmDetailActivity;
import com.fenverex.dls.ui.judgesearch.view.LawyerDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J36: a judge's, a lawyer's and a firm's profile read through LawFirmViewModel.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void profilesAreRead() {
        UserSession.setUserToken("seed-token-10001");
        Activity judge = TrademarkPatentDetailTest.open(JudgeDetailActivity.class, h -> JudgeDetailActivity.Companion.launch(h, 20, "J501"));
        View j = judge.getWindow().getDecorView();
        Settle.until("judge and latest case shown", () -> Screens.findText(j, "张明") != null
                && Screens.findText(j, "北京市第一中级人民法院") != null && Screens.findText(j, "某公司与某银行借款合同纠纷") != null);
        assertTrue(Screens.findText(j, "李华 210件") != null);

        Activity lawyer = TrademarkPatentDetailTest.open(LawyerDetailActivity.class, h -> LawyerDetailActivity.Companion.start(h, 21, "L501"));
        View l = lawyer.getWindow().getDecorView();
        Settle.until("lawyer shown", () -> Screens.findText(l, "王律师") != null && Screens.findText(l, "北京正言律师事务所") != null);

        Activity firm = TrademarkPatentDetailTest.open(LawFirmDetailActivity.class, h -> LawFirmDetailActivity.Companion.start(h, 22, "F501"));
        View f = firm.getWindow().getDecorView();
        Settle.until("firm, its lawyers and a recent case shown", () -> Screens.findText(f, "王律师 150件") != null
                && Screens.findText(f, "某地产公司建设工程施工合同纠纷") != null);
    }
}
