/*
 * Checks that each screen's web view loads its page from the bundled assets and that the asset
 * defines every script function named for it. Screens are reached through the app's own navigation
 * against the test backend: the AI tab, the law-search tab and its IP library, and the
 * subscription tab. Most checks end in loads, which compares the shadow's last loaded URL with the
 * android_asset path and then reads that asset through the screen's AssetManager for holds to
 * scan. The chart is the exception: it arrives through loadDataWithBaseURL, so the test inspects
 * the generated HTML itself.
 */
package com.fenverex.dls.core;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.fenverex.dls.R;
import com.fenverex.dls.aitools.AiTab;
import com.fenverex.dls.aitools.Web;
import com.fenverex.dls.lawsearch.LawTab;
import com.fenverex.dls.mine.MineScreens;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.dynamic.DynamicDetailActivity;
import com.fenverex.dls.ui.evmenex.view.AiNewModelActivity;
import com.fenverex.dls.ui.evmenex.view.PreviewMermaidActivity;
import com.fenverex.dls.ui.professional.ProfessionalEstateActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;
import java.io.IOException;
import java.io.InputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The app's own pages (src/main/assets) as its screens load them: the page
 * a screen loads is its asset, which the app's AssetManager opens and which defines every function
 * the screen calls on it (Robolectric's WebView runs no script).
 */
@RunWith(RobolectricTestRunner.class)
public class AssetPagesTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theAnswersChartAndItsPreviewHaveTheirPages() throws IOException {
        // The seeded user is made a member before any screen opens.
        backend.member(Screens.SEED_USER);
        AiTab tab = AiTab.open(backend);
        tab.ask("劳动合同试用期内可以随时解除吗");
        AiNewModelActivity chat = Screens.follow(tab.main, AiNewModelActivity.class);
        // Waits for two things: the chart's web view, found by the numeric id also used below, and
        // a finished answer whose talk is "gpt". The chart page is then built from a complete
        // answer.
        Settle.until("the answer's chart", () -> chat.findViewById(2131299980) != null
                && chat.answerHistory.stream().anyMatch(a -> "gpt".equals(a.getTalk()) && a.isDone()));
        // Lets the remaining work run before the last loadDataWithBaseURL call is read.
        Settle.quiet();
        // The chart comes through loadDataWithBaseURL rather than loadUrl, so the shadow's record
        // of that call holds both the page's HTML and its base URL.
        ShadowWebView.LoadDataWithBaseURL chart = shadowOf((WebView) chat.findViewById(2131299980)).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", chart.baseUrl);
        // chart.data is the assertion's message, so a failing run prints the whole page; the page
        // must not carry the load-failure text.
        assertFalse(chart.data, chart.data.contains("加载失败"));
        // The built page assigns the chart code to window.__mermaidCode as a quoted string
        // literal.
        assertTrue(chart.data.contains("window.__mermaidCode = '"));
        holds(chart.data, "executeDownload");
        // the app's script goes in once, before the head ends, and leaves the page's own script whole
        try (InputStream in = chat.getAssets().open("ai_item_mermaid.html")) {
            String page = new String(in.readAllBytes(), UTF_8);
            // The asset's last script block, from its opening tag up to its closing tag, must
            // appear word for word in the built page, so the injection left it unaltered.
            assertTrue(chart.data.contains(page.substring(page.lastIndexOf("<script>"), page.lastIndexOf("</script>"))));
        }
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // exact number of occurrences. One injection gives two parts and a count of 1.
        assertEquals(1, chart.data.split("window.__mermaidCode = '", -1).length - 1);

        // Calls the page's expandMermaid entry from the test, since no script runs here; the
        // preview screen must follow as the next started activity.
        Web.call(chat, "expandMermaid", "graph TD");
        PreviewMermaidActivity preview = Screens.follow(chat, PreviewMermaidActivity.class);
        loads(preview, "ai_mermaid.html", "renderMermaid", "captureMermaidImageForDisplay", "captureMermaidImage");
    }

    @Test
    public void profilesAndAPatentHaveTheirPages() throws IOException {
        backend.member(Screens.SEED_USER); // a patent's sections are for members
        LawTab law = LawTab.open(backend);
        // Opens a named row from a lawyer search, then one from a law-firm search. Each profile
        // must load its own asset, and that asset must define loadData.
        loads(open(LawTab.find(law.search("律师"), "正言"), "王律师"), "line.html", "loadData");
        loads(open(LawTab.find(law.search("律所"), "正言"), "北京正言律师事务所"), "linetwo.html", "loadData");

        LawTab.tap(law.tab.requireView(), "知识产权专业库");
        ProfessionalEstateActivity library = Screens.follow(law.main, ProfessionalEstateActivity.class);
        LawTab.tap(library.findViewById(R.id.ctn_grid), "专利");
        Screens.click(library, R.id.hd_c_ly);
        // The patent is reached through the library's patent entry and the search screen it opens;
        // the variable's type fixes the generic result of open.
        SearchPatentDetailActivity patent = open(LawTab.find(Screens.follow(library, MainWisdomSearchActivity.class), "合同"), "一种合同文本比对方法");
        Settle.until("the patent", () -> patent.hasData);
        // The section row is bound before loads looks for a web view on the screen.
        Screens.row(patent.findViewById(R.id.rv_content), 1); // 摘要
        loads(patent, "template1.html", "loadData");
    }

    @Test
    public void aViewpointAndAPostHaveTheirPage() throws IOException {
        // Takes the last visible fragment of the subscription screen. reduce((a, b) -> b) keeps
        // the final element, and get throws if none is visible.
        Fragment tab = MineScreens.main("订阅").getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).reduce((a, b) -> b).get();
        RecyclerView points = page(tab, "观点").findViewById(R.id.recycler_view);
        Screens.clickItem(points, 0);
        // Viewpoints and posts both load viewpoint.html, which must define load and setFontLevel.
        loads(Screens.follow((Activity) points.getContext(), MajorcasePointDetailActivity.class), "viewpoint.html", "load", "setFontLevel");

        RecyclerView posts = page(tab, "动态").findViewById(R.id.data_recycler_view);
        Screens.clickItem(posts, 0, R.id.ll_item);
        loads(Screens.follow((Activity) posts.getContext(), DynamicDetailActivity.class), "viewpoint.html", "load", "setFontLevel");
    }

    /** The screen a row of the results opens, as a tap on the row sends it. */
    private static <T extends Activity> T open(Activity results, String row) {
        // Results arrive from the backend asynchronously, so the row's text must be on screen
        // before it is tapped.
        Settle.until(row + " listed", () -> Screens.shows(results, row));
        LawTab.tap(results.getWindow().getDecorView(), row);
        // The tap only records a started intent. Screens.next takes that intent and Screens.open
        // launches it as the caller's type.
        return Screens.open(Screens.next(results));
    }

    /** The page of the 订阅 tab tapped by its title (the tab holding the title takes the tap). */
    private static View page(Fragment tab, String title) {
        View v = Screens.findText(tab.requireView(), title);
        // Climbs from the title's text to its nearest clickable ancestor, since that view handles
        // the tap.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        Screens.click(v);
        ViewPager2 pages = tab.requireView().findViewById(R.id.tab_pager_pager);
        // ViewPager2's fragment adapter tags each page "f" plus its item id. With ids equal to
        // positions, the current page is found as f0, f1 and so on.
        return tab.getChildFragmentManager().findFragmentByTag("f" + pages.getCurrentItem()).requireView();
    }

    /** The screen's web view loaded the asset, which the app opens and which defines the functions. */
    private static void loads(Activity screen, String asset, String... functions) throws IOException {
        WebView web = Web.find(screen);
        // The shadow's last loaded URL must be this asset under the android_asset base, so the
        // screen loaded its own page and nothing later replaced it.
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = screen.getAssets().open(asset)) {
            // The same file is read through the screen's AssetManager, so the check covers the
            // asset that is actually packaged.
            holds(new String(in.readAllBytes(), UTF_8), functions);
        }
    }

    private static void holds(String page, String... functions) {
        for (String f : functions) {
            // Matches the text "function name(" literally, so a function assigned as an expression
            // or written with other spacing does not count.
            assertTrue("function " + f, page.contains("function " + f + "("));
        }
    }
}
