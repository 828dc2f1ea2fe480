/*
 * Tests the lawyer square and the chat it leads to. The square list is read through rows, which
 * keeps only rows that have a content view; tests wait on that count and click a row's reply to
 * follow into the message thread. From the thread, a reply is saved to the store's leaveReplies
 * and the chat is opened. There a photo from the installed Camera is uploaded to imFiles and shown
 * as the user's own image message. Other tests open the chat directly, seeding it through
 * V2TIMManager or building it with Robolectric. They check the order of an older page, that a
 * speech result reaches the input on the main thread, and that the speech thread ends with the
 * screen.
 */
package com.fenverex.dls.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.square.view.CaseSquareActivity;
import com.fenverex.dls.ui.square.view.LawyerChatActivity;
import com.fenverex.dls.ui.square.view.MyWordDetailActivity;

import app.ui.binding.ChatInputBinding;
import app.ui.binding.XRecyclerBinding;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The lawyer square's client messages, from the workbench's lawyer page, searched, a message's
 * thread answered, and a photo sent in the chat with its client.
 */
@RunWith(RobolectricTestRunner.class)
public class LawyerSquareTest {
    @Rule
    public final Backend backend = new Backend();

    private CaseSquareActivity open() {
        MainActivity main = Start.lawyer(backend.store());
        // Item 0 of grid 1 opens the square, while LawyerCertifyTest uses item 1 of the same grid.
        Screens.clickItem(Start.grid(main, 1), 0, R.id.ll_item);
        return Screens.follow(main, CaseSquareActivity.class);
    }

