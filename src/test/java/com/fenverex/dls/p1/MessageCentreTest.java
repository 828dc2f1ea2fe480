package com.fenverex.dls.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.message.view.ImportantMessageFragment;
import com.fenverex.dls.ui.message.view.MessageActivity;

import app.util2.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J09: the message centre, opened from the workbench; a tapped notice is marked read and opens its task. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    @Rule
    public final Backend backend = new Backend();

    private static RecyclerView importantList(MessageActivity centre) {
        for (androidx.fragment.app.Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImportantMessageFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 2000);
                return list;
            }
        }
        return null;
    }

    @Test
    public void seededNoticesListAndATapMarksItReadAndOpensTheTask() {
        UserSession.setUserToken("seed-token-10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search_layout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());

        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        Settle.until("the important notices", () -> {
            RecyclerView list = importantList(centre);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView list = importantList(centre);
        View first = list.getChildAt(0);
        assertEquals("您有一个新任务：起草合同", ((TextView) first.findViewById(R.id.message_title)).getText().toString());
        assertEquals("合同审批待处理",
                ((TextView) list.getChildAt(1).findViewById(R.id.message_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.message_unread).getVisibility());

        first.performClick();
        Intent task = shadowOf(centre).getNextStartedActivity();
        assertEquals("com.fenverex.dls.ui.task.view.TaskDetailActivity", task.getComponent().getClassName());
        assertEquals("t1", task.getStringExtra("TASK_ID"));
        Settle.until("the notice marked read", () -> backend.store().find("notices", "noticeId", "n1")
                .get("read").getAsBoolean());
        assertTrue(!backend.store().find("notices", "noticeId", "n2").get("read").getAsBoolean());
        assertEquals(View.GONE, importantList(centre).getChildAt(0).findViewById(R.id.message_unread).getVisibility());
    }
}
