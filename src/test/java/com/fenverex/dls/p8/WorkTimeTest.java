package com.fenverex.dls.p8;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.view;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;
import com.fenverex.dls.p7.P7Ui;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.timeing.view.TimeingDetailActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J58: a clock started on a task from the task list shows in 我的计时 (the 我的 tab's entry) beside the seeded record. */
@RunWith(RobolectricTestRunner.class)
public class WorkTimeTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aTaskClockShowsInMyWorkTime() {
        backend.member(Screens.SEED_USER);
        P7Ui.signIn(backend.store(), "10001");
        MainActivity main = P7Ui.workbench();
        Activity tasks = open(P7Ui.openModule(0));
        until("the seeded task", () -> shows(tasks, "起草答辩状"));
        clickItem(view(tasks, R.id.recycler_view), 1, R.id.item_time_icon);
        until("the task's clock", () -> backend.store().filter("p8Clocks",
                c -> c.get("status").getAsInt() == 1 && "t8-1".equals(c.get("relevanceTaskId").getAsString())).size() == 1);

        LinearLayout bar = view(main, R.id.tab_bar);
        click(bar.getChildAt(bar.getChildCount() - 1));
        click(main, R.id.my_timeing);
        Activity list = open(next(main));
        RecyclerView rows = view(list, R.id.recycler_view);
        // today with the running clock, the seeded day with its record
        until("the records by day", () -> shows(list, "阅卷") && rows.getAdapter().getItemCount() == 4);
        assertTrue(shows(list, "起草答辩状"));

        clickItem(rows, 3, R.id.item_timeing_forward);
        Activity detail = open(next(list));
        assertEquals(TimeingDetailActivity.class, detail.getClass());
        until("the record's detail", () -> shows(detail, "张三合同纠纷案"));
        assertTrue(shows(detail, "起草答辩状"));
        assertTrue(shows(detail, "办公室"));
    }
}
