/*
 * Opens the 动态 tab of 订阅 through SubscriptionScreens and counts the rows of the post list and the
 * category list by view id. Picking the second category cuts the posts from four to two, and their
 * titles and type labels are read back. Tapping a post then follows to DynamicDetailActivity,
 * whose title and type must match the tapped row.
 */
package com.fenverex.dls.news;

import static com.fenverex.dls.news.SubscriptionScreens.count;
import static com.fenverex.dls.news.SubscriptionScreens.texts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.dynamic.DynamicDetailActivity;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 订阅's 动态 page lists every category's posts, a category narrows the list, rows and the post's page name its category. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCategoryNarrowsThePostsAndAPostOpensItsPage() {
        View tab = SubscriptionScreens.subscriptions("动态");
        // Four posts make up the full list before any category is picked.
        Settle.until("the posts", () -> count(tab, R.id.data_recycler_view) == 4);
        // Four categories are listed alongside the posts.
        assertEquals(4, count(tab, R.id.type_recycler_view));

        // Index 1 is 法院动态, and the click lands on that row's tv_name view.
        Screens.clickItem(tab.findViewById(R.id.type_recycler_view), 1, R.id.tv_name); // 法院动态
        Settle.until("the court's posts", () -> count(tab, R.id.data_recycler_view) == 2);
        assertEquals(List.of("最高法召开新闻发布会", "地方法院发布白皮书"), texts(tab, R.id.data_recycler_view, R.id.tv_item_title));
        assertEquals(List.of("法院动态", "法院动态"), texts(tab, R.id.data_recycler_view, R.id.tv_item_type));

        Screens.clickItem(tab.findViewById(R.id.data_recycler_view), 1, R.id.ll_item);
        // The tab is a view, so its context is cast to reach the activity that starts the detail
        // page.
        DynamicDetailActivity post = Screens.follow((Activity) tab.getContext(), DynamicDetailActivity.class);
        // After filtering, index 1 is 地方法院发布白皮书, so the detail page must show that title once it
        // loads.
        Settle.until("the post", () -> "地方法院发布白皮书".contentEquals(((TextView) post.findViewById(R.id.tv_title)).getText()));
        assertEquals("法院动态", ((TextView) post.findViewById(R.id.tv_type)).getText().toString());
    }
}
