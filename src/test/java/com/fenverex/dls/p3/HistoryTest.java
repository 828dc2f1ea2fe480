package com.fenverex.dls.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.fragment.AskHistoryFragment;
import com.fenverex.dls.ui.evmenex.view.CommonHistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J17: the AI history, opened from the AI tab, lists the user's chats and deletes one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void historyListsTheChatsAndDeletesOne() {
        AiTab tab = AiTab.open(backend);
        tab.view(R.id.hisImgView).performClick();
        Intent opened = tab.next();
        assertEquals(CommonHistoryActivity.class.getName(), opened.getComponent().getClassName());

        CommonHistoryActivity history = Robolectric.buildActivity(CommonHistoryActivity.class, opened).setup().get();
        RecyclerView list = askList(history);
        Settle.until("the chat history", () -> list.getAdapter() != null && rows(list) == 2);

        rowView(list, 0, R.id.item_common_history_otherView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_sure_view).performClick();
        Settle.until("the deletion", () -> rows(list) == 1);
        assertNull(backend.store().find("p3Sessions", "sessionId", "ask-1"));
        assertTrue(backend.requests().contains("DELETE /api/app/v1/gptIm/delSession"));
    }

    static RecyclerView askList(CommonHistoryActivity history) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof AskHistoryFragment) {
                return f.getView().findViewById(R.id.fragment_ai_history_list_listView);
            }
        }
        throw new AssertionError("no chat history tab");
    }

    /** Rows of the history list, without the list's header and footer. */
    static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.item_common_history_otherView) != null) {
                n++;
            }
        }
        return n;
    }

    static View rowView(RecyclerView list, int row, int id) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && n++ == row) {
                return v;
            }
        }
        throw new AssertionError("no row " + row);
    }
}
