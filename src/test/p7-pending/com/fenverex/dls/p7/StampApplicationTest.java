package com.fenverex.dls.p7;

import static com.fenverex.dls.p7.P7Ui.click;
import static com.fenverex.dls.p7.P7Ui.clickItem;
import static com.fenverex.dls.p7.P7Ui.dialog;
import static com.fenverex.dls.p7.P7Ui.dialogView;
import static com.fenverex.dls.p7.P7Ui.next;
import static com.fenverex.dls.p7.P7Ui.open;
import static com.fenverex.dls.p7.P7Ui.type;
import static com.fenverex.dls.p7.P7Ui.until;
import static com.fenverex.dls.p7.P7Ui.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J50: a stamp application, taken back by its applicant from "my requests", edited in the stamp
 * form and sent again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StampApplicationTest {
    @Rule
    public final Backend backend = new Backend();

    /** The list of the inbox's tab (0 to-do, 1 done, 2 copied to me, 3 mine). */
    static RecyclerView tab(FragmentActivity inbox, int position) {
        ((TabLayout) view(inbox, R.id.tab_layout)).getTabAt(position).select();
        P7Ui.settle();
        return inbox.getSupportFragmentManager().findFragmentByTag("f" + position)
                .requireView().findViewById(R.id.recycler_view_2);
    }

    /** Clicks the entry of the popup the screen opened last. */
    static void clickInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(id));
    }

    static void confirm(FragmentActivity screen, String remark) {
        var input = dialog(screen);
        if (remark != null) {
            type(dialogView(input, R.id.dialog_edit), remark);
        }
        click(dialogView(input, R.id.dialog_right));
    }

    @Test
    public void theApplicantRevokesEditsAndResubmits() {
        P7Ui.signIn(backend.store(), "10003");
        FragmentActivity inbox = open(P7Ui.openModule(4));
        RecyclerView mine = tab(inbox, 3);
        until("my request", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        clickItem(mine, 0);
        FragmentActivity detail = open(next(inbox));
        JsonObject request = backend.store().find("p7Workflows", "id", "w1");

        click(detail, R.id.label_three);
        clickInPopup(R.id.revoke_btn);
        confirm(detail, null);
        until("the revoke", () -> request.get("status").getAsInt() == 3);

        until("the edit button", () -> view(detail, R.id.label_seven).isShown());
        click(detail, R.id.label_seven);
        Intent formIntent = next(detail);
        FragmentActivity form = open(formIntent);
        EditText reason = view(form, R.id.number_input);
        until("the request's form", () -> "陈明劳动争议立案".equals(reason.getText().toString()));
        reason.setText("陈明劳动争议立案，补充授权期限");
        click(form, R.id.list_layout);
        confirm(form, "已补充期限");

        until("the resubmission", () -> request.get("status").getAsInt() == 0);
        assertEquals("陈明劳动争议立案，补充授权期限", request.getAsJsonObject("form").get("reason").getAsString());
    }
}
