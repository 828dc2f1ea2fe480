/*
 * Adds and opens entries in the customer module that customers() reaches. On tab 0, a signed
 * organisation or person is added through the type wheel; on tab 1, a lead is added; a service
 * record is written from a customer's detail. customerTab selects a tab and returns its page's
 * root view, both on the module screen and on the customer detail's tabs. Each test checks what
 * the form saved in backend.store(), or waits for a list to grow by one.
 */
package com.fenverex.dls.office;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.dialogView;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Screens.type;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Settle;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed customers, leads and service records, from the workbench's customer module. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    @Rule
    public final Backend backend = new Backend();

    /** The customer module's tab (0 signed customers, 1 leads): its page's root view. */
    static View customerTab(FragmentActivity customers, int position) {
        ((TabLayout) view(customers, R.id.tab_layout)).getTabAt(position).select();
        Settle.quiet();
        // quiet lets the selected page be created, and the page is then found by the tag "f" plus
        // the position, the tag FragmentStateAdapter uses when item ids equal positions;
        // requireView throws if the page has no view.
        return customers.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /**
     * Signs 10001 in and opens module 2; it does not register a member, which the service-record
     * test does for itself.
     */
    static FragmentActivity customers(Backend backend) {
        OfficeScreens.signIn(backend.store(), "10001");
        return open(OfficeScreens.openModule(2));
    }

    @Test
    public void anOrganisationIsAddedAndListed() {
        FragmentActivity customers = customers(backend);
        View page = customerTab(customers, 0);
        RecyclerView list = page.findViewById(R.id.rv_customers);
        until("the customers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        click(page.findViewById(R.id.btn_type));
        var kind = dialog(customers);
        ((com.cncoderx.wheelview.WheelView) dialogView(kind, R.id.wl_vw)).setCurrentIndex(1, false);
        click(dialogView(kind, R.id.tv_top));
        FragmentActivity form = open(next(customers));
        // The organisation's name is typed into phoneEdit and is stored as the customer's name.
        type(view(form, R.id.phoneEdit), "南方材料有限公司");
        click(form, R.id.rightLayout);
        var source = dialog(form);
        android.view.ViewGroup wheel = (android.view.ViewGroup) dialogView(source, R.id.wheel_picker);
        // The lead sources load after the dialog opens, so the wheel, the picker's first child, is
        // polled until it has entries before the dialog is confirmed.
        until("the lead sources", () -> ((com.contrarywind.view.WheelView) wheel.getChildAt(0)).getItemsCount() > 0);
        click(dialogView(source, R.id.bind_label_fifth));
        click(form, R.id.tv_rightSubmit);

        JsonObject saved = backend.store().find("customers", "name", "南方材料有限公司");
        assertNotNull("the organisation is kept", saved);
        assertEquals(1, saved.get("customerType").getAsInt());
        until("the new customer in the list", () -> list.getAdapter().getItemCount() == 3);
    }

    /** A person (个人, the type wheel's first entry) is saved with the ID number, the lead source preset. */
    @Test
    public void aPersonIsAddedWithTheIdNumber() {
        FragmentActivity customers = customers(backend);
        View page = customerTab(customers, 0);
        click(page.findViewById(R.id.btn_type));
        // Confirming without moving the wheel takes its first entry, the person type, which is
        // saved as customerType 2, so the wheel index and the stored type do not match.
        click(dialogView(dialog(customers), R.id.tv_top));
        FragmentActivity form = open(next(customers));
        type(view(form, R.id.phoneEdit), "陈小华");
        // The ID number is typed into emailEdit and must be kept unchanged as identityCard.
        type(view(form, R.id.emailEdit), "11010519491231002X");
        // No source dialog is opened, so the form must submit with its preset lead source.
        click(form, R.id.tv_rightSubmit);

        JsonObject saved = backend.store().find("customers", "name", "陈小华");
        assertNotNull("the person is kept", saved);
        assertEquals(2, saved.get("customerType").getAsInt());
        assertEquals("11010519491231002X", saved.get("identityCard").getAsString());
    }

    @Test
    public void aLeadIsAddedAndOpened() {
        FragmentActivity customers = customers(backend);
        View page = customerTab(customers, 1);
        RecyclerView list = page.findViewById(R.id.rv_customers);
        until("the leads", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        click(page.findViewById(R.id.btn_type));
        FragmentActivity form = open(next(customers));
        type(view(form, R.id.inputOne), "南方材料有限公司");
        type(view(form, R.id.inputTwo), "周经理");
        click(form, R.id.tv_rightSubmit);
        until("the new lead in the list", () -> list.getAdapter().getItemCount() == 2);

        // Row 0 is opened as the newly added lead, and its detail must show both typed values.
        clickItem(list, 0);
        FragmentActivity detail = open(next(customers));
        until("the lead's key information", () -> shows(detail, "南方材料有限公司") && shows(detail, "周经理"));
    }

    @Test
    public void aServiceRecordIsWrittenForACustomer() {
        // Only this test registers 10001 as a member, and it does so before customers() signs in.
        backend.member("10001");
        FragmentActivity customers = customers(backend);
        RecyclerView list = customerTab(customers, 0).findViewById(R.id.rv_customers);
        until("the customers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        clickItem(list, 0);
        FragmentActivity detail = open(next(customers));
        // customerTab also works on the customer detail, whose tab 1 holds the service records.
        View records = customerTab(detail, 1);
        RecyclerView recordList = records.findViewById(R.id.recycler_view_2);
        until("the customer's records", () -> recordList.getAdapter() != null && recordList.getAdapter().getItemCount() == 1);

        // third_layout on the records page opens the new-record form from the detail.
        click(records.findViewById(R.id.third_layout));
        FragmentActivity form = open(next(detail));
        type(view(form, R.id.text_input), "电话沟通年度顾问续签事宜");
        click(form, R.id.tv_rightSubmit);
        // The record list grows from one to two, and row 0 is then opened as the new record.
        until("the new record in the list", () -> recordList.getAdapter().getItemCount() == 2);

        clickItem(recordList, 0);
        FragmentActivity record = open(next(detail));
        until("the record's content", () -> shows(record, "电话沟通年度顾问续签事宜"));
    }
}
