/*
 * Drives the referral screens with the Backend rule in place. The first test starts on the main
 * screen's 工作台 tab and waits for the banner. It then reaches the rewards and withdrawal screens
 * only through the JavaScript interface that the promote page registers on its WebView, calling
 * actionClick with JSON event strings as the page's buttons would. The other two tests sign in and
 * start WithdrawActivity directly with an explicit Intent, so they check the amount field and the
 * channel sheet without going through the banner.
 */
package com.fenverex.dls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.my.view.fission.HtmlPromoteActivity;
import com.fenverex.dls.ui.my.view.fission.RewardsDetailsActivity;
import com.fenverex.dls.ui.my.view.fission.WithdrawActivity;
import com.fenverex.dls.ui.my.view.fission.WithdrawRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The workbench's referral banner opens the activity page; its buttons, through the page's bridge, open the
 * rewards earned and the withdrawal, whose log is still empty.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void rewardsListedAndEmptyWithdrawalLogSaysSo() {
        MainActivity main = MineScreens.main("工作台");
        // Waiting for VISIBLE keeps the tap from landing on a banner that is not yet shown.
        Settle.until("the referral banner", () -> main.findViewById(R.id.avatar_icon).getVisibility() == View.VISIBLE);
        HtmlPromoteActivity page = MineScreens.tap(main, R.id.avatar_icon, HtmlPromoteActivity.class);
        // The WebView's shadow records the last URL handed to it, so the address the screen loads
        // is checked without any page script running.
        assertEquals("https://www.company.example/h5/dls/promote", shadowOf(page.getBinding().webView).getLastLoadedUrl());
        // the page's buttons call the bridge the screen hands it
        HtmlPromoteActivity.JsInterface bridge =
                (HtmlPromoteActivity.JsInterface) shadowOf(page.getBinding().webView).getJavascriptInterface("JavaScriptInterface");

        // actionClick takes a JSON string whose event field picks the action; onDetail leads to
        // the rewards list that the next line follows.
        bridge.actionClick("{\"event\":\"onDetail\"}");
        RewardsDetailsActivity rewards = Screens.follow(page, RewardsDetailsActivity.class);
        // Two seeded rewards are expected; in the first row the reward 39.90 is one tenth of the
        // 399.00 amount.
        Settle.until("the rewards", () -> rewards.getBinding().recyclerView.getAdapter().getItemCount() == 2);
        View first = Screens.row(rewards.getBinding().recyclerView, 0);
        assertEquals("李律师", text(first, R.id.vipName));
        assertEquals("399.00", text(first, R.id.vipSize));
        assertEquals("39.90", text(first, R.id.vipAccount));

        // The same bridge object serves the second event, because the promote page is still the
        // screen that starts the next activity.
        bridge.actionClick("{\"event\":\"onWithdraw\"}");
        WithdrawActivity withdraw = Screens.follow(page, WithdrawActivity.class);
        Screens.click(withdraw.getBinding().titleView.tvRightSubmit); // 提现记录
        WithdrawRecordActivity log = Screens.follow(withdraw, WithdrawRecordActivity.class);
        Settle.until("the withdrawal log", () -> backend.served("GET", "activity/cashOutLog"));
        // The request having been served does not mean the header is drawn yet; Settle.quiet lets
        // the pending work finish before the header texts are read.
        Settle.quiet();
        // An empty log shows up as the list header's 暂无提现记录 text, not as a row.
        assertTrue(Screens.texts(log.getBinding().listHeader).contains("暂无提现记录"));
    }

    /** A lone decimal point typed as the amount leaves 提现 off; the screen stays up. */
    @Test
    public void aLoneDecimalPointAsTheAmountKeepsWithdrawOff() {
        // This test opens the withdrawal screen directly rather than through 我的, so it signs in
        // first.
        Screens.signIn();
        WithdrawActivity withdraw = Screens.open(WithdrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        Screens.type(withdraw.getBinding().inputEdit, ".");
        // A lone "." is not a number, so backText stays disabled even though the field is not
        // empty.
        assertFalse(withdraw.getBinding().backText.isEnabled());
    }

    /** The channel row opens the channel sheet; picking 微信 there makes it the channel shown. */
    @Test
    public void channelRowOpensTheSheetAndWechatCanBePicked() {
        Screens.signIn();
        WithdrawActivity withdraw = Screens.open(WithdrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        // leftLayout is the channel row; clicking it shows a DialogFragment that Screens.dialog
        // then finds on the withdraw screen.
        Screens.click(withdraw.getBinding().leftLayout);
        DialogFragment sheet = Screens.dialog(withdraw);
        // option_one is the sheet's 微信 entry; picking it writes that name into labelTwo.
        Screens.click(Screens.dialogView(sheet, R.id.option_one));
        assertEquals("微信", withdraw.getBinding().labelTwo.getText().toString());
    }

    /**
     * Reads a TextView inside one list row, so reward rows can be compared as plain strings.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
