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
import com.fenverex.dls.dto.vo.SearchExecutiveParamVO;
import com.fenverex.dls.dto.vo.SearchFileParamVO;
import com.fenverex.dls.dto.vo.SearchFileVO;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J28: procuratorial documents and administrative penalties — search, then read one. */
@RunWith(RobolectricTestRunner.class)
public class DocumentSearchTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signIn() {
        UserSession.setUserToken("seed-token-10001");
    }

    private WisdomSearchResultActivity openFiles(String key, SearchFileParamVO param) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WisdomSearchResultActivity.startFileSearch(from, key, 26, "检察文书", param);
        return Robolectric.buildActivity(WisdomSearchResultActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchesDocumentsAndOpensOne() {
        WisdomSearchResultActivity results = openFiles("上海", new SearchFileParamVO());
        Settle.until("documents", () -> results.fileResults.size() == 2);
        SearchFileVO.BodyData.ItemBean first = (SearchFileVO.BodyData.ItemBean) results.fileResults.get(0);

        results.onFileItemClick(0, 0);
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(WisdomSearchResultDetailActivity.class.getName(), open.getComponent().getClassName());
        WisdomSearchResultDetailActivity detail = Robolectric.buildActivity(WisdomSearchResultDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        Settle.until("detail", () -> title.getText().length() > 0);
        assertEquals(first.getTitle(), title.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_content).getVisibility());
    }

    @Test
    public void aCauseFilterNarrowsTheDocuments() {
        SearchFileParamVO param = new SearchFileParamVO();
        param.setCauseNames(java.util.Collections.singletonList("交通肇事罪"));
        WisdomSearchResultActivity results = openFiles("上海", param);
        Settle.until("documents", () -> results.fileResults.size() == 1);
        assertTrue(((SearchFileVO.BodyData.ItemBean) results.fileResults.get(0)).getTitle().contains("交通肇事"));
    }

    @Test
    public void searchesPenalties() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WisdomSearchResultActivity.startExecutiveSearch(from, "罚款", 25, "行政处罚", new SearchExecutiveParamVO());
        WisdomSearchResultActivity results = Robolectric.buildActivity(WisdomSearchResultActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Settle.until("penalties", () -> results.executiveResults.size() == 3);
    }
}
