/*
 * Drives the contract generation tool from start to finish with Robolectric against the Backend
 * rule's fake server. Each of the first three tests opens the AI history through HistoryTest's
 * helpers, picks the single seeded row on the 合同生成 tab and follows the ContractProduceActivity
 * that the click starts. They then act on the page only through Web, by reading the loaded URL and
 * calling bridge methods by name, and check the result on the clipboard, in the share sheet or in
 * a toast. The last test seeds twelve answers into the backend store, opens the chat screen and
 * pulls down, then checks that the question rows come out in the order they were asked.
 */
package com.fenverex.dls.aitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.fragment.ProduceHistoryFragment;
import com.fenverex.dls.ui.evmenex.service.QuestionModelService;
import com.fenverex.dls.ui.evmenex.view.CommonHistoryActivity;
import com.fenverex.dls.ui.evmenex.view.ContractModelActivity;
import com.fenverex.dls.ui.evmenex.view.ContractProduceActivity;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A generated contract reopened from the AI history's 合同生成 tab: the contract tool loads its
 * page for the user and that session, and does what the page asks (here: copy the text).
 */
@RunWith(RobolectricTestRunner.class)
public class ContractProduceTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aContractFromTheHistoryOpensInTheContractTool() {
        // HistoryTest.open goes through the AI tab's history icon, so the history screen starts
        // the same way a user reaches it.
        CommonHistoryActivity history = HistoryTest.open(backend);
        // The trailing 1 makes list wait until the tab's list shows exactly one row, the seeded
        // contract session.
        RecyclerView list = HistoryTest.list(history, "合同生成", ProduceHistoryFragment.class, R.id.list_items, 1);
        Screens.click(HistoryTest.rowView(list, 0, R.id.item_common_history_itemView));
        // follow takes the intent that the row click started and launches it, and that activity
        // must be a ContractProduceActivity.
        ContractProduceActivity tool = Screens.follow(history, ContractProduceActivity.class);

        String url = Web.url(tool);
        // The URL must carry the seed user's token and the clicked row's session id, which is what
        // ties the page to that user and session. Passing url as the message puts the actual value
        // in any failure.
        assertTrue(url, url.startsWith("https://www.contract-service.example/h5/data/contract-generation")
                && url.contains("seed-token-10001") && url.contains("produce-1"));

        // Web.call matches a bridge method by name and argument count, so this calls the
        // one-argument copyText with the clause text.
        Web.call(tool, "copyText", "第一条 标的物");
        ClipboardManager clip = (ClipboardManager) tool.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一条 标的物", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aGeneratedContractIsDownloadedAndHandedToTheShareSheet() throws Exception {
        CommonHistoryActivity history = HistoryTest.open(backend);
        RecyclerView list = HistoryTest.list(history, "合同生成", ProduceHistoryFragment.class, R.id.list_items, 1);
        Screens.click(HistoryTest.rowView(list, 0, R.id.item_common_history_itemView));
        ContractProduceActivity tool = Screens.follow(history, ContractProduceActivity.class);
        // The returned URL is ignored here: the call only waits until the page has loaded before
        // its bridge is used.
        Web.url(tool);

        Web.call(tool, "contractGenerateDownload",
                "{\"fileName\":\"租赁合同.pdf\",\"url\":\"https://oss.example/oss/5cb30d4d93bc883fdbeacbf54becd92a\"}");
        // "%PDF" is how every PDF file begins, so this checks that the shared file holds the bytes
        // fetched from storage, not only that a share sheet was asked for.
        assertEquals("%PDF", Screens.sharedFileHead(tool));
    }

    @Test
    public void aContractTheStorageNoLongerHoldsIsReportedNotShared() {
        CommonHistoryActivity history = HistoryTest.open(backend);
        RecyclerView list = HistoryTest.list(history, "合同生成", ProduceHistoryFragment.class, R.id.list_items, 1);
        Screens.click(HistoryTest.rowView(list, 0, R.id.item_common_history_itemView));
        ContractProduceActivity tool = Screens.follow(history, ContractProduceActivity.class);
        Web.url(tool);

        // the storage answers HTTP 404 for an address it does not know
        Web.call(tool, "contractGenerateDownload",
                "{\"fileName\":\"旧合同.pdf\",\"url\":\"https://oss.example/expired/旧合同.pdf\"}");
        // The toast is the one visible sign that the download was refused, so the test waits for
        // its exact text.
        Settle.until("the failure", () -> "下载失败，请稍后再试！".equals(Screens.toast()));
        // Drains every activity started since the tool opened, and none of them may be a chooser,
        // so a failed download never reaches the share sheet. The loop condition reads and tests
        // in one step and stops when the queue is empty.
        for (Intent started; (started = shadowOf(tool).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
    }

    /** A contract chat longer than a page, pulled down: the older questions come above the rest in the order asked. */
    @Test
    public void anOlderPageOfAContractChatGoesAboveTheNewerOne() {
        // The chat screen is opened directly below, not through the AI tab, so the user is signed
        // in here first.
        Screens.signIn();
        List<String> asked = new ArrayList<>();
        // Twelve answers, one minute apart by their date field, make the chat longer than one
        // page, so there is an older page to pull down. asked records the questions oldest first.
        for (int i = 1; i <= 12; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("sessionId", "produce-1");
            a.addProperty("question", "第" + i + "问");
            a.addProperty("answer", "第" + i + "答");
            a.addProperty("date", i * 60_000L);
            // All twelve share one sessionId, so they make up a single chat.
            backend.store().save("toolAnswers", "qaId", a);
            asked.add("第" + i + "问");
        }
        // the screen binds the answer service, as the system would hand it its binder
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), QuestionModelService.class),
                Robolectric.setupService(QuestionModelService.class).onBind(null));
        ContractModelActivity chat = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ContractModelActivity.class));
        // the screen's layout gives the drawer button and the drawer's rows no size, so they are clicked directly
        Screens.view(chat, R.id.menu_view).performClick();
        Settle.quiet();
        // Opens the drawer's first session through its origin view, which loads that session's
        // chat into model_list_view.
        Screens.row(Screens.view(chat, R.id.right_list_view), 0).findViewById(R.id.contract_session_origin_ll).performClick();
        Settle.quiet();
        XRecyclerView list = Screens.view(chat, R.id.model_list_view);
        // refresh is the pull-down action that asks for the older page, and Settle.quiet lets the
        // reply arrive and the list rebind.
        list.refresh();
        Settle.quiet();
        List<String> shown = new ArrayList<>();
        // Only rows that contain a right_content text view are collected, so rows without that
        // view add nothing to shown.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = Screens.row(list, i).findViewById(R.id.right_content);
            if (text != null) {
                shown.add(text.getText().toString());
            }
        }
        // Matching asked means all twelve questions are shown oldest first, so the older page went
        // above the newer one and not below it.
        assertEquals(asked, shown);
    }
}
