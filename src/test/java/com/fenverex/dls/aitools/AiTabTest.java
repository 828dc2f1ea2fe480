package com.fenverex.dls.aitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.FileData;
import com.fenverex.dls.start.Start;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.AiNewModelActivity;
import com.fenverex.dls.ui.evmenex.view.BookWebActivity;
import com.fenverex.dls.ui.evmenex.view.EvmeNexFragment;
import com.fenverex.dls.ui.evmenex.view.FullScreenWebActivity;
import com.fenverex.dls.ui.evmenex.view.PreviewFileActivity;
import com.fenverex.dls.ui.main.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The AI tab in the main screen: experts and examples come in, a tool card opens its tool, attached files go with the question; an example's file preview. */
@RunWith(RobolectricTestRunner.class)
public class AiTabTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void toolCardOpensTheTextAnalysisTool() {
        AiTab tab = AiTab.open(backend);
        assertEquals("全能专家", tab.fragment.selectedExpert.getExpertShowName());
        assertEquals(3, tab.fragment.expertItems.size());

        tab.tap(R.id.aiBookLayout);
        Intent opened = tab.next();
        assertEquals(BookWebActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** With no experts come in, the tab's expert panel takes its 确定 and stays open. */
    @Test
    public void theExpertPanelWithoutExpertsTakesItsCommit() {
        backend.store().list("experts").clear();
        MainActivity main = Start.main();
        Screens.clickText(main.findViewById(R.id.tab_bar), "法秘");
        Settle.until("the experts asked for", () -> backend.served("GET", "gptIm/expertChooseList"));
        Settle.quiet();
        EvmeNexFragment fragment = (EvmeNexFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        Screens.click(fragment.getView().findViewById(R.id.expertLayout));
        Dialog panel = Screens.dialog();
        Screens.click(panel.findViewById(R.id.commitView));
        assertTrue(panel.isShowing());
    }

    /**
     * A shared 合同审查 example's file is previewed: the example library's 查看 opens the preview, which fetches the file
     * and gives it the page; its 使用 hands the file on as the row's use does, its 返回 closes it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the preview's views are measured
    public void aFileExampleOpensItsPreview() throws Exception {
        AiTab tab = AiTab.open(backend);
        tab.tap(R.id.moreLoadTextView);
        Dialog library = Screens.dialog();
        // the tabs: AI对话 文本分析 文书起草 合同审查 ...
        Screens.clickItem(library.findViewById(R.id.tabListView), 3, R.id.item_view);
        Screens.clickItem(library.findViewById(R.id.listView), 0, R.id.item_demo_list_file_lookView);

        Intent opened = tab.next();
        assertEquals(PreviewFileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("check", opened.getStringExtra("FILE_TYPE"));
        String hash = "5cb30d4d93bc883fdbeacbf54becd92a";
        assertTrue(opened.getStringExtra("FILE_DATA"), opened.getStringExtra("FILE_DATA").contains("/oss/" + hash));

        PreviewFileActivity preview = Screens.open(opened);
        preview.onWindowFocusChanged(true); // the screen loads its file once its window has focus
        Settle.until("the file", () -> preview.files.size() == 1 && preview.files.get(0).getDownloadUrl() != null);
        assertTrue(backend.requests().contains("GET /oss/" + hash));
        // a PDF is drawn in the screen itself (its title the file's name), not handed to another app
        assertTrue(Screens.shows(preview, "房屋租赁合同.pdf"));
        File file = new File(preview.filePdfUrl);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        View page = preview.getWindow().getDecorView();
        View pdf = preview.findViewById(R.id.pdf_view);
        assertTrue(pdf.getHeight() + " px of " + page.getHeight(), pdf.getHeight() > page.getHeight() / 2);

        View back = preview.findViewById(R.id.rl_back);
        assertTrue(Screens.findText(back, "返回") != null);
        Screens.clickText(page, "使用");
        Intent use = Screens.next(preview);
        assertEquals(FullScreenWebActivity.class.getName(), use.getComponent().getClassName());
        assertEquals(-2, use.getIntExtra("INTENT_TYPE", 0));
        assertEquals("{\"fileName\":\"房屋租赁合同.pdf\",\"fileSize\":599,\"fileHash\":\"" + hash + "\"}",
                use.getStringExtra("INTENT_ID"));
        Screens.click(back);
        assertTrue(preview.isFinishing());
    }

    /**
     * A member's 本地文件 and 拍照 in the tab each end listed, the loading dialog closed, once the file's analysis
     * comes through the push service the main screen started, as two rows side by side on a phone's screen, each with
     * its close key, the photo's box showing the photo taken and the file's frame around its name; the photo's close
     * key takes it off; a question asked then opens the chat with the file left, which answers it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the rows are measured
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's pixels
    public void filesAttachedInTheTabGoWithTheQuestionToTheChat() throws Exception {
        backend.member(Screens.SEED_USER);
        Camera.install();
        AiTab tab = AiTab.open(backend);
        tab.runPushService();
        File file = new File(tab.main.getFilesDir(), "租赁合同.txt");
        Files.write(file.toPath(), "第一条 押金".getBytes(StandardCharsets.UTF_8));

        attach(tab, "本地文件");
        shadowOf(tab.main).receiveResult(tab.next(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        attached(tab, 1);
        attach(tab, "拍照");
        Camera.shoot(tab.main, Color.RED);
        attached(tab, 2);
        // the newest first: the photo's box, then the file's icon and name, each with its close key
        RecyclerView list = tab.view(R.id.editAiListView);
        assertEquals(2, list.getChildCount());
        View photo = list.getChildAt(0), doc = list.getChildAt(1);
        assertTrue(photo.getRight() <= doc.getLeft());
        assertEquals("租赁合同.txt", ((TextView) doc.findViewById(R.id.aiNameView)).getText().toString());
        for (View v : new View[] {photo.findViewById(R.id.aiPhotoView), photo.findViewById(R.id.aiCloseView),
                doc.findViewById(R.id.aiTypeView), doc.findViewById(R.id.aiNameView), doc.findViewById(R.id.aiCloseView)}) {
            Screens.whole(v);
        }
        Settle.until("the photo taken, in its box", () -> Camera.shows(photo.findViewById(R.id.aiPhotoView), Color.RED));
        View frame = doc.findViewById(R.id.aiFileView), name = doc.findViewById(R.id.aiNameView);
        assertNotNull(frame.getBackground());
        assertSame(frame, name.getParent());
        assertTrue(name.getWidth() > 0 && name.getRight() <= frame.getWidth() && name.getBottom() <= frame.getHeight());
        Screens.click(photo.findViewById(R.id.aiCloseView));
        attached(tab, 1);
        assertEquals(1, list.getChildCount());

        tab.ask("这份合同的押金条款有效吗");
        AiNewModelActivity chat = Screens.follow(tab.main, AiNewModelActivity.class);
        Settle.until("the answer", () -> chat.answerFinished && chat.answerHistory.stream()
                .anyMatch(a -> "gpt".equals(a.getTalk()) && a.isDone() && a.getData().getAnswer().startsWith("关于「这份合同的押金条款有效吗」")));
        // the question went with the file left
        assertEquals(Collections.singletonList(backend.store().find("toolFiles", "fileName", "租赁合同.txt").get("fileId").getAsString()),
                chat.historyIdList.stream().map(FileData::getFileId).collect(Collectors.toList()));
    }

    @Test
    public void aPhotoTheCameraDidNotWriteLeavesTheTabWithItsToast() throws Exception {
        backend.member(Screens.SEED_USER);
        Camera.install();
        AiTab tab = AiTab.open(backend);
        attach(tab, "拍照");
        // the camera app answers OK but has written nothing to the uri it was given
        shadowOf(tab.main).receiveResult(tab.next(), Activity.RESULT_OK, new Intent());
        Settle.quiet();
        assertEquals("获取图片失败", Screens.toast());
        assertEquals(0, tab.fragment.fileList.size());
    }

    private static void attach(AiTab tab, String option) {
        tab.tap(R.id.fileImgView);
        Screens.click((View) Screens.findText(Screens.dialog().getWindow().getDecorView(), option).getParent());
    }

    private static void attached(AiTab tab, int count) {
        Settle.until(count + " files listed", () -> tab.fragment.fileList.size() == count && !tab.fragment.loadingDialog.isShowing());
        assertEquals(String.valueOf(count), ((TextView) tab.view(R.id.editAiNumberTextView)).getText().toString());
        assertTrue(tab.view(R.id.editAILayout).isShown());
        Settle.quiet(); // the rows laid out
    }
}
