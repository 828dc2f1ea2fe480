package com.fenverex.dls.aitools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.start.Start;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.service.AiPushService;
import com.fenverex.dls.ui.evmenex.view.EvmeNexFragment;
import com.fenverex.dls.ui.main.MainActivity;

import org.robolectric.Robolectric;

/**
 * The AI tab (法秘) as a user reaches it: the main screen the start opens for the signed-in seed user, the
 * tab tapped in its bottom bar, its experts, examples and question quota in.
 */
public final class AiTab {
    public final MainActivity main;
    public final EvmeNexFragment fragment;

    private AiTab(MainActivity main, EvmeNexFragment fragment) {
        this.main = main;
        this.fragment = fragment;
    }

    public static AiTab open(Backend backend) {
        MainActivity main = Start.main();
        Screens.clickText(main.findViewById(R.id.tab_bar), "法秘");
        Settle.until("the AI tab", () -> main.getSupportFragmentManager().findFragmentByTag("tab2") != null);
        EvmeNexFragment fragment = (EvmeNexFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        // a member's tab asks for no quota (its expired flag is set for a running membership)
        Settle.until("the tab's experts, examples and the user's quota", () -> fragment.selectedExpert != null
                && backend.requests().contains("GET /api/app/v1/gptIm/exampleBase/selectTopExample")
                && (fragment.expired || backend.requests().contains("GET /api/app/v2/gpt/question/getLimitUserV2")));
        Settle.quiet();
        return new AiTab(main, fragment);
    }

    public <V extends View> V view(int id) {
        return fragment.getView().findViewById(id);
    }

    /** Taps the tab's view as a user does. */
    public void tap(int id) {
        Screens.click(view(id));
    }

    /** Types the question into the tab's box and taps send. */
    public void ask(String question) {
        Screens.type(view(R.id.editView), question);
        tap(R.id.sendImgView);
    }

    /** Runs the push service the main screen started, as the system runs a started service. */
    public void runPushService() {
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(AiPushService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AiPushService.class, started).create().startCommand(0, 1);
    }

    /** The screen the tab opened last (and forgets it), or null. */
    public Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }
}
