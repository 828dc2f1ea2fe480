/*
 * Checks the 我的 tab for the seed user before and after a team switch. It waits for the edition
 * label to read 个人版, then checks name, points, the expired date and the buy label. The switch
 * dialog must list two teams with only the first marked current. Tapping the second makes the
 * backend store corpId c20001, and the tab reloads as 团队版 with seats and corp name.
 */
package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 我的 tab shows the seed user, its points and its unpaid, expired membership with the buy entry;
 * the team switch lists the user's teams, marks the current one and moves the tab to the team picked.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theTabShowsTheExpiredMembershipAndSwitchesTeam() {
        MainActivity main = MineScreens.main("我的");
        TextView edition = main.findViewById(R.id.tv_edition);
        // The edition label fills only after the user info loads, so it signals that the rest of
        // the tab is ready to check.
        Settle.until("the membership", () -> "个人版".contentEquals(edition.getText()));
        assertTrue(Screens.shows(main, "张律师"));
        assertTrue(Screens.shows(main, "已获取120积分"));
        assertEquals("2023-12-31 已到期", ((TextView) main.findViewById(R.id.tv_expire_time)).getText().toString());
        assertEquals("立即购买", ((TextView) main.findViewById(R.id.tv_buy)).getText().toString());

        Screens.click(main, R.id.change_team);
        // The team list lives in the dialog the change_team tap showed, so it is looked up in that
        // dialog's view, not the activity's.
        RecyclerView teams = Screens.dialog(main).getView().findViewById(R.id.recycler_view);
        Settle.until("the teams", () -> teams.getAdapter().getItemCount() == 2);
        View person = Screens.row(teams, 0);
        assertEquals("张律师", ((TextView) person.findViewById(R.id.nameTv)).getText().toString());
        assertEquals(View.VISIBLE, person.findViewById(R.id.checkLayout).getVisibility());
        // Only row 0 is marked current; row 1 passes whether its mark is invisible or gone.
        assertTrue(Screens.row(teams, 1).findViewById(R.id.checkLayout).getVisibility() != View.VISIBLE);

        Screens.clickItem(teams, 1); // 示例律师事务所
        Settle.until("the team's membership", () -> "团队版".contentEquals(edition.getText()));
        // The stored user is checked as well as the screen, so the switch is shown to be kept by
        // the backend and not just displayed.
        assertEquals("c20001", MineScreens.user(backend).get("corpId").getAsString());
        assertEquals("4席位", ((TextView) main.findViewById(R.id.tv_seats)).getText().toString());
        assertEquals("示例律师事务所", ((TextView) main.findViewById(R.id.tv_corp_name)).getText().toString());
    }
}
