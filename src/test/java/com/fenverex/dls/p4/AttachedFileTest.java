package com.fenverex.dls.p4;

import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J34: an attached file is downloaded and shown, and "save" hands its download link to a browser. */
@RunWith(RobolectricTestRunner.class)
public class AttachedFileTest {
    @Rule
    public final Backend backend = new Backend();

    private static final String URL = "https://files.example/api/app/v1/file/downloadV2?fileId=f-9";

    @Test
    public void downloadsTheFileAndSavesItThroughTheBrowser() throws Exception {
        UserSession.setUserToken("seed-token-10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawReportDetailActivity.class)
                .putExtra("reportId", URL).putExtra("filename", "判决书.pdf").putExtra("fileId", "f-9");
        LawReportDetailActivity activity = Robolectric.buildActivity(LawReportDetailActivity.class, intent).setup().get();
        activity.onWindowFocusChanged(true);
        Settle.until("file downloaded", () -> activity.downloadedFile != null);
        byte[] bytes = Files.readAllBytes(activity.downloadedFile.toPath());
        assertTrue(new String(bytes, 0, 5).startsWith("%PDF"));

        // a browser on the device
        ResolveInfo browserApp = new ResolveInfo();
        browserApp.activityInfo = new ActivityInfo();
        browserApp.activityInfo.packageName = "com.example.browser";
        browserApp.activityInfo.name = "com.example.browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(URL)), browserApp);

        activity.findViewById(R.id.btn_save).performClick();
        Settle.until("browser opened", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent browser = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(URL, browser.getData().toString());
    }

    @Test
    public void aFileWithoutALinkIsNotOpened() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawReportDetailActivity.class);
        LawReportDetailActivity activity = Robolectric.buildActivity(LawReportDetailActivity.class, intent).setup().get();
        assertEquals("文件链接为空", Screens.toast());
        assertTrue(backend.requests().isEmpty());
    }
}
