/*
 * Tests the lawyer certification form, opened from item 1 of grid 1 on the lawyer workbench.
 * Photos come either from the test Camera after Camera.install, or from a faked album result that
 * points at a small file in the cache. The success test fills the form, picks a field in the
 * ChooseDutyDialog list and submits. It then checks that two files reached imFiles and that the
 * single lawyers record holds the name, the field and both photo addresses. The failure test
 * leaves the name empty and checks that neither the upload nor the register request was made.
 */
package com.fenverex.dls.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.my.userinfo.ChooseDutyDialog;
import com.fenverex.dls.ui.square.view.LawyerCertifyActivity;
import com.google.gson.JsonObject;

import app.ui.binding.ProfileEditBinding;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lawyer certification, opened from the workbench's lawyer page: its photos from the camera or the album. */
@RunWith(RobolectricTestRunner.class)
public class LawyerCertifyTest {
    @Rule
    public final Backend backend = new Backend();

    private LawyerCertifyActivity open() {
        MainActivity main = Start.lawyer(backend.store());
        // Clicking ll_item of item 1 in grid 1 starts the certification screen, and follow returns
        // it.
        Screens.clickItem(Start.grid(main, 1), 1, R.id.ll_item);
        return Screens.follow(main, LawyerCertifyActivity.class);
    }

    /** Taps the row and makes the choice in the sheet it opens. */
    private static void choose(LawyerCertifyActivity screen, View row, String choice) {
        Screens.click(row);
        // The sheet is the first fragment on the screen, and its texts must be exactly the three
        // choices, in this order, before one is tapped.
        View sheet = screen.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(java.util.List.of("从相册选择", "拍照", "取消"), Screens.texts(sheet));
        Screens.click(Screens.findText(sheet, choice));
    }

    /** Taps the row, chooses the album in the sheet and hands back a picture file. */
    private static void pick(LawyerCertifyActivity screen, View row, String name) throws Exception {
        choose(screen, row, "从相册选择");
        // This is the album intent the row started, and the result below answers it as a picked
        // picture would.
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        // A small file is written, so the Uri handed back names a file that exists.
        File image = new File(screen.getCacheDir(), name);
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** The field list of the domain dialog (ChooseDutyDialog); null until it shows. */
    private static RecyclerView domains(LawyerCertifyActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The dialog is recognised by its type and counts only once its view exists, so
            // callers can poll until it shows.
            if (f instanceof ChooseDutyDialog && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    @Test
    public void theCamerasTwoPhotosAreUploadedAndTheRegistrationKeepsTheirUrls() throws Exception {
        Camera.install();
        LawyerCertifyActivity screen = open();
        ProfileEditBinding b = screen.binding;
        choose(screen, b.avatarRow, "拍照");
        Uri avatar = Camera.shoot(screen, Color.BLUE);
        Settle.sleep(1000); // the next photo comes a second later, as a person takes it (the files are named by the second)
        choose(screen, b.phoneRow, "拍照");
        Uri licence = Camera.shoot(screen, Color.GREEN);
        // Once both photos are in, the certify photo views and emailInput are visible.
        assertTrue(b.certifyPhotoView.isShown() && b.certifyImageShow.isShown() && b.emailInput.isShown());

        // The binding's names differ from what the fields take: emailInput becomes the record's
        // name, nameHint opens the field picker and shows the pick, and avatarLabel submits, as
        // the checks below bear out.
        Screens.type(b.emailInput, "李律师");
        Screens.type(b.phoneInput, "某某律师事务所");
        Screens.type(b.addressInput, "11101201810000001");
        Screens.type(b.nameInput, "北京");
        Screens.click(b.nameHint);
        // The list must hold more than two fields before row 1 is picked, so the tap lands on a
        // loaded row, which then shows as 公司法.
        Settle.until("the domains", () -> domains(screen) != null && domains(screen).getAdapter().getItemCount() > 2);
        Screens.clickItem(domains(screen), 1);
        Screens.click(domains(screen).getRootView().findViewById(R.id.btn_confirm));
        assertEquals("公司法", b.nameHint.getText().toString());
        Screens.click(b.avatarLabel);
        Settle.until("the registration", () -> backend.store().list("lawyers").size() == 1);

        JsonObject lawyer = backend.store().list("lawyers").get(0);
        assertEquals("李律师", lawyer.get("name").getAsString());
        assertEquals("公司法", lawyer.get("domains").getAsString());
        // There are two uploads, one per photo: the phoneRow photo becomes lawyerCardUrl and the
        // avatarRow photo becomes personPictureUrl, each URL ending with that photo's file name.
        assertEquals(2, backend.store().list("imFiles").size());
        assertTrue(lawyer.get("lawyerCardUrl").getAsString().endsWith("/" + licence.getLastPathSegment()));
        assertTrue(lawyer.get("personPictureUrl").getAsString().endsWith("/" + avatar.getLastPathSegment()));
        Settle.until("the screen closed", screen::isFinishing);
    }

    @Test
    public void emptyNameShowsItsMessageAndSendsNothing() throws Exception {
        LawyerCertifyActivity screen = open();
        ProfileEditBinding b = screen.binding;
        pick(screen, b.avatarRow, "avatar.png");
        pick(screen, b.phoneRow, "licence.png");
        Screens.type(b.phoneInput, "某某律师事务所");
        Screens.click(b.avatarLabel);
        // With no name, the submit stops at this toast, and the request log holds neither an
        // upload nor a register call.
        assertEquals("请输入您的真实姓名", Screens.toast());
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("uploadFileIm") || r.contains("lawyer/register")));
    }
}
