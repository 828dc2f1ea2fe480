/*
 * Drives a billing request through the app's screens against the Backend rule. bill() signs member
 * 10001 in, goes through the inbox's new-request chooser to the billing form, fills the form
 * through two pickers and submits it. Each test then reads the stored workflow out of
 * backend.store() and polls it while clicking through the request's detail, whose agree button
 * opens one step screen per stage: invoice data, issued invoice and payment. Robolectric does not
 * carry activity results between screens, so pick and returnTo hand each result back, and
 * Settle.until waits for the asynchronous loads.
 */
package com.fenverex.dls.office;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.dialogView;
import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.approval.view.billing.BillingContentAddActivity;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.widget.ApplyEditText;
import com.fenverex.dls.widget.ApplyTextDownView;
import com.fenverex.dls.testing.Backend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A billing request for a contract's payment node, sent to its handler and shown in the to-do list. */
@RunWith(RobolectricTestRunner.class)
public class BillingRequestTest {
    /**
     * The rule is an instance field, so JUnit builds a new Backend for each test method, and each
     * test reads and waits on its own backend.store().
     */
    @Rule
    public final Backend backend = new Backend();

    /** Opens the picker the row starts, taps its first entry, confirms and hands the result back. */
    static void pick(Activity form, int row, int list, int tap, String keyword) {
        click(form, row);
        Intent pick = next(form);
        Activity picker = open(pick);
        // With no keyword the picker's full list is used, so that list must already hold exactly
        // one entry for the wait below to end.
        if (keyword != null) {
            EditText search = view(picker, R.id.search_input);
            search.setText(keyword);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        RecyclerView rows = view(picker, list);
        // The wait ends only at exactly one entry, so the keyword must narrow the list to a single
        // row; a search that matches two rows never satisfies it.
        until("the picker's entries", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // tap names the child view inside row 0 that takes the click, so each picker passes its
        // own id.
        clickItem(rows, 0, tap);
        click(picker, R.id.tv_rightSubmit);
        // The result code and intent are read after submit, so they hold what the submit set;
        // receiveResult then runs the form's onActivityResult with them.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The member 10001 bills 陈明's payment node from the inbox's new-request chooser; the inbox. */
    private FragmentActivity bill() {
        backend.member("10001");
        OfficeScreens.signIn(backend.store(), "10001");
        FragmentActivity inbox = open(OfficeScreens.openModule(4));
        click(inbox, R.id.tab_content_layout);
        Activity chooser = open(next(inbox));
        // The chooser's third entry leads to the billing form; ConflictCheckTest takes the first
        // entry of the same chooser.
        click(chooser, R.id.third_layout_title_bar);
        Activity form = open(next(chooser));

        // The search for 陈明 narrows the client list to one row; the second pick needs no keyword
        // because its list must already hold exactly one payment node.
        pick(form, R.id.record_two, R.id.recycler_view, R.id.content_row, "陈明");
        pick(form, R.id.record_three, R.id.recycler_view_2, R.id.content, null);
        String amount = ((EditText) view(form, R.id.edit_text)).getText().toString();
        // The amount is filled in from the picked node, and commas are stripped so that both 20000
        // and 20,000.00 pass.
        assertTrue(amount, amount.replace(",", "").startsWith("20000"));
        click(form, R.id.list_layout_record_form);
        // A finishing form is the only sign checked here that the submit went through; the callers
        // read the stored workflow.
        assertTrue(form.isFinishing());
        return inbox;
    }

    @Test
    public void aPaymentNodeIsBilledAndWaitsForItsHandler() {
        FragmentActivity inbox = bill();
        // The test takes the first workflow with businessType 2 as the new request and keeps
        // polling this same JsonObject, so later waits see step changes only if the backend
        // updates that object in place.
        JsonObject request = backend.store().filter("workflows", w -> w.get("businessType").getAsInt() == 2).get(0);
        assertEquals("n3", request.get("nodeId").getAsString());
        assertEquals("10001", request.getAsJsonArray("stages").get(0).getAsJsonObject().get("who").getAsString());

        RecyclerView todo = StampApplicationTest.tab(inbox, 0);
        // Two to-do entries are expected, and row 0 is opened as the new request.
        until("the billing request in the to-do list", () -> todo.getAdapter().getItemCount() == 2);
        clickItem(todo, 0);
        FragmentActivity detail = open(next(inbox));
        until("the request's node", () -> shows(detail, "代理费"));

        // the handler agrees; the applicant writes the invoice data
        click(detail, R.id.tv_agree);
        // null answers the confirm dialog without a comment, as every confirm call in this file
        // does.
        StampApplicationTest.confirm(detail, null);
        until("the approval", () -> request.get("step").getAsInt() == 1);
        // Once the request is approved, the same agree button opens the invoice screen for step 1;
        // stepScreen keeps clicking until that screen starts.
        Intent toInvoice = stepScreen(detail);
        FragmentActivity invoice = open(toInvoice);
        click(invoice, R.id.mTxt10);
        click(dialogView(dialog(invoice), R.id.labelTwo));
        click(invoice, R.id.mTxt9);
        DialogFragment types = dialog(invoice);
        ((com.cncoderx.wheelview.WheelView) dialogView(types, R.id.wheelView)).setCurrentIndex(2, false);
        click(dialogView(types, R.id.labelTwo));
        ((ApplyEditText) view(invoice, R.id.et4)).setRightContent("陈明");
        // On each step screen, tvEndTime submits and confirm answers the dialog it raises.
        click(invoice, R.id.tvEndTime);
        StampApplicationTest.confirm(invoice, null);
        until("the invoice data", () -> request.get("step").getAsInt() == 2);
        assertEquals("陈明", request.getAsJsonObject("invoiceInfo").get("name").getAsString());
        // The detail gets the invoice screen's result before stepScreen clicks agree again for
        // step 2.
        returnTo(detail, toInvoice, invoice);

        // the handler issues the invoice; the applicant confirms the payment
        Intent toIssue = stepScreen(detail);
        FragmentActivity issued = open(toIssue);
        ((ApplyEditText) view(issued, R.id.et)).setRightContent("FP2024001");
        // mTvRecord opens the date dialog, which is confirmed without choosing a day, so the
        // dialog's initial date is used.
        click(issued, R.id.mTvRecord);
        click(dialogView(dialog(issued), R.id.calendar_confirm));
        click(issued, R.id.tvEndTime);
        StampApplicationTest.confirm(issued, null);
        until("the invoice", () -> request.get("step").getAsInt() == 3);
        assertEquals("FP2024001", request.getAsJsonObject("invoiceInfo").get("invoiceNo").getAsString());
        returnTo(detail, toIssue, issued);

        FragmentActivity paid = open(stepScreen(detail));
        ((ApplyEditText) view(paid, R.id.et)).setRightContent("20000");
        click(paid, R.id.mTvRecord);
        click(dialogView(dialog(paid), R.id.calendar_confirm));
        click(paid, R.id.tvEndTime);
        StampApplicationTest.confirm(paid, null);
        // The payment is the last stage: the workflow's status turns to 1, and actualAmount holds
        // the typed 20000 as a number.
        until("the payment", () -> request.get("status").getAsInt() == 1);
        assertEquals(20000, request.get("actualAmount").getAsDouble(), 0.001);
    }

    @Test
    public void theApplicantRevokesTheRequest() {
        FragmentActivity inbox = bill();
        RecyclerView mine = StampApplicationTest.tab(inbox, 3);
        // newest first, above the seeded contract approval w2
        until("my requests", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 2);
        clickItem(mine, 0);
        FragmentActivity detail = open(next(inbox));
        until("the request's node", () -> shows(detail, "代理费"));
        JsonObject request = backend.store().filter("workflows", w -> w.get("businessType").getAsInt() == 2).get(0);

        click(detail, R.id.tv_more);
        // The revoke goes through the popup entry tv_risk_ignore, and status 3 below is the
        // revoked state.
        OfficeScreens.clickInPopup(R.id.tv_risk_ignore);
        StampApplicationTest.confirm(detail, null);
        until("the revoke", () -> request.get("status").getAsInt() == 3);
        TextView result = view(detail, R.id.tv_approve_result);
        // The status line is compared with the app's approval_cancel string rather than with a
        // literal.
        until("the reloaded status line", () -> detail.getString(R.string.approval_cancel).equals(result.getText().toString()));
    }

    @Test
    public void aPaymentAmountOfOnlyAPointIsRefused() {
        // A bare Activity serves only as the launcher's context, so the payment screen opens with
        // no inbox or detail before it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BillingContentAddActivity.Launcher.start(from, "w9", 3, 702);
        FragmentActivity paid = open(next(from));
        ((ApplyEditText) view(paid, R.id.et)).setRightContent(".");
        click(paid, R.id.mTvRecord);
        click(dialogView(dialog(paid), R.id.calendar_confirm));
        click(paid, R.id.tvEndTime);
        assertEquals("请输入到款金额", Screens.toast());
    }

    /** The applicant's invoice form of a billed request, once its handler has agreed. */
    private FragmentActivity invoiceForm() {
        // Follows the first test's path up to the handler's approval, so each invoice test starts
        // on a fresh step-1 screen.
        FragmentActivity inbox = bill();
        JsonObject request = backend.store().filter("workflows", w -> w.get("businessType").getAsInt() == 2).get(0);
        RecyclerView todo = StampApplicationTest.tab(inbox, 0);
        until("the billing request in the to-do list", () -> todo.getAdapter().getItemCount() == 2);
        clickItem(todo, 0);
        FragmentActivity detail = open(next(inbox));
        until("the request's node", () -> shows(detail, "代理费"));
        click(detail, R.id.tv_agree);
        StampApplicationTest.confirm(detail, null);
        until("the approval", () -> request.get("step").getAsInt() == 1);
        return open(stepScreen(detail));
    }

    @Test
    public void aSpecialInvoiceTakesAnEighteenCharacterTaxNumber() {
        FragmentActivity invoice = invoiceForm();
        JsonObject request = backend.store().filter("workflows", w -> w.get("businessType").getAsInt() == 2).get(0);
        click(invoice, R.id.mTxt10);
        click(dialogView(dialog(invoice), R.id.labelTwo));
        click(invoice, R.id.mTxt9);
        // The type dialog is confirmed without moving the wheel, so the wheel's initial entry is
        // used; the test name treats that entry as the special invoice.
        click(dialogView(dialog(invoice), R.id.labelTwo));
        ((ApplyEditText) view(invoice, R.id.et4)).setRightContent("陈明个体工作室");
        ((ApplyEditText) view(invoice, R.id.et8)).setRightContent("92310101MA1K00001X");
        click(invoice, R.id.tvEndTime);
        StampApplicationTest.confirm(invoice, null);
        until("the invoice data", () -> request.get("step").getAsInt() == 2);
        assertEquals("92310101MA1K00001X", request.getAsJsonObject("invoiceInfo").get("taxNo").getAsString());
    }

    @Test
    public void theInvoiceTypePickerConfirmedAgainKeepsTheType() {
        FragmentActivity invoice = invoiceForm();
        click(invoice, R.id.mTxt9);
        DialogFragment types = dialog(invoice);
        ((com.cncoderx.wheelview.WheelView) dialogView(types, R.id.wheelView)).setCurrentIndex(2, false);
        click(dialogView(types, R.id.labelTwo));
        // Reopening the picker and confirming without touching the wheel must keep the index 2
        // type, so the dialog must start at the last chosen entry and not at its first.
        click(invoice, R.id.mTxt9);
        click(dialogView(dialog(invoice), R.id.labelTwo));
        assertEquals("个人发票", ((ApplyTextDownView) view(invoice, R.id.mTxt9)).getRightContent());
    }

    /** The screen the detail's agree button opens for the current step, once the detail shows that step. */
    private static Intent stepScreen(FragmentActivity detail) {
        // Agree is clicked inside the wait because the detail may still be loading the new step;
        // each retry clicks again until a started activity is pending.
        until("the next step's screen", () -> {
            click(detail, R.id.tv_agree);
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        // next then takes the intent that peekNextStartedActivity only looked at.
        return next(detail);
    }

    /** Hands the finished step screen's result back to the detail, as the system does. */
    private static void returnTo(FragmentActivity detail, Intent started, Activity step) {
        shadowOf(detail).receiveResult(started, shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
        // quiet lets the detail finish the work the result starts before the caller clicks agree
        // again.
        Settle.quiet();
    }
}
