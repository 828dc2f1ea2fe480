/*
 * Checks AI-tab rules through the AiTab and HistoryTest helpers against a fresh Backend store. A
 * blank question hides the send key. A user with no trial questions left gets the membership sheet
 * instead of a new screen. A blank new chat name is refused with a toast, sends no update request
 * and leaves the stored name as it was.
 */
package com.fenverex.dls.aitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.evmenex.fragment.AskHistoryFragment;
import com.fenverex.dls.ui.evmenex.view.CommonHistoryActivity;
import com.fenverex.dls.widget.VipBottomViewDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the AI tab's jobs rest on: what a question needs before it goes out, and names. */
@RunWith(RobolectricTestRunner.class)
public class AiRulesTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own Backend.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aBlankQuestionOffersNoSendButton() {
        AiTab tab = AiTab.open(backend);
        Screens.type(tab.view(R.id.editView), "试用期");
        assertTrue(tab.view(R.id.sendImgView).isShown());
        // A box holding only spaces counts as blank, so the send key is hidden again.
        Screens.type(tab.view(R.id.editView), "   ");
        assertFalse(tab.view(R.id.sendImgView).isShown());
    }

    @Test
    public void anUnpaidUserWithoutTrialQuestionsGetsTheMembershipSheet() {
        AiTab tab = AiTab.open(backend);
        // The quota text shows 0 before asking, which is what makes the send below bring up the
        // sheet.
        assertEquals("AI对话剩余体验次数：0次", ((TextView) tab.view(R.id.vipTextView)).getText().toString());

        tab.ask("试用期可以随时解除劳动合同吗？");
        // next() removes and returns the last started screen. Null here means the send opened no
        // screen.
        assertNull(tab.next());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipBottomViewDialog);
        Screens.click(Screens.dialog().findViewById(R.id.buy_view));
        // The buy key opens the member purchase screen, whose class is checked here by name.
        assertEquals("com.fenverex.dls.ui.mine.MemberBuyActivity", tab.next().getComponent().getClassName());
    }

    @Test
    public void aBlankNewNameForAChatIsRefusedOnTheSpot() {
        CommonHistoryActivity history = HistoryTest.open(backend);
        RecyclerView list = HistoryTest.list(history, "AI对话", AskHistoryFragment.class, R.id.fragment_ai_history_list_listView, 2);

        Screens.click(HistoryTest.rowView(list, 0, R.id.item_common_history_doneView));   // edit
        // Only spaces go into the first row's name box, between its edit tap and its save tap.
        Screens.type(HistoryTest.rowView(list, 0, R.id.item_common_history_editView), "  ");
        Screens.click(HistoryTest.rowView(list, 0, R.id.item_common_history_doneView));   // save
        assertEquals("输入的内容不能为空", Screens.toast());
        // The refusal happens on the device: no rename request reaches the backend.
        assertFalse(backend.requests().contains("PUT /api/app/v1/gptIm/updateSession"));
        // The stored chat with session id ask-1 keeps its original name.
        assertEquals("劳动合同解除的经济补偿", backend.store().find("toolSessions", "sessionId", "ask-1").get("sessionName").getAsString());
    }
}
