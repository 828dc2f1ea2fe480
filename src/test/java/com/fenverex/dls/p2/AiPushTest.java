package com.fenverex.dls.p2;

import static org.junit.Assert.assertEquals;

import com.fenverex.dls.event.AiPushDataEvent;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.service.AiPushService;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J14, the chat's push channel: AiPushService listens to the server's event stream and hands every
 * push (a file analysed, say) to the chat as an AiPushDataEvent; the connection notices are not
 * passed on.
 */
@RunWith(RobolectricTestRunner.class)
public class AiPushTest {
    @Rule
    public final Backend backend = new Backend();

    private final List<AiPushDataEvent> received = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onPush(AiPushDataEvent event) {
        received.add(event);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aPushFromTheServerReachesTheChat() {
        Screens.signIn();
        JsonObject push = new JsonObject();
        push.addProperty("type", "file_analysis");
        push.addProperty("data", "{\"fileId\":\"f-1\",\"status\":\"done\"}");
        backend.store().list("p2Pushes").add(push);
        EventBus.getDefault().register(this);

        Robolectric.buildService(AiPushService.class).create().startCommand(0, 1);

        Settle.until("the push", () -> !received.isEmpty());
        Settle.quiet();
        assertEquals(1, received.size());
        assertEquals("file_analysis", received.get(0).getType());
        assertEquals("{\"fileId\":\"f-1\",\"status\":\"done\"}", received.get(0).getData());
        assertEquals(List.of("POST /ai/api/v1/gptIm/sse"), backend.requests());
    }
}
