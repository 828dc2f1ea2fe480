package com.fenverex.dls.p3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.util2.ActivityTracker;
import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.EvmeNexFragment;
import com.fenverex.dls.ui.main.MainActivity;

import org.robolectric.Robolectric;

/** The AI tab as the main screen hosts it, for the seed user, with the stand-in's answers in. */
final class AiTab {
    final MainActivity main;
    final EvmeNexFragment fragment;

    private AiTab(MainActivity main, EvmeNexFragment fragment) {
        this.main = main;
        this.fragment = fragment;
    }

    static void signIn() {
        ActivityTracker.Companion.setApplication(ApplicationProvider.getApplicationContext());
        UserSession.setUserToken("seed-token-10001");
        UserSession.setCoripId("10001");
    }

    /** Opens the main screen, shows the AI tab in it and waits for its experts and examples. */
    static AiTab open(Backend backend) {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EvmeNexFragment fragment = EvmeNexFragment.newInstance("", "");
        main.getSupportFragmentManager().beginTransaction().add(R.id.tab_content, fragment, "ai").commitNow();
        Settle.until("experts and top examples", () -> backend.requests().contains("GET /api/app/v1/gptIm/expertChooseList")
                && backend.requests().contains("GET /api/app/v1/gptIm/exampleBase/selectTopExample")
                && fragment.selectedExpert != null);
        return new AiTab(main, fragment);
    }

    <V extends android.view.View> V view(int id) {
        return fragment.getView().findViewById(id);
    }

    /** The screen the tab opened last (and forgets it), or null. */
    Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }
}
