/*
 * Runs a conflict-of-interest check, starting from the first entry of the inbox's chooser.
 * conflictForm reaches the form, pickClient fills in the client, and the check screen lists the
 * matching contracts before the request goes for approval. The tests look up the stored workflow
 * by the id extra the flow screen is started with, then poll its status. The status changes either
 * through actions on the flow screen or through the partner's to-do list, signed in as 10002.
 */
package com.fenverex.dls.office;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.type;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A conflict-of-interest check started from the approvals, run and sent for approval. */
@RunWith(RobolectricTestRunner.class)
public class ConflictCheckTest {
    @Rule
    public final Backend backend = new Backend();

    /** From the approvals' "start" button to the conflict-check form, signed in as the user. */
    static Activity conflictForm(Backend backend, String userId) {
        backend.member(userId);
        OfficeScreens.signIn(backend.store(), userId);
        Activity inbox = open(OfficeScreens.openModule(4));
        click(inbox, R.id.tab_content_layout);
        Activity chooser = open(next(inbox));
        click(chooser, R.id.first_layout_title_bar);
        return open(next(chooser));
    }

    /** Picks the client names through the client picker, as the form's client row does. */
    static void pickClient(Activity form, String name) {
        click(form, R.id.first_section_layout);
        Intent pick = next(form);
        Activity picker = open(pick);
        // The name is typed rather than chosen from a list, and submit returns it as the picker's
        // result, which is then handed back to the form.
        type(view(picker, R.id.etInput), name);
        click(picker, R.id.tv_rightSubmit);
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aCheckFindsTheClientsContractsAndWaitsForThePartner() {
        Activity form = conflictForm(backend, "10001");
        pickClient(form, "华东建材有限公司");
        type(view(form, R.id.name_input), "华东建材股权收购");

        click(form, R.id.label_3_text);
        Activity check = open(next(form));
        RecyclerView hits = view(check, R.id.conflict_list);
        // The check must find exactly two contracts that name this client.
        until("the contracts naming the client", () -> hits.getAdapter().getItemCount() == 2);

        click(check, R.id.approval_button);
        // The approval button starts the flow screen at once, and the flow intent's id extra is
        // the key used to find the stored workflow.
        Intent flowIntent = next(check);
        JsonObject request = backend.store().find("workflows", "id", flowIntent.getStringExtra("id"));
        assertEquals(0, request.get("status").getAsInt());
        // The first stage goes to 10002, the partner who clears the check later in this test.
        assertEquals("10002", request.getAsJsonArray("stages").get(0).getAsJsonObject().get("who").getAsString());
        assertEquals("华东建材股权收购", request.getAsJsonObject("conflictInterestInfo").get("projectName").getAsString());

        Activity flow = open(flowIntent);
        until("the request's flow", () -> shows(flow, "华东建材有限公司"));
        assertEquals("审批中", ((TextView) view(flow, R.id.approve_result_text)).getText().toString());

        // the partner finds no conflict from his to-do list
        OfficeScreens.signIn(backend.store(), "10002");
        FragmentActivity inbox = open(OfficeScreens.openModule(4));
        RecyclerView todo = StampApplicationTest.tab(inbox, 0);
        until("the check in the partner's to-do list", () -> todo.getAdapter() != null && todo.getAdapter().getItemCount() == 1);
        clickItem(todo, 0);
        FragmentActivity review = open(next(inbox));
        until("the check's form", () -> shows(review, "华东建材股权收购"));
        click(review, R.id.agree_button);
        // Unlike the billing tests, this confirm carries a comment.
        StampApplicationTest.confirm(review, "经检查无利冲");
        until("the cleared check", () -> request.get("status").getAsInt() == 1);
    }

    @Test
    public void aRerunCheckListsItsContractsOnce() {
        Activity form = conflictForm(backend, "10001");
        pickClient(form, "华东建材有限公司");
        type(view(form, R.id.name_input), "华东建材股权收购");
        click(form, R.id.label_3_text);
        Activity check = open(next(form));
        RecyclerView hits = view(check, R.id.conflict_list);
        until("the contracts naming the client", () -> hits.getAdapter().getItemCount() == 2);

        // Rerunning the check must replace the list rather than add to it, so two hits stay two
        // and do not become four.
        click(check, R.id.refresh_view);
        // With no change in count to poll for, quiet waits for the reload to finish before the
        // count is read.
        Settle.quiet();
        assertEquals(2, hits.getAdapter().getItemCount());
    }

    @Test
    public void theApplicantRevokesTheCheckFromItsFlow() {
        Activity form = conflictForm(backend, "10001");
        pickClient(form, "陈明");
        type(view(form, R.id.name_input), "陈明劳动争议二审");
        click(form, R.id.label_3_text);
        Activity check = open(next(form));
        click(check, R.id.approval_button);
        Intent flowIntent = next(check);
        JsonObject request = backend.store().find("workflows", "id", flowIntent.getStringExtra("id"));
        FragmentActivity flow = open(flowIntent);
        until("the request's flow", () -> shows(flow, "陈明"));

        click(flow, R.id.more_button);
        OfficeScreens.clickInPopup(R.id.revokeText);
        StampApplicationTest.confirm(flow, "客户暂缓委托");
        until("the revoke", () -> request.get("status").getAsInt() == 3);
        // The flow screen reloads its status line after the revoke; contentEquals compares the
        // TextView's CharSequence without converting it first.
        until("the revoked check's status", () -> "已撤回".contentEquals(((TextView) view(flow, R.id.approve_result_text)).getText()));
    }
}
