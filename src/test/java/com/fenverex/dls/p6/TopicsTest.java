package com.fenverex.dls.p6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fenverex.dls.R;
import com.fenverex.dls.p9.P9;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.subscribe.majorcase.MainMajorcaseMoreDetailActivity;
import com.fenverex.dls.ui.subscribe.newlaw.SpecialDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.history.MyHistoryListActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J45 and J46: a special topic and a hot-case topic the seed user read before reopen from 我的's 浏览记录, each
 * with its four tabs, the news tab listing the topic's own news.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    @Rule
    public final Backend backend = new Backend();

    /** 浏览记录, with the seeded topic reads listed, and the read at the position tapped. */
    private static MyHistoryListActivity reopen(int position) {
        MyHistoryListActivity history = P9.tap(P9.main("我的"), R.id.my_history, MyHistoryListActivity.class);
        Settle.until("the reads", () -> history.historyItems.size() == 2);
        Screens.clickItem(history.findViewById(R.id.rv_list_collect), position, R.id.ll_root_view);
        return history;
    }

    @Test
    public void aSpecialTopicReopensWithItsTabs() {
        SpecialDetailActivity topic = Screens.follow(reopen(1), SpecialDetailActivity.class);
        Settle.until("the topic", () -> "公司法修订专题".contentEquals(((TextView) topic.findViewById(R.id.tvTitle)).getText()));
        assertEquals(4, ((ViewPager) topic.findViewById(R.id.viewpager)).getAdapter().getCount());
        Settle.until("the topic's news", () -> Screens.shows(topic, "新修订公司法正式施行") && Screens.shows(topic, "公司法修订对股东出资的影响"));
        assertFalse(Screens.shows(topic, "最高法发布民法典合同编司法解释"));
    }

    @Test
    public void aHotCaseTopicReopensWithItsTabs() {
        MainMajorcaseMoreDetailActivity topic = Screens.follow(reopen(2), MainMajorcaseMoreDetailActivity.class);
        Settle.until("the topic", () -> "某平台数据泄露事件".contentEquals(((TextView) topic.findViewById(R.id.tv_title)).getText()));
        assertEquals(4, ((ViewPager) topic.findViewById(R.id.viewpager)).getAdapter().getCount());
        Settle.until("the topic's news", () -> Screens.shows(topic, "数据出境安全评估办法解读"));
        assertFalse(Screens.shows(topic, "新修订公司法正式施行"));
    }
}
