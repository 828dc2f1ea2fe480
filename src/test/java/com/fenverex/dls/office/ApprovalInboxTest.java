/*
 * Signs a user in on the office side, opens workbench module 4 (the approval inbox) and works with
 * stamp request w1. The tests approve it with a remark, show a passed step that names no handler,
 * and show a rejected status with its icon. Approving moves w1's step to 1 in the backend store
 * and records the typed remark in the request's second history entry. The first two tests reach
 * the detail from the inbox row; the third opens ApprovalDetailActivity directly with w1's id.
 */
package com.fenverex.dls.office;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.dialogView;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.type;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import androidx.fragment.app.Fragment;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.approval.view.ApprovalDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The approval inbox, opened from the workbench's module grid, and an approval from it. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalInboxTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aWaitingStampRequestIsApprovedFromTheInbox() {
        // Signs in as 10001, whose inbox holds w1 waiting.
        OfficeScreens.signIn(backend.store(), "10001");
        // openModule gives the intent for that grid module; open launches it as an activity.
        Activity inbox = open(OfficeScreens.openModule(4));
        RecyclerView list = view(inbox, R.id.recycler_view_2);
        // The adapter is null until the list is first filled, so it is checked before its count.
        until("the waiting request", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(Screens.shows(inbox, "授权委托书"));

        clickItem(list, 0);
        Intent detailIntent = next(inbox);
        // The row passes the request's id in the "id" extra, and the detail loads by it.
        assertEquals("w1", detailIntent.getStringExtra("id"));
        FragmentActivity detail = open(detailIntent);
        until("the request's form", () -> Screens.shows(detail, "陈明劳动争议立案"));

        // label_one is the approve action, which asks for a remark in a DialogFragment.
        click(detail, R.id.label_one);
        DialogFragment remark = dialog(detail);
        type(dialogView(remark, R.id.dialog_edit), "同意用印");
        // dialog_right confirms the remark and sends the approval.
        click(dialogView(remark, R.id.dialog_right));

        JsonObject request = backend.store().find("workflows", "id", "w1");
        // Waits until the store shows step 1, which is set only when the approval request has been
        // handled.
        until("the approval", () -> request.get("step").getAsInt() == 1);
        // History index 1 is the entry after the first one at index 0, and it carries the typed
        // remark.
        assertEquals("同意用印", request.getAsJsonArray("history").get(1).getAsJsonObject().get("comment").getAsString());
    }

    /** A passed step that names no handler still shows its status in the detail's flow. */
    @Test
    public void aPassedStepWithNoHandlerStillShowsItsStatus() {
        // Drops userId from the first history entry, so that passed step names no handler.
        backend.store().find("workflows", "id", "w1").getAsJsonArray("history").get(0).getAsJsonObject()
                .remove("userId");
        OfficeScreens.signIn(backend.store(), "10001");
        Activity inbox = open(OfficeScreens.openModule(4));
        RecyclerView list = view(inbox, R.id.recycler_view_2);
        until("the waiting request", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        clickItem(list, 0);
        FragmentActivity detail = open(next(inbox));
        until("the request's form", () -> Screens.shows(detail, "陈明劳动争议立案"));
        // The flow still labels the step (已通过) even without a handler name.
        until("the passed step's status", () -> Screens.shows(detail, "(已通过)"));
    }

    /** A rejected request shows the refuse icon beside its status. */
    @Test
    public void aRejectedRequestShowsTheRefuseIcon() {
        // Status 2 is what the detail shows as 已拒绝.
        backend.store().find("workflows", "id", "w1").addProperty("status", 2);
        OfficeScreens.signIn(backend.store(), "10001");
        // Skips the inbox and starts the detail directly with w1's id extra.
        FragmentActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), ApprovalDetailActivity.class)
                .putExtra("id", "w1"));
        until("the rejection", () -> Screens.shows(detail, "已拒绝"));
        ImageView icon = view(detail, R.id.icon_four);
        // Compares fill colours, not drawable identity: the icon must carry ic_refuse's colour.
        // Both casts need the drawables to be GradientDrawables.
        assertEquals(((GradientDrawable) detail.getDrawable(R.drawable.ic_refuse)).getColor().getDefaultColor(),
                ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor());
    }
}
