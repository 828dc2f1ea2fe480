/*
 * Checks the rules behind the approval jobs with the Backend rule's data. The contract picker
 * shows only statuses left checked in its filter. A conflict check with no client name starts
 * nothing. A copied colleague sees w1 without its decision controls. A discard is refused until a
 * reason is typed. openRequest signs a user in, opens one inbox tab, waits for its single row and
 * opens w1's detail; 10004 reaches it from tab 2 and 10003 from tab 3.
 */
package com.fenverex.dls.office;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.dialogView;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.toast;
import static com.fenverex.dls.testing.Screens.type;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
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

/** The rules the approval jobs rest on: required fields, who may act, and what a discard needs. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalRulesTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theContractPickerListsOnlyTheChosenStatuses() {
        // Makes 10001 a member before signing in, so the steps below run as a member.
        backend.member("10001");
        OfficeScreens.signIn(backend.store(), "10001");
        FragmentActivity inbox = open(OfficeScreens.openModule(4));
        // tab_content_layout starts the chooser, and its second_layout_title_bar starts the form.
        // next returns each started intent, and open launches it.
        click(inbox, R.id.tab_content_layout);
        Activity chooser = open(next(inbox));
        click(chooser, R.id.second_layout_title_bar);
        FragmentActivity form = open(next(chooser));

        click(form, R.id.record_end);
        // The picker's intent is kept because receiveResult matches it against the form's started
        // request.
        Intent pick = next(form);
        FragmentActivity picker = open(pick);
        RecyclerView contracts = view(picker, R.id.recycler_view);
        // Three contracts appear before the filter is applied.
        until("the contracts", () -> contracts.getAdapter() != null && contracts.getAdapter().getItemCount() == 3);
        click(picker, R.id.img_icon);
        DialogFragment filter = dialog(picker);
        ((CompoundButton) dialogView(filter, R.id.filter_show_expired)).setChecked(false);
        ((CompoundButton) dialogView(filter, R.id.filter_show_signed)).setChecked(false);
        // Confirms with the expired and signed boxes unchecked, which leaves only contracts under
        // approval.
        click(dialogView(filter, R.id.filter_confirm));
        until("the contracts under approval", () -> contracts.getAdapter().getItemCount() == 1);

        // Picks row 0's content_row, then tv_rightSubmit sets the picker's result.
        clickItem(contracts, 0, R.id.content_row);
        click(picker, R.id.tv_rightSubmit);
        // The picker's result code and intent are handed to the form by hand. Settle.quiet then
        // lets the form's result handling finish before the check.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Settle.quiet();
        assertTrue(shows(form, "陈明劳动争议代理合同"));
    }

    @Test
    public void aConflictCheckWithoutAClientIsNotRun() {
        // Builds the conflict-check form through ConflictCheckTest's helper, signed in as 10001,
        // with no client name typed.
        Activity form = ConflictCheckTest.conflictForm(backend, "10001");
        click(form, R.id.label_3_text);
        assertEquals("请输入客户名称", toast());
        // No activity starts, because the check stopped at the toast.
        assertNull(next(form));
    }

    /** The stamp request w1, opened by the user from the inbox's tab. */
    private FragmentActivity openRequest(String userId, int tab) {
        OfficeScreens.signIn(backend.store(), userId);
        FragmentActivity inbox = open(OfficeScreens.openModule(4));
        // StampApplicationTest.tab gives the list on that inbox tab.
        RecyclerView list = StampApplicationTest.tab(inbox, tab);
        until("the request", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        clickItem(list, 0);
        FragmentActivity detail = open(next(inbox));
        until("the request's form", () -> shows(detail, "陈明劳动争议立案"));
        return detail;
    }

    @Test
    public void aCopiedColleagueSeesTheRequestButCannotDecideIt() {
        // 10004 is copied on w1 and finds it on tab 2.
        FragmentActivity detail = openRequest("10004", 2);
        // isShown is false when the view or any ancestor is not visible, so the approve row and
        // the more action are both out of reach.
        assertFalse(view(detail, R.id.row_layout_one).isShown());
        assertFalse(view(detail, R.id.label_three).isShown());
    }

    @Test
    public void aDiscardNeedsAReason() {
        // 10003 finds w1 on tab 3 and can discard it.
        FragmentActivity detail = openRequest("10003", 3);
        JsonObject request = backend.store().find("workflows", "id", "w1");

        // label_three opens a popup, and its discard_btn asks for a reason in a dialog.
        click(detail, R.id.label_three);
        OfficeScreens.clickInPopup(R.id.discard_btn);
        DialogFragment reason = dialog(detail);
        // Confirms with the reason left empty.
        click(dialogView(reason, R.id.dialog_right));
        assertEquals("请输入原因", toast());
        // Status stays 0: the empty reason sent nothing.
        assertEquals(0, request.get("status").getAsInt());

        type(dialogView(reason, R.id.dialog_edit), "客户撤销委托");
        click(dialogView(reason, R.id.dialog_right));
        // Status 4 is the discarded state the store records once the reason is sent.
        until("the discard", () -> request.get("status").getAsInt() == 4);
    }
}
