package com.fenverex.dls.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenverex.dls.R;

import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.view.fission.RewardsDetailsActivity;
import com.fenverex.dls.ui.my.view.fission.WithdrawRecordActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J65: the referral rewards earned, and a withdrawal log that is still empty. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void rewardsListedAndEmptyWithdrawalLogSaysSo() {
        RewardsDetailsActivity rewards = Screens.open(RewardsDetailsActivity.class, null);
        Settle.until("the rewards", () -> rewards.getBinding().recyclerView.getAdapter().getItemCount() == 2);
        View first = Screens.row(rewards.getBinding().recyclerView, 0);
        assertEquals("李律师", text(first, R.id.vipName));
        assertEquals("399.00", text(first, R.id.vipSize));
        assertEquals("39.90", text(first, R.id.vipAccount));

        WithdrawRecordActivity log = Screens.open(WithdrawRecordActivity.class, null);
        Settle.until("the withdrawal log", () -> backend.served("GET", "activity/cashOutLog"));
        Settle.quiet();
        assertTrue(Screens.texts(log.getBinding().listHeader).contains("暂无提现记录"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
