package com.fenverex.dls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.evmenex.dialog.EvmeNexRelatedDialog;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.aitools.AiTab;
import com.fenverex.dls.aitools.Web;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.AiFileWebActivity;
import com.fenverex.dls.ui.evmenex.view.AiNewModelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The AI chat as a user reaches it: a question asked in the AI tab opens the chat, which
 * streams the answer and ends it with the answer card; a second question in the chat does the
 * same, also after the card's law check. Copy, like, report (once confirmed) and share on the
 * card do what they say (share opens the share bar), copy and related on every answer of the
 * chat; an answer with related laws and cases offers them (the 法规 tab lists only the laws) and
 * its chart; while an answer streams, back asks first and the send key stops it; attach offers
 * the upload sheet; the last trial question used, the chat offers membership.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {
    private static final String SHARE = "ai_qa_res_left_content_content_operator_share";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void twoQuestionsFromTheAiTabEachEndWithTheAnswerCard() {
        backend.store().doc("quota").addProperty(Screens.SEED_USER, 2);
        AiNewModelActivity chat = askInTheTab("试用期内公司可以随时辞退员工吗");
        answered(chat, 1);
        assertTrue(Screens.shows(chat, "试用期内公司可以随时辞退员工吗"));

        send(chat, "民间借贷的利息上限是多少");
        answered(chat, 2);
        assertTrue(Screens.shows(chat, "民间借贷的利息上限是多少"));
        // each answered question used one of the user's two trial questions
        assertEquals(0, backend.store().doc("quota").get(Screens.SEED_USER).getAsInt());
    }

    @Test
    public void theAnswerCardCopiesLikesAndShares() {
        backend.member(Screens.SEED_USER);
        AiNewModelActivity chat = askInTheTab("民间借贷的利息上限是多少");
        View card = answered(chat, 1);

        Screens.click(card.findViewById(R.id.ai_qa_res_left_content_content_operator_copy));
        assertEquals("复制成功", Screens.toast());
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("关于「民间借贷的利息上限是多少」"));

        Screens.click(card.findViewById(R.id.ai_qa_res_left_content_content_operator_good));
        assertTrue(backend.requests().contains("POST /api/app/v1/gptIm/answerValid"));

        // 举报 asks first (确定 / 取消); 确定 reports
        Screens.click(card.findViewById(R.id.ai_qa_res_left_content_content_operator_advice));
        View confirm = Screens.dialog().getWindow().getDecorView();
        Screens.tappable(Screens.findText(confirm, "取消"));
        Screens.clickText(confirm, "确定");
        Settle.until("the report", () -> backend.store().list("chatReports").size() == 1);

        Screens.click(card.findViewById(R.id.ai_qa_res_left_content_content_operator_share));

        assertTrue(chat.findViewById(R.id.bottom_share_view).isShown());
        assertEquals("选择分享的内容", ((TextView) chat.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void afterASecondQuestionBothAnswersCopyAndOfferTheirRelatedLawsAndTheChart() {
        backend.member(Screens.SEED_USER);
        AiNewModelActivity chat = askInTheTab("劳动合同试用期内可以随时解除吗");
        answered(chat, 1);
        send(chat, "股权转让纠纷适用民法典吗");
        answered(chat, 2);

        String[][] answers = {{"劳动合同试用期内可以随时解除吗", "中华人民共和国劳动合同法"}, {"股权转让纠纷适用民法典吗", "中华人民共和国民法典"}};
        RecyclerView list = chat.findViewById(R.id.recycler_list);
        for (int n = 0; n < 2; n++) {
            int row = row(chat, n);
            Screens.clickItem(list, row, R.id.ai_qa_res_left_content_content_operator_copy);
            assertEquals("复制成功", Screens.toast());
            ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
            assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("关于「" + answers[n][0] + "」"));

            // the related dialog opens on its 法规 tab, which lists the answer's laws and not its cases
            Screens.clickItem(list, row, R.id.ai_qa_res_left_content_content_number);
            assertTrue(ShadowDialog.getLatestDialog() instanceof EvmeNexRelatedDialog);
            View related = Screens.dialog().getWindow().getDecorView();
            assertTrue(Screens.findText(related, answers[n][1]).isShown());
            assertFalse(related.findViewById(R.id.cases_list).isShown());
            Screens.dialog().dismiss();
        }

        Web.call(chat, "expandMermaid", "graph TD");
        assertEquals("com.fenverex.dls.ui.evmenex.view.PreviewMermaidActivity",
                Screens.next(chat).getComponent().getClassName());
    }

    @Test
    public void afterTheCardsLawCheckTheNextQuestionIsAnswered() {
        backend.member(Screens.SEED_USER);
        AiNewModelActivity chat = askInTheTab("劳动合同试用期内可以随时解除吗");
        View card = answered(chat, 1);
        Screens.click(card.findViewById(R.id.ai_qa_res_left_content_content_operator_key));
        Settle.until("the law check", () -> backend.requests().contains("POST /ai/api/v1/gptIm/textAnalysisVerifyLawCase"));
        Settle.quiet();

        send(chat, "民间借贷的利息上限是多少");
        answered(chat, 2);
    }

    @Test
    public void whileAnAnswerStreamsBackAsksFirstAndTheSendKeyStopsIt() {
        backend.member(Screens.SEED_USER);
        AiNewModelActivity chat = askInTheTab("劳动合同试用期内可以随时解除吗");
        answered(chat, 1);
        // while the test holds the stand-in's store, the stand-in's answer waits
        synchronized (backend.store()) {
            send(chat, "民间借贷的利息上限是多少");
            Screens.click(chat, R.id.back_layout);
            View confirm = Screens.dialog().getWindow().getDecorView();
            assertTrue(Screens.findText(confirm, "答案正在生成中，是否要继续返回？").isShown());
            Screens.clickText(confirm, "取消");
            assertFalse(chat.isFinishing());
        }
        answered(chat, 2);

        synchronized (backend.store()) {
            send(chat, "房屋租赁合同可以提前解除吗");
            Screens.click(chat, R.id.send_layout);
            assertEquals("已停止生成", Screens.toast());
            Settle.until("the stopped round's end", () -> chat.answerFinished);
            // with the box empty, the stop key is gone with the round
            assertFalse(chat.findViewById(R.id.send_layout).isShown());
            // its answer says it is incomplete, without the loading dots
            View stopped = Screens.row(chat.findViewById(R.id.recycler_list), chat.answerHistory.size());
            assertTrue(Screens.texts(stopped).contains("内容未完整生成，可点击“重新回答”或重试。"));
            assertFalse(Screens.texts(stopped).stream().anyMatch(t -> t.startsWith("正在解析意图")));
            // the box is free: the next question is sent; back during its answer, 确定 leaves
            send(chat, "工伤认定需要哪些材料");
            Screens.click(chat, R.id.back_layout);
            Screens.clickText(Screens.dialog().getWindow().getDecorView(), "确定");
            assertTrue(chat.isFinishing());
        }
        // the stopped question was not sent again
        assertEquals(4, backend.requests().stream().filter(r -> r.endsWith("sendGptMessageStreamToolV2")).count());
    }

    @Test
    public void attachOffersTheUploadSheetAndItsLocalFilePicker() {
        backend.member(Screens.SEED_USER);
        AiNewModelActivity chat = askInTheTab("民间借贷的利息上限是多少");
        answered(chat, 1);

        Screens.click(chat, R.id.file_layout);
        Screens.click((View) Screens.findText(Screens.dialog().getWindow().getDecorView(), "本地文件").getParent());
        assertEquals(Intent.ACTION_GET_CONTENT, Screens.next(chat).getAction());
    }

    @Test
    public void withTheLastTrialQuestionUsedTheChatOffersMembership() {
        backend.store().doc("quota").addProperty(Screens.SEED_USER, 1);
        AiNewModelActivity chat = askInTheTab("试用期内公司可以随时辞退员工吗");
        answered(chat, 1);
        Settle.until("the quota read anew", () -> chat.remainingQuota == 0);

        send(chat, "民间借贷的利息上限是多少");
        assertTrue(chat.findViewById(R.id.user_vip_view).isShown());
        assertEquals(1, backend.requests().stream().filter(r -> r.endsWith("sendGptMessageStreamToolV2")).count());
        assertEquals("民间借贷的利息上限是多少", ((TextView) chat.findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void backInTheAttachmentPreviewGoesBackInItsPageFirst() {
        Screens.signIn();
        Activity chat = Screens.host();
        AiFileWebActivity.start(chat, "token=seed-token-10001&sessionId=s-1&qaId=q-1&toolId=t-1");
        AiFileWebActivity preview = Screens.open(Screens.next(chat));
        assertTrue(Web.url(preview).contains("qaId=q-1&toolId=t-1"));

        // a page the user went on to: back returns to the one before, and the screen stays
        shadowOf(Web.find(preview)).setCanGoBack(true);
        preview.onBackPressed();
        assertEquals(1, shadowOf(Web.find(preview)).getGoBackInvocations());
        assertFalse(preview.isFinishing());
    }

    /** The list row of the chat's answer n (from 0). */
    private static int row(AiNewModelActivity chat, int n) {
        int position = -1;
        for (int seen = -1; seen < n; ) {
            if ("gpt".equals(chat.answerHistory.get(++position).getTalk())) {
                seen++;
            }
        }
        return position + 1; // the list's row 0 is its pull-to-refresh header
    }

    /** Asks the question in the AI tab and opens the chat the tab starts. */
    private AiNewModelActivity askInTheTab(String question) {
        AiTab tab = AiTab.open(backend);
        tab.ask(question);
        AiNewModelActivity chat = Screens.follow(tab.main, AiNewModelActivity.class);
        // the tab's box is emptied once the question is handed on
        assertEquals("", ((TextView) tab.view(R.id.editView)).getText().toString());
        return chat;
    }

    /** Types the question in the chat's box and sends it. */
    private static void send(AiNewModelActivity chat, String question) {
        Screens.type(chat.findViewById(R.id.edit_text), question);
        Screens.click(chat, R.id.send_layout);
    }

    /** Waits for the chat's n-th answer to end and returns its card, as the list shows it. */
    private static View answered(AiNewModelActivity chat, int n) {
        Settle.until("answer " + n, () -> chat.answerFinished && chat.answerHistory.stream()
                .filter(a -> "gpt".equals(a.getTalk()) && a.isDone()).count() == n);
        Settle.quiet();
        AnswerHistoryVO.BodyBean last = chat.answerHistory.get(chat.answerHistory.size() - 1);
        assertTrue(last.getData().getAnswer().startsWith("关于「" + last.getData().getQuestion() + "」"));
        ViewGroup list = chat.findViewById(R.id.recycler_list);
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View share = list.getChildAt(i).findViewById(R.id.ai_qa_res_left_content_content_operator_share);
            if (share != null && share.isShown()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no answer card with " + SHARE + " in " + Screens.texts(list));
    }
}
