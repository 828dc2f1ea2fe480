package com.fenverex.dls.p4;

import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util2.UserSession;

import com.fenverex.dls.dto.vo.WisdomCaseListVO;
import com.fenverex.dls.dto.vo.WisdomLawListThreeVO;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultCaseFragment;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultLawFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J27: law and case results of a search, grouped and filtered by what the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signIn() {
        UserSession.setUserToken("seed-token-10001");
    }

    private MainWisdomSearchResultActivity open(String key, String selectList) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainWisdomSearchResultActivity.class)
                .putExtra("searchKey", key).putExtra("selectKey", 9).putExtra("selectList", selectList).putExtra("searchType", "");
        return Robolectric.buildActivity(MainWisdomSearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void lawResultsComeGroupedByLevel() {
        MainWisdomSearchResultActivity results = open("劳动", "法规");
        WisdomSearchResultLawFragment laws = (WisdomSearchResultLawFragment) results.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WisdomSearchResultLawFragment).findFirst().get();
        Settle.until("law groups", () -> !laws.groups.isEmpty());
        WisdomLawListThreeVO.BodyDTO.ResultDTO group = (WisdomLawListThreeVO.BodyDTO.ResultDTO) laws.groups.get(0);
        assertEquals("法律", group.getName());
        assertEquals(2, group.getTotal());
        assertTrue(backend.requests().contains("POST /api/app/v1/laws/laws_list"));
    }

    @Test
    public void caseResultsHoldTheMatchingCases() {
        MainWisdomSearchResultActivity results = open("租赁", "案例");
        WisdomSearchResultCaseFragment cases = (WisdomSearchResultCaseFragment) results.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WisdomSearchResultCaseFragment).findFirst().get();
        Settle.until("cases", () -> !cases.resultList.isEmpty());
        assertEquals(1, cases.resultList.size());
        assertEquals("case-2004", ((WisdomCaseListVO.BodyBean.ResultListBean) cases.resultList.get(0)).getId());
    }
}
