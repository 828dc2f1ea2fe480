package com.fenverex.dls.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.aitools.AiTab;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.AiNewModelActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The chat's push channel: a file picked in the chat ends attached once the server's analysis
 * of it comes through the push service the main screen started (AiPushService); its count shows,
 * its id is submitted, each attached file's row has a close key that takes that file off (the
 * count goes down, the other file stays), a photo taken in the chat shows in its row, and the next
 * question is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class AiPushTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the file's row is measured
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's pixels
    public void aFilePickedInTheChatEndsAttachedAndTheNextQuestionIsAnswered() throws Exception {
        backend.member(Screens.SEED_USER);
        Camera.install();
        AiTab tab = AiTab.open(backend);
        tab.runPushService();
        tab.ask("民间借贷的利息上限是多少");
        AiNewModelActivity chat = Screens.follow(tab.main, AiNewModelActivity.class);
        answered(chat, 1);
        attach(chat, "借条.txt", 1);
        String fileId = backend.store().find("toolFiles", "fileName", "借条.txt").get("fileId").getAsString();
        Settle.until("the file's id submitted", () -> backend.store().find("submittedFiles", "fileId", fileId) != null);
        attach(chat, "收据.txt", 2);

        // each file's row shows its close key whole on the screen, and a tap on one takes that file off
        RecyclerView list = Screens.view(chat, R.id.edit_ai_list_view);
        Settle.until("both rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < 2; i++) {
            Screens.whole(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.aiCloseView));
        }
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.aiCloseView));
        assertEquals(1, chat.attachedFileList.size());
        assertEquals("1", ((TextView) chat.findViewById(R.id.edit_ai_number_view)).getText().toString());
        assertTrue(chat.findViewById(R.id.edit_ai_view).isShown());

        Screens.click(chat, R.id.file_layout);
        Screens.click((View) Screens.findText(Screens.dialog().getWindow().getDecorView(), "拍照").getParent());
        Camera.shoot(chat, Color.BLUE);
        Settle.until("the photo in its row", () -> chat.attachedFileList.size() == 2 && list.findViewHolderForAdapterPosition(0) != null
                && Camera.shows(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.aiPhotoView), Color.BLUE));

        Screens.type(chat.findViewById(R.id.edit_text), "这张借条有效吗");
        Screens.click(chat, R.id.send_layout);
        answered(chat, 2);
    }

    private static void attach(AiNewModelActivity chat, String name, int count) throws Exception {
        File file = new File(chat.getFilesDir(), name);
        Files.write(file.toPath(), ("今借到人民币一万元 " + name).getBytes(StandardCharsets.UTF_8));
        Screens.click(chat, R.id.file_layout);
        Screens.click((View) Screens.findText(Screens.dialog().getWindow().getDecorView(), "本地文件").getParent());
        shadowOf(chat).receiveResult(Screens.next(chat), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Settle.until(count + " files attached", () -> chat.attachedFileList.size() == count && !chat.loadingDialog.isShowing());
        assertEquals(String.valueOf(count), ((TextView) chat.findViewById(R.id.edit_ai_number_view)).getText().toString());
    }

    private static void answered(AiNewModelActivity chat, int n) {
        Settle.until("answer " + n, () -> chat.answerFinished && chat.answerHistory.stream()
                .filter(a -> "gpt".equals(a.getTalk()) && a.isDone()).count() == n);
    }
}
