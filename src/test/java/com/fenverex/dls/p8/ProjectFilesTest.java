package com.fenverex.dls.p8;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Settle.quiet;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.signIn;
import static com.fenverex.dls.testing.Screens.texts;
import static com.fenverex.dls.testing.Screens.type;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.file.view.FileActivity;
import com.fenverex.dls.ui.project.view.ProjectDocumentFragment;
import com.fenverex.dls.ui.task.view.CreateSingleActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J59: a project's documents tab opens a folder's files; a folder made there is kept by the stand-in and listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectFilesTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aFolderIsOpenedAndANewFolderIsMadeInIt() {
        signIn(backend.store(), "tk-p8", "10001", "测试律师");
        FragmentActivity project = host();
        Fragment documents = ProjectDocumentFragment.Companion.newInstance("p8-1");
        project.getSupportFragmentManager().beginTransaction().add(android.R.id.content, documents).commitNow();
        quiet();
        until("the project's top folder", () -> texts(documents.requireView()).contains("证据材料"));

        clickItem(documents.requireView().findViewById(R.id.recycler_view_p8), 0);
        FragmentActivity folder = open(next(project));
        assertEquals(FileActivity.class, folder.getClass());
        until("the folder's file", () -> shows(folder, "合同.pdf"));

        click(folder, R.id.icon_button);
        DialogFragment sheet = null;
        for (Fragment f : folder.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                sheet = (DialogFragment) f;
            }
        }
        click(sheet.requireView().findViewById(R.id.tv_confirm));
        Intent create = next(folder);
        assertEquals(CreateSingleActivity.class.getName(), create.getComponent().getClassName());
        Activity name = open(create);
        type(view(name, R.id.edit_text), "庭审笔录");
        click(name, R.id.tv_rightSubmit);
        until("the folder in the stand-in", () -> !backend.store().filter("p8Files",
                f -> "庭审笔录".equals(f.get("name").getAsString()) && "f8-1".equals(f.get("parentId").getAsString())).isEmpty());
    }
}
