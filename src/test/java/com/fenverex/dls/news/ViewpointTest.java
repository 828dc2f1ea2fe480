/*
 * Opens 订阅's 观点 page, waits for its four viewpoint rows and works with the first row. The tests
 * open its detail, send the page's load signal through the JavaScript bridge, collect it with its
 * collect flag nulled in the store, and follow its account from the row. The follow test then
 * switches to the 关注 page, found as the child fragment tagged pointFocusFragment, and expects
 * exactly that account's two viewpoints in order.
 */
package com.fenverex.dls.news;

import static com.fenverex.dls.news.SubscriptionScreens.count;
import static com.fenverex.dls.news.SubscriptionScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.subscribe.majorcase.MajorcasePointDetailActivity;
import com.google.gson.JsonNull;
import java.time.Duration;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A row of 订阅's 观点 page opens the viewpoint; following its account from the row puts the account's viewpoints on the 关注 page. */
@RunWith(RobolectricTestRunner.class)
public class ViewpointTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aViewpointRowOpensTheViewpoint() {
        View page = SubscriptionScreens.subscriptions("观点");
        // count reads recycler_view's adapter item count; four is the seeded total of viewpoints.
        Settle.until("the viewpoints", () -> count(page, R.id.recycler_view) == 4);
        // Row 0 is the viewpoint whose title the detail's head must then show.
        Screens.clickItem(page.findViewById(R.id.recycler_view), 0);
        MajorcasePointDetailActivity point = Screens.follow((Activity) page.getContext(), MajorcasePointDetailActivity.class);
        Settle.until("the viewpoint", () -> "公司法修订后的董事责任".contentEquals(((TextView) point.findViewById(R.id.title_name_text_head)).getText()));
    }

    @Test
    public void thePageSayingItHasLoadedLeavesTheViewpointRunning() throws Exception {
        View page = SubscriptionScreens.subscriptions("观点");
        Settle.until("the viewpoints", () -> count(page, R.id.recycler_view) == 4);
        Screens.clickItem(page.findViewById(R.id.recycler_view), 0);
        MajorcasePointDetailActivity point = Screens.follow((Activity) page.getContext(), MajorcasePointDetailActivity.class);
        Settle.until("the viewpoint", () -> "公司法修订后的董事责任".contentEquals(((TextView) point.findViewById(R.id.title_name_text_head)).getText()));

        // The bridge is the object registered on the detail's WebView under the name
        // JavaScriptInterface, taken from Robolectric's shadow.
        MajorcasePointDetailActivity.WebJsInterface bridge = (MajorcasePointDetailActivity.WebJsInterface) shadowOf((WebView) point.findViewById(R.id.webView)).getJavascriptInterface("JavaScriptInterface");
        // Sends the load signal both as a direct onSuccess call and as an actionClick whose JSON
        // event is onSuccess.
        assertNull(Screens.fromPage(bridge::onSuccess));
        assertNull(Screens.fromPage(() -> bridge.actionClick("{\"event\":\"onSuccess\"}")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the timers they start run out
        // Work posted by those timers runs here, inside the test, before it ends.
        Settle.quiet();
    }

    @Test
    public void collectingAViewpointWhoseReplyLacksTheCollectFlagOpensTheFolderChoice() {
        // Gson's add replaces any existing member, so v1's collect becomes a JSON null rather than
        // a boolean in the detail reply.
        backend.store().find("newsViewpoints", "id", "v1").add("collect", JsonNull.INSTANCE);
        View page = SubscriptionScreens.subscriptions("观点");
        Settle.until("the viewpoints", () -> count(page, R.id.recycler_view) == 4);
        Screens.clickItem(page.findViewById(R.id.recycler_view), 0);
        MajorcasePointDetailActivity point = Screens.follow((Activity) page.getContext(), MajorcasePointDetailActivity.class);
        Settle.until("the viewpoint", () -> "公司法修订后的董事责任".contentEquals(((TextView) point.findViewById(R.id.title_name_text_head)).getText()));
        Screens.click(point, R.id.iv_news_collect);
        // A fragment under the tag "fragment" is the folder choice that the collect tap opened.
        assertNotNull(point.getSupportFragmentManager().findFragmentByTag("fragment"));
    }

    @Test
    public void followingAnAccountPutsItsViewpointsOnTheFollowedPage() {
        View page = SubscriptionScreens.subscriptions("观点");
        Settle.until("the viewpoints", () -> count(page, R.id.recycler_view) == 4);
        // Taps btn_follow inside row 0 rather than the row itself, so no detail opens.
        Screens.clickItem(page.findViewById(R.id.recycler_view), 0, R.id.btn_follow); // 公司法前沿
        // The store's follows list grows to one when the follow request reaches the backend.
        Settle.until("the follow", () -> backend.store().list("follows").size() == 1);

        SubscriptionScreens.tap(page, "关注");
        // findFragment returns the fragment whose view is the 观点 page. Its child manager holds the
        // 关注 page under the tag pointFocusFragment.
        View followed = FragmentManager.findFragment(page).getChildFragmentManager().findFragmentByTag("pointFocusFragment").getView();
        Settle.until("the followed accounts' viewpoints", () -> count(followed, R.id.recycler_view) == 2);
        // Both titles are that account's viewpoints, in the order the list lays them out.
        assertEquals(List.of("公司法修订后的董事责任", "股东出资加速到期的适用"), texts(followed, R.id.recycler_view, R.id.title_text_view));
    }
}
