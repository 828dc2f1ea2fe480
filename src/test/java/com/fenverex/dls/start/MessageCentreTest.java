/*
 * Opens the message centre from the main screen's search_layout and checks its two tabs against
 * the notices the Backend holds. The helpers list and first find a tab's RecyclerView by walking
 * the fragment's views, waiting until its adapter holds the expected number of rows; title reads a
 * row's heading. The tests check that tapping a notice opens its record and sets its read flag in
 * the store, and that general notices open a customer or the buy page. They also check that
 * notices added after an empty load hide the empty view.
 */
package com.fenverex.dls.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.message.view.GeneralMessageFragment;
import com.fenverex.dls.ui.message.view.ImportantMessageFragment;
import com.fenverex.dls.ui.message.view.MessageActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre, opened from the workbench's bell; a tapped notice is marked read and opens its record. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Tapping search_layout, the bell, starts MessageActivity, which follow then returns.
     */
    private static MessageActivity open() {
        MainActivity main = Start.main();
        Screens.click(main, R.id.search_layout);
        return Screens.follow(main, MessageActivity.class);
    }

    /** The tab's notice list, once it holds the rows. */
    private static RecyclerView list(MessageActivity centre, Class<? extends Fragment> tab, int rows) {
        // A one-element array, because the lambda may only write through an effectively final
        // reference.
        RecyclerView[] found = {null};
        Settle.until("the notices", () -> {
            // The fragments are scanned again on every poll because the tab's view may still be
            // null on early polls; if several fragments match, the last one wins.
            for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = first(f.getView());
                }
            }
            // Waits for the exact row count, not just for an adapter, so with rows = 2 it keeps
            // polling while the list holds 0 or 1.
            return found[0] != null && found[0].getAdapter() != null && found[0].getAdapter().getItemCount() == rows;
        });
        return found[0];
    }

    /**
     * Depth-first with children in order, so a RecyclerView nested inside an earlier child wins
     * over a later sibling.
     */
    private static RecyclerView first(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = first(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        // Null for a leaf that is not a RecyclerView, which lets the loop above go on to the next
        // child.
        return null;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) Screens.row(list, row).findViewById(R.id.message_title)).getText().toString();
    }

    @Test
    public void seededNoticeOpensItsTaskAndIsMarkedRead() {
        MessageActivity centre = open();
        RecyclerView list = list(centre, ImportantMessageFragment.class, 2);
        assertEquals("您有一个新任务：起草答辩状", title(list, 0));
        assertEquals("合同审批待处理", title(list, 1));
        // Row 0 starts with its unread marker showing, so the GONE check at the end proves the tap
        // changed it.
        assertEquals(View.VISIBLE, Screens.row(list, 0).findViewById(R.id.message_unread).getVisibility());

        Screens.clickItem(list, 0);
        android.app.Activity task = Screens.follow(centre, com.fenverex.dls.ui.task.view.TaskDetailActivity.class);
        Settle.until("the seeded task", () -> Screens.shows(task, "起草答辩状"));
        // The read flag is set in the store some time after the tap, so the test waits for it; n2,
        // the second notice, which is never tapped, must stay unread.
        Settle.until("the notice marked read", () -> backend.store().find("notices", "noticeId", "n1").get("read").getAsBoolean());
        assertFalse(backend.store().find("notices", "noticeId", "n2").get("read").getAsBoolean());
        assertEquals(View.GONE, Screens.row(list, 0).findViewById(R.id.message_unread).getVisibility());
    }

    @Test
    public void generalNoticesOpenTheCustomerAndTheTrialNoticeTheBuyPage() {
        MessageActivity centre = open();
        // Tab index 1 is the general notices; tapping its tab view switches to that list.
        Screens.click(((TabLayout) centre.findViewById(R.id.message_tabs)).getTabAt(1).view);
        RecyclerView list = list(centre, GeneralMessageFragment.class, 2);

        Screens.clickItem(list, 0);
        android.app.Activity customer = Screens.follow(centre, com.fenverex.dls.ui.customer.view.CustomerDetailActivity.class);
        Settle.until("the seeded customer", () -> Screens.shows(customer, "华东建材有限公司"));
        // Row 1 is the trial notice, which opens PersonalBuyInfoActivity instead of a record.
        Screens.clickItem(list, 1);
        Screens.follow(centre, com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity.class);
    }

    @Test
    public void generalNoticesThatArriveAfterAnEmptyListHideTheEmptyView() {
        // messageType 1 marks the general notices; they are kept in this list so they can be saved
        // back later.
        List<JsonObject> general = backend.store().filter("notices", n -> n.get("messageType").getAsInt() == 1);
        for (JsonObject n : general) {
            backend.store().remove("notices", "noticeId", n.get("noticeId").getAsString());
        }
        MessageActivity centre = open();
        Screens.click(((TabLayout) centre.findViewById(R.id.message_tabs)).getTabAt(1).view);
        GeneralMessageFragment[] tab = {null};
        Settle.until("the empty view", () -> {
            for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
                if (f instanceof GeneralMessageFragment && f.getView() != null) {
                    tab[0] = (GeneralMessageFragment) f;
                }
            }
            // llContainer is the empty view, visible while the general list has no rows.
            return tab[0] != null && tab[0].getBinding().llContainer.getVisibility() == View.VISIBLE;
        });

        for (JsonObject n : general) {
            backend.store().save("notices", "noticeId", n);
        }
        // autoRefresh starts a reload so the restored notices are fetched into the already empty
        // list.
        tab[0].getBinding().refreshLayout.autoRefresh();
        list(centre, GeneralMessageFragment.class, general.size());
        // Once the rows arrive, the empty view must be gone again.
        assertEquals(View.GONE, tab[0].getBinding().llContainer.getVisibility());
    }
}
