/*
 * Reopens two topics that the seed user read before, from 我的's 浏览记录, and checks each topic screen.
 * Each has a four-tab pager, a news tab that shows its own titles and not another feed's, no
 * action bar, and a back button that finishes it. reopen waits until the history activity holds
 * two reads and taps a row. Position 1 leads to the special topic and position 2 to the hot-case
 * topic. The viewpoint test opens the special topic's 各方观点 tab, then opens a viewpoint twice: once
 * as a non-member, who sees the buy prompt, and again after backend.member, when the paywall
 * container is gone.
 */
package com.fenverex.dls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.fenverex.dls.R;
import com.fenverex.dls.mine.MineScreens;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.view.PersonalBuyInfoActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MainMajorcaseMoreDetailActivity;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.fenverex.dls.ui.subscribe.newlaw.SpecialDetailActivity;
import com.fenverex.dls.ui.subscribe.newlaw.SpecialNewsReadingFragment;
import com.fenverex.dls.ui.wisdomsearch.history.MyHistoryListActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A special topic and a hot-case topic the seed user read before reopen from 我的's 浏览记录, each
 * with its four tabs, the news tab listing the topic's own news, and its own head with back; a topic's viewpoint is licensed to members only.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    @Rule
    public final Backend backend = new Backend();

    /** 浏览记录, with the seeded topic reads listed, and the read at the position tapped. */
    private static MyHistoryListActivity reopen(int position) {
        MyHistoryListActivity history = MineScreens.tap(MineScreens.main("我的"), R.id.my_history, MyHistoryListActivity.class);
        // Reads the activity's historyItems field directly. Waiting on its size makes sure both
        // seeded reads have loaded before any row is tapped.
        Settle.until("the reads", () -> history.historyItems.size() == 2);
        // Taps ll_root_view inside the row at that adapter position.
        Screens.clickItem(history.findViewById(R.id.rv_list_collect), position, R.id.ll_root_view);
        return history;
    }

    @Test
    public void aSpecialTopicReopensWithItsTabs() {
        SpecialDetailActivity topic = Screens.follow(reopen(1), SpecialDetailActivity.class);
        Settle.until("the topic", () -> "公司法修订专题".contentEquals(((TextView) topic.findViewById(R.id.tvTitle)).getText()));
        // The ViewPager adapter's count is the number of tabs.
        assertEquals(4, ((ViewPager) topic.findViewById(R.id.viewpager)).getAdapter().getCount());
        Settle.until("the topic's news", () -> Screens.shows(topic, "新修订公司法正式施行") && Screens.shows(topic, "公司法修订对股东出资的影响"));
        // This title belongs to the 订阅 news feed but not to this topic, so its absence shows that
        // the news tab is filtered to the topic.
        assertFalse(Screens.shows(topic, "最高法发布民法典合同编司法解释"));
        closesFromItsHead(topic);
    }

    /** No bar covers the topic's own head; its back closes the topic. */
    private static void closesFromItsHead(AppCompatActivity topic) {
        assertNull(topic.getSupportActionBar());
        Screens.click(topic, R.id.back_btn);
        // isFinishing becomes true once the back button's handler has called finish.
        assertTrue(topic.isFinishing());
    }

    @Test
    public void aTopicsViewpointShowsTheUnpaidUserTheBuyPromptAndAMemberItsText() {
        SpecialDetailActivity topic = Screens.follow(reopen(1), SpecialDetailActivity.class);
        Settle.until("the topic", () -> "公司法修订专题".contentEquals(((TextView) topic.findViewById(R.id.tvTitle)).getText()));
        // Starts from the decor view so the tab strip is searched too. tap climbs from the title's
        // text view to its first clickable ancestor, the tab.
        SubscriptionScreens.tap(topic.getWindow().getDecorView(), "各方观点");
        Settle.until("the topic's viewpoints", () -> Screens.shows(topic, "股东出资加速到期的适用"));
        RecyclerView points = null;
        // Keeps the recyclerview of the last SpecialNewsReadingFragment in the manager's list. If
        // none is attached, points stays null and the first tap in viewpoint fails.
        for (Fragment f : topic.getSupportFragmentManager().getFragments()) {
            points = f instanceof SpecialNewsReadingFragment ? f.getView().findViewById(R.id.recyclerview) : points;
        }

        // First opening happens while the seed user is not a member, so flContainer holds the
        // visible buy prompt.
        MajorcasePointDetailActivity point = viewpoint(topic, points);
        assertEquals(View.VISIBLE, point.findViewById(R.id.flContainer).getVisibility());
        assertTrue(Screens.shows(point, "开通会员后查看全文"));
        Screens.click(point, R.id.btn_buy);
        // The buy button must start PersonalBuyInfoActivity from the viewpoint.
        Screens.follow(point, PersonalBuyInfoActivity.class);

        // Makes the seed user a member in the backend. The viewpoint is then opened again from the
        // topic, which is still open beneath, so a fresh load reads the new membership.
        backend.member(Screens.SEED_USER);
        assertEquals(View.GONE, viewpoint(topic, points).findViewById(R.id.flContainer).getVisibility());
    }

    /** Opens the list's first viewpoint, and lets its page finish loading as the WebView reports it on a device (the host loads no page). */
    private static MajorcasePointDetailActivity viewpoint(SpecialDetailActivity topic, RecyclerView points) {
        // Taps ll_root_view of the row at adapter position 1.
        Screens.clickItem(points, 1, R.id.ll_root_view);
        MajorcasePointDetailActivity point = Screens.follow(topic, MajorcasePointDetailActivity.class);
        WebView page = point.findViewById(R.id.webView);
        // Waits until the head title is filled from the viewpoint's detail, so onPageFinished runs
        // after that data is in.
        Settle.until("the viewpoint", () -> ((TextView) point.findViewById(R.id.title_name_text_head)).length() > 0);
        // getWebViewClient returns the client the activity set on its WebView, so the activity's
        // own finish handler runs here.
        shadowOf(page).getWebViewClient().onPageFinished(page, "");
        // Advances the main looper by 300 ms so that work delayed by the finish handler runs
        // before the caller checks visibility.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return point;
    }

    @Test
    public void aHotCaseTopicReopensWithItsTabs() {
        MainMajorcaseMoreDetailActivity topic = Screens.follow(reopen(2), MainMajorcaseMoreDetailActivity.class);
        Settle.until("the topic", () -> "某平台数据泄露事件".contentEquals(((TextView) topic.findViewById(R.id.tv_title)).getText()));
        // The hot-case topic has four tabs as well.
        assertEquals(4, ((ViewPager) topic.findViewById(R.id.viewpager)).getAdapter().getCount());
        Settle.until("the topic's news", () -> Screens.shows(topic, "数据出境安全评估办法解读"));
        // A title from the special topic's news; its absence shows that this news tab lists only
        // the hot case's items.
        assertFalse(Screens.shows(topic, "新修订公司法正式施行"));
        closesFromItsHead(topic);
    }
}
