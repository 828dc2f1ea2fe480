/*
 * Tests the case list of a law firm opened from its profile's court_text line. casesOf finds the
 * firm's profile through ProfilesTest and taps that line. A member gets each firm's own cases and
 * none of the other firm's. An unpaid user whose expiry the 我的 tab has read gets a buy prompt
 * instead: no screen is started and no case-list request is sent.
 */
package com.fenverex.dls.peoplesearch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenverex.dls.R;
import com.fenverex.dls.lawsearch.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.judgesearch.view.JudgeSearchSecondaryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cases of one firm, opened from its profile: a member's list, an unpaid user's buy prompt. */
@RunWith(RobolectricTestRunner.class)
public class JudgeCasesTest {
    @Rule
    public final Backend backend = new Backend();

    private static Activity casesOf(LawTab law, String words, String firm) {
        Activity profile = ProfilesTest.profile(law, "律所", words, firm);
        // The tap needs the profile shown and court_text filled, because the tap on it is what
        // opens the cases.
        Settle.until("profile shown", () -> Screens.findText(profile.getWindow().getDecorView(), firm + "") != null
                && ((android.widget.TextView) profile.findViewById(R.id.court_text)).length() > 0);
        Screens.click(profile, R.id.court_text);
        return profile;
    }

    @Test
    public void aMemberSeesEachFirmsOwnCases() {
        // Making the user a member lets the case list open instead of the buy prompt.
        backend.member(Screens.SEED_USER);
        LawTab law = LawTab.open(backend);
        Activity profile = casesOf(law, "正言", "北京正言律师事务所");
        JudgeSearchSecondaryActivity cases = Screens.follow(profile, JudgeSearchSecondaryActivity.class);
        View root = cases.getWindow().getDecorView();
        Settle.until("the firm's cases", () -> Screens.findText(root, "某建设集团与某房地产开发公司建设工程施工合同纠纷案") != null);
        assertNull(Screens.findText(root, "张某与上海某科技有限公司劳动争议案"));

        // The second firm's list must hold only its own case, the reverse of the first.
        JudgeSearchSecondaryActivity other = Screens.follow(casesOf(law, "明理", "上海明理律师事务所"), JudgeSearchSecondaryActivity.class);
        View otherRoot = other.getWindow().getDecorView();
        Settle.until("the other firm's cases", () -> Screens.findText(otherRoot, "张某与上海某科技有限公司劳动争议案") != null);
        assertNull(Screens.findText(otherRoot, "某建设集团与某房地产开发公司建设工程施工合同纠纷案"));
    }

    @Test
    public void anUnpaidUserWhoSawTheirAccountGetsTheBuyPrompt() {
        // Without backend.member the user is unpaid.
        LawTab law = LawTab.open(backend);
        // the 我的 tab reads the account's expiry, which the profile's gate checks
        Screens.clickText(law.main.findViewById(R.id.tab_bar), "我的");
        // The gate decides from the account expiry, which is only read once the 我的 tab has asked
        // for it.
        Settle.until("expiry read", () -> backend.served("GET", "user/checkExpire"));
        Screens.clickText(law.main.findViewById(R.id.tab_bar), "法搜");
        Activity profile = casesOf(law, "正言", "北京正言律师事务所");
        DialogFragment prompt = Screens.dialog((FragmentActivity) profile);
        assertNotNull(Screens.findText(prompt.getView(), "立即购买"));
        // The gate blocks the list: nothing is started and the case-list request is never served.
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertFalse(backend.served("POST", "case/case_list"));
    }
}
