/*
 * Robolectric tests of the search screen the law-search box opens: suggestions fetched while
 * typing into tv_search_main, the 搜索 button's length check and the intent it starts, the history
 * row a search leaves, and a start with no category. Each opens the screen through LawTab, types
 * with Screens.type, and reads the activity's resultList or the intent it started.
 */
package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.SearchTextListVO;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;

import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search the law-search box opens — suggestions while typing, the search kept in history, the results opened. */
@RunWith(RobolectricTestRunner.class)
public class SearchEntryTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void suggestsCasesKeepsTheSearchAndOpensTheResults() {
        LawTab law = LawTab.open(backend);
        // Picking 案例 in the tab row makes the suggestions and the results intent carry that kind.
        MainWisdomSearchActivity search = law.search("案例");
        Screens.type(search.findViewById(R.id.tv_search_main), "劳动");
        // Suggestions arrive after typing, so the test waits for resultList to fill.
        Settle.until("suggestions", () -> !search.resultList.isEmpty());
        // a case search asks for case suggestions only
        assertEquals("[张某与上海某科技有限公司<font>劳动</font>争议案]", search.resultList.stream()
                .map(SearchTextListVO.BodyBean::getRelatedText).collect(Collectors.toList()).toString());
        // The expected text keeps the font tags around the matched word, so the highlight markup
        // is part of each suggestion; ll_search_info is checked to be shown once they are in.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_info).getVisibility());

        Screens.click(search, R.id.tv_search);
        // 搜索 starts the results screen with the typed words and the kind, and finishes the search
        // screen.
        Intent results = Screens.next(search);
        assertEquals(MainWisdomSearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("劳动", results.getStringExtra("searchKey"));
        assertEquals("案例", results.getStringExtra("selectList"));
        assertTrue(search.isFinishing());

        // the next case search lists it, and a tap on it searches again
        MainWisdomSearchActivity again = law.search("案例");
        // The history row's text is the words searched, so tap finds it by 劳动.
        LawTab.tap(again.findViewById(R.id.rc_history_search), "劳动");
        assertEquals("劳动", Screens.next(again).getStringExtra("searchKey"));
    }

    @Test
    public void aOneCharacterJudgeSearchIsRefused() {
        MainWisdomSearchActivity search = LawTab.open(backend).search("法官");
        Screens.type(search.findViewById(R.id.tv_search_main), "张");
        Screens.click(search, R.id.tv_search);
        assertEquals("搜索法官关键字必须大于1个字符", Screens.toast());
        // Null means the refusal came before any activity was started.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aRefusedOneCharacterSearchKeepsTheScreenOpen() {
        MainWisdomSearchActivity search = LawTab.open(backend).search("律师");
        Screens.type(search.findViewById(R.id.tv_search_main), "王");
        Screens.click(search, R.id.tv_search);
        // A refused one-character 律师 search must leave the screen open, unlike the search in the
        // first test, which finishes it.
        assertFalse(search.isFinishing());
    }

    /** Words typed quickly get the last words' suggestions, once. */
    @Test
    public void quickTypingListsTheLastWordsSuggestionsOnce() {
        MainWisdomSearchActivity search = LawTab.open(backend).search("案例");
        Screens.type(search.findViewById(R.id.tv_search_main), "劳");
        Screens.type(search.findViewById(R.id.tv_search_main), "劳动");
        Settle.until("suggestions", () -> !search.resultList.isEmpty());
        // Letting any late reply arrive before counting means a size of one shows the rows were
        // not listed twice.
        Settle.quiet();
        assertEquals(1, search.resultList.size());
    }

    /** A law detail's search box opens the search without a category. */
    @Test
    public void theSearchOpensWithoutACategory() {
        LawTab law = LawTab.open(backend);
        // Calls the static start with the main activity as caller, then opens the intent it
        // started.
        MainWisdomSearchActivity.start(law.main, 3, "法搜详情页", "title");
        MainWisdomSearchActivity search = Screens.open(Screens.next(law.main));
        // The screen not finishing shows it accepts a start without a category.
        assertFalse(search.isFinishing());
    }
}
