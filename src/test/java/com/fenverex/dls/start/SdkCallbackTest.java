/*
 * Opens the DingTalk auth callback and the WeChat pay entry screen directly from Robolectric
 * intents and watches EventBus for what they post. The Events subscriber is registered before each
 * test and unregistered after it, so seen starts empty and no test sees another's events. An auth
 * intent carrying a code must post a DingLoginEvent and then finish the screen. Without a code it
 * shows a toast and posts no event. The pay entry opened without the WeChat app posts nothing.
 */
package com.fenverex.dls.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.fenverex.dls.ddauth.DDAuthActivity;
import com.fenverex.dls.event.DingLoginEvent;
import com.fenverex.dls.event.WechatPayEvent;
import com.fenverex.dls.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The DingTalk sign-in and WeChat pay callbacks, opened as the vendor apps open them. */
@RunWith(RobolectricTestRunner.class)
public class SdkCallbackTest {
    public static class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void onDing(DingLoginEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void onPay(WechatPayEvent e) {
            seen.add(e);
        }
    }

    private final Events events = new Events();

    @Before
    public void register() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void dingTalkAuthCodeReachesSignInAndTheScreenCloses() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DDAuthActivity.class)
                .putExtra("authCode", "ding-code-1");
        // setup runs create, start and resume, so the event is expected by the time it returns.
        ActivityController<DDAuthActivity> c = Robolectric.buildActivity(DDAuthActivity.class, intent).setup();

        assertEquals(1, events.seen.size());
        assertEquals("ding-code-1", ((DingLoginEvent) events.seen.get(0)).getCode());
        // Finishing is checked only after the main looper idles for 200 ms, so work posted during
        // setup has run first.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void dingTalkWithoutCodeSaysAuthorisationFailed() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DDAuthActivity.class);
        Robolectric.buildActivity(DDAuthActivity.class, intent).setup();

        assertTrue(events.seen.isEmpty());
        // getTextOfLatestToast reads the last toast shown; 授权失败 is the authorisation failure
        // message.
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatPayWithoutTheWeChatAppStaysUnpaid() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WXPayEntryActivity.class);
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();

        assertTrue(events.seen.isEmpty());
    }
}
