package com.fenverex.dls.p8;

import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.signIn;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.project.view.ProjectDetailActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pending (not compiled): J56, the project list from the workbench grid (page 1, position 1) lists
 * the stand-in's projects and opens one; the summary tab of ProjectDetailActivity does not show
 * the detail under the test yet (to be looked into).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectsTest {
    @Rule
    public final Backend backend = new Backend();

    static Intent module(int position) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment grid;
        try {
            Object companion = Class.forName("com.fenverex.dls.ui.workbench.view.WorkBenchHomeFragment").getField("Companion").get(null);
            grid = (Fragment) companion.getClass().getMethod("newInstance", int.class, int.class).invoke(companion, 1, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        clickItem((RecyclerView) grid.getView(), position);
        return next(host);
    }

    @Test
    public void theProjectListOpensAProjectsSummary() {
        signIn(backend.store(), "tk-p8", "10001", "测试律师");
        Activity projects = open(module(1));
        until("the seeded projects", () -> shows(projects, "张三合同纠纷案"));
        clickItem(view(projects, R.id.refresh_list), 0);
        Activity detail = open(next(projects));
        assertEquals(ProjectDetailActivity.class, detail.getClass());
        until("the summary", () -> shows(detail, "张三合同纠纷案") && shows(detail, "诉讼"));
    }
}
