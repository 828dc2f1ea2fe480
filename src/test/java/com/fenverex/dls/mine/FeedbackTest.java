/*
 * Drives the feedback screen opened from the 我的 tab and checks what the backend kept. Each test
 * opens the type list from leftPanel, waits for four types, picks the second, types a description
 * and taps subtitleText to send, then reads the stored "feedback" record. The second test first
 * fills three photo slots through pick, which answers the album intent with a generated JPEG and
 * waits for its upload. It then removes the first two photos before sending.
 */
package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.mine.FeedbackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的's 意见反馈 — the server's types, one picked, a description, sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * A rule field, so JUnit builds a new Backend for each test; store() and served() read that
     * instance's records and request log.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void feedbackWithAPickedTypeIsSent() {
        FeedbackActivity feedback = MineScreens.tap(MineScreens.main("我的"), R.id.feedback, FeedbackActivity.class);

        Screens.click(feedback.getBinding().leftPanel);
        RecyclerView types = feedback.getBinding().recyclerView;
        // The adapter is set only after the types load, so the wait needs a non-null adapter and
        // exactly four items before clickItem may touch a row.
        Settle.until("the feedback types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4);
        // Position 1 is the second type; the title check ties it to 产品建议, which is also the
        // feedbackType the backend must store.
        Screens.clickItem(types, 1, R.id.item_view);
        assertEquals("产品建议", feedback.getBinding().titleText.getText().toString());

        Screens.type(feedback.getBinding().searchInput, "检索结果希望能按时间排序");
        // subtitleText is the send control; the screen finishes once the send goes through, which
        // is what the wait keys on.
        Screens.click(feedback.getBinding().subtitleText);
        Settle.until("the feedback to be kept", feedback::isFinishing);
        // Exactly one kept record means a single send; feedbackDesc is checked with contains, so
        // text added around the typed description still passes.
        List<JsonObject> kept = backend.store().list("feedback");
        assertEquals(1, kept.size());
        assertEquals("产品建议", kept.get(0).get("feedbackType").getAsString());
        assertTrue(kept.get(0).get("feedbackDesc").getAsString().contains("按时间排序"));
    }

    @Test
    public void removingPhotosOneAndTwoSendsOnlyPhotoThree() throws Exception {
        FeedbackActivity feedback = MineScreens.tap(MineScreens.main("我的"), R.id.feedback, FeedbackActivity.class);
        // The last argument is the running upload total: the three slots must give 1, 2 and 3,
        // because pick waits for the imFiles count to reach that number.
        pick(feedback, feedback.getBinding().layoutFooter, "one.jpg", 1);
        pick(feedback, feedback.getBinding().cardLayout2, "two.jpg", 2);
        pick(feedback, feedback.getBinding().cardLayout, "three.jpg", 3);
        // cardImage3 and imgHomeLeft remove photos one and two, so only three.jpg should be left
        // when the form is sent.
        Screens.click(feedback.getBinding().cardImage3);
        Screens.click(feedback.getBinding().imgHomeLeft);

        Screens.click(feedback.getBinding().leftPanel);
        RecyclerView types = feedback.getBinding().recyclerView;
        Settle.until("the feedback types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 4);
        Screens.clickItem(types, 1, R.id.item_view);
        Screens.type(feedback.getBinding().searchInput, "截图见第三张");
        Screens.click(feedback.getBinding().subtitleText);
        Settle.until("the feedback to be kept", feedback::isFinishing);
        JsonArray urls = backend.store().list("feedback").get(0).getAsJsonArray("pictureUrls");
        assertEquals(1, urls.size());
        // The URL itself is the failure message, so a mismatch prints what was actually sent.
        assertTrue(urls.get(0).getAsString(), urls.get(0).getAsString().endsWith("/three.jpg"));
    }

    /** Taps the empty slot, hands back a photo from the album and waits for its upload. */
    private void pick(FeedbackActivity feedback, View slot, String name, int uploads) throws Exception {
        Screens.click(slot);
        // The slot click must have started the album picker; getNextStartedActivity takes that
        // intent so receiveResult answers the very request the screen made.
        Intent gallery = shadowOf(feedback).getNextStartedActivity();
        File image = new File(feedback.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(image)) {
            // A solid red JPEG is written into the app cache so the screen gets a decodable file
            // URI.
            Camera.jpeg(out, Color.RED);
        }
        shadowOf(feedback).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // uploads is the cumulative count expected in imFiles after this pick, not this photo's
        // count alone.
        Settle.until("upload " + name, () -> backend.store().list("imFiles").size() == uploads);
        Settle.quiet();
    }
}
