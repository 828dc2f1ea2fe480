package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.mine.ScoreChangeActivity;
import com.fenverex.dls.ui.my.view.vip.ChangeHistoryActivity;
import com.fenverex.dls.ui.my.view.vip.CommonHistoryFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J64: the points screen's daily sign-in; the points history, all records, then the gained and the spent tab. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
        Screens.answerOnMainThread();
    }

    @Test
    public void historyTabsSplitGainedFromSpentPoints() {
        ChangeHistoryActivity history = Screens.open(ChangeHistoryActivity.class, null);
        assertEquals("兑换7天会员\n意见反馈\n注册赠送", shown(history.allFragment));

        history.findViewById(R.id.get_view).performClick();
        assertEquals("意见反馈\n注册赠送", shown(history.getFragment));

        history.findViewById(R.id.pay_view).performClick();
        assertEquals("兑换7天会员", shown(history.payFragment));
        assertTrue(history.allFragment.isHidden());
        assertFalse(history.payFragment.isHidden());
    }

    @Test
    public void dailySignInFromThePointsScreenAddsItsPointsOncePerDay() {
        ScoreChangeActivity screen = Screens.open(ScoreChangeActivity.class, null);
        android.widget.TextView total = screen.findViewById(R.id.scoreView);
        RecyclerView tasks = screen.findViewById(R.id.listView);
        Settle.until("the total", () -> total.getText().toString().startsWith("积分剩余"));
        int before = Integer.parseInt(total.getText().toString().replace("积分剩余 ", ""));
        signInButton(tasks).performClick();
        Settle.until("the new total", () -> total.getText().toString().equals("积分剩余 " + (before + 5)));
        Settle.quiet();

        signInButton(tasks).performClick();
        Settle.quiet();
        assertEquals("积分剩余 " + (before + 5), total.getText().toString());
    }

    /** The sign-in task's button, once the task list shows its rows. */
    private static android.view.View signInButton(RecyclerView tasks) {
        Settle.until("the tasks", () -> tasks.getAdapter().getItemCount() > 0);
        Screens.row(tasks, 1);
        for (int i = 0; i < tasks.getChildCount(); i++) {
            android.view.View row = tasks.getChildAt(i);
            android.view.View name = row.findViewById(R.id.icon_name);
            if (name != null && "每日签到".contentEquals(((android.widget.TextView) name).getText())) {
                return row.findViewById(R.id.operate);
            }
        }
        throw new AssertionError("no sign-in task");
    }

    /** The titles the tab's list shows, newest first. */
    private static String shown(CommonHistoryFragment tab) {
        Settle.until("the tab's records", () -> tab.adapter != null && tab.adapter.getItemCount() > 0);
        RecyclerView list = (RecyclerView) tab.rootView.findViewById(R.id.list_view);
        Screens.row(list, 1);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View name = list.getChildAt(i).findViewById(R.id.item_change_name_view);
            if (name != null) {
                titles.append(titles.length() > 0 ? "\n" : "").append(((android.widget.TextView) name).getText());
            }
        }
        return titles.toString();
    }
}
