package com.fenverex.dls.p4;

import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomCaseDetailActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J29: reading a case — the judgment, and the AI summary streamed from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CaseDetailTest {
    @Rule
    public final Backend backend = new Backend();

    private WisdomCaseDetailActivity open(int type) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WisdomCaseDetailActivity.start(from, -1, "case-2001", "", new ArrayList<>(Collections.singletonList("case-2001")), type, "案例", "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WisdomCaseDetailActivity.class, intent).setup().get();
    }

    @Test
    public void readsTheCaseAndStreamsItsSummary() {
        UserSession.setUserToken("seed-token-10001");
        WisdomCaseDetailActivity detail = open(1);
        TextView number = detail.findViewById(R.id.tv_case_number);
        Settle.until("case shown", () -> "（2022）沪01民终1234号".contentEquals(number.getText()));

        detail.findViewById(R.id.ll_summary).performClick();
        TextView summary = detail.findViewById(R.id.summary_content_view);
        // the last event carries the end flag, which shows the regenerate button
        Settle.until("summary streamed", () -> detail.findViewById(R.id.summary_replay_view).getVisibility() == View.VISIBLE);
        assertTrue(summary.getText().toString().startsWith("本案要旨："));
        assertTrue(backend.requests().contains("POST /api/app/v1/case/smartSummaryGenerateStream"));
    }

    @Test
    public void withoutALicenceTheSummaryAsksToBuy() {
        UserSession.setUserToken("");
        WisdomCaseDetailActivity detail = open(0);
        Settle.until("case loaded", () -> backend.requests().contains("POST /api/app/v1/case/case_detail_V2"));
        Settle.quiet();
        detail.findViewById(R.id.ll_summary).performClick();
        assertEquals(PersonalBuyInfoActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!backend.requests().contains("POST /api/app/v1/case/smartSummaryGenerateStream"));
    }
}
