package com.fenverex.dls.p5;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.p4.LawTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J36: a judge's, a lawyer's and a firm's profile, each opened from its result row. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    @Rule
    public final Backend backend = new Backend();

    /** The profile of the person the row names, from a search of that kind (法官, 律师, 律所) for the words. */
    static Activity profile(LawTab law, String kind, String words, String row) {
        Activity results = LawTab.find(law.search(kind), words);
        View root = results.getWindow().getDecorView();
        Settle.until(row + " listed", () -> Screens.findText(root, row) != null);
        LawTab.tap(root, row);
        return Screens.open(Screens.next(results));
    }

    private static void shows(Activity profile, String... texts) {
        View root = profile.getWindow().getDecorView();
        Settle.until("profile shown", () -> Screens.findText(root, texts[0]) != null);
        for (String text : texts) {
            assertNotNull(text, Screens.findText(root, text));
        }
    }

    @Test
    public void profilesShowTheirRecords() {
        LawTab law = LawTab.open(backend);
        Activity judge = profile(law, "法官", "北京", "张明");
        shows(judge, "张明", "北京市第一中级人民法院", "李华 210件", "某公司与某银行借款合同纠纷");
        // the ring's radius is 85% of half the chart's height and its stroke 17dp wide: the chart holds the whole ring
        View ring = judge.findViewById(R.id.ring_judge_view);
        assertTrue(ring.getHeight() * 0.15f / 2 >= judge.getResources().getDimension(R.dimen.dp_17) / 2);
        shows(profile(law, "律师", "正言", "王律师"), "王律师", "北京正言律师事务所");
        shows(profile(law, "律所", "正言", "北京正言律师事务所"), "北京正言律师事务所", "王律师 150件", "某地产公司建设工程施工合同纠纷");
    }
}
