/*
 * Tests the app's task screens under Robolectric against the backend that the Backend rule
 * supplies, whose store the tests read and seed directly. Each test signs in, opens module 0 from
 * the workbench and then acts on views by id, using until to wait for the screen or the backend to
 * catch up. The tests follow a task from the list into its detail, empty the list through a
 * filter, create tasks through the workbench "+" and find one by search, open a new task's timing
 * tab, save a project task with an empty member choice, and reach the purchase prompt. Two tests
 * share the helper createFromPlus.
 */
package com.fenverex.dls.projects;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.toast;
import static com.fenverex.dls.testing.Screens.type;
import static com.fenverex.dls.testing.Screens.view;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;
import com.fenverex.dls.office.OfficeScreens;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.task.view.CreateTaskActivity;
import com.fenverex.dls.dto.UserDto;
import com.fenverex.dls.ui.task.view.TaskDetailActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tasks from the workbench: the list opens a task, the "+" creates tasks, the search finds them, a new task's tabs. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * JUnit builds a new test class instance for each test, so each test gets its own Backend.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theTaskListOpensATask() {
        OfficeScreens.signIn(backend.store(), "10001");
        Activity tasks = open(OfficeScreens.openModule(0));
        // The row is clicked only once the seeded title is on screen, because until polls instead
        // of assuming the list has loaded.
        until("the seeded task", () -> shows(tasks, "起草答辩状"));
        clickItem(view(tasks, R.id.recycler_view), 1);
        // next(tasks) is the intent that the row click started, and open turns it into the running
        // detail screen whose class is checked.
        Activity detail = open(next(tasks));
        assertEquals(TaskDetailActivity.class, detail.getClass());
        until("the task's detail", () -> shows(detail, "两周内提交"));
    }

    /** The workbench's "+" → 新建任务, filled with the title and saved: the form closes with success. */
    static void createFromPlus(MainActivity main, String title) {
        // The shortcut opens a popup, and ll_create_task in that popup starts the form;
        // contentDataText is tapped before the title goes into confuse_search_text.
        click(main, R.id.shortcut_layout);
        OfficeScreens.clickInPopup(R.id.ll_create_task);
        Activity form = open(next(main));
        click(form, R.id.contentDataText);
        type(view(form, R.id.confuse_search_text), title);
        click(form, R.id.tv_rightSubmit);
        // The finishing form is the sign of a save, and the toast is read only after it, so the
        // toast is the save's message.
        until("the saved task", form::isFinishing);
        assertEquals("创建成功", toast());
    }

    @Test
    public void aFilterWithoutTasksEmptiesTheList() {
        OfficeScreens.signIn(backend.store(), "10001");
        FragmentActivity tasks = open(OfficeScreens.openModule(0));
        until("the seeded task", () -> shows(tasks, "起草答辩状"));
        click(tasks, R.id.filter_button);
        // The filter sheet is a DialogFragment, so its views are reached through dialogView
        // instead of the activity.
        androidx.fragment.app.DialogFragment sheet = Screens.dialog(tasks);
        click(Screens.dialogView(sheet, R.id.search_filter_check5)); // 已完成: none yet
        click(Screens.dialogView(sheet, R.id.search_filter_confirm));
        // With no completed tasks, the list shows its empty text, and the counter below must read
        // 共0个 after the reload.
        until("the empty list", () -> shows(tasks, "暂无任务数据"));
        assertFalse(shows(tasks, "起草答辩状"));
        assertEquals("共0个", ((android.widget.TextView) view(tasks, R.id.count_text)).getText().toString());
    }

    @Test
    public void twoTasksMadeFromThePlusAreFoundBySearch() {
        // The tests that add tasks call member for the seed user before signing in, and the test
        // that expects the buy prompt does not.
        backend.member(Screens.SEED_USER);
        OfficeScreens.signIn(backend.store(), "10001");
        MainActivity main = OfficeScreens.workbench();
        createFromPlus(main, "整理证据目录");
        createFromPlus(main, "准备质证意见");
        // The store is checked directly, so a failed save shows up here and not as a missing
        // search hit.
        assertNotNull(backend.store().find("tasks", "taskName", "整理证据目录"));
        assertNotNull(backend.store().find("tasks", "taskName", "准备质证意见"));

        Activity tasks = open(OfficeScreens.openModule(0));
        click(tasks, R.id.search_button);
        FragmentActivity search = open(next(tasks));
        EditText input = view(search, R.id.searchInput);
        type(input, "质证");
        // The query is submitted through the editor's search action, as the keyboard's search key
        // would submit it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "质证" matches only the second title, so the screen must show 共1条结果 together with that
        // title.
        until("the found task", () -> shows(search, "共1条结果") && shows(search, "准备质证意见"));
    }

    @Test
    public void aNewTasksTimingTabShowsNoRecords() {
        backend.member(Screens.SEED_USER);
        OfficeScreens.signIn(backend.store(), "10001");
        createFromPlus(OfficeScreens.workbench(), "整理证据目录");
        Activity tasks = open(OfficeScreens.openModule(0));
        RecyclerView list = view(tasks, R.id.recycler_view);
        until("the new task", () -> shows(tasks, "整理证据目录"));
        clickItem(list, 1);
        FragmentActivity detail = open(next(tasks));
        // Tab 1 is the timing tab, and a task without clocks shows 暂无计时数据 there.
        OfficeScreens.tab(detail, 1);
        until("the empty timing tab", () -> shows(detail, "暂无计时数据"));
    }

    /** In a project, the member picker left with no one chosen saves the task with no member. */
    @Test
    public void anEmptyMemberChoiceSavesNoMember() {
        OfficeScreens.signIn(backend.store(), "10001");
        // The form is started straight from an intent that carries a project key, so the project
        // case is reached without the workbench.
        Activity form = open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreateTaskActivity.class)
                .putExtra("create_task_in_project_key", "p8-1"));
        type(view(form, R.id.confuse_search_text), "整理证据目录");
        // Tapping endTimeView starts the activity whose result is faked next: RESULT_OK with an
        // empty UserDto list under RESULT_DATA_USERDTO, which stands for a picker closed with
        // nobody chosen.
        click(form, R.id.endTimeView);
        org.robolectric.Shadows.shadowOf(form).receiveResult(next(form), Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("RESULT_DATA_USERDTO", new java.util.ArrayList<UserDto>()));
        click(form, R.id.tv_rightSubmit);
        until("the saved task", form::isFinishing);
        // memberList must be present with size 0; if the array were missing, this line would fail
        // with an exception instead of an assertion.
        assertEquals(0, backend.store().find("tasks", "taskName", "整理证据目录").getAsJsonArray("memberList").size());
    }

    /** Unpaid, the seed user who has opened 我的 gets the app's buy prompt when adding a task. */
    @Test
    public void anUnpaidUserIsOfferedTheMembershipWhenAddingATask() {
        OfficeScreens.signIn(backend.store(), "10001");
        MainActivity main = OfficeScreens.workbench();
        android.widget.LinearLayout bar = view(main, R.id.tab_bar);
        // The last child of tab_bar is the 我的 tab, and the test returns to tab 0 only after the
        // backend has served user/checkExpire.
        click(bar.getChildAt(bar.getChildCount() - 1));
        until("the membership check", () -> backend.served("GET", "user/checkExpire"));
        click(bar.getChildAt(0));
        Activity tasks = open(OfficeScreens.openModule(0));
        click(tasks, R.id.add_button);
        androidx.fragment.app.DialogFragment prompt = Screens.dialog((FragmentActivity) tasks);
        assertTrue(Screens.texts(prompt.requireView()).contains("立即购买"));
        // The tap shows the prompt and starts no activity.
        assertEquals(null, next(tasks));
    }
}
