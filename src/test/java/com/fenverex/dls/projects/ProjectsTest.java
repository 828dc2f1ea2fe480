/*
 * Runs the project workbench (module 1) against the Backend rule. It creates a project through
 * CreateProjectActivity, finds it by keyword on the search screen, and checks its detail's summary
 * and log tabs. It also opens 张三合同纠纷案's log and time tabs, and checks how a new project's
 * department is entered, depending on the userType each test sets on the store's user record
 * before sign-in. Creating a project needs a name, a type confirmed in the dialog opened by
 * label_first_create_project, then tv_rightSubmit; the save shows as the create screen finishing.
 */
package com.fenverex.dls.projects;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.type;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.project.view.CreateProjectActivity;
import com.fenverex.dls.ui.project.view.DepartmentActivity;
import com.fenverex.dls.ui.project.view.ProjectDetailActivity;
import com.fenverex.dls.office.OfficeScreens;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the project list (the workbench's 项目) a project is created, found through the search
 * screen, and its detail's summary tab shows it and its 动态 tab its log; the create screen's
 * department row lists the departments.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCreatedProjectIsFoundAndOpened() {
        // Creating is done as a member; the test for the existing project does not set the flag.
        backend.member("10001");
        OfficeScreens.signIn(backend.store(), "10001");
        Activity projects = open(OfficeScreens.openModule(1));

        click(projects, R.id.hd_b_btn);
        FragmentActivity create = open(next(projects));
        assertEquals(CreateProjectActivity.class, create.getClass());
        type(view(create, R.id.input_second_create_project), "李四股权转让项目");
        click(create, R.id.label_first_create_project);
        // The type dialog is taken as the first fragment in the create screen's manager, so it
        // must be the only fragment attached at that point.
        DialogFragment types = (DialogFragment) create.getSupportFragmentManager().getFragments().get(0);
        click(types.requireView().findViewById(R.id.okButton));
        click(create, R.id.tv_rightSubmit);
        until("the project saved", create::isFinishing);

        // tvTime on the list screen opens the search screen; the query runs on the keyboard's
        // search action, not on typing.
        click(projects, R.id.tvTime);
        Activity search = open(next(projects));
        EditText field = view(search, R.id.et_search);
        type(field, "股权转让");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one result, 共1条结果, must come back for 股权转让, and row 0 of the list is opened.
        until("the result", () -> shows(search, "共1条结果"));
        clickItem(view(search, R.id.list), 0);

        Activity detail = open(next(search));
        assertEquals(ProjectDetailActivity.class, detail.getClass());
        OfficeScreens.tab(detail, 0);
        // Tab 0 is the summary; besides the typed name it must show 诉讼, though no type was typed.
        until("the summary", () -> shows(detail, "李四股权转让项目") && shows(detail, "诉讼"));

        // the 动态 tab lists the project's logs under their day
        OfficeScreens.tab(detail, 1);
        // The date uses the same yyyy-MM-dd pattern as the log's day header, taken from the
        // current clock because the 创建了项目 log was written during this test.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        until("the project's log", () -> shows(detail, "创建了项目") && shows(detail, today));
    }

    /** A seeded project (no logs) opens its 动态 tab empty, and its 时间 tab lists its record. */
    @Test
    public void aSeededProjectsLogAndTimeTabsOpen() {
        OfficeScreens.signIn(backend.store(), "10001");
        Activity projects = open(OfficeScreens.openModule(1));
        until("the seeded project", () -> shows(projects, "张三合同纠纷案"));
        clickItem(view(projects, R.id.refresh_list), 0);
        Activity detail = open(next(projects));
        // Tab 1 is the log tab, showing 暂无数据 for this project; tab 3 is the time tab, with a 阅卷
        // record of 02:00:00.
        OfficeScreens.tab(detail, 1);
        until("the empty log", () -> shows(detail, "暂无数据"));
        OfficeScreens.tab(detail, 3);
        until("the project's record", () -> shows(detail, "阅卷") && shows(detail, "02:00:00"));
    }

    /** A team types its new project's department in, and the project is saved with it. */
    @Test
    public void aTeamsTypedDepartmentIsSavedWithItsNewProject() {
        // userType is set on the store's user record before the member flag and sign-in, so the
        // create screen sees a team user.
        backend.store().find("users", "userId", "10001").addProperty("userType", "team");
        backend.member("10001");
        OfficeScreens.signIn(backend.store(), "10001");
        Activity projects = open(OfficeScreens.openModule(1));
        click(projects, R.id.hd_b_btn);
        CreateProjectActivity create = open(next(projects));
        type(view(create, R.id.input_second_create_project), "王五借款项目");
        // The department is typed into inputThird, reached through the activity's binding, rather
        // than chosen from a list.
        type(create.getBinding().inputThird, "诉讼部");
        click(create, R.id.label_first_create_project);
        DialogFragment types = (DialogFragment) create.getSupportFragmentManager().getFragments().get(0);
        click(types.requireView().findViewById(R.id.okButton));
        click(create, R.id.tv_rightSubmit);
        until("the project saved", create::isFinishing);
        // The typed text is saved verbatim as ownerDeptId: the field holds the name 诉讼部, not a
        // looked-up id.
        assertEquals("诉讼部", backend.store().find("projects", "title", "王五借款项目").get("ownerDeptId").getAsString());
    }

    /** A lawyer picks the new project's department from the list (a person or a team types it in). */
    @Test
    public void aLawyersNewProjectTakesItsDepartmentFromTheList() {
        backend.store().find("users", "userId", "10001").addProperty("userType", "lawyer");
        backend.member("10001");
        OfficeScreens.signIn(backend.store(), "10001");
        Activity projects = open(OfficeScreens.openModule(1));
        click(projects, R.id.hd_b_btn);
        Activity create = open(next(projects));
        // For a lawyer, record_third opens DepartmentActivity instead of a text field; the test
        // ends once 律师事务所 is listed there.
        click(create, R.id.record_third);
        Activity departments = open(next(create));
        assertEquals(DepartmentActivity.class, departments.getClass());
        until("the departments", () -> shows(departments, "律师事务所"));
    }
}
