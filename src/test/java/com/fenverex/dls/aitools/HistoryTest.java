/*
 * Tests the AI history screen and supplies the helpers that the other tool tests use to reach it.
 * open taps the AI tab's history icon. list picks a tab by its title and waits until that tab's
 * fragment list shows an exact row count. rowView returns a view inside the nth row. Rows are
 * counted only when a child contains item_common_history_otherView, so header and footer children
 * never count. Deletions are checked through the Backend rule's store and its request log.
 */
package com.fenverex.dls.aitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.fragment.AskHistoryFragment;
import com.fenverex.dls.ui.evmenex.view.AiNewModelActivity;
import com.fenverex.dls.ui.evmenex.view.CommonHistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AI history, opened from the AI tab, lists the user's chats and deletes one; a chat reopened from it shows
 * its question, and back from it closes the history onto the tab, reset.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void historyListsTheChatsAndDeletesOne() {
        CommonHistoryActivity history = open(backend);
        // The seed user has two AI chats, so the list settles at two rows.
        RecyclerView list = list(history, "AI对话", AskHistoryFragment.class, R.id.fragment_ai_history_list_listView, 2);

        Screens.click(rowView(list, 0, R.id.item_common_history_otherView));
        Screens.click(Screens.dialog().findViewById(R.id.delete_confirm_sure_view));
        // The deleted row drops out and one is left, and the store check below confirms that the
        // server removed the session too.
        Settle.until("the deletion", () -> rows(list) == 1);
        assertNull(backend.store().find("toolSessions", "sessionId", "ask-1"));
        assertTrue(backend.requests().contains("DELETE /api/app/v1/gptIm/delSession"));
    }

    @Test
    public void aReopenedChatShowsItsQuestionAndBackLandsOnTheTabReset() {
        backend.member(Screens.SEED_USER);
        AiTab tab = AiTab.open(backend);
        tab.ask("房东不退押金应该如何维权");
        AiNewModelActivity chat = Screens.follow(tab.main, AiNewModelActivity.class);
        // Waits until the answer has finished and the chat holds two history entries before going
        // back.
        Settle.until("the answer", () -> chat.answerFinished && chat.answerHistory.size() == 2);
        Screens.click(chat, R.id.back_layout);
        Screens.type(tab.view(R.id.editView), "草稿"); // a draft the tab's reset empties
        tab.tap(R.id.hisImgView);
        CommonHistoryActivity history = Screens.follow(tab.main, CommonHistoryActivity.class);
        // The chat just asked adds a third row after the seed's two.
        RecyclerView list = list(history, "AI对话", AskHistoryFragment.class, R.id.fragment_ai_history_list_listView, 3);

        Screens.click(rowView(list, 2, R.id.item_common_history_itemView)); // the member's chat, after the seed's two
        AiNewModelActivity reopened = Screens.follow(history, AiNewModelActivity.class);
        Settle.until("the chat's history", () -> reopened.answerHistory.size() == 2);
        assertTrue(Screens.shows(reopened, "房东不退押金应该如何维权"));
        Screens.click(reopened, R.id.back_layout);
        // Back from the reopened chat also finishes the history, which puts the user back on the
        // tab.
        assertTrue(history.isFinishing());
        // The draft typed before the history opened is now empty, which shows the tab was reset on
        // the way back.
        assertEquals("", ((TextView) tab.view(R.id.editView)).getText().toString());
    }

    /** The AI history as the AI tab's history icon opens it. */
    static CommonHistoryActivity open(Backend backend) {
        AiTab tab = AiTab.open(backend);
        tab.tap(R.id.hisImgView);
        return Screens.follow(tab.main, CommonHistoryActivity.class);
    }

    /** Taps the history's tab of that title and returns its page's list once it holds that many rows. */
    static RecyclerView list(CommonHistoryActivity history, String tab, Class<? extends Fragment> page, int listId, int rows) {
        // The click goes to the title text's parent, the tab item, rather than to the bare text
        // view.
        Screens.click((View) Screens.findText(history.findViewById(R.id.tab_view), tab).getParent());
        // A one-element array, so the lambda can pass the list it found back out.
        RecyclerView[] list = new RecyclerView[1];
        Settle.until("the " + tab + " history", () -> {
            // The fragments are searched again on every poll, because right after the tab click
            // the page fragment may not exist yet or may have no view. Each poll overwrites
            // list[0] with the list of the last matching fragment.
            for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(listId);
                }
            }
            // The count must be equal, so a list with more rows than expected keeps waiting until
            // Settle.until gives up.
            return list[0] != null && rows(list[0]) == rows;
        });
        return list[0];
    }

    /** Rows of the history list, without the list's header and footer. */
    static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only history rows contain item_common_history_otherView, so the list's header,
            // footer and any other children are skipped.
            if (list.getChildAt(i).findViewById(R.id.item_common_history_otherView) != null) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the view with that id from the nth child that has it, counting from zero. For row 2
     * with three matching children, it returns the third. Children without the id are not counted,
     * and only the children the list currently holds are searched.
     */
    static View rowView(ViewGroup list, int row, int id) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // n++ compares before it increments, so the first match is row 0.
            if (v != null && n++ == row) {
                return v;
            }
        }
        // Reached when fewer than row + 1 children hold the id.
        throw new AssertionError("no row " + row);
    }
}
