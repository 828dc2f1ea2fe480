/*
 * Tests AiPushService and ImagePreviewActivity under Robolectric, against the store and server of
 * the Backend rule. Before each test the user signs in and this instance is registered on the
 * default EventBus, so every AiPushDataEvent posted during the test reaches onPush and is added to
 * received. The push tests queue typed messages for SEED_USER in the store and then start the
 * service. The viewer tests start ImagePreviewActivity from a host screen with a JSON file list
 * and a start index, then open the intent that was launched.
 */
package com.fenverex.dls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.AiFileData;
import com.fenverex.dls.event.AiPushDataEvent;
import com.fenverex.dls.stub.routes.AiChatRoutes;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.service.AiPushService;
import com.fenverex.dls.ui.evmenex.view.ImagePreviewActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The rules the chat's push channel and its picture viewer rest on: keep-alives and connection
 * notices are not pushes, a lost channel stops its service, a picture the server does not know
 * still gets its page, and a start page out of range opens the first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * EventBus calls onPush on the posting thread, which may not be the test thread that polls
     * this list, so a list that allows concurrent access is used.
     */
    private final List<AiPushDataEvent> received = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onPush(AiPushDataEvent event) {
        received.add(event);
    }

    @Before
    public void signIn() {
        Screens.signIn();
        // Registering before any service starts means no event can arrive before the subscriber is
        // in place.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // The default bus outlives the test, so without this, events from later tests would still
        // reach this instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void keepAlivesAndNoticesAreNotPushes() {
        push("message", "ping");
        push("message", "前端重连成功");
        push("end", "{\"fileId\":\"f-1\"}");
        push("message", "");
        push("file_analysis", "{\"fileId\":\"f-2\"}");

        // All five messages are queued before the service starts; of them, only the file_analysis
        // message with data is expected to arrive as an event.
        Robolectric.buildService(AiPushService.class).create().startCommand(0, 1);

        Settle.until("the push", () -> !received.isEmpty());
        // Waiting for quiet after the first event gives the other four messages time to arrive, so
        // the count of one shows they were dropped.
        Settle.quiet();
        assertEquals(1, received.size());
        assertEquals("{\"fileId\":\"f-2\"}", received.get(0).getData());
    }

    @Test
    public void aLostChannelStopsItsService() {
        // With the server down before the service starts, its channel cannot connect.
        backend.server().stop();

        ServiceController<AiPushService> controller = Robolectric.buildService(AiPushService.class).create().startCommand(0, 1);

        Settle.until("the service to stop", () -> shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(received.isEmpty());
        assertNull(controller.get().listener);
    }

    @Test
    public void aPictureTheServerDoesNotKnowStillGetsItsPage() {
        ImagePreviewActivity viewer = open("[{\"fileId\":\"gone\",\"name\":\"a.png\"}]", 0);

        ViewPager2 pages = viewer.findViewById(R.id.page_view);
        Settle.until("the page", () -> pages.getAdapter() != null);
        assertEquals(1, pages.getAdapter().getItemCount());
        // The fileId "gone" is unknown to the store, so the file has no url, yet it still gets one
        // page.
        assertNull(((AiFileData) ImagePreviewActivity.getImages(viewer).get(0)).getUrl());
    }

    @Test
    public void aStartPageOutOfRangeOpensTheFirst() {
        ImagePreviewActivity viewer = open("[{\"fileId\":\"a\",\"url\":\"https://img.example/a.png\"},"
                + "{\"fileId\":\"b\",\"url\":\"https://img.example/b.png\"}]", 7);

        ViewPager2 pages = viewer.findViewById(R.id.page_view);
        Settle.until("the pages", () -> pages.getAdapter() != null);
        // Index 7 is beyond the two files, so the viewer opens page 0; the counter reads 1/2 as
        // page number over page count.
        assertEquals(0, pages.getCurrentItem());
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.image_preview_text_view)).getText().toString());
    }

    private void push(String type, String data) {
        AiChatRoutes.push(backend.store(), Screens.SEED_USER, type, data);
    }

    private static ImagePreviewActivity open(String list, int index) {
        Activity chat = Screens.host();
        ImagePreviewActivity.start(chat, list, index);
        return Screens.open(Screens.next(chat));
    }
}
