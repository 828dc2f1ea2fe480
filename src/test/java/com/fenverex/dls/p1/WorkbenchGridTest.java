package com.fenverex.dls.p1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.workbench.view.WorkBenchHomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J08: the workbench's module grid pages (WorkBenchFragment's second pager). */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchGridTest {
    @Rule
    public final Backend backend = new Backend();

    private RecyclerView show(FragmentActivity host, int page) {
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WorkBenchHomeFragment.Companion.newInstance(page, 0), "grid")
                .commitNow();
        RecyclerView grid = (RecyclerView) host.getSupportFragmentManager().findFragmentByTag("grid").getView();
        layout(grid);
        return grid;
    }

    private static void layout(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 800);
    }

    @Test
    public void officeModulesOpenTheirScreens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView grid = show(host, WorkBenchHomeFragment.PAGE_OFFICE);

        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("任务", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent task = shadowOf(host).getNextStartedActivity();
        assertEquals("com.fenverex.dls.ui.task.view.TaskActivity", task.getComponent().getClassName());
        grid.getChildAt(4).findViewById(R.id.ll_item).performClick();
        assertEquals("com.fenverex.dls.ui.approval.view.ApprovalActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lawyerPageCountsUnreadClientMessagesAndOpensTheSquare() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView grid = show(host, WorkBenchHomeFragment.PAGE_LAWYER);
        Settle.until("the unread count", () -> {
            layout(grid);
            return grid.getChildAt(0).findViewById(R.id.rl_number).getVisibility() == View.VISIBLE;
        });
        View square = grid.getChildAt(0);
        assertEquals("1", ((TextView) square.findViewById(R.id.tv_number)).getText().toString());
        square.findViewById(R.id.ll_item).performClick();
        assertEquals("com.fenverex.dls.ui.square.view.CaseSquareActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
