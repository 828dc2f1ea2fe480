/*
 * Walks the office module's project and task screens against the Backend rule and checks file
 * handling in its store. A folder opened from a project's document tab lists its file, and a
 * folder made inside it is stored with that folder, f8-1, as parent. A file picked on a task's
 * files tab is stored with task id t8-1, and its preview downloads the same bytes. The project
 * helper signs in user 10001, opens module 1, waits for 张三合同纠纷案 and opens the first row. Screen
 * changes follow one pattern: next takes the intent a screen started and open launches it.
 */
package com.fenverex.dls.projects;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.type;
import static com.fenverex.dls.testing.Screens.view;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.fenverex.dls.R;
import com.fenverex.dls.office.OfficeScreens;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.file.view.FileActivity;
import com.fenverex.dls.ui.task.view.CreateSingleActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A project's 文档 tab opens a folder, where a new folder is made; a task's 文件 tab uploads a file, which its preview downloads. */
@RunWith(RobolectricTestRunner.class)
public class ProjectFilesTest {
    @Rule
    public final Backend backend = new Backend();

    /** The seeded project 张三合同纠纷案's detail, from the workbench's project list. */
    static FragmentActivity project(Backend backend) {
        // Signs in through the store as user 10001 without the member flag the task test sets.
        OfficeScreens.signIn(backend.store(), "10001");
        Activity projects = open(OfficeScreens.openModule(1));
        until("the seeded project", () -> shows(projects, "张三合同纠纷案"));
        // Row 0 of refresh_list is opened after 张三合同纠纷案 is shown; the row's position is not itself
        // checked.
        clickItem(view(projects, R.id.refresh_list), 0);
        return open(next(projects));
    }

    @Test
    public void aFolderIsOpenedAndANewFolderIsMadeInIt() {
        FragmentActivity project = project(backend);
        // Tab 4 of the project detail is the document tab, whose top folder 证据材料 is row 0 of
        // recycler_view_list.
        OfficeScreens.tab(project, 4);
        until("the project's top folder", () -> shows(project, "证据材料"));

        clickItem(view(project, R.id.recycler_view_list), 0);
        FragmentActivity folder = open(next(project));
        assertEquals(FileActivity.class, folder.getClass());
        until("the folder's file", () -> shows(folder, "合同.pdf"));

        click(folder, R.id.icon_button);
        // icon_button opens a sheet; its tv_confirm starts CreateSingleActivity, which the next
        // lines check and launch for the name.
        DialogFragment sheet = Screens.dialog(folder);
        click(sheet.requireView().findViewById(R.id.tv_confirm));
        Intent create = next(folder);
        assertEquals(CreateSingleActivity.class.getName(), create.getComponent().getClassName());
        Activity name = open(create);
        type(view(name, R.id.edit_text), "庭审笔录");
        click(name, R.id.tv_rightSubmit);
        // The parentId f8-1 is the folder opened above, so the new folder must be made inside it,
        // not at the project's top level.
        until("the folder in the stand-in", () -> !backend.store().filter("projectFiles",
                f -> "庭审笔录".equals(f.get("name").getAsString()) && "f8-1".equals(f.get("parentId").getAsString())).isEmpty());
    }

    @Test
    public void aFileIsUploadedFromATasksFilesTab() throws Exception {
        // Unlike the folder test, this one marks 10001 a member before signing in.
        backend.member("10001");
        OfficeScreens.signIn(backend.store(), "10001");
        Activity tasks = open(OfficeScreens.openModule(0));
        until("the seeded task", () -> shows(tasks, "起草答辩状"));
        clickItem(view(tasks, R.id.recycler_view), 1);
        FragmentActivity detail = open(next(tasks));
        // Tab 2 of the task detail is the 文件 tab, empty (暂无文件) until the upload.
        OfficeScreens.tab(detail, 2);
        until("the empty files tab", () -> shows(detail, "暂无文件"));

        // The file is written to the app's cache directory so it can be returned as a file Uri;
        // the same bytes are compared after the download.
        File file = new File(detail.getCacheDir(), "答辩状草稿.pdf");
        Files.write(file.toPath(), "%PDF-1.4 task".getBytes(StandardCharsets.UTF_8));
        click(detail, R.id.icon_button);
        Intent pick = next(detail);
        // Robolectric delivers the result straight to the detail activity, as if the picker
        // started by icon_button had returned the file's Uri with RESULT_OK.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        until("the task's file", () -> shows(detail, "共1个"));
        // The upload must be stored with taskId t8-1, the task opened from row 1.
        assertEquals("t8-1", backend.store().find("projectFiles", "name", "答辩状草稿.pdf").get("taskId").getAsString());

        // Previewing row 0 downloads the file; its bytes must equal those written, so the file
        // survives the upload and download unchanged.
        assertEquals("%PDF-1.4 task", new String(OfficeScreens.downloaded(OfficeScreens.preview(detail, view(detail, R.id.recycler_view_list), 0)),
                StandardCharsets.UTF_8));
    }
}
