package com.fenverex.dls.p5;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.p4.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.EvmeNexFragment;
import com.fenverex.dls.ui.main.view.CaseAiSearchActivity;
import com.fenverex.dls.ui.main.view.CaseAiSearchWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J39: the AI case search — the 法秘 tab's AI检索 chip, a member's question, the cases its page opens. */
@RunWith(RobolectricTestRunner.class)
public class AiCaseSearchTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aMembersQuestionOpensTheCasesMatchingIt() {
        backend.member(Screens.SEED_USER);
        LawTab law = LawTab.open(backend);
        Screens.clickText(law.main.findViewById(R.id.tab_bar), "法秘");
        EvmeNexFragment ai = (EvmeNexFragment) law.main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EvmeNexFragment).findFirst().get();
        RecyclerView chips = ai.getView().findViewById(R.id.tabListView);
        Settle.until("chips and membership known", () -> chips.getAdapter().getItemCount() == 6 && ai.expired);
        LawTab.tapInList(chips, "AI检索");
        Screens.type(ai.getView().findViewById(R.id.editView), "借款 纠纷");
        Screens.click(ai.getView().findViewById(R.id.sendImgView));
        CaseAiSearchWebActivity page = Screens.follow(law.main, CaseAiSearchWebActivity.class);

        // the H5 page hands the search it ran to the app's bridge, which lists its cases
        WebView web = page.findViewById(R.id.web_view);
        ((CaseAiSearchWebActivity.NativeApiBridge) shadowOf(web).getJavascriptInterface("AndroidNativeApi"))
                .viewCase("{\"question\":\"借款 纠纷\",\"sessionId\":\"s1\",\"qaId\":\"q1\"}");
        CaseAiSearchActivity cases = Screens.follow(page, CaseAiSearchActivity.class);
        View root = cases.getWindow().getDecorView();
        Settle.until("cases listed", () -> Screens.findText(root, "某公司与某银行借款合同纠纷") != null);
        assertNull(Screens.findText(root, "王某与某公司劳动争议"));
    }
}
