/*
 * Drives the seed user's main screen, reached through Start.main, with the Backend rule in place
 * for each test. One test taps the tab bar and checks which tagged fragment is visible. One feeds
 * push payloads to routePush and reads the screen each payload starts. One signs out through the
 * 我的 tab and the settings screen, and one waits for the workbench banner. Every test starts again
 * from Start.main, so no test relies on another's screens.
 */
package com.fenverex.dls.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util2.UserSession;
import com.fenverex.dls.R;
import com.fenverex.dls.dto.PushBusinessDto;
import com.fenverex.dls.dto.PushExtrasDto;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.mine.MineFragment;
import com.fenverex.dls.ui.setting.view.SettingActivity;
import com.fenverex.dls.ui.workbench.view.WorkBenchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen as the start screen opens it, its tabs, its push routes and signing out; the workbench tab's banners. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theBarHoldsThePartsTabsAndATapShowsItsPage() {
        MainActivity main = Start.main();
        LinearLayout bar = main.findViewById(R.id.tab_bar);
        assertEquals("工作台", ((TextView) bar.getChildAt(0)).getText().toString());
        // Tab fragments are tagged "tab" plus their index, so the workbench, the first tab, is
        // "tab0".
        Fragment workbench = main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(workbench instanceof WorkBenchFragment && workbench.isVisible());

        Screens.clickText(bar, "我的");
        Settle.quiet();
        // 我的 is taken to be the bar's last child, so with four children its fragment tag is "tab"
        // + (4 - 1), that is "tab3".
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("tab" + (bar.getChildCount() - 1));
        assertTrue(shown instanceof MineFragment && shown.isVisible());
        // The switch hides the workbench instead of removing it, so the same fragment object can
        // still be checked.
        assertTrue(workbench.isHidden());
    }

    @Test
    public void pushRoutesFollowTheMessageCentre() {
        MainActivity main = Start.main();
        // The third argument picks the route: "14" opens the task detail screen with the first
        // argument as TASK_ID, and "16" opens the contract detail screen.
        main.routePush(new PushExtrasDto(new PushBusinessDto("t9", "0", "14")));
        // Screens.next gives the intent main started; the null check below shows it returns null
        // once nothing more was started.
        Intent task = Screens.next(main);
        assertEquals("com.fenverex.dls.ui.task.view.TaskDetailActivity", task.getComponent().getClassName());
        assertEquals("t9", task.getStringExtra("TASK_ID"));

        main.routePush(new PushExtrasDto(new PushBusinessDto("ct2", "0", "16")));
        assertEquals("com.fenverex.dls.ui.contract.view.ContractDetailActivity", Screens.next(main).getComponent().getClassName());

        // a notice type the app has no screen for, and a payload without an id, open nothing
        main.routePush(new PushExtrasDto(new PushBusinessDto("x", "0", "99")));
        main.routePush(new PushExtrasDto(new PushBusinessDto(null, "0", "3")));
        // Both earlier intents were already taken by next, so null here means neither of the last
        // two payloads started anything.
        assertNull(Screens.next(main));
    }

    @Test
    public void signingOutInTheSettingsClosesTheMainScreen() {
        MainActivity main = Start.main();
        Screens.clickText(main.findViewById(R.id.tab_bar), "我的");
        Screens.click(main, R.id.setting);
        SettingActivity settings = Screens.follow(main, SettingActivity.class);
        // compatButton starts the sign-out, which asks first in a dialog whose 确定 confirms it.
        Screens.click(settings.getBinding().compatButton);
        Screens.clickText(Screens.dialog(settings).requireView(), "确定");

        Screens.follow(settings, LoginActivity.class);
        // Signing out from settings must also finish the main screen behind it, not just open
        // sign-in.
        assertTrue(main.isFinishing());
        // The token may be cleared to null or to an empty string; either counts as signed out.
        assertTrue(UserSession.getUserToken() == null || UserSession.getUserToken().isEmpty());
    }

    @Test
    public void theWorkbenchShowsTheHomeBanners() {
        MainActivity main = Start.main();
        // The banner turns visible only after the home banners load, so the test waits for it
        // instead of asserting at once.
        Settle.until("the home banners", () -> main.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
    }
}
