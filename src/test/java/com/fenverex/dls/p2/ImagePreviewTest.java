package com.fenverex.dls.p2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.test.core.app.ApplicationProvider;

import app.util2.ActivityTracker;
import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.AiFileData;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.ImagePreviewActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J14, a picture uploaded into a chat session, opened from the chat: the viewer asks the server
 * for the address of a picture the chat knows only by its file id, then shows it as page "1/1".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePreviewTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aSessionPictureIsFetchedAndShown() {
        ActivityTracker.Companion.setApplication(ApplicationProvider.getApplicationContext());
        UserSession.setUserToken("seed-token-10001");
        UserSession.setCoripId("10001");
        JsonObject file = new JsonObject();
        file.addProperty("fileId", "img-1");
        file.addProperty("fileHash", "hash-img-1");
        file.addProperty("fileName", "合同照片.png");
        file.addProperty("sessionId", "s-1");
        file.addProperty("userId", "10001");
        backend.store().list("p3Files").add(file);

        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewActivity.start(chat, "[{\"fileId\":\"img-1\",\"name\":\"合同照片.png\"}]", 0);
        Intent opened = shadowOf(chat).getNextStartedActivity();
        ImagePreviewActivity viewer = Robolectric.buildActivity(ImagePreviewActivity.class, opened).setup().get();

        ViewPager2 pages = viewer.findViewById(R.id.page_view);
        Settle.until("the picture's page", () -> pages.getAdapter() != null);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.image_preview_text_view)).getText().toString());
        AiFileData shown = (AiFileData) ImagePreviewActivity.getImages(viewer).get(0);
        assertEquals("https://oss.upload.example/p3/oss/hash-img-1", shown.getUrl());
    }
}
