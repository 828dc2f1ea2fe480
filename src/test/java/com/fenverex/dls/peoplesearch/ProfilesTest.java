/*
 * Checks the judge, lawyer and firm profile screens against the Backend rule's data: their texts,
 * the judge's ring chart and legend colours, and the figures passed to each chart web page. The
 * profile helper searches by kind and words, taps the named row and launches the intent that tap
 * started; shows waits for a profile's first text and then asserts all of them. chartData waits
 * for the chart asset to load, calls the WebViewClient's onPageFinished itself, and parses the
 * JSON argument of the javascript:loadData URL the profile then loads. The last two tests drive
 * the judge's year and cause pickers, one of them across an activity recreation.
 */
package com.fenverex.dls.peoplesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.aitools.Web;
import com.fenverex.dls.lawsearch.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.judgesearch.view.JudgeDetailActivity;
import com.fenverex.dls.widget.RingJudgeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** A judge's, a lawyer's and a firm's profile, each opened from its result row. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    @Rule
    public final Backend backend = new Backend();

    /** The profile of the person the row names, from a search of that kind (法官, 律师, 律所) for the words. */
    static Activity profile(LawTab law, String kind, String words, String row) {
        // Also used by PeopleSearchTest. It returns the launched detail activity at once, so
        // callers must still wait for its data before reading views.
        Activity results = LawTab.find(law.search(kind), words);
        View root = results.getWindow().getDecorView();
        Settle.until(row + " listed", () -> Screens.findText(root, row) != null);
        LawTab.tap(root, row);
        return Screens.open(Screens.next(results));
    }

    private static void shows(Activity profile, String... texts) {
        View root = profile.getWindow().getDecorView();
        // Only the first text is waited on and the rest are asserted immediately, so they are
        // expected to arrive in the same update as the first.
        Settle.until("profile shown", () -> Screens.findText(root, texts[0]) != null);
        for (String text : texts) {
            assertNotNull(text, Screens.findText(root, text));
        }
    }

    /** The figures the profile hands its chart page (the asset) when the web view reports the page loaded. */
    private static JsonElement chartData(Activity profile, String asset) {
        WebView view = Web.find(profile);
        ShadowWebView web = shadowOf(view);
        String page = "file:///android_asset/" + asset;
        // Waits until the WebView's last loaded URL is the asset page, so the profile has started
        // the chart before the load is reported finished.
        Settle.until(asset, () -> page.equals(web.getLastLoadedUrl()));
        // Robolectric's WebView runs no page, so the test reports the load finished through the
        // profile's own client; the profile answers by loading a javascript: URL, which becomes
        // the last loaded URL.
        web.getWebViewClient().onPageFinished(view, page);
        String js = web.getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:loadData(") && js.endsWith(")"));
        // The prefix javascript:loadData( is 20 characters; cutting it and the final parenthesis
        // from javascript:loadData({...}) leaves {...} for Gson to parse.
        return JsonParser.parseString(js.substring("javascript:loadData(".length(), js.length() - 1));
    }

    @Test
    public void profilesShowTheirRecords() {
        LawTab law = LawTab.open(backend);
        Activity judge = profile(law, "法官", "北京", "张明");
        shows(judge, "张明", "北京市第一中级人民法院", "李华 210件", "某公司与某银行借款合同纠纷");
        // the ring's radius is 85% of half the chart's height and its stroke 17dp wide: the chart holds the whole ring
        RingJudgeView ring = judge.findViewById(R.id.ring_judge_view);
        // With the radius at 0.85 × h/2, the gap from ring to chart edge is h/2 − 0.85h/2 =
        // 0.15h/2, and it must cover half the stroke. For example, a 300 px chart gives 22.5 px,
        // which holds half of a 17 px stroke (8.5 px).
        assertTrue(ring.getHeight() * 0.15f / 2 >= judge.getResources().getDimension(R.dimen.dp_17) / 2);
        // each legend square (民事, 行政) has the colour of its part of the ring
        RecyclerView legend = judge.findViewById(R.id.recycler_view_detail);
        for (int i = 0; i < 2; i++) {
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so both legend items must already be bound here.
            View square = legend.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.root_layout);
            assertEquals(ring.getPaintList().get(i).getColor(),
                    ((GradientDrawable) square.getBackground()).getColor().getDefaultColor());
        }
        Activity lawyer = profile(law, "律师", "正言", "王律师");
        shows(lawyer, "王律师", "北京正言律师事务所");
        // The lawyer's chart must receive the caseStatistics of record L501 in the peopleLawyers
        // collection unchanged; comparing parsed JSON ignores spacing.
        assertEquals(backend.store().find("peopleLawyers", "id", "L501").get("caseStatistics"), chartData(lawyer, "line.html"));
        Activity firm = profile(law, "律所", "正言", "北京正言律师事务所");
        shows(firm, "北京正言律师事务所", "王律师 150件", "某地产公司建设工程施工合同纠纷");
        // The firm's figures go to a different page, linetwo.html, and must equal record F501's
        // caseStatistics in lawFirms.
        assertEquals(backend.store().find("lawFirms", "id", "F501").get("caseStatistics"), chartData(firm, "linetwo.html"));
    }

    @Test
    public void theJudgesYearPickerSetsTheYear() {
        LawTab law = LawTab.open(backend);
        Activity judge = profile(law, "法官", "北京", "张明");
        shows(judge, "张明");
        // subtitle_two opens the year picker as a DialogFragment, which Screens.dialog then
        // fetches from the activity.
        Screens.click(judge, R.id.subtitle_two);
        DialogFragment picker = Screens.dialog((FragmentActivity) judge);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // Clicking wheel_third_label without turning any wheel must write the current calendar
        // year into subtitle_two.
        Screens.click(Screens.dialogView(picker, R.id.wheel_third_label));
        assertEquals(year, ((TextView) judge.findViewById(R.id.subtitle_two)).getText().toString());
    }

    /** Turned with its year or cause picker open, the judge's profile closes it: the turned picker has no listener. */
    @Test
    public void aTurnedJudgesProfileClosesItsOpenPicker() {
        Activity opened = profile(LawTab.open(backend), "法官", "北京", "张明");
        // A second judge screen is built from the first one's intent through an
        // ActivityController, because recreate needs a controller; the first instance is left
        // alone.
        ActivityController<JudgeDetailActivity> judge = Robolectric.buildActivity(JudgeDetailActivity.class, opened.getIntent()).setup();
        shows(judge.get(), "张明");
        // Each picker goes through the same cycle of open, recreate and check: first subtitle_two
        // (the year picker), then subtitle_one (the cause picker).
        for (int picker : new int[] {R.id.subtitle_two, R.id.subtitle_one}) {
            Screens.click(judge.get(), picker);
            Screens.dialog(judge.get());
            // recreate destroys and rebuilds the activity as a configuration change does; after
            // Settle.quiet, the new fragment manager must hold no DialogFragment.
            judge.recreate();
            Settle.quiet();
            assertTrue(judge.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
        }
    }
}
