package com.fenverex.dls.news;

import static com.fenverex.dls.news.SubscriptionScreens.count;
import static com.fenverex.dls.news.SubscriptionScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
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

/** The rules the subscription feeds rest on: filters, not-interested reports, the empty feed, a post that is gone. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRulesTest {
    @Rule
    public final Backend backend = new Backend();

    /** 订阅's news page, once it lists that many rows. */
    private static View news(int rows) {
        View page = SubscriptionScreens.subscriptions(null);
        Settle.until("the news", () -> count(page, R.id.refresh_list_view) == rows);
        return page;
    }

    @Test
    public void anIndustryChipFiltersTheNewsAndOneWithoutNewsShowsTheEmptyPlaceholder() {
        View page = news(6);
        Screens.clickItem(page.findViewById(R.id.grid_view), 2, R.id.simpleTitleText); // 公司
        Settle.until("the company news", () -> count(page, R.id.refresh_list_view) == 2);
        assertEquals(List.of("新修订公司法正式施行", "公司法修订对股东出资的影响"), texts(page, R.id.refresh_list_view, R.id.title_text_view));

        backend.store().list("news").removeIf(o -> o.get("industry").getAsString().equals("知识产权"));
        Screens.clickItem(page.findViewById(R.id.grid_view), 3, R.id.simpleTitleText); // 知识产权, now without news
        Settle.until("the empty feed", () -> count(page, R.id.refresh_list_view) == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.list_content_layout).getVisibility());
    }

    @Test
    public void leadsFilterByBusinessType() {
        View page = SubscriptionScreens.subscriptions("商机");
        Settle.until("the leads", () -> count(page, R.id.rv_lead) == 4);
        // the area list: the nationwide entry in front of the stand-in's provinces
        assertEquals(4, count(page, R.id.rv_area));
        Screens.click(page.findViewById(R.id.tv_business_type));
        Screens.click(page.findViewById(R.id.tv_type_litigation));
        Settle.until("the litigation leads", () -> count(page, R.id.rv_lead) == 2);
        assertEquals(List.of("深圳某公司涉诉公告", "宁波港口企业诉讼公告"), texts(page, R.id.rv_lead, R.id.title_text_view));
    }

    @Test
    public void aNotInterestedReportTakesTheArticleOutOfTheFeed() throws Exception {
        View page = news(6);
        Screens.clickItem(page.findViewById(R.id.refresh_list_view), 0, R.id.action_more);
        // the sheet is a popup by the row's more button: pick its first reason
        Screens.click(SubscriptionScreens.windowText(popup.ActionSheet.REASONS[0]));
        Settle.until("the report", () -> count(page, R.id.refresh_list_view) == 5);
        assertFalse(texts(page, R.id.refresh_list_view, R.id.title_text_view).contains("最高法发布民法典合同编司法解释"));
        assertEquals("n1", backend.store().list("newsReports").get(0).get("dataId").getAsString());
        assertEquals("news", backend.store().list("newsReports").get(0).get("type").getAsString());

        // the stand-in leaves the reported article out of the next load as well
        news(5);
    }

    @Test
    public void aPostThatIsGoneCannotBeCollected() {
        Screens.signIn();
        Activity history = Screens.host();
        DynamicDetailActivity.start2(history, "gone"); // as 浏览记录 opens a post read before
        DynamicDetailActivity post = Screens.follow(history, DynamicDetailActivity.class);
        Screens.click(post, R.id.ll_collect);
        assertEquals("内容不存在", Screens.toast());
        assertNull(post.getSupportFragmentManager().findFragmentByTag("fragment"));
    }
}
