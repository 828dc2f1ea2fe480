/*
 * Walks the contract module: the list, its keyword search, the result screen and two contracts'
 * detail screens. k1FilesOpen checks contract k1's contract file and stamped photo the same way on
 * the contract detail and on the passed contract approval's flow screen. It compares the previewed
 * pdf's downloaded bytes with the stored file and samples the photo's pixels for a colour.
 */
package com.fenverex.dls.office;

import static com.fenverex.dls.testing.Screens.click;
import static com.fenverex.dls.testing.Screens.clickItem;
import static com.fenverex.dls.testing.Screens.next;
import static com.fenverex.dls.testing.Screens.open;
import static com.fenverex.dls.testing.Screens.shows;
import static com.fenverex.dls.testing.Settle.until;
import static com.fenverex.dls.testing.Screens.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The contract list from the workbench, its search, the search result and a contract's detail with its files.
 * A passed contract approval from "my requests" with its contract's files.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the stamped photo's pixels
    public void aContractIsSearchedAndOpened() throws Exception {
        OfficeScreens.signIn(backend.store(), "10001");
        Activity contracts = open(OfficeScreens.openModule(3));
        RecyclerView list = view(contracts, R.id.list_recycler_view);
        // Three contracts are listed before the search; this list screen stays open and is used
        // again later for k1.
        until("the contracts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        click(contracts, R.id.header);
        Activity search = open(next(contracts));
        EditText input = view(search, R.id.wisdomSearchInput);
        input.setText("劳动");
        // The search fires on the keyboard's search action; the search screen then starts the
        // result screen and finishes itself.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent resultIntent = next(search);
        assertTrue(search.isFinishing());

        Activity result = open(resultIntent);
        RecyclerView found = view(result, R.id.recycler_view);
        until("the search result", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertTrue(shows(result, "陈明劳动争议代理合同"));

        clickItem(found, 0);
        Intent detailIntent = next(result);
        // The single hit for 劳动 must be contract k2.
        assertEquals("k2", detailIntent.getStringExtra("id"));
        Activity detail = open(detailIntent);
        until("the contract's detail", () -> shows(detail, "HT2024002"));
        assertTrue(shows(detail, "劳动合同纠纷"));

        // a non-litigation contract shows its commitment, and its expiry as a day
        clickItem(list, 0);
        Activity advice = open(next(contracts));
        until("the contract's detail", () -> shows(advice, "HT2024001"));
        assertTrue(shows(advice, "按月提供法律服务"));
        assertTrue(shows(advice, "2024-12-31"));

        // On the contract detail, k1's contract files and stamped files are listed in listTwo and
        // listThree.
        k1FilesOpen(advice, view(advice, R.id.listTwo), view(advice, R.id.listThree));
    }

    /** Contract k1's contract file and stamped file are listed on the screen; the pdf opens with the kept bytes, the jpg shows. */
    private void k1FilesOpen(Activity screen, RecyclerView files, RecyclerView stamped) throws Exception {
        // isShown requires the lists and all their parents to be visible, so a hidden file section
        // fails here.
        assertTrue(files.isShown() && stamped.isShown());
        assertTrue(shows(screen, "华东建材常年法律顾问合同.pdf") && shows(screen, "华东建材常年法律顾问合同-已盖章.jpg"));
        // The pdf in row 0 must download exactly the bytes kept for file f2.
        assertArrayEquals(OfficeScreens.kept(backend.store(), "f2"), OfficeScreens.downloaded(OfficeScreens.preview(screen, files, 0)));
        LawReportDetailActivity jpg = OfficeScreens.preview(screen, stamped, 0);
        // The jpg is decoded into the image view; NATIVE graphics mode renders real pixels, so
        // Camera.shows can find the colour.
        until("the stamped contract", () -> Camera.shows(view(jpg, R.id.iv_image), Color.rgb(0x2E, 0x7D, 0x32)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the stamped photo's pixels
    public void aPassedContractApprovalShowsItsContractsFiles() throws Exception {
        OfficeScreens.signIn(backend.store(), "10001");
        FragmentActivity inbox = open(OfficeScreens.openModule(4));
        RecyclerView mine = StampApplicationTest.tab(inbox, 3);
        // With no new request, the my-requests tab holds only the seeded contract approval.
        until("my contract approval", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        clickItem(mine, 0);
        Activity flow = open(next(inbox));
        until("the approval's contract", () -> shows(flow, "华东建材常年法律顾问合同.pdf"));
        assertTrue(shows(flow, "已通过"));
        // The flow screen lists the same k1 files under its own recycler ids, so the same checks
        // apply to both screens.
        k1FilesOpen(flow, view(flow, R.id.contract_file_recycler), view(flow, R.id.stamp_file_recycler));
    }
}
