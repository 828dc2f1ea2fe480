package com.fenverex.dls.p6;

import static com.fenverex.dls.p6.P6Screens.count;
import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.p6.P6Screens.settle;
import static com.fenverex.dls.p6.P6Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.subscribe.view.SubscribeTabFragment;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J41: the subscription tab opens on the news feed, served by the stand-in; a row opens the article. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionFeedTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theTabOpensOnTheNewsFeedAndARowOpensItsArticle() throws Exception {
        AppCompatActivity activity = host(new SubscribeTabFragment());
        settle(backend);
        View root = activity.getWindow().getDecorView();

        ViewPager2 pager = root.findViewById(R.id.tab_pager_pager);
        assertEquals(6, pager.getAdapter().getItemCount());
        List<String> titles = texts(root, R.id.refresh_list_view, R.id.title_text_view);
        assertEquals("最高法发布民法典合同编司法解释", titles.get(0));
        assertEquals(6, count(root, R.id.refresh_list_view));
        // the industry chips: "all" in front of the stand-in's industries
        assertEquals(6, count(root, R.id.grid_view));
        assertTrue(backend.requests().contains("POST /dls/api/app/v1/subscribe/getNewsPageList"));

        P6Screens.clickRow(root, R.id.refresh_list_view, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity", opened.getComponent().getClassName());
    }
}
