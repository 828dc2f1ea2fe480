/*
 * Robolectric test of the law detail screen. openLaw reaches law-1001 through LawTab's 法规 search
 * for 劳动合同法, waits for its title, and calls onPageFinished by hand, since Robolectric's WebView
 * loads no page. The test then checks a JsBridge is registered, the law's text was pushed through
 * a javascript:load( URL, and pausing and stopping the screen saves one history record for the
 * seed user.
 */
package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;
import android.widget.TextView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** A law opened from its result row — its text handed to law.html, the read logged when left. */
@RunWith(RobolectricTestRunner.class)
public class LawDetailTest {
    @Rule
    public final Backend backend = new Backend();

    /** The law 中华人民共和国劳动合同法 opened from the results of the law-search box, its page loaded. */
    static WisdomLawDetailActivity openLaw(Backend backend) {
        MainWisdomSearchResultActivity results = LawTab.find(LawTab.open(backend).search("法规"), "劳动合同法");
        // laws waits until the law groups have loaded, so the row tapped next is there.
        SearchResultsTest.laws(results);
        LawTab.tap(results.getWindow().getDecorView(), "中华人民共和国劳动合同法");
        WisdomLawDetailActivity detail = Screens.follow(results, WisdomLawDetailActivity.class);
        // The row hands its id to the detail screen as the lawId extra.
        assertEquals("law-1001", detail.getIntent().getStringExtra("lawId"));
        TextView title = detail.findViewById(R.id.tv_title);
        // The title being shown means the detail request has returned before the page is reported
        // finished.
        Settle.until("law shown", () -> "中华人民共和国劳动合同法".contentEquals(title.getText()));
        WebView web = detail.findViewById(R.id.view_web);
        // The asserts below expect the law's text to be sent to the page after this call, with the
        // law.html asset URL as the finished page.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/law.html");
        return detail;
    }

    @Test
    public void theLawsTextReachesThePageAndTheReadIsLogged() {
        WisdomLawDetailActivity detail = openLaw(backend);
        ShadowWebView page = shadowOf((WebView) detail.findViewById(R.id.view_web));
        // The bridge is looked up by the name it was given to addJavascriptInterface.
        assertTrue(page.getJavascriptInterface("JavaScriptInterface") instanceof WisdomLawDetailActivity.JsBridge);
        // getLastLoadedUrl is the most recent loadUrl, so the text arrived as a javascript:load(
        // call.
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:load("));
        assertTrue(page.getLastLoadedUrl().contains("第一条 为了完善劳动合同制度"));

        // leaving the screen logs the read, which the stand-in keeps as the user's browsing history
        Instrumentation screens = InstrumentationRegistry.getInstrumentation();
        // Pause and stop are driven through Instrumentation so the screen is left without being
        // finished.
        screens.callActivityOnPause(detail);
        screens.callActivityOnStop(detail);
        // Filtering on both typeId and userId and expecting one record shows the read was logged
        // once for this user and this law.
        Settle.until("read logged", () -> backend.store().filter("history",
                o -> "law-1001".equals(o.get("typeId").getAsString()) && Screens.SEED_USER.equals(o.get("userId").getAsString())).size() == 1);
    }
}
