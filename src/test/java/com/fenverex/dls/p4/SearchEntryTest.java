package com.fenverex.dls.p4;

import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import app.util2.ActivityTracker;
import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;

import data.history.SearchWisdomRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J26: the search entry — suggestions while typing, the search kept in history, the results opened. */
@RunWith(RobolectricTestRunner.class)
public class SearchEntryTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signIn() {
        // MyApplication registers the tracker only once per JVM; register it on this test's application.
        ActivityTracker.Companion.setApplication(null);
        ActivityTracker.instance.init(ApplicationProvider.getApplicationContext());
        UserSession.setUserToken("seed-token-10001");
    }

    private MainWisdomSearchActivity open(String selectList) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainWisdomSearchActivity.startWithList(from, 9, "法搜详情页", selectList, "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(MainWisdomSearchActivity.class, intent).setup().get();
    }

    @Test
    public void suggestsSearchesKeepsHistoryAndOpensTheResults() {
        MainWisdomSearchActivity search = open("案例");
        ((EditText) search.findViewById(R.id.tv_search_main)).setText("劳动");
        Settle.until("suggestions", () -> !search.resultList.isEmpty());
        assertTrue(search.resultList.get(0).getRelatedText().contains("<font>劳动</font>"));

        search.findViewById(R.id.tv_search).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(MainWisdomSearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("劳动", results.getStringExtra("searchKey"));
        assertEquals("案例", results.getStringExtra("selectList"));
        assertTrue(search.isFinishing());
        assertEquals("劳动", SearchWisdomRepository.getSearchWisdoms("1").get(0).getName());

        // the next search screen of the same kind lists it
        MainWisdomSearchActivity again = open("案例");
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rc_history_search)).getAdapter().getItemCount());
    }

    @Test
    public void aOneCharacterJudgeSearchIsRefused() {
        MainWisdomSearchActivity search = open("法官");
        ((EditText) search.findViewById(R.id.tv_search_main)).setText("张");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("搜索法官关键字必须大于1个字符", Screens.toast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(SearchWisdomRepository.getSearchWisdoms("3").isEmpty());
    }
}
