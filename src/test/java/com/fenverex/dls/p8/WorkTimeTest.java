package com.fenverex.dls.p8;

import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.signIn;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.timeing.view.MyTimeingActivity;
import com.fenverex.dls.ui.timeing.view.TimeingDetailActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J58: my work time, opened as the my tab's entry does, lists the records by day and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkTimeTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void myWorkTimeListsTheRecordsByDayAndOpensOne() {
        signIn(backend.store(), "tk-p8", "10001", "测试律师");
        FragmentActivity mine = host();
        MyTimeingActivity.Launcher.start(mine);
        Activity list = open(next(mine));
        RecyclerView rows = view(list, R.id.recycler_view);
        until("the seeded record", () -> shows(list, "阅卷"));
        // one day header, its record
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(((TextView) view(list, R.id.tv_all_total)).getText().length() > 0);

        clickItem(rows, 1, R.id.item_timeing_forward);
        Activity detail = open(next(list));
        assertEquals(TimeingDetailActivity.class, detail.getClass());
        until("the record's detail", () -> shows(detail, "张三合同纠纷案"));
        assertTrue(shows(detail, "起草答辩状"));
        assertTrue(shows(detail, "办公室"));
    }
}
