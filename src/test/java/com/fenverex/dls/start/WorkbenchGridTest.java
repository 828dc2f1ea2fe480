/*
 * Checks the workbench's module grid pages, reached through Start.grid, together with its "+"
 * popup and notice list, with the Backend rule in place. The tests read row views from each grid's
 * RecyclerView and check the intent each tap starts. The lawyer page needs Start.lawyer to mark
 * the seed user's corp first. The expiry test waits for the stored expiry before tapping. One test
 * calls backend.member for the seed user before starting, and in that test the "+" opens the
 * new-task form.
 */
package com.fenverex.dls.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.task.view.TaskActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The workbench's module grid pages (WorkBenchFragment's second pager), its "+" and notices, and the expiry gate. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchGridTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void officeModulesOpenTheirScreens() {
        MainActivity main = Start.main();
        RecyclerView grid = Start.grid(main, 0);

        // Page 0 holds five modules: 任务 at position 0, and position 4 opens approvals.
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("任务", ((TextView) Screens.row(grid, 0).findViewById(R.id.tv_name)).getText().toString());
        // Taps go to the ll_item child of the row at the given position.
        Screens.clickItem(grid, 0, R.id.ll_item);
        assertEquals("com.fenverex.dls.ui.task.view.TaskActivity", Screens.next(main).getComponent().getClassName());
        Screens.clickItem(grid, 4, R.id.ll_item);
        assertEquals("com.fenverex.dls.ui.approval.view.ApprovalActivity", Screens.next(main).getComponent().getClassName());
    }

    @Test
    public void lawyerPageCountsUnreadClientMessagesAndOpensTheSquare() {
        MainActivity main = Start.lawyer(backend.store());
        RecyclerView grid = Start.grid(main, 1);
        // The unread badge rl_number turns visible only once the count loads, and its text is then
        // expected to be 1.
        Settle.until("the unread count", () -> Screens.row(grid, 0).findViewById(R.id.rl_number).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) Screens.row(grid, 0).findViewById(R.id.tv_number)).getText().toString());
        Screens.clickItem(grid, 0, R.id.ll_item);
        assertEquals("com.fenverex.dls.ui.square.view.CaseSquareActivity", Screens.next(main).getComponent().getClassName());
    }

    /** Expired, and 我的 never opened: the expiry the workbench asked for at the start gates the "+" 新建任务 and 任务's add. */
    @Test
    public void anExpiredUserGetsTheExpiryPromptFromThePlusAndTheTaskAdd() {
        MainActivity main = Start.main();
        // Tapping before getExpire reads TRUE could reach the gate before the expiry is stored, so
        // the test waits for it first.
        Settle.until("the expiry stored", () -> Boolean.TRUE.equals(UserSession.getPayExpire().getExpire()));
        Screens.click(main, R.id.shortcut_layout);
        // The "+" opens a PopupWindow; its content is taken from the app's latest popup, and the
        // create-task row inside it is tapped.
        Screens.click(org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_create_task));
        assertTrue(Screens.texts(Screens.dialog(main).requireView()).contains("您的使用期限已到期"));
        // Nothing may be started behind the prompt.
        assertNull(Screens.next(main));

        // Row 0 of page 0 is 任务; its screen's add button must be gated the same way.
        Screens.clickItem(Start.grid(main, 0), 0, R.id.ll_item);
        TaskActivity tasks = Screens.follow(main, TaskActivity.class);
        Screens.click(tasks, R.id.add_button);
        assertTrue(Screens.texts(Screens.dialog(tasks).requireView()).contains("您的使用期限已到期"));
        assertNull(Screens.next(tasks));
    }

    @Test
    public void plusOpensTheNewTaskFormAndANoticeItsTask() {
        backend.member(Screens.SEED_USER);
        MainActivity main = Start.main();
        Screens.click(main, R.id.shortcut_layout);
        Screens.click(org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_create_task));
        assertEquals("com.fenverex.dls.ui.task.view.CreateTaskActivity", Screens.next(main).getComponent().getClassName());

        RecyclerView notices = main.findViewById(R.id.list_recycler);
        // list_recycler on the main screen holds the important notices; both must load before row
        // 0 is tapped, which opens task t8-1.
        Settle.until("the important notices", () -> notices.getAdapter().getItemCount() == 2);
        Screens.clickItem(notices, 0, R.id.ll_item);
        Intent task = Screens.next(main);
        assertEquals("com.fenverex.dls.ui.task.view.TaskDetailActivity", task.getComponent().getClassName());
        assertEquals("t8-1", task.getStringExtra("TASK_ID"));
    }
}
