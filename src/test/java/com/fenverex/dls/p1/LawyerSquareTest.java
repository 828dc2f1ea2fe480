package com.fenverex.dls.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.square.view.CaseSquareActivity;
import com.fenverex.dls.ui.square.view.LawyerChatActivity;
import com.fenverex.dls.ui.square.view.MyWordDetailActivity;

import app.ui.binding.ChatInputBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J12: the lawyer square's client messages, searched, and a message's thread opened. */
@RunWith(RobolectricTestRunner.class)
public class LawyerSquareTest {
    @Rule
    public final Backend backend = new Backend();

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The rows' contents, in order (the list's header and footer rows have none). */
    private static List<String> contents(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.content);
            if (content != null) {
                out.add(content.getText().toString());
            }
        }
        return out;
    }

    @Test
    public void clientMessagesListNewestFirstAndReplyOpensTheThread() {
        CaseSquareActivity square = Robolectric.buildActivity(CaseSquareActivity.class).setup().get();
        RecyclerView list = square.findViewById(R.id.square_list);
        Settle.until("the client messages", () -> contents(list).size() == 2);

        assertTrue(contents(list).get(0).contains("押金"));
        View first = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.replay) != null) {
                first = list.getChildAt(i);
                break;
            }
        }
        assertEquals("500元", ((TextView) first.findViewById(R.id.money)).getText().toString());
        first.findViewById(R.id.replay).performClick();
        Intent open = shadowOf(square).getNextStartedActivity();
        assertEquals("com.fenverex.dls.ui.square.view.MyWordDetailActivity", open.getComponent().getClassName());
        assertEquals("w1", open.getStringExtra("MESSAGE_ID"));
    }

    @Test
    public void keywordNarrowsTheListAndNoMatchShowsTheEmptyText() {
        CaseSquareActivity square = Robolectric.buildActivity(CaseSquareActivity.class).setup().get();
        RecyclerView list = square.findViewById(R.id.square_list);
        EditText search = square.findViewById(R.id.square_search_input);
        Settle.until("the client messages", () -> contents(list).size() == 2);

        search.setText("工资");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Settle.until("the search", () -> contents(list).size() == 1);
        assertTrue(contents(list).get(0).contains("工资"));

        search.setText("不存在的内容");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Settle.until("the empty list", () -> contents(list).isEmpty());
        assertEquals(View.VISIBLE, square.findViewById(R.id.square_empty_text).getVisibility());
    }
    @Test
    public void replyInTheThreadIsKeptAndTheChatOpensWithTheLawyer() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyWordDetailActivity.class)
                .putExtra("USER_NAME", "王女士").putExtra("MESSAGE_ID", "w1");
        MyWordDetailActivity thread = Robolectric.buildActivity(MyWordDetailActivity.class, open).setup().get();
        ChatInputBinding binding = thread.getBinding();
        Settle.until("the thread", () -> binding.nameText.getText().length() > 0);

        binding.timeText.performClick();
        assertEquals("请输入留言内容", Screens.toast());

        binding.inputEdit.setText("请问仲裁需要多久？");
        binding.timeText.performClick();
        Settle.until("the reply saved", () -> backend.store().filter("leaveReplies",
                r -> "请问仲裁需要多久？".equals(r.get("content").getAsString())).size() == 1);

        assertEquals(View.VISIBLE, binding.bottomLayout.getVisibility());
        binding.bottomLayout.performClick();
        assertEquals(LawyerChatActivity.class.getName(),
                shadowOf(thread).getNextStartedActivity().getComponent().getClassName());
    }
}
