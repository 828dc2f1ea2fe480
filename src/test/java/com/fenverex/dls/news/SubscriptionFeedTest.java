package com.fenverex.dls.news;

import static com.fenverex.dls.news.SubscriptionScreens.count;
import static com.fenverex.dls.news.SubscriptionScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 订阅 tab opens on the news feed, served by the stand-in and shown on screen; a row opens the article. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFeedTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theTabOpensOnTheNewsFeedAndARowOpensItsArticle() {
        View tab = SubscriptionScreens.subscriptions(null);
        RecyclerView news = tab.findViewById(R.id.refresh_list_view);
        Settle.until("the news", () -> count(tab, R.id.refresh_list_view) == 6);
        // the list has its room on screen and shows its first rows there
        assertTrue(news.isShown() && news.getHeight() > 0 && news.getChildCount() > 0);
        assertEquals("最高法发布民法典合同编司法解释", texts(tab, R.id.refresh_list_view, R.id.title_text_view).get(0));
        // the industry chips: "all" in front of the stand-in's industries
        assertEquals(6, count(tab, R.id.grid_view));
        assertTrue(backend.requests().contains("POST /dls/api/app/v1/subscribe/getNewsPageList"));

        Screens.clickItem(news, 1);
        Activity main = (Activity) tab.getContext();
        Screens.follow(main, LawNewsDetailActivity.class);
    }
}
