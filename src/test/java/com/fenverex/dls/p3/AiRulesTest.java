package com.fenverex.dls.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.CommonHistoryActivity;
import com.fenverex.dls.widget.VipBottomViewDialog;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the AI tab's jobs rest on: what a question needs before it goes out, and names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiRulesTest {
    @Rule
    public final Backend backend = new Backend();

    private static void ask(AiTab tab, String question) {
        EditText edit = tab.view(R.id.editView);
        edit.setText(question);
        tab.view(R.id.sendImgView).performClick();
        Settle.quiet();
    }

    @Test
    public void anEmptyQuestionIsNotSent() {
        AiTab tab = AiTab.open(backend);
        Settle.quiet();
        int before = backend.requests().size();
        ask(tab, "   ");
        assertNull(tab.next());
        assertEquals(before, backend.requests().size());
    }

    @Test
    public void aQuestionGoesToTheChatWhileTheUserMayAsk() {
        AiTab tab = AiTab.open(backend);
        // until the quota answers, the tab offers the membership sheet instead
        Settle.until("the question quota", () -> tab.fragment.freeTimes != 0 || tab.fragment.expired);
        ask(tab, "试用期可以随时解除劳动合同吗？");
        Settle.until("the chat opens", () -> shadowOf(tab.main).peekNextStartedActivity() != null);
        Intent chat = tab.next();
        assertEquals("com.fenverex.dls.ui.evmenex.view.AiNewModelActivity", chat.getComponent().getClassName());
        // the box is emptied once the question is handed on
        assertEquals("", ((EditText) tab.view(R.id.editView)).getText().toString());
    }

    @Test
    public void withNoFreeQuestionsLeftTheMembershipSheetShowsInstead() {
        JsonObject user = backend.store().find("users", "userId", "10001");
        user.addProperty("expire", true);
        backend.store().doc("p3Quota").addProperty("10001", 0);
        AiTab tab = AiTab.open(backend);
        Settle.until("the question quota", () -> backend.requests().contains("GET /api/app/v2/gpt/question/getLimitUserV2"));

        ask(tab, "试用期可以随时解除劳动合同吗？");
        assertNull(tab.next());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipBottomViewDialog);
    }

    @Test
    public void aBlankNewNameForAChatIsRefusedOnTheSpot() {
        AiTab tab = AiTab.open(backend);
        tab.view(R.id.hisImgView).performClick();
        CommonHistoryActivity history = Robolectric.buildActivity(CommonHistoryActivity.class, tab.next()).setup().get();
        RecyclerView list = HistoryTest.askList(history);
        Settle.until("the chat history", () -> HistoryTest.rows(list) == 2);

        HistoryTest.rowView(list, 0, R.id.item_common_history_doneView).performClick();   // edit
        Settle.quiet();
        ((EditText) HistoryTest.rowView(list, 0, R.id.item_common_history_editView)).setText("  ");
        HistoryTest.rowView(list, 0, R.id.item_common_history_doneView).performClick();   // save
        Settle.quiet();
        assertEquals("输入的内容不能为空", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.icon_text_view)).getText().toString());
        assertFalse(backend.requests().contains("PUT /api/app/v1/gptIm/updateSession"));
        assertEquals("劳动合同解除的经济补偿", backend.store().find("p3Sessions", "sessionId", "ask-1").get("sessionName").getAsString());
    }
}
