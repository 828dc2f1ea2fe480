/*
 * Drives the picture viewer against the test backend. A tool-file record is seeded in the
 * backend's store, the viewer is started with a JSON list that names only that file id, and the
 * test waits for the pager to get its adapter. It then checks for one page, the "1/1" counter, and
 * a shown URL built from the backend's address and the record's fileHash, which ties the id in the
 * intent to the hash in the store.
 */
package com.fenverex.dls.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.AiFileData;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.ImagePreviewActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A picture uploaded into a chat session, opened from the chat: the viewer asks the server
 * for the address of a picture the chat knows only by its file id, then shows it as page "1/1".
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aSessionPictureIsFetchedAndShown() {
        Screens.signIn();
        // The record carries the same fileId the viewer is started with below, and its fileHash is
        // the last part of the expected URL.
        JsonObject file = new JsonObject();
        file.addProperty("fileId", "img-1");
        file.addProperty("fileHash", "hash-img-1");
        file.addProperty("fileName", "合同照片.png");
        file.addProperty("sessionId", "s-1");
        file.addProperty("userId", "10001");
        backend.store().list("toolFiles").add(file);

        Activity chat = Screens.host();
        // Index 0 is the starting position in the one-element list.
        ImagePreviewActivity.start(chat, "[{\"fileId\":\"img-1\",\"name\":\"合同照片.png\"}]", 0);
        ImagePreviewActivity viewer = Screens.open(Screens.next(chat));

        ViewPager2 pages = viewer.findViewById(R.id.page_view);
        Settle.until("the picture's page", () -> pages.getAdapter() != null);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.image_preview_text_view)).getText().toString());
        AiFileData shown = (AiFileData) ImagePreviewActivity.getImages(viewer).get(0);
        // The item's URL is the server address plus /oss/ plus the hash, so it was fetched from
        // the backend and not taken from the intent.
        assertEquals(backend.server().url() + "/oss/hash-img-1", shown.getUrl());
    }
}
