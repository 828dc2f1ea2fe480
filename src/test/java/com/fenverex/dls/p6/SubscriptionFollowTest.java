package com.fenverex.dls.p6;

import static com.fenverex.dls.p6.P6Screens.count;
import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.p6.P6Screens.settle;
import static com.fenverex.dls.p6.P6Screens.texts;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.subscribe.point.PointRecomendFragment;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Following a public account from the viewpoints tab (J41, J44). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionFollowTest {
    @Rule
    public final Backend backend = new Backend();

    private View open(Fragment fragment) throws InterruptedException {
        AppCompatActivity activity = host(fragment);
        settle(backend);
        return activity.getWindow().getDecorView();
    }

    @Test
    public void followingAnAccountPutsItsViewpointsOnTheFollowedTab() throws Exception {
        View recommend = open(PointRecomendFragment.newInstance(1, ""));
        assertEquals(4, count(recommend, R.id.recycler_view));
        P6Screens.clickInRow(recommend, R.id.recycler_view, 0, R.id.btn_follow); // 公司法前沿
        settle(backend);
        assertEquals(1, backend.store().list("p6Follows").size());

        View followed = open(PointRecomendFragment.newInstance(0, ""));
        assertEquals(List.of("公司法修订后的董事责任", "股东出资加速到期的适用"), texts(followed, R.id.recycler_view, R.id.title_text_view));
    }
}
