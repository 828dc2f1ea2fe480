package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The share sheet of a case result row — WeChat without the WeChat app; no link to copy outside promotions. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void weChatShareTellsThatWeChatIsMissing() {
        Activity results = CaseDetailTest.caseResults(backend);
        LawTab.tap(results.getWindow().getDecorView(), "分享");
        ShareCommonFragment sheet = (ShareCommonFragment) Screens.dialog((FragmentActivity) results);
        assertEquals("https://www.company.example/case/case-2001", sheet.link);
        View root = sheet.getView();
        assertEquals(View.GONE, root.findViewById(R.id.ll_bottom_copy).getVisibility());

        LawTab.press(root, "微信");
        // the share runs on its own thread while the sheet closes; let it run before the main
        // looper takes the sheet down, as a device's main thread would
        Settle.sleep(500);
        Settle.until("the share ran", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isAdded());
    }
}
