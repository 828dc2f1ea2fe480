/*
 * Drives the 订阅 tab's news list against the Backend rule's seeded data, opening the first row's
 * article and checking its title, author, more-sheet actions and poster. Each test first waits
 * until the list's adapter holds six rows, then taps row 0 and follows the detail activity started
 * from the main screen. The second test removes article n1 from the store before the tap, so the
 * detail arrives without content and its actions have nothing to act on. The third calls the
 * detail's JavaScript bridge by hand, the way the page's script would.
 */
package com.fenverex.dls.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.fenverex.dls.R;
import com.fenverex.dls.aitools.Web;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity;
import com.fenverex.dls.ui.subscribe.lawnews.LawnewsPosterActivity;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A row of 订阅's news opens the article, which the stand-in serves, and its poster. */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Backend,
     * and store edits such as the removal in the second test do not carry over.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aNewsRowOpensItsArticle() {
        View tab = SubscriptionScreens.subscriptions(null);
        // Waits on the adapter's item count rather than on laid-out children, so the feed request
        // has returned before row 0 is tapped.
        Settle.until("the news", () -> SubscriptionScreens.count(tab, R.id.refresh_list_view) == 6);
        Screens.clickItem(tab.findViewById(R.id.refresh_list_view), 0);
        // The tab view's context is the main activity, so the started detail is followed from
        // there.
        LawNewsDetailActivity article = Screens.follow((Activity) tab.getContext(), LawNewsDetailActivity.class);
        // The title fills in only after the detail reply arrives, hence the wait. contentEquals
        // compares the CharSequence as it stands, so a styled title still matches.
        Settle.until("the article", () -> "最高法发布民法典合同编司法解释".contentEquals(((TextView) article.findViewById(R.id.tv_news_title)).getText()));
        assertEquals("人民法院报", ((TextView) article.findViewById(R.id.tv_news_author)).getText().toString());

        // the "more" sheet's poster entry draws the article with its link's QR code
        Screens.click(article, R.id.shdz_add);
        // dialog() gives the more sheet just opened by shdz_add, and ll_bottom_haibao is its
        // poster entry.
        Screens.click(Screens.dialog().findViewById(R.id.ll_bottom_haibao));
        LawnewsPosterActivity poster = Screens.follow(article, LawnewsPosterActivity.class);
        assertEquals("最高法发布民法典合同编司法解释", ((TextView) poster.findViewById(R.id.tv_news_title)).getText().toString());
        // Only the QR image's presence is checked, not what it encodes.
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_code_img)).getDrawable());
    }

    @Test
    public void theCollectAndMoreKeysWaitForTheArticle() {
        View tab = SubscriptionScreens.subscriptions(null);
        Settle.until("the news", () -> SubscriptionScreens.count(tab, R.id.refresh_list_view) == 6);
        backend.store().remove("news", "id", "n1"); // its detail now comes back without the article
        Screens.clickItem(tab.findViewById(R.id.refresh_list_view), 0);
        LawNewsDetailActivity article = Screens.follow((Activity) tab.getContext(), LawNewsDetailActivity.class);

        // The collect tap comes while no article is loaded. No fragment under the tag "fragment"
        // means no folder choice opened; ViewpointTest finds that choice under the same tag.
        Screens.click(article, R.id.iv_news_collect);
        assertNull(article.getSupportFragmentManager().findFragmentByTag("fragment"));

        // the "more" sheet: copy link, a share channel, the poster
        Screens.click(article, R.id.shdz_add);
        Screens.click(Screens.dialog().findViewById(R.id.ll_bottom_copy));
        assertEquals("分享链接为空", Screens.toast());
        Screens.click(Screens.dialog().findViewById(R.id.ll_bottom_wechat));
        Screens.click(Screens.dialog().findViewById(R.id.ll_bottom_haibao));
        // A null next intent means that neither the share channel nor the poster entry started an
        // activity without an article.
        assertNull(Screens.next(article));
    }

    @Test
    public void thePageSayingItHasLoadedLeavesTheArticleRunning() throws Exception {
        View tab = SubscriptionScreens.subscriptions(null);
        Settle.until("the news", () -> SubscriptionScreens.count(tab, R.id.refresh_list_view) == 6);
        Screens.clickItem(tab.findViewById(R.id.refresh_list_view), 0);
        LawNewsDetailActivity article = Screens.follow((Activity) tab.getContext(), LawNewsDetailActivity.class);
        Settle.until("the article", () -> "最高法发布民法典合同编司法解释".contentEquals(((TextView) article.findViewById(R.id.tv_news_title)).getText()));

        // Robolectric's WebView shadow returns the object the detail registered under the name
        // JavaScriptInterface, so the test can call it directly.
        LawNewsDetailActivity.WebJsBridge bridge = (LawNewsDetailActivity.WebJsBridge) shadowOf(Web.find(article)).getJavascriptInterface("JavaScriptInterface");
        // The load signal is sent both ways the bridge accepts it: the direct onSuccess method
        // here, and an actionClick event whose JSON names onSuccess on the next line.
        assertNull(Screens.fromPage(bridge::onSuccess));
        assertNull(Screens.fromPage(() -> bridge.actionClick("{\"event\":\"onSuccess\"}")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // the timers they start run out
        // Work posted by those timers runs here, before the test ends, so a failure in it shows up
        // in this test.
        Settle.quiet();
    }
}
