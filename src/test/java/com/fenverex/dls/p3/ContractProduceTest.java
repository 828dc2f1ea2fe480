package com.fenverex.dls.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.util2.ActivityTracker;
import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.fragment.ProduceHistoryFragment;
import com.fenverex.dls.ui.evmenex.view.ContractProduceActivity;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J21: a generated contract reopened from its history tab: the contract tool loads its page for
 * the user and that session, and does what the page asks (here: copy the text).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContractProduceTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aContractFromTheHistoryOpensInTheContractTool() throws ReflectiveOperationException {
        ActivityTracker.Companion.setApplication(ApplicationProvider.getApplicationContext());
        UserSession.setUserToken("seed-token-10001");
        UserSession.setCoripId("10001");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProduceHistoryFragment history = ProduceHistoryFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        RecyclerView list = history.getView().findViewById(R.id.list_items);
        Settle.until("the contract history", () -> row(list) != null);

        row(list).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ContractProduceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("produce-1", opened.getStringExtra("INTENT_ID"));

        ContractProduceActivity tool = Robolectric.buildActivity(ContractProduceActivity.class, opened).setup().get();
        WebView web = tool.findViewById(R.id.web_view);
        Settle.until("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.contract-service.example/h5/data/contract-generation")
                && url.contains("seed-token-10001") && url.contains("produce-1"));

        Object bridge = shadowOf(web).getJavascriptInterface("AndroidNativeApi");
        Method copy = bridge.getClass().getMethod("copyText", String.class);
        copy.invoke(bridge, "第一条 标的物");
        Settle.quiet();
        ClipboardManager clip = (ClipboardManager) tool.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一条 标的物", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The first history row (its clickable body), or null before the list is in. */
    private static android.view.View row(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View v = list.getChildAt(i).findViewById(R.id.item_common_history_itemView);
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
