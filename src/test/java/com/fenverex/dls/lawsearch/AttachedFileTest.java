/*
 * Follows a file link from a law's page. The law page's WebViewClient is handed a download URL,
 * which it must take over by starting the file screen. Once that screen is given window focus, it
 * downloads the file from the test backend. The test then checks the PDF header, the title taken
 * from the link, and that the share sheet offers the link unchanged.
 */
package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.ShareCommonFragment;
import com.fenverex.dls.ui.wisdomsearch.WisdomLawDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.lawreport.LawReportDetailActivity;

import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A file linked from a law's page — downloaded and shown, its link shared through the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class AttachedFileTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * The expected title below is this URL's last path segment together with its query.
     */
    private static final String URL = "https://files.example/api/app/v1/file/downloadV2?fileId=att-77";

    @Test
    public void aLinkOfTheLawsPageOpensTheFileAndSharesItsLink() throws Exception {
        WisdomLawDetailActivity law = LawDetailTest.openLaw(backend);
        WebView web = law.findViewById(R.id.view_web);
        // true means the client handled the link itself instead of letting the web view navigate
        // to it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URL));
        LawReportDetailActivity file = Screens.follow(law, LawReportDetailActivity.class);
        // The test calls onWindowFocusChanged itself before it waits for the download.
        file.onWindowFocusChanged(true);
        Settle.until("file downloaded", () -> file.downloadedFile != null);
        // The first five bytes are decoded as text and must begin with the PDF signature.
        assertTrue(new String(Files.readAllBytes(file.downloadedFile.toPath()), 0, 5).startsWith("%PDF"));
        // The title is the part of the link after its last slash, query included.
        assertEquals("downloadV2?fileId=att-77", ((TextView) file.findViewById(R.id.tv_titleName)).getText().toString());

        // a link without a file id is shared as it is
        Screens.click(file, R.id.btn_share);
        ShareCommonFragment sheet = (ShareCommonFragment) Screens.dialog(file);
        assertEquals(URL, sheet.link);
        assertNotNull(Screens.findText(sheet.getView(), "微信"));
    }
}
