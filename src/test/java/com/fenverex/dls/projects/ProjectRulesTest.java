/*
 * Checks edge rules of the file and work-time screens. Each screen is launched directly from a
 * host activity after signIn with a token, user id and name, without walking the workbench. An
 * empty folder name is stopped with a toast and no request. The unknown project p8-missing shows
 * 暂无权限 and hides the add button. The scene picker refuses a confirm with no pick and otherwise
 * returns the scene's id and title as RESULT_CODE and RESULT_VALUE. A rename that failed against
 * an unreachable server succeeds when sent again after the backend property is restored.
 */
package com.fenverex.dls.projects;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.signIn;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.fenverex.dls.R;
import com.fenverex.dls.event.TaskGroupEvent;
import com.fenverex.dls.net.BackendSetting;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.file.view.FileActivity;
import com.fenverex.dls.ui.task.view.CreateSingleActivity;
import com.fenverex.dls.ui.timeing.view.WorkSceneActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the file and work-time jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProjectRulesTest {
    @Rule
    public final Backend backend = new Backend();

    /** A folder without a name is stopped by the screen: a toast, no request. */
    @Test
    public void anEmptyFolderNameIsRefusedBeforeSending() {
        signIn(backend.store(), "tk-projects", "10001", "测试律师");
        FragmentActivity host = host();
        // Type 2 with project p8-1 and folder f8-1 opens the name screen in the mode whose
        // empty-name toast is 请输入文件夹名称.
        host.startActivity(CreateSingleActivity.IntentFactory.createIntent(host, 2, "p8-1", "f8-1"));
        Activity name = open(next(host));
        // The request count is taken after the screen has opened, so only a request caused by the
        // submit could change it.
        int before = backend.requests().size();
        click(name, R.id.tv_rightSubmit);
        assertEquals("请输入文件夹名称", Screens.toast());
        assertEquals(before, backend.requests().size());
        // The refused submit must leave the screen open for the user to type a name.
        assertFalse(name.isFinishing());
    }

    /** A project the user may not open shows "no permission" in the file screen and hides the add button. */
    @Test
    public void aFolderOfAProjectOutOfReachShowsNoPermission() {
        signIn(backend.store(), "tk-projects", "10001", "测试律师");
        FragmentActivity host = host();
        FileActivity.Launcher.start(host, "p8-missing", "", "文档");
        Activity files = open(next(host));
        until("the refusal", () -> shows(files, "暂无权限"));
        // With no permission, the add button icon_button must be GONE, not just disabled.
        assertEquals(View.GONE, view(files, R.id.icon_button).getVisibility());
    }

    /** The scene picker hands back the picked scene's id and title; confirming without a pick is refused. */
    @Test
    public void theScenePickerReturnsThePickedSceneOnly() {
        signIn(backend.store(), "tk-projects", "10001", "测试律师");
        FragmentActivity host = host();
        // Request code 101 and two empty strings launch the picker; in this state the first
        // confirm must be refused.
        WorkSceneActivity.Launcher.start(host, 101, "", "");
        Activity picker = open(next(host));
        androidx.recyclerview.widget.RecyclerView list = view(picker, R.id.work_scene_list);
        // Waits for all three scenes to be bound, because an item that is not laid out cannot be
        // clicked.
        until("the scenes", () -> list.getAdapter().getItemCount() == 3);
        click(picker, R.id.tv_rightSubmit);
        assertEquals("请选择", Screens.toast());
        assertFalse(picker.isFinishing());

        // Position 1 is the second scene, expected back as id 2 with title 法院.
        Screens.clickItem(list, 1, R.id.content);
        click(picker, R.id.tv_rightSubmit);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("RESULT_CODE"));
        assertEquals("法院", shadowOf(picker).getResultIntent().getStringExtra("RESULT_VALUE"));
    }

    /** A rename that did not reach the server can be sent again with the same new name. */
    @Test
    public void aFailedRenameCanBeSentAgain() {
        signIn(backend.store(), "tk-projects", "10001", "测试律师");
        FragmentActivity host = host();
        host.startActivity(CreateSingleActivity.IntentFactory.createIntentWithEvent(host, 1, "p8-1",
                new TaskGroupEvent("g8-1", "立案准备", 0, 0)));
        Activity name = open(next(host));
        Screens.type(view(name, R.id.edit_text), "证据整理");
        // The app reads the backend address from this system property, so the first submit goes to
        // a closed port and fails.
        System.setProperty(BackendSetting.PROPERTY, "http://127.0.0.1:1"); // nothing listens there
        click(name, R.id.tv_rightSubmit);
        // Any toast counts as the failure; the screen stays open, keeping the typed name for the
        // retry.
        until("the failure", () -> Screens.toast() != null);
        // Pointing the property back at the running server lets the same screen send the same name
        // again.
        System.setProperty(BackendSetting.PROPERTY, backend.server().url());
        click(name, R.id.tv_rightSubmit);
        until("the rename", name::isFinishing);
        // Group g8-1 came in through the TaskGroupEvent named 立案准备; after the retry the store must
        // hold the new name.
        assertEquals("证据整理", backend.store().find("projectGroups", "groupId", "g8-1").get("groupName").getAsString());
    }
}
