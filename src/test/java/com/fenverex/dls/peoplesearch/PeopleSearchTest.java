/*
 * Drives the law-search tab in Robolectric against the Backend rule and checks three flows. A word
 * search for judges or firms lists only the matching rows, and a tapped row starts the right
 * detail screen with that row's id. A firm profile's lawyer count opens a lawyer list filtered by
 * the firm, and deleting the filter tag lists every lawyer. On a phone-sized configuration, two
 * results fit whole on screen. Each step waits with Settle.until for the expected text before
 * asserting, because lists fill only after the backend answers; the private bothShown helper
 * serves all three searches of the last test.
 */
package com.fenverex.dls.peoplesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.lawsearch.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.judgesearch.view.JudgeDetailActivity;
import com.fenverex.dls.ui.judgesearch.view.LawFirmDetailActivity;
import com.fenverex.dls.ui.judgesearch.view.SearchJudegResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Judges and law firms searched from the law-search tab by a word, a row opening its profile. */
@RunWith(RobolectricTestRunner.class)
public class PeopleSearchTest {
    /**
     * The rule's data supplies the names and ids the assertions expect, such as 张明 with id J501
     * and 上海明理律师事务所 with F502.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void judgesAndFirmsAreFoundByAWordAndOpened() {
        LawTab law = LawTab.open(backend);
        Activity judges = LawTab.find(law.search("法官"), "北京");
        View root = judges.getWindow().getDecorView();
        // The count line 共有1条相关信息 is waited on as well as 张明, so the absence check that follows
        // runs on a finished list and cannot pass merely because the list is still empty.
        Settle.until("judges listed", () -> Screens.findText(root, "张明") != null && Screens.findText(root, "共有1条相关信息") != null);
        assertNull(Screens.findText(root, "李华"));
        LawTab.tap(root, "张明");
        // Screens.next takes the intent the results screen started on the tap; the test checks
        // only its target class and its id extra and does not launch it.
        Intent profile = Screens.next(judges);
        assertEquals(JudgeDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("J501", profile.getStringExtra("id"));

        // The same LawTab serves a second search, of kind 律所, so this half runs on a fresh results
        // activity.
        Activity firms = LawTab.find(law.search("律所"), "明理");
        View firmRoot = firms.getWindow().getDecorView();
        Settle.until("firm listed", () -> Screens.findText(firmRoot, "上海明理律师事务所") != null);
        // The word 明理 must filter out 北京正言律师事务所 while keeping 上海明理律师事务所, whose tap must carry id
        // F502.
        assertNull(Screens.findText(firmRoot, "北京正言律师事务所"));
        LawTab.tap(firmRoot, "上海明理律师事务所");
        Intent firm = Screens.next(firms);
        assertEquals(LawFirmDetailActivity.class.getName(), firm.getComponent().getClassName());
        assertEquals("F502", firm.getStringExtra("id"));
    }

    /** A firm's lawyer count opens its lawyers under the firm's filter tag; 编辑, then the tag's delete, lifts the filter. */
    @Test
    public void deletingTheFirmTagListsEveryLawyer() {
        backend.member(Screens.SEED_USER);
        // Reuses ProfilesTest.profile to search 律所 for 明理 and launch the profile of the 上海明理律师事务所
        // row.
        Activity profile = ProfilesTest.profile(LawTab.open(backend), "律所", "明理", "上海明理律师事务所");
        // judge_text stays empty until the profile's data arrives, so the click waits for it to
        // hold text; clicking earlier could open nothing.
        Settle.until("profile shown", () -> ((TextView) profile.findViewById(R.id.judge_text)).length() > 0);
        Screens.click(profile, R.id.judge_text);
        SearchJudegResultActivity lawyers = Screens.follow(profile, SearchJudegResultActivity.class);
        View root = lawyers.getWindow().getDecorView();
        Settle.until("the firm's lawyers", () -> Screens.findText(root, "王芳") != null);
        // 王律师 belongs to 北京正言律师事务所 (see ProfilesTest), so under this firm's filter only 王芳 may be
        // listed.
        assertNull(Screens.findText(root, "王律师"));
        assertEquals("上海明理律师事务所", ((TextView) lawyers.findViewById(R.id.tv_filter_lawfirm)).getText().toString());

        // The tag's delete icon is used only after the edit button switches to edit mode, which
        // shows as its label turning to 完成.
        Screens.click(lawyers, R.id.tv_case_filter_edit);
        assertEquals("完成", ((TextView) lawyers.findViewById(R.id.tv_case_filter_edit)).getText().toString());
        Screens.click(lawyers, R.id.iv_filter_lawfirm_del);
        // Removing the only tag lifts the filter: 王律师 must reappear and the whole filter row must
        // be GONE.
        Settle.until("every lawyer", () -> Screens.findText(root, "王律师") != null);
        assertEquals(View.GONE, lawyers.findViewById(R.id.rl_filter_layout).getVisibility());
    }

    /** On a phone's screen a search that finds two lawyers, two judges or two firms shows both rows whole. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void twoResultsShowOnOnePhoneScreen() {
        // The Config qualifiers give a 411dp by 891dp xxhdpi window, so the fit checks measure
        // rows against that phone size.
        LawTab law = LawTab.open(backend);
        bothShown(LawTab.find(law.search("律师"), "正言"), "王律师", "赵律师");
        bothShown(LawTab.find(law.search("法官"), "中级"), "张明", "张红");
        bothShown(LawTab.find(law.search("律所"), "事务所"), "北京正言律师事务所", "上海明理律师事务所");
    }

    /** Once the list counts two, each row is laid out whole within the list and the window, unscrolled. */
    private static void bothShown(Activity results, String... rows) {
        View root = results.getWindow().getDecorView();
        // Waiting for 共有2条相关信息 ensures both rows are bound before anything is measured.
        Settle.until("two listed", () -> Screens.findText(root, "共有2条相关信息") != null);
        // Rows are measured only after LawTab.frame has run on the results screen.
        LawTab.frame(results);
        for (String name : rows) {
            View row = Screens.findText(root, name);
            assertNotNull(name + " not on the screen", row);
            // Climbs from the matched text view to the RecyclerView's direct child, which is the
            // whole row; the loop assumes the text lies inside a RecyclerView row.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            Rect seen = new Rect();
            // getGlobalVisibleRect returns false for a row wholly off screen and otherwise clips
            // the rect to what is visible. For example, a 300 px row showing only 200 px fails the
            // height comparison.
            assertTrue(name + "'s row (" + row.getHeight() + " px) is cut off",
                    row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
        }
    }
}
