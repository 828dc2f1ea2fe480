package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.mine.FeedbackActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J66: feedback — the server's types, one picked, a description, sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void feedbackWithAPickedTypeIsSent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackActivity.launch(host, false);
        FeedbackActivity feedback = Screens.follow(host, FeedbackActivity.class);

        feedback.getBinding().leftPanel.performClick();
        RecyclerView types = feedback.getBinding().recyclerView;
        Settle.until("the feedback types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4);
        View second = Screens.row(types, 1);
        second.findViewById(R.id.item_view).performClick();
        assertEquals("产品建议", feedback.getBinding().titleText.getText().toString());

        feedback.getBinding().searchInput.setText("检索结果希望能按时间排序");
        feedback.getBinding().subtitleText.performClick();
        Settle.until("the feedback to be kept", feedback::isFinishing);
        List<JsonObject> kept = backend.store().list("p9Feedback");
        assertEquals(1, kept.size());
        assertEquals("产品建议", kept.get(0).get("feedbackType").getAsString());
        assertTrue(kept.get(0).get("feedbackDesc").getAsString().contains("按时间排序"));
    }
}
