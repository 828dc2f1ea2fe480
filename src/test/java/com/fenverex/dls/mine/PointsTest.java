package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.mine.ScoreChangeActivity;
import com.fenverex.dls.ui.my.userinfo.ModifyUserInfoActivity;
import com.fenverex.dls.ui.my.view.MyInfoActivity;
import com.fenverex.dls.ui.my.view.vip.ChangeHistoryActivity;
import com.fenverex.dls.ui.my.view.vip.CommonHistoryFragment;
import com.fenverex.dls.ui.my.view.vip.VipCenterActivity;
import com.fenverex.dls.ui.my.view.vip.VipChangeActivity;
import com.fenverex.dls.ui.my.view.vip.VipChangedActivity;
import com.fenverex.dls.ui.my.view.vip.VipChangedDaysActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 我的's 积分兑换 — the daily sign-in, once a day; a membership gift, refused without its points and, with
 * them, exchanged from the gift's name, then a book; each result screen says 兑换成功 and closes on a tap; the
 * points history, all records, then the gained and the spent tab; the VIP centre's header after a name change
 * made from its avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void dailySignInFromThePointsScreenAddsItsPointsOncePerDay() {
        ScoreChangeActivity screen = MineScreens.tap(MineScreens.main("我的"), R.id.score_change, ScoreChangeActivity.class);
        TextView total = screen.findViewById(R.id.scoreView);
        RecyclerView tasks = screen.findViewById(R.id.listView);
        Settle.until("the total", () -> total.getText().toString().startsWith("积分剩余"));
        int before = Integer.parseInt(total.getText().toString().replace("积分剩余 ", ""));
        Screens.click(signInButton(tasks));
        Settle.until("the new total", () -> total.getText().toString().equals("积分剩余 " + (before + 5)));
        Settle.quiet();

        // the task list now shows the day signed, and its tap sends nothing
        TextView done = signInButton(tasks);
        assertEquals("已完成", done.getText().toString());
        long sent = backend.requests().stream().filter(r -> r.endsWith("/points/pointsTask")).count();
        Screens.click(done);
        assertEquals(sent, backend.requests().stream().filter(r -> r.endsWith("/points/pointsTask")).count());
        assertEquals("积分剩余 " + (before + 5), total.getText().toString());
    }

    @Test
    public void aMembershipGiftNeedsItsPointsAndMakesTheUserAMemberUntilTheNewDate() {
        MainActivity main = MineScreens.main("我的");
        ScoreChangeActivity score = MineScreens.tap(main, R.id.score_change, ScoreChangeActivity.class);
        Screens.click(score, R.id.powerView);
        Screens.clickItem(score.findViewById(R.id.powerListView), 0, R.id.operate); // 会员7天, with the seed's 0 points
        VipChangeActivity refused = Screens.follow(score, VipChangeActivity.class);
        Settle.until("the gift", () -> Screens.shows(refused, "您的积分不足以兑换该产品"));
        Screens.click(refused, R.id.commit_view);
        assertFalse(backend.served("POST", "points/exchangePoints"));

        backend.store().find("points", "userId", Screens.SEED_USER).addProperty("balance", 180);
        VipCenterActivity.start(main); // as its opener (a search result's VIP entry) starts it
        VipCenterActivity centre = Screens.follow(main, VipCenterActivity.class);
        // its avatar opens the profile; the name changed there shows in its header
        MyInfoActivity info = MineScreens.tap(centre, R.id.photo_view, MyInfoActivity.class);
        Settle.until("the profile", () -> "张律师".equals(info.getBinding().seventhInfoItem.getRightText()));
        Screens.click(info.getBinding().seventhInfoItem.getBinding().clickView);
        ModifyUserInfoActivity name = Screens.follow(info, ModifyUserInfoActivity.class);
        Screens.type(name.getBinding().searchInput, "张伟");
        Screens.click(name.getBinding().titleView.tvRightSubmit);
        Settle.until("the new name", () -> "张伟".contentEquals(((TextView) centre.findViewById(R.id.name_view)).getText()));
        VipChangeActivity change = exchange(centre, 0, "会员7天", "-60积分，剩余120");
        VipChangedDaysActivity days = Screens.follow(change, VipChangedDaysActivity.class);
        assertTrue(Screens.shows(days, "兑换成功"));
        Screens.click(days, R.id.relative_container);
        assertTrue(days.isFinishing());

        // another gift opens the gift screen, with its picture
        Settle.until("the points left", () -> centre.pointsNum == 120);
        VipChangeActivity book = exchange(centre, 2, "法律书籍一本", "-120积分，剩余0");
        VipChangedActivity done = Screens.follow(book, VipChangedActivity.class);
        assertTrue(Screens.shows(done, "兑换成功"));
        assertNotNull(done.getBinding().imageView.getDrawable());
        Screens.click(done, R.id.image_container);
        assertTrue(done.isFinishing());

        MainActivity mine = MineScreens.main("我的");
        String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(MineScreens.user(backend).get("expireTime").getAsLong()));
        Settle.until("the membership", () -> (until + " 到期").contentEquals(((TextView) mine.findViewById(R.id.tv_expire_time)).getText()));
        assertTrue(MineScreens.user(backend).get("expireTime").getAsLong() > System.currentTimeMillis() + 6L * 24 * 3600 * 1000);
    }

    @Test
    public void historyTabsSplitGainedFromSpentPoints() {
        Screens.signIn();
        android.app.Activity host = Screens.host();
        ChangeHistoryActivity.start(host); // as the VIP centre's 兑换记录 opens it
        ChangeHistoryActivity history = Screens.follow(host, ChangeHistoryActivity.class);
        assertEquals("兑换法律书籍一本\n意见反馈\n注册赠送", shown(history.allFragment));

        Screens.click(history, R.id.get_view);
        assertEquals("意见反馈\n注册赠送", shown(history.getFragment));

        Screens.click(history, R.id.pay_view);
        assertEquals("兑换法律书籍一本", shown(history.payFragment));
        assertTrue(history.allFragment.isHidden());
        assertFalse(history.payFragment.isHidden());
    }

    /** Turned (recreated), the history shows one list in its container, not the old one under a new one. */
    @Test
    public void aTurnedHistoryShowsOneList() {
        Screens.signIn();
        ChangeHistoryActivity history = Robolectric.buildActivity(ChangeHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeHistoryActivity.class)).setup().recreate().get();
        Settle.quiet();
        assertEquals(1L, history.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.container).count());
    }

    /** Taps the gift's name in the VIP centre and 立即兑换 on the exchange screen it opens, showing the cost. */
    private VipChangeActivity exchange(VipCenterActivity centre, int row, String gift, String cost) {
        RecyclerView gifts = centre.findViewById(R.id.change_list_view);
        Settle.until("the gifts", () -> gifts.getAdapter().getItemCount() == 3);
        View name = Screens.findText(Screens.row(gifts, row), gift);
        while (!name.isClickable()) {
            name = (View) name.getParent(); // a tap on the name goes to the gift it belongs to
        }
        Screens.click(name);
        VipChangeActivity change = Screens.follow(centre, VipChangeActivity.class);
        Settle.until("the exchange", () -> Screens.shows(change, cost));
        long sent = backend.requests().stream().filter(r -> r.endsWith("points/exchangePoints")).count();
        Screens.clickText(change.getWindow().getDecorView(), "立即兑换");
        Settle.until("the exchange sent", () -> backend.requests().stream().filter(r -> r.endsWith("points/exchangePoints")).count() > sent);
        Settle.quiet();
        return change;
    }

    /** The sign-in task's button, once the task list shows its rows. */
    private static TextView signInButton(RecyclerView tasks) {
        Settle.until("the tasks", () -> tasks.getAdapter().getItemCount() > 0);
        for (int i = 0; i < tasks.getAdapter().getItemCount(); i++) {
            View row = Screens.row(tasks, i);
            if (Screens.texts(row).contains("每日签到")) {
                return row.findViewById(R.id.operate);
            }
        }
        throw new AssertionError("no sign-in task");
    }

    /** The titles the tab's list shows, newest first. */
    private static String shown(CommonHistoryFragment tab) {
        Settle.until("the tab's records", () -> tab.adapter != null && tab.adapter.getItemCount() > 0);
        RecyclerView list = (RecyclerView) tab.rootView.findViewById(R.id.list_view);
        Screens.row(list, 1);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_change_name_view);
            if (name != null) {
                titles.append(titles.length() > 0 ? "\n" : "").append(name.getText());
            }
        }
        return titles.toString();
    }
}
