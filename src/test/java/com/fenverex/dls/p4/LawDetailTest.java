package com.fenverex.dls.p4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomSearchResultLawFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** J30: reading a law opened from a law search result — its text handed to law.html, the read logged. */
@RunWith(RobolectricTestRunner.class)
public class LawDetailTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aResultRowOpensTheLawItsTextReachesThePageAndTheReadIsLogged() {
        UserSession.setUserToken("seed-token-10001");
        Intent search = new Intent(RuntimeEnvironment.getApplication(), MainWisdomSearchResultActivity.class)
                .putExtra("searchKey", "劳动合同法").putExtra("selectKey", 9).putExtra("selectList", "法规").putExtra("searchType", "");
        MainWisdomSearchResultActivity results = Robolectric.buildActivity(MainWisdomSearchResultActivity.class, search).setup().get();
        WisdomSearchResultLawFragment laws = (WisdomSearchResultLawFragment) results.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WisdomSearchResultLawFragment).findFirst().get();
        Settle.until("law groups", () -> !laws.groups.isEmpty());
        RecyclerView groups = laws.getView().findViewById(R.id.recyclerview);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 3000);
        RecyclerView rows = null;
        for (int i = 0; rows == null; i++) { // the XRecyclerView's refresh header comes first
            rows = groups.getChildAt(i).findViewById(R.id.rv_law_group);
        }
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root_view).performClick();
        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals(WisdomLawDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("law-1001", opened.getStringExtra("lawId"));

        ActivityController<WisdomLawDetailActivity> controller = Robolectric.buildActivity(WisdomLawDetailActivity.class, opened).setup();
        WisdomLawDetailActivity detail = controller.get();
        TextView title = detail.findViewById(R.id.tv_title);
        Settle.until("law shown", () -> "中华人民共和国劳动合同法".contentEquals(title.getText()));
        assertTrue(backend.requests().contains("POST /api/app/v1/laws/detailV2"));

        // law.html loads, then the screen hands it the detail through its load function
        WebView web = detail.findViewById(R.id.view_web);
        ShadowWebView page = shadowOf(web);
        assertEquals("file:///android_asset/law.html", page.getLastLoadedUrl());
        assertTrue(page.getJavascriptInterface("JavaScriptInterface") instanceof WisdomLawDetailActivity.JsBridge);
        page.getWebViewClient().onPageFinished(web, "file:///android_asset/law.html");
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:load("));
        assertTrue(page.getLastLoadedUrl().contains("第一条 为了完善劳动合同制度"));

        // leaving the screen logs the read, which the stand-in keeps as browsing history
        controller.pause().stop();
        Settle.until("read logged", () -> backend.store().filter("p4History",
                o -> "law-1001".equals(o.get("typeId").getAsString()) && "10001".equals(o.get("userId").getAsString())).size() == 1);
        assertTrue(backend.requests().contains("POST /api/app/v1/log/accessDetailLog"));
    }
}
