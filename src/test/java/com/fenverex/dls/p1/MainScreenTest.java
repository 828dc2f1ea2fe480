package com.fenverex.dls.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.PushBusinessDto;
import com.fenverex.dls.dto.PushExtrasDto;
import com.fenverex.dls.event.LoginEvent;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.mine.MineFragment;
import com.fenverex.dls.ui.workbench.view.WorkBenchFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J07: the main screen as the start screen opens it, with and without a push payload, and its tabs; J08: the workbench tab's banners. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final Backend backend = new Backend();

    /** What MainActivity.navigate hands to the main screen, from a launching activity. */
    private Intent navigateFrom(PushExtrasDto extras) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.Companion.navigate(from, extras);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pushForACustomerOpensTheCustomerDetail() {
        Intent intent = navigateFrom(new PushExtrasDto(new PushBusinessDto("cu1", "1", "3")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.fenverex.dls.ui.customer.view.CustomerDetailActivity", opened.getComponent().getClassName());
        assertEquals("cu1", opened.getStringExtra("id"));
        assertEquals(1, opened.getIntExtra("type", 0));
    }

    @Test
    public void pushRoutesFollowTheMessageCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, navigateFrom(null)).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());

        main.routePush(new PushExtrasDto(new PushBusinessDto("t9", "0", "14")));
        Intent task = shadowOf(main).getNextStartedActivity();
        assertEquals("com.fenverex.dls.ui.task.view.TaskDetailActivity", task.getComponent().getClassName());
        assertEquals("t9", task.getStringExtra("TASK_ID"));

        main.routePush(new PushExtrasDto(new PushBusinessDto("ct2", "0", "16")));
        assertEquals("com.fenverex.dls.ui.contract.view.ContractDetailActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a notice type the app has no screen for, and a payload without an id, open nothing
        main.routePush(new PushExtrasDto(new PushBusinessDto("x", "0", "99")));
        main.routePush(new PushExtrasDto(new PushBusinessDto(null, "0", "3")));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signingOutClosesTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, navigateFrom(null)).setup().get();
        EventBus.getDefault().post(new LoginEvent(2));
        assertTrue(!main.isFinishing());
        EventBus.getDefault().post(new LoginEvent(1));
        assertTrue(main.isFinishing());
    }
    @Test
    public void theBarHoldsThePartsTabsAndATapShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, navigateFrom(null)).setup().get();
        LinearLayout bar = main.findViewById(R.id.tab_bar);
        assertEquals("工作台", ((TextView) bar.getChildAt(0)).getText().toString());
        Fragment workbench = main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(workbench instanceof WorkBenchFragment && workbench.isVisible());

        Screens.click(bar.getChildAt(bar.getChildCount() - 1));
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("tab" + (bar.getChildCount() - 1));
        assertTrue(shown instanceof MineFragment && shown.isVisible());
        assertTrue(workbench.isHidden());
    }

    @Test
    public void theWorkbenchShowsTheHomeBanners() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, navigateFrom(null)).setup().get();
        Settle.until("the home banners", () -> main.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
    }
}