    /** The message rows, in order (the list's header and footer rows have no content). */
    private static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        // Every adapter position is checked in order, so get(0) is the first message row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Screens.row(list, i);
            if (row.findViewById(R.id.content) != null) {
                out.add(row);
            }
        }
        return out;
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.content)).getText().toString();
    }

    /** The picture of the user's own image message in the chat's list; null while there is none. */
    private static ImageView sentImage(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The first row holding iv_r_image_content is taken, because that id marks the user's
            // own image message.
            ImageView image = Screens.row(list, i).findViewById(R.id.iv_r_image_content);
            if (image != null) {
                return image;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a loaded picture's pixels, to see it is the photo
    public void clientMessagesListNewestFirstAndAReplyIsKeptInTheThreadAndTheChatSendsAPhoto() throws Exception {
        Camera.install();
        CaseSquareActivity square = open();
        RecyclerView list = square.findViewById(R.id.square_list);
        // Two client messages are seeded, and the first one listed must mention 押金 and show 500元.
        Settle.until("the client messages", () -> rows(list).size() == 2);
        View first = rows(list).get(0);
        assertTrue(content(first).contains("押金"));
        assertEquals("500元", ((TextView) first.findViewById(R.id.money)).getText().toString());

        Screens.click(first.findViewById(R.id.replay));
        MyWordDetailActivity thread = Screens.follow(square, MyWordDetailActivity.class);
        // The thread is given the message's id as MESSAGE_ID; w1 is also the parent that the reply
        // helper below uses.
        assertEquals("w1", thread.getIntent().getStringExtra("MESSAGE_ID"));
        ChatInputBinding binding = thread.getBinding();
        Settle.until("the thread", () -> binding.nameText.getText().length() > 0);
        // timeText sends, so with empty input it must give 请输入留言内容.
        Screens.click(binding.timeText);
        assertEquals("请输入留言内容", Screens.toast());

        Screens.type(binding.inputEdit, "请问仲裁需要多久？");
        Screens.click(binding.timeText);
        // The reply counts as saved once exactly one leaveReplies record holds its text.
        Settle.until("the reply saved", () -> backend.store().filter("leaveReplies",
                r -> "请问仲裁需要多久？".equals(r.get("content").getAsString())).size() == 1);
        // bottomLayout on the thread opens the chat with the message's client.
        Screens.click(binding.bottomLayout);
        LawyerChatActivity chat = Screens.follow(thread, LawyerChatActivity.class);

        XRecyclerBinding chatBinding = chat.getBinding();
        // imageView3 opens the tile panel in linearLayout1; the camera tile is found by its 拍照
        // text and checked to be tappable, then the panel is clicked before Camera.shoot delivers
        // the photo.
        Screens.click(chatBinding.imageView3);
        View word = Screens.findText(chatBinding.linearLayout1, "拍照");
        assertNotNull("the camera tile says 拍照", word);
        Screens.tappable(word);
        Screens.click(chatBinding.linearLayout1);
        Uri photo = Camera.shoot(chat, Color.BLUE);
        // The photo comes back as a content Uri, not as a file path.
        assertEquals("content", photo.getScheme());
        // The upload is matched by the photo's last path segment, stored as fileName.
        Settle.until("the photo uploaded", () -> backend.store().filter("imFiles",
                f -> photo.getLastPathSegment().equals(f.get("fileName").getAsString())).size() == 1);
        // The image message appears only after the upload, and its picture may load later still,
        // so there are two separate waits.
        Settle.until("the image message", () -> sentImage(chatBinding.xRecyclerView) != null);
        // the message's picture is the photo, loaded from the address the upload answered
        ImageView shown = sentImage(chatBinding.xRecyclerView);
        Settle.until("the photo in the message", () -> Camera.shows(shown, Color.BLUE));
    }

    @Test
    public void keywordNarrowsTheListAndNoMatchShowsTheEmptyText() {
        CaseSquareActivity square = open();
        RecyclerView list = square.findViewById(R.id.square_list);
        EditText search = square.findViewById(R.id.square_search_input);
        Settle.until("the client messages", () -> rows(list).size() == 2);

        Screens.type(search, "工资");
        // Each search is submitted by the editor's search action; 工资 leaves one row, and text that
        // matches nothing leaves none and shows square_empty_text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Settle.until("the search", () -> rows(list).size() == 1);
        assertTrue(content(rows(list).get(0)).contains("工资"));

        Screens.type(search, "不存在的内容");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Settle.until("the empty list", () -> rows(list).isEmpty());
        assertEquals(View.VISIBLE, square.findViewById(R.id.square_empty_text).getVisibility());
    }

    /** A reply to the message w1, as another person posts it. */
    private void reply(String id, String content) {
        JsonObject r = new JsonObject();
        // save is given messageId as the key field, parentId ties the reply to w1, and every reply
        // gets the same fixed publishTime.
        r.addProperty("messageId", id);
        r.addProperty("parentId", "w1");
        r.addProperty("name", "张律师");
        r.addProperty("avatar", "");
        r.addProperty("content", content);
        r.addProperty("publishTime", 1765713600000L);
        backend.store().save("leaveReplies", "messageId", r);
    }

    @Test
    public void aCommentStaysUnderThePickedReplyWhenARefreshMovesIt() {
        // 乙 is seeded before 甲, and the test then finds 乙 by its text, not by its position.
        reply("r7", "乙");
        reply("r8", "甲");
        CaseSquareActivity square = open();
        RecyclerView list = square.findViewById(R.id.square_list);
        Settle.until("the client messages", () -> rows(list).size() == 2);
        Screens.click(rows(list).get(0).findViewById(R.id.replay));
        MyWordDetailActivity thread = Screens.follow(square, MyWordDetailActivity.class);
        ChatInputBinding binding = thread.getBinding();
        RecyclerView replies = binding.messageList;
        Settle.until("the replies", () -> rows(replies).size() == 2);
        for (int i = 0; i < replies.getAdapter().getItemCount(); i++) {
            View row = Screens.row(replies, i);
            // The loop finds the 乙 row wherever it sits and clicks its item view, which picks that
            // reply for the comment.
            if (row.findViewById(R.id.content) != null && content(row).startsWith("乙")) {
                Screens.clickItem(replies, i, R.id.item);
                break;
            }
        }
        // A third reply arrives after the pick and the list is refreshed, so 乙 ends up at index 2
        // among the message rows, as checked below.
        reply("r9", "丙");
        binding.messageList.refresh();
        Settle.until("the new reply listed", () -> rows(replies).size() == 3);

        Screens.type(binding.inputEdit, "丁");
        Screens.click(binding.timeText);
        Settle.until("the comment shown", () -> Screens.texts(replies).stream().anyMatch(t -> t.contains("丁")));
        // The comment 丁 must show inside the 乙 row, the one that was picked, at its new position.
        View picked = rows(replies).get(2);
        assertTrue(content(picked).startsWith("乙"));
        assertTrue(Screens.texts(picked).stream().anyMatch(t -> t.contains("丁")));
    }

    /** A chat longer than a page, pulled down: the older messages come above the rest in the order they were sent. */
    @Test
    public void anOlderPageOfTheChatKeepsTheOrderSent() {
        Screens.signIn();
        List<String> sent = new ArrayList<>();
        // Twenty-two messages, 第1条 to 第22条, go to the same peer before the chat opens.
        for (int i = 1; i <= 22; i++) {
            sent.add("第" + i + "条");
            V2TIMManager.getInstance().sendC2CTextMessage("第" + i + "条", "older-page-lawyer", null);
        }
        LawyerChatActivity chat = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LawyerChatActivity.class)
                .putExtra("LAWYER_ID", "older-page-lawyer"));
        XRecyclerView list = chat.getBinding().xRecyclerView;
        // refresh pulls the older page, and the quiet wait lets it load before the rows are read.
        list.refresh();
        Settle.quiet();
        List<String> shown = new ArrayList<>();
        // Only rows holding tv_right_content are read, and together they must equal the sent list
        // in the order it was sent.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = Screens.row(list, i).findViewById(R.id.tv_right_content);
            if (text != null) {
                shown.add(text.getText().toString());
            }
        }
        assertEquals(sent, shown);
    }

    /** A sentence the speech engine recognised, handed over on the engine's own thread, fills the input box on the main thread. */
    @Test
    public void aSpeechResultFromTheEnginesThreadFillsTheInputOnTheMainThread() throws Exception {
        Screens.signIn();
        LawyerChatActivity chat = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LawyerChatActivity.class)
                .putExtra("LAWYER_ID", "voice-lawyer"));
        List<Thread> writers = new ArrayList<>();
        // The watcher records the thread of every text change, so the test can see which thread
        // wrote the recognised text.
        chat.getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                writers.add(Thread.currentThread());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        AsrResult result = new AsrResult();
        // The result is handed over as JSON, with the recognised text under payload.result.
        result.asrResult = "{\"payload\":{\"result\":\"你好\"}}";
        // The callback is built as an inner object of this chat and run through Screens.fromPage,
        // whose result must be null.
        assertNull(Screens.fromPage(() -> chat.new NuiCallback()
                .onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, result)));
        Settle.until("the recognised text", () -> "你好".equals(chat.getBinding().editText.getText().toString()));
        // The first write must come from the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), writers.get(0));
    }

    /** Leaving the chat ends the thread it made for the speech engine. */
    @Test
    public void leavingTheChatEndsItsSpeechThread() throws Exception {
        Screens.signIn();
        // The threads alive before the chat are noted, so an older process_thread is not taken for
        // this chat's thread.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<LawyerChatActivity> chat = Robolectric.buildActivity(
                LawyerChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), LawyerChatActivity.class)
                        .putExtra("LAWYER_ID", "voice-lawyer")).setup();
        Settle.quiet();
        Thread speech = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> "process_thread".equals(t.getName()) && !before.contains(t)).findFirst().orElse(null);
        assertNotNull("the chat's speech thread", speech);
        // pause, stop and destroy follow the lifecycle order, and join then waits at most five
        // seconds for the speech thread to end.
        chat.pause().stop().destroy();
        speech.join(5000);
        assertFalse(speech.isAlive());
    }
}
