/*
 * Drives the stamp-application flows of the approvals module through Robolectric-run screens,
 * checking both what the screens show and what the Backend rule's store records. Each test signs a
 * user in with OfficeScreens, opens grid module 4, and walks from the inbox's tabs to a request's
 * detail, form or archive screen. Screens that a tap starts are opened from the intent it sent.
 * Results of picker and archive screens are fed back to their caller by hand with receiveResult.
 * Workflow objects are found in the store once and then polled with until, so the tests rely on
 * the store changing that same object as requests are served.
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
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A new stamp application with a pdf and a photo, whose files its partner opens. A stamp
 * application, taken back by its applicant from "my requests", edited in the stamp form and sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class StampApplicationTest {
    /**
     * Tests read and edit this rule's store directly, with find, list, filter and remove, both to
     * set up data and to check what a submission saved.
     */
    @Rule
    public final Backend backend = new Backend();

    /** The list of the inbox's tab (0 to-do, 1 done, 2 copied to me, 3 mine). */
    static RecyclerView tab(FragmentActivity inbox, int position) {
        ((TabLayout) view(inbox, R.id.tab_layout)).getTabAt(position).select();
        // The page is looked up by tag on the next line, so the tab selection and the fragment
        // work it queues must have run first; otherwise the tag lookup can come back empty.
        Settle.quiet();
        // The inbox's pages carry the tag "f" plus their position, so tab 3 is "f3"; requireView
        // throws if that page has no view yet.
        return inbox.getSupportFragmentManager().findFragmentByTag("f" + position)
                .requireView().findViewById(R.id.recycler_view_2);
    }

    /**
     * Answers the confirmation dialog the screen has open: a non-null remark is typed into its
     * edit field, null leaves the field untouched, then the right-hand button is tapped.
     */
    static void confirm(FragmentActivity screen, String remark) {
        var input = dialog(screen);
        if (remark != null) {
            type(dialogView(input, R.id.dialog_edit), remark);
        }
        click(dialogView(input, R.id.dialog_right));
    }

    @Test
    public void theApplicantRevokesEditsAndResubmits() throws Exception {
        // The test expects this user's mine tab to hold exactly one request, and that request to
        // be workflow w1, whose store object it watches from here on.
        OfficeScreens.signIn(backend.store(), "10003");
        FragmentActivity inbox = open(OfficeScreens.openModule(4));
        RecyclerView mine = tab(inbox, 3);
        until("my request", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        clickItem(mine, 0);
        FragmentActivity detail = open(next(inbox));
        // Fetched once; each later until re-reads status and form from this same object instead of
        // searching again.
        JsonObject request = backend.store().find("workflows", "id", "w1");

        // label_three opens a popup whose revoke entry raises a confirmation, which is accepted
        // with no remark.
        click(detail, R.id.label_three);
        OfficeScreens.clickInPopup(R.id.revoke_btn);
        confirm(detail, null);
        // The wait ends when the store shows status 3 for w1; the edit button is awaited
        // separately next, since it is only checked for after this point.
        until("the revoke", () -> request.get("status").getAsInt() == 3);

        until("the edit button", () -> view(detail, R.id.label_seven).isShown());
        click(detail, R.id.label_seven);
        Intent formIntent = next(detail);
        FragmentActivity form = open(formIntent);
        EditText reason = view(form, R.id.number_input);
        // The form fills its fields asynchronously from the request, so the reason field is polled
        // until it holds the stored text instead of being read at once.
        until("the request's form", () -> "陈明劳动争议立案".equals(reason.getText().toString()));
        RecyclerView formFiles = view(form, R.id.recycler_view_detail_form);
        // The form's first file is previewed and downloaded; its bytes must equal those the store
        // keeps for file f1, which kept resolves through the file's hash to its base64 upload.
        assertArrayEquals(OfficeScreens.kept(backend.store(), "f1"), OfficeScreens.downloaded(OfficeScreens.preview(form, formFiles, 0)));
        // The reason is replaced by a longer text; list_layout then submits, and its confirmation
        // takes a remark.
        reason.setText("陈明劳动争议立案，补充授权期限");
        click(form, R.id.list_layout);
        confirm(form, "已补充期限");

        // Resubmission is seen as status 0 again, and the edited reason must be what the
        // workflow's form now stores.
        until("the resubmission", () -> request.get("status").getAsInt() == 0);
        assertEquals("陈明劳动争议立案，补充授权期限", request.getAsJsonObject("form").get("reason").getAsString());

        // The inbox's mine list is reused; reopening the request must show the same single stamp
        // file, still byte-equal to f1.
        clickItem(mine, 0);
        FragmentActivity reopened = open(next(inbox));
        RecyclerView stampFiles = view(reopened, R.id.list_three);
        until("the stamp file", () -> stampFiles.getAdapter().getItemCount() == 1);
        assertArrayEquals(OfficeScreens.kept(backend.store(), "f1"), OfficeScreens.downloaded(OfficeScreens.preview(reopened, stampFiles, 0)));
    }

    /** With no seal types set up, the type sheet opens empty and 确定 asks for a type. */
    @Test
    public void theTypeSheetOpensWithNoSealTypes() {
        // Clearing stampTypes before sign-in leaves the seal-type query with nothing to return, so
        // the type sheet has no entries.
        backend.member("10001");
        backend.store().list("stampTypes").clear();
        OfficeScreens.signIn(backend.store(), "10001");
        FragmentActivity inbox = open(OfficeScreens.openModule(4));
        // tab_content_layout opens a chooser screen, whose second_layout_title_bar starts the
        // stamp form; text_start on the form opens the type sheet.
        click(inbox, R.id.tab_content_layout);
        Activity chooser = open(next(inbox));
        click(chooser, R.id.second_layout_title_bar);
        FragmentActivity form = open(next(chooser));
        click(form, R.id.text_start);
        DialogFragment types = dialog(form);
        // The test waits until the type query was served and then for quiet, so 确定 is tapped only
        // after the empty answer reached the sheet; tapping earlier would not exercise the empty
        // case.
        until("the seal types asked", () -> backend.served("GET", "fileStamp/queryStampType"));
        Settle.quiet();
        click(dialogView(types, R.id.btn_yes));
        // The form refuses to go on without a type and says so in a toast.
        assertEquals("请选选择文件类型", Screens.toast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the jpg is a real JPEG, and the shown picture's pixels are read
    public void aNewRequestWithItsFilesWaitsForThePartnerWhoOpensThem() throws Exception {
        // Same path as the empty-sheet test, but with the seal types left in place.
        backend.member("10001");
        OfficeScreens.signIn(backend.store(), "10001");
        FragmentActivity inbox = open(OfficeScreens.openModule(4));
        click(inbox, R.id.tab_content_layout);
        Activity chooser = open(next(inbox));
        click(chooser, R.id.second_layout_title_bar);
        FragmentActivity form = open(next(chooser));

        type(view(form, R.id.name_input_detail_form), "股权转让协议");
        click(form, R.id.text_start);
        DialogFragment types = dialog(form);
        com.cncoderx.wheelview.WheelView wheel = (com.cncoderx.wheelview.WheelView) dialogView(types, R.id.time_picker);
        // The sheet's wheel holds an inner wheel whose item count reaches 3 once the types arrive;
        // index 1 is the type the saved form must later name 合同专用章.
        until("the seal types", () -> ((com.contrarywind.view.WheelView) wheel.getChildAt(0)).getItemsCount() == 3);
        wheel.setCurrentIndex(1, false);
        click(dialogView(types, R.id.btn_yes));
        type(view(form, R.id.number_input), "签署股权转让协议");

        // record_time opens a calendar dialog; confirming it sets the deadline that the saved form
        // must hold as non-null.
        click(form, R.id.record_time);
        click(dialogView(dialog(form), R.id.calendar_confirm));

        // A small file starting with %PDF is written to the cache and returned as the file
        // chooser's result; the partner's download must give back exactly this text.
        File file = new File(form.getCacheDir(), "股权转让协议.pdf");
        Files.write(file.toPath(), "%PDF-1.4 stamp".getBytes(StandardCharsets.UTF_8));
        click(form, R.id.text_label);
        Intent chooseFile = next(form);
        shadowOf(form).receiveResult(chooseFile, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Each upload is awaited in officeFiles and followed by quiet before the next pick, so the
        // second pick starts from a settled form.
        until("the uploaded file", () -> backend.store().find("officeFiles", "fileName", "股权转让协议.pdf") != null);
        Settle.quiet();
        // Camera.jpeg writes a real blue JPEG, which the partner's preview must later show as blue
        // pixels.
        File jpg = new File(form.getCacheDir(), "签字页.jpg");
        try (OutputStream out = new FileOutputStream(jpg)) {
            Camera.jpeg(out, Color.BLUE);
        }
        click(form, R.id.text_label);
        shadowOf(form).receiveResult(next(form), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        until("the uploaded photo", () -> backend.store().find("officeFiles", "fileName", "签字页.jpg") != null);
        Settle.quiet();

        click(form, R.id.record_note);
        // The colleague picker's intent is kept so its result can be delivered back to the form
        // against that same intent.
        Intent pick = next(form);
        Activity picker = open(pick);
        RecyclerView users = view(picker, R.id.list_view_results);
        // The picker lists four colleagues; tapping the content view of item 1 selects the one the
        // first stage must be assigned to, user 10002.
        until("the colleagues", () -> users.getAdapter() != null && users.getAdapter().getItemCount() == 4);
        clickItem(users, 1, R.id.content);
        click(picker, R.id.tv_rightSubmit);
        // The picker's own result code and intent are passed to the form by hand, as if the picker
        // had finished.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // list_layout submits; the new workflow is then found by its form's fileName, taking the
        // first match.
        click(form, R.id.list_layout);
        JsonObject request = backend.store().filter("workflows", w -> w.has("form") && "股权转让协议".equals(
                w.getAsJsonObject("form").get("fileName").getAsString())).get(0);
        assertEquals(0, request.get("status").getAsInt());
        assertEquals("10002", request.getAsJsonArray("stages").get(0).getAsJsonObject().get("who").getAsString());
        JsonObject saved = request.getAsJsonObject("form");
        assertEquals("合同专用章", saved.get("fileTypeName").getAsString());
        assertEquals(2, saved.getAsJsonArray("stampFiles").size());
        assertFalse(saved.get("deadline").isJsonNull());
        // A successful submit closes the form.
        assertTrue(form.isFinishing());

        // Signing in as 10002 replaces the session; the new request must be the only item of this
        // user's to-do tab.
        OfficeScreens.signIn(backend.store(), "10002");
        FragmentActivity partnerInbox = open(OfficeScreens.openModule(4));
        RecyclerView todo = tab(partnerInbox, 0);
        until("the partner's to-do", () -> todo.getAdapter() != null && todo.getAdapter().getItemCount() == 1);
        clickItem(todo, 0);
        FragmentActivity detail = open(next(partnerInbox));
        RecyclerView files = view(detail, R.id.list_three);
        until("the stamp files", () -> files.getAdapter() != null && files.getAdapter().getItemCount() == 2);
        // Item 0 is the pdf and item 1 the photo, the order they were uploaded in.
        assertEquals("%PDF-1.4 stamp", new String(OfficeScreens.downloaded(OfficeScreens.preview(detail, files, 0)), StandardCharsets.UTF_8));
        LawReportDetailActivity image = OfficeScreens.preview(detail, files, 1);
        // The photo preview is polled until its image shows blue, which needs the NATIVE graphics
        // mode set on this test.
        until("the photo", () -> Camera.shows(view(image, R.id.iv_image), Color.BLUE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's pixels
    public void theApplicantArchivesTheStampedFilesOnceApproved() throws Exception {
        // Setting w1's step to 1 before sign-in is what puts the request into the applicant's
        // to-do tab with the 完成归档 button.
        JsonObject request = backend.store().find("workflows", "id", "w1");
        request.addProperty("step", 1);
        OfficeScreens.signIn(backend.store(), "10003");
        FragmentActivity inbox = open(OfficeScreens.openModule(4));
        RecyclerView todo = tab(inbox, 0);
        until("the approved request", () -> todo.getAdapter() != null && todo.getAdapter().getItemCount() == 1);
        clickItem(todo, 0);
        FragmentActivity detail = open(next(inbox));
        until("the archive button", () -> Screens.shows(detail, "完成归档"));
        // The state label is kept so it can be read again after the archive: 已完成 before, 已归档
        // after.
        TextView state = view(detail, R.id.label_thirteen);
        assertEquals("已完成", state.getText().toString());

        click(detail, R.id.label_one);
        // The archive screen's intent is kept so its result can later be delivered to the detail
        // against it.
        Intent toArchive = next(detail);
        FragmentActivity archive = open(toArchive);
        File file = new File(archive.getCacheDir(), "授权委托书-已盖章.pdf");
        Files.write(file.toPath(), "%PDF-1.4 stamped".getBytes(StandardCharsets.UTF_8));
        File photo = new File(archive.getCacheDir(), "授权委托书-已盖章.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Camera.jpeg(out, Color.GREEN);
        }
        // Both files go through the same pick, upload and wait cycle on tvScore; the loop variable
        // is final per pass, so the wait's lambda can use it.
        for (File f : new File[] {file, photo}) {
            click(archive, R.id.tvScore);
            Intent chooseFile = next(archive);
            shadowOf(archive).receiveResult(chooseFile, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
            until("the uploaded file", () -> backend.store().find("officeFiles", "fileName", f.getName()) != null);
            Settle.quiet();
        }
        // tvName submits the archive, and its confirmation takes a remark.
        click(archive, R.id.tvName);
        confirm(archive, "已归档原件");

        // The archive is seen as status 1, with both uploads saved as archiveFiles.
        until("the archive", () -> request.get("status").getAsInt() == 1);
        assertEquals(2, request.getAsJsonObject("form").getAsJsonArray("archiveFiles").size());
        assertTrue(archive.isFinishing());

        // The detail only learns of the archive through this handed-back result; it then refills
        // list_two and changes the state label.
        shadowOf(detail).receiveResult(toArchive, shadowOf(archive).getResultCode(), shadowOf(archive).getResultIntent());
        RecyclerView archived = view(detail, R.id.list_two);
        until("the archived files", () -> archived.getAdapter().getItemCount() == 2);
        assertEquals("已归档", state.getText().toString());
        // The first archived file must download as the exact bytes written to disk, and the second
        // must preview as a green picture.
        assertArrayEquals(Files.readAllBytes(file.toPath()), OfficeScreens.downloaded(OfficeScreens.preview(detail, archived, 0)));
        LawReportDetailActivity jpg = OfficeScreens.preview(detail, archived, 1);
        until("the photo", () -> Camera.shows(view(jpg, R.id.iv_image), Color.GREEN));
    }
}
