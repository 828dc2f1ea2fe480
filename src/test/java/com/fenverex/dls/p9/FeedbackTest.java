package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.mine.FeedbackActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J66: 我的's 意见反馈 — the server's types, one picked, a description, sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void feedbackWithAPickedTypeIsSent() {
        FeedbackActivity feedback = P9.tap(P9.main("我的"), R.id.feedback, FeedbackActivity.class);

        Screens.click(feedback.getBinding().leftPanel);
        RecyclerView types = feedback.getBinding().recyclerView;
        Settle.until("the feedback types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4);
        Screens.clickItem(types, 1, R.id.item_view);
        assertEquals("产品建议", feedback.getBinding().titleText.getText().toString());

        Screens.type(feedback.getBinding().searchInput, "检索结果希望能按时间排序");
        Screens.click(feedback.getBinding().subtitleText);
        Settle.until("the feedback to be kept", feedback::isFinishing);
        List<JsonObject> kept = backend.store().list("p9Feedback");
        assertEquals(1, kept.size());
        assertEquals("产品建议", kept.get(0).get("feedbackType").getAsString());
        assertTrue(kept.get(0).get("feedbackDesc").getAsString().contains("按时间排序"));
    }
}
