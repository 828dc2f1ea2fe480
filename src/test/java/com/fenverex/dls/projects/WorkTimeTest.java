/*
 * Tests the work clock: starting one from a task row, seeing it in the personal time list and
 * under the floating timer, stopping it from the timer, and adding one by hand. Some tests start a
 * clock through the UI. Others put a running clock straight into the store's clocks list, copied
 * from the first seeded clock with status 1, a start one minute back and no endTime. floatingTimer
 * finds the timer by its 计时中 text, and the tests poll it with until both to see it appear and to
 * see it close. Checks read both the screens and the clocks records in the backend store.
 */
package com.fenverex.dls.projects;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.dialogView;
import static com.fenverex.dls.testing.Screens.findText;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.row;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.texts;
import static com.fenverex.dls.testing.Screens.type;
import static com.fenverex.dls.testing.Screens.view;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;
import com.fenverex.dls.office.OfficeScreens;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.timeing.view.TimeingDetailActivity;
import com.fenverex.dls.ui.timeing.view.TimeingEditActivity;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import java.util.Calendar;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A clock started on a task runs under the floating timer, shows in 我的计时 (the 我的 tab's entry)
 * and the task's 计时 tab, and is stopped from the timer; a clock is added by hand (补录). The floating
 * timer keeps 500 px above the screen's bottom, so the screen is a phone's height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WorkTimeTest {
    @Rule
    public final Backend backend = new Backend();

    /** The floating timer over the screen (it takes touches, not clicks), or null. */
    private static View floatingTimer(Activity screen) {
        // The search covers the whole decor view, so the timer is found over whatever screen is
        // open.
        View word = findText(screen.getWindow().getDecorView(), "计时中");
        // The text sits two levels inside the timer, so its grandparent is the view that takes
        // touches; without the text the result is null, which the waits read as closed.
        return word == null ? null : (View) word.getParent().getParent();
    }

    @Test
    public void aTaskClockRunsUnderTheFloatingTimerUntilItIsStopped() {
        backend.member(Screens.SEED_USER);
        OfficeScreens.signIn(backend.store(), "10001");
        MainActivity main = OfficeScreens.workbench();
        Activity tasks = open(OfficeScreens.openModule(0));
        until("the seeded task", () -> shows(tasks, "起草答辩状"));
        clickItem(view(tasks, R.id.recycler_view), 1, R.id.item_time_icon);
        // Status 1 marks a running clock, as the tests that build one set it, and exactly one may
        // run on t8-1; a second start would make the count 2.
        until("the task's clock", () -> backend.store().filter("clocks",
                c -> c.get("status").getAsInt() == 1 && "t8-1".equals(c.get("relevanceTaskId").getAsString())).size() == 1);
        // No toast may have appeared while the clock was starting.
        assertNull("no error shown", Screens.toast());

        LinearLayout bar = view(main, R.id.tab_bar);
        // The last tab is 我的, and my_timeing on it opens the time list.
        click(bar.getChildAt(bar.getChildCount() - 1));
        click(main, R.id.my_timeing);
        Activity list = open(next(main));
        RecyclerView rows = view(list, R.id.recycler_view);
        until("the floating timer", () -> floatingTimer(list) != null);
        // today with the running clock (its time so far), the seeded day with its record
        until("the records by day", () -> shows(list, "阅卷") && rows.getAdapter().getItemCount() == 4);
        assertTrue(shows(list, "起草答辩状"));
        // Row 1 carries the running clock's time so far; the pattern accepts anything under ten
        // minutes, e.g. 00:03:17, which covers a clock started moments ago.
        assertTrue(texts(row(rows, 1)).stream().anyMatch(t -> t.matches("00:0\\d:\\d\\d")));

        // The forward arrow of row 3 opens the seeded record, which is checked by its case, its
        // task and 办公室.
        clickItem(rows, 3, R.id.item_timeing_forward);
        Activity detail = open(next(list));
        assertEquals(TimeingDetailActivity.class, detail.getClass());
        until("the record's detail", () -> shows(detail, "张三合同纠纷案"));
        assertTrue(shows(detail, "起草答辩状"));
        assertTrue(shows(detail, "办公室"));

        // the floating timer opens the running clock, whose 提交 stops it
        until("the floating timer over the detail", () -> floatingTimer(detail) != null);
        // touch is used, not click, because the timer takes touches.
        Screens.touch(floatingTimer(detail));
        Activity clock = open(next(detail));
        assertEquals(TimeingEditActivity.class, clock.getClass());
        until("the running clock's task", () -> shows(clock, "起草答辩状") && shows(clock, "张三合同纠纷案"));
        // On this screen tv_label is the 提交 that stops the clock, and the finishing screen shows
        // that the stop was accepted.
        click(clock, R.id.tv_label);
        until("the clock stopped", clock::isFinishing);
        assertTrue("no clock runs", backend.store().filter("clocks", c -> c.get("status").getAsInt() == 1).isEmpty());
        // The timer over the detail must close as well, which floatingTimer reports as null.
        until("the floating timer closed", () -> floatingTimer(detail) == null);

        // The task list stayed open under the other screens; on the seeded task's timing tab it
        // now shows 阅卷, 02:00:00 and the short time of the clock just stopped.
        clickItem(view(tasks, R.id.recycler_view), 1);
        FragmentActivity task = open(next(tasks));
        OfficeScreens.tab(task, 1);
        until("the task's two clocks", () -> shows(task, "阅卷") && shows(task, "02:00:00"));
        assertTrue(texts(task.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("00:0\\d:\\d\\d")));
    }

    /** A clock that runs when the app starts shows the floating timer over the screens. */
    @Test
    public void aRunningClockShowsTheFloatingTimerFromTheStart() {
        // deepCopy leaves the seeded clock as it was, and the copy gets id 102 and goes first in
        // the list.
        JsonObject running = backend.store().list("clocks").get(0).deepCopy();
        running.addProperty("id", 102);
        running.addProperty("status", 1);
        // A start one minute back together with no endTime gives a clock that is already running
        // when sign-in happens.
        running.addProperty("startTime", System.currentTimeMillis() - 60_000);
        running.remove("endTime");
        backend.store().list("clocks").add(0, running);
        OfficeScreens.signIn(backend.store(), "10001");
        Activity tasks = open(OfficeScreens.openModule(0));
        until("the floating timer", () -> floatingTimer(tasks) != null);
        // The timer found over the task list must pass Screens.tappable.
        Screens.tappable(floatingTimer(tasks));
    }

    /** Back on a running general clock saves it with its description kept. */
    @Test
    public void backOnAGeneralClockKeepsItsDescription() {
        JsonObject running = backend.store().list("clocks").get(0).deepCopy();
        running.addProperty("id", 102);
        running.addProperty("status", 1);
        // workType 2 gives the general kind named in the javadoc, and content is the description
        // that must survive back.
        running.addProperty("workType", 2);
        running.addProperty("content", "整理卷宗");
        running.addProperty("startTime", System.currentTimeMillis() - 60_000);
        running.remove("endTime");
        backend.store().list("clocks").add(0, running);
        OfficeScreens.signIn(backend.store(), "10001");
        Activity tasks = open(OfficeScreens.openModule(0));
        until("the floating timer", () -> floatingTimer(tasks) != null);
        Screens.touch(floatingTimer(tasks));
        Activity clock = open(next(tasks));
        // Back is pressed only after the detail request was served and the looper is quiet, so the
        // screen holds the loaded description when it saves.
        until("the clock's detail", () -> backend.served("GET", "serviceTime/getServiceTimeDetail"));
        Settle.quiet();
        clock.onBackPressed();
        until("the clock saved", clock::isFinishing);
        assertEquals("整理卷宗", backend.store().find("clocks", "id", "102").get("content").getAsString());
    }

    /** 补录 on the task's 计时 tab: the start and end picked, the description typed, 保存 keeps the clock. */
    @Test
    public void aClockIsAddedByHandToTheTask() {
        backend.member(Screens.SEED_USER);
        OfficeScreens.signIn(backend.store(), "10001");
        Activity tasks = open(OfficeScreens.openModule(0));
        until("the seeded task", () -> shows(tasks, "起草答辩状"));
        clickItem(view(tasks, R.id.recycler_view), 1);
        FragmentActivity task = open(next(tasks));
        OfficeScreens.tab(task, 1);
        // nac_afc_image on the timing tab opens the hand-entry form for 补录.
        click(task, R.id.nac_afc_image);
        FragmentActivity form = open(next(task));
        assertTrue(shows(form, "开始时间") && shows(form, "结束时间"));

        // the start: yesterday at this time; the end: now
        click(form, R.id.time_record3);
        var picker = dialog(form);
        Calendar yesterday = Calendar.getInstance();
        // Yesterday at this hour; Calendar.MONTH counts from 0 while the calendar view is given 1
        // to 12, so January, MONTH 0, is passed as 1.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ((CalendarView) dialogView(picker, R.id.indicator)).scrollToCalendar(yesterday.get(Calendar.YEAR),
                yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        click(dialogView(picker, R.id.tv_right));
        click(form, R.id.time_record4);
        // The end dialog is confirmed without change, which leaves the end at now.
        click(dialogView(dialog(form), R.id.tv_right));
        type(view(form, R.id.text_input_work_time), "整理庭审笔录");
        click(form, R.id.tv_rightSubmit);

        until("the clock saved", form::isFinishing);
        assertEquals("添加成功", Screens.toast());
        JsonObject saved = backend.store().find("clocks", "content", "整理庭审笔录");
        // The saved clock belongs to the seeded task t8-1 and has status 2, not the running status
        // 1.
        assertEquals("t8-1", saved.get("relevanceTaskId").getAsString());
        assertEquals(2, saved.get("status").getAsInt());
        until("the clock in the tab", () -> shows(task, "整理庭审笔录"));
    }
}
