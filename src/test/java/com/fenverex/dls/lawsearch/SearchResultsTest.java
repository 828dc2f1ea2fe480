package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.WisdomLawListThreeVO;
import com.fenverex.dls.dto.vo.WisdomLawListVO;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultLawFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The results of a search from the law-search box — laws grouped by level in the mode picked and narrowed in the filter drawer, matching cases. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {
    @Rule
    public final Backend backend = new Backend();

    static WisdomSearchResultLawFragment laws(MainWisdomSearchResultActivity results) {
        WisdomSearchResultLawFragment laws = (WisdomSearchResultLawFragment) results.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WisdomSearchResultLawFragment).findFirst().get();
        Settle.until("law groups", () -> !laws.groups.isEmpty());
        return laws;
    }

    /** The ids of the laws found, group after group. */
    private static String found(MainWisdomSearchResultActivity results) {
        List<String> ids = new ArrayList<>();
        for (Object group : laws(results).groups) {
            for (Object law : ((WisdomLawListThreeVO.BodyDTO.ResultDTO) group).getResultList()) {
                ids.add(((WisdomLawListVO.BodyBean.ResultBean.ResultListBean) law).getLawsId());
            }
        }
        return ids.toString();
    }

    @Test
    public void lawsComeGroupedByLevelAndATitleSearchMatchesTitlesOnly() {
        LawTab law = LawTab.open(backend);
        MainWisdomSearchResultActivity results = LawTab.find(law.search("法规"), "劳动");
        assertEquals("标题：劳动", results.getIntent().getStringExtra("searchKey"));
        WisdomLawListThreeVO.BodyDTO.ResultDTO group = (WisdomLawListThreeVO.BodyDTO.ResultDTO) laws(results).groups.get(0);
        assertEquals("法律", group.getName());
        assertEquals(2, group.getTotal());

        // 建设工程 is in one law's title and in another's text: the title mode finds the first only
        assertEquals("[law-1003]", found(LawTab.find(law.search("法规"), "建设工程")));

        // the full-text mode, picked in the search screen's mode picker, finds both
        MainWisdomSearchActivity search = law.search("法规");
        Screens.click(search, R.id.ll_tap_view);
        Screens.click(search, R.id.tap_content_view);
        MainWisdomSearchResultActivity text = LawTab.find(search, "建设工程");
        assertEquals("全文：建设工程", text.getIntent().getStringExtra("searchKey"));
        assertEquals("[law-1002, law-1003]", found(text));

        // the filter drawer's level 司法解释, confirmed with 确定, keeps the judicial interpretation
        LawTab.tap(text.getWindow().getDecorView(), "筛选");
        LawTab.frame(text);
        View drawer = text.findViewById(R.id.nav_view);
        LawTab.tap(drawer, "司法解释");
        LawTab.tap(drawer, "确定");
        Settle.until("filtered", () -> "[law-1003]".equals(found(text)));
    }

    @Test
    public void casesAreTheOnesMatchingTheWords() {
        View cases = LawTab.find(LawTab.open(backend).search("案例"), "租赁").getWindow().getDecorView();
        Settle.until("cases", () -> Screens.findText(cases, "共有1条相关信息") != null);
        assertNotNull(Screens.findText(cases, "李某与王某房屋租赁合同纠纷案"));
    }
}
