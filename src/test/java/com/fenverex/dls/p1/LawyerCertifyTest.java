package com.fenverex.dls.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.userinfo.ChooseDutyDialog;
import com.fenverex.dls.ui.square.view.LawyerCertifyActivity;
import com.fenverex.dls.ui.workbench.view.WorkBenchHomeFragment;
import com.google.gson.JsonObject;

import app.ui.binding.ProfileEditBinding;
import app.util2.UserSession;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: the lawyer certification, opened from the workbench's lawyer page. */
@RunWith(RobolectricTestRunner.class)
public class LawyerCertifyTest {
    @Rule
    public final Backend backend = new Backend();

    private LawyerCertifyActivity open() {
        UserSession.setUserToken("seed-token-10001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WorkBenchHomeFragment.Companion.newInstance(WorkBenchHomeFragment.PAGE_LAWYER, 0), "grid")
                .commitNow();
        RecyclerView grid = (RecyclerView) host.getSupportFragmentManager().findFragmentByTag("grid").getView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 800);
        grid.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LawyerCertifyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LawyerCertifyActivity.class, intent).setup().get();
    }

    /** Taps the row, chooses the album in the sheet and hands back a picture file. */
    private static void pick(LawyerCertifyActivity screen, View row, String name) throws Exception {
        row.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View sheet = screen.getSupportFragmentManager().getFragments().get(0).getView();
        sheet.findViewById(R.id.le_tv).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        File image = new File(screen.getCacheDir(), name);
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** The field list of the domain dialog (ChooseDutyDialog), laid out; null until it shows. */
    private static RecyclerView domains(LawyerCertifyActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChooseDutyDialog && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1600);
                return list;
            }
        }
        return null;
    }

    @Test
    public void certificateIsUploadedAndTheRegistrationKeepsItsUrl() throws Exception {
        LawyerCertifyActivity screen = open();
        ProfileEditBinding b = screen.binding;
        pick(screen, b.avatarRow, "avatar.png");
        pick(screen, b.phoneRow, "licence.png");
        assertTrue(b.certifyPhotoView.isShown() && b.certifyImageShow.isShown() && b.emailInput.isShown());

        b.emailInput.setText("李律师");
        b.phoneInput.setText("某某律师事务所");
        b.addressInput.setText("11101201810000001");
        b.nameInput.setText("北京");
        b.nameHint.performClick();
        Settle.until("the domains", () -> domains(screen) != null && domains(screen).getChildCount() > 2);
        domains(screen).getChildAt(1).performClick();
        ((View) domains(screen).getParent()).getRootView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("公司法", b.nameHint.getText().toString());
        b.avatarLabel.performClick();
        Settle.until("the registration", () -> backend.store().list("lawyers").size() == 1);

        JsonObject lawyer = backend.store().list("lawyers").get(0);
        assertEquals("李律师", lawyer.get("name").getAsString());
        assertEquals("公司法", lawyer.get("domains").getAsString());
        assertTrue(lawyer.get("lawyerCardUrl").getAsString().endsWith("/licence.png"));
        assertTrue(lawyer.get("personPictureUrl").getAsString().endsWith("/avatar.png"));
        Settle.until("the screen closed", screen::isFinishing);
    }

    @Test
    public void emptyNameShowsItsMessageAndSendsNothing() throws Exception {
        LawyerCertifyActivity screen = open();
        ProfileEditBinding b = screen.binding;
        pick(screen, b.avatarRow, "avatar.png");
        pick(screen, b.phoneRow, "licence.png");
        b.phoneInput.setText("某某律师事务所");
        b.avatarLabel.performClick();
        Settle.quiet();
        assertEquals("请输入您的真实姓名", Screens.toast());
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("uploadFileIm") || r.contains("lawyer/register")));
    }
}
