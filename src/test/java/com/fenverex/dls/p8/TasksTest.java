package com.fenverex.dls.p8;

import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.signIn;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.task.view.TaskDetailActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J57: the task list, opened from the workbench's module grid (page 1, position 0), opens a task's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TasksTest {
    @Rule
    public final Backend backend = new Backend();

    static Intent module(int position) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment grid;
        try {
            Object companion = Class.forName("com.fenverex.dls.ui.workbench.view.WorkBenchHomeFragment").getField("Companion").get(null);
            grid = (Fragment) companion.getClass().getMethod("newInstance", int.class, int.class).invoke(companion, 1, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        clickItem((RecyclerView) grid.getView(), position);
        return next(host);
    }

    @Test
    public void theTaskListOpensATask() {
        signIn(backend.store(), "tk-p8", "10001", "测试律师");
        Activity tasks = open(module(0));
        until("the seeded task", () -> shows(tasks, "起草答辩状"));
        clickItem(view(tasks, R.id.recycler_view), 1);
        Activity detail = open(next(tasks));
        assertEquals(TaskDetailActivity.class, detail.getClass());
        until("the task's detail", () -> shows(detail, "两周内提交"));
    }
}
