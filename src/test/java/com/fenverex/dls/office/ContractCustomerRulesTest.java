/*
 * Checks two rules the contract and customer tests build on: the contract list's filter dialog
 * narrows three contracts down to one, and the lead form refuses a lead that has a contact but no
 * name.
 */
package com.fenverex.dls.office;

import static com.fenverex.dls.testing.Screens.click;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the contract and customer jobs rest on: the status filter and required fields. */
@RunWith(RobolectricTestRunner.class)
public class ContractCustomerRulesTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theContractFilterListsOnlyTheChosenStatus() {
        OfficeScreens.signIn(backend.store(), "10001");
        FragmentActivity contracts = open(OfficeScreens.openModule(3));
        RecyclerView list = view(contracts, R.id.list_recycler_view);
        // Three contracts are listed before filtering, so a drop to one shows that the filter took
        // effect.
        until("the contracts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        click(contracts, R.id.arrow_image);
        DialogFragment filter = dialog(contracts);
        // The two dialog clicks choose the status and apply it; the one contract left must be
        // 华东建材常年法律顾问合同.
        click(dialogView(filter, R.id.date_text));
        click(dialogView(filter, R.id.left_text));
        until("the performing contracts", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(contracts, "华东建材常年法律顾问合同"));
    }

    @Test
    public void aLeadWithoutANameIsNotSaved() {
        FragmentActivity customers = CustomersTest.customers(backend);
        View page = CustomersTest.customerTab(customers, 1);
        // On the leads tab, the add button opens the lead form directly, without the type wheel
        // that the signed-customers tab shows.
        click(page.findViewById(R.id.btn_type));
        Activity form = open(next(customers));
        type(view(form, R.id.inputTwo), "周经理");
        click(form, R.id.tv_rightSubmit);
        assertEquals("请输入线索名称", toast());
        assertFalse(form.isFinishing());
        // The stored leads stay at the single seeded one, and the open form confirms that nothing
        // was saved.
        assertEquals(1, backend.store().list("officeLeads").size());
    }
}
