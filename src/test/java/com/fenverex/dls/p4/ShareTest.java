package com.fenverex.dls.p4;

import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J33: the share sheet of a content item — WeChat without the WeChat app, and copying the link. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private ShareCommonFragment open(FragmentActivity host, String type) {
        ShareCommonFragment sheet = ShareCommonFragment.newInstance("中华人民共和国民法典", "为了保护民事主体的合法权益",
                "", "https://www.company.example/laws/law-1002", "law-1002", type);
        sheet.show(host.getSupportFragmentManager(), "fragment");
        host.getSupportFragmentManager().executePendingTransactions();
        return sheet;
    }

    @Test
    public void weChatShareTellsThatWeChatIsMissing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareCommonFragment sheet = open(host, "laws");
        View root = sheet.getView();
        root.findViewById(R.id.ll_bottom_wechat).performClick();
        // the share runs on its own thread while the sheet closes; let it run before the main
        // looper takes the sheet down, as a device's main thread would
        Settle.sleep(500);
        Settle.until("the share ran", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void copyPutsTheLinkOnTheClipboard() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareCommonFragment sheet = open(host, "TYPE_PROMOTE_TWO");
        View copy = sheet.getView().findViewById(R.id.ll_bottom_copy);
        assertEquals(View.VISIBLE, copy.getVisibility());
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.company.example/laws/law-1002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
