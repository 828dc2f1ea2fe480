package com.fenverex.dls.p6;

import static com.fenverex.dls.p6.P6Screens.count;
import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.p6.P6Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.subscribe.point.PointAuthorDetailActivity;
import com.fenverex.dls.ui.subscribe.point.PointRecomendFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J44: a viewpoint opens from the viewpoints tab; a public account's page lists its viewpoints and follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewpointTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aViewpointRowOpensTheViewpoint() throws Exception {
        AppCompatActivity tab = host(PointRecomendFragment.newInstance(1, ""));
        settle(backend);
        P6Screens.clickRow(tab.getWindow().getDecorView(), R.id.recycler_view, 0);
        Intent opened = shadowOf(tab).getNextStartedActivity();

        MajorcasePointDetailActivity point = Robolectric.buildActivity(MajorcasePointDetailActivity.class, opened).setup().get();
        settle(backend);
        assertEquals("公司法修订后的董事责任", ((TextView) point.findViewById(R.id.title_name_text_head)).getText().toString());
    }

    @Test
    public void anAccountPageListsItsViewpointsAndFollowsIt() throws Exception {
        Screens.appStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointAuthorDetailActivity.class).putExtra("wxId", "w1");
        PointAuthorDetailActivity author = Robolectric.buildActivity(PointAuthorDetailActivity.class, intent).setup().get();
        settle(backend);
        assertEquals("公司法前沿", ((TextView) author.findViewById(R.id.tv_sender_user_name)).getText().toString());
        assertEquals(2, count(author.getWindow().getDecorView(), R.id.recyclerview) - 2);

        author.findViewById(R.id.tv_btn_follow).performClick();
        settle(backend);
        assertEquals("w1", backend.store().list("p6Follows").get(0).get("wxPublicId").getAsString());
    }
}
