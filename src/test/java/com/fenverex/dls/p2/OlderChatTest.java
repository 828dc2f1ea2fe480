package com.fenverex.dls.p2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.util2.ActivityTracker;
import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.AnswerHistoryVO;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.AiModelActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J15, the older AI chat: a new session is opened, a typed question is answered by the streamed
 * reply, which the chat shows and the server keeps with the session; an empty question is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderChatTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signIn() {
        ActivityTracker.Companion.setApplication(ApplicationProvider.getApplicationContext());
        UserSession.setUserToken("seed-token-10001");
        UserSession.setCoripId("10001");
    }

    @Test
    public void aQuestionIsAnsweredByTheStreamedReply() {
        AiModelActivity chat = open();

        ((EditText) chat.findViewById(R.id.edit_text)).setText("试用期可以随时辞退吗");
        chat.findViewById(R.id.send_layout).performClick();

        Settle.until("the answer", () -> chat.idle && last(chat).getData() != null
                && last(chat).getData().getText() != null && last(chat).getData().getText().contains("这是测试服务器的示例回答"));
        assertTrue(last(chat).getData().getText().startsWith("关于「试用期可以随时辞退吗」"));
        JsonObject kept = backend.store().find("p2Answers", "question", "试用期可以随时辞退吗");
        assertEquals(last(chat).getSessionId(), kept.get("sessionId").getAsString());
    }

    @Test
    public void anEmptyQuestionIsNotSent() {
        AiModelActivity chat = open();

        ((EditText) chat.findViewById(R.id.edit_text)).setText("   ");
        chat.findViewById(R.id.send_layout).performClick();
        Settle.quiet();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.icon_text_view);
        assertEquals("请输入您想问的问题", toast.getText().toString());
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("sendGptMessageStreamToolV2")));
    }

    private static AiModelActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AiModelActivity.class);
        AiModelActivity chat = Robolectric.buildActivity(AiModelActivity.class, intent).setup().get();
        Settle.until("the new session and the question count", () -> !chat.chatMessages.isEmpty() && chat.remainingTimes > 0);
        return chat;
    }

    private static AnswerHistoryVO.BodyBean last(AiModelActivity chat) {
        return (AnswerHistoryVO.BodyBean) chat.chatMessages.get(chat.chatMessages.size() - 1);
    }
}
