/*
 * Opens each web tool the way a user does, mostly from an AI tab card through openTool, and opens
 * the smart contract and document pages directly by intent. Each test checks the URL the tool
 * loaded, the requests it made and what its bridge calls start. Helpers stand in for the platform:
 * cancelFileChooser drives the WebChromeClient file chooser and answers the picker with
 * RESULT_CANCELED, next reads the class of the next started activity, and Web.call calls bridge
 * methods by name. Other tests cover the screen's lifecycle: back navigation inside the page, a
 * camera that writes no photo, and the work thread ending when the screen is destroyed.
 */
package com.fenverex.dls.aitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.AiSearchCommonActivity;
import com.fenverex.dls.ui.evmenex.view.BookWebActivity;
import com.fenverex.dls.ui.evmenex.view.CommonWebViewActivity;
import com.fenverex.dls.ui.evmenex.view.DocumentWebActivity;
import com.fenverex.dls.ui.evmenex.view.FullScreenWebActivity;
import com.fenverex.dls.ui.evmenex.view.LawWebActivity;
import com.fenverex.dls.ui.evmenex.view.WebViewActivity;
import com.fenverex.dls.ui.evmenex.view.WriteWebActivity;
import com.fenverex.dls.widget.VipCommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each tool card of the AI tab opens its web tool, which loads its page for the signed-in
 * user once the team info is in, and handles the calls its page makes; a link the research page
 * opens shows in the in-app web page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebToolsTest {
    /**
     * The seed user's token as a query parameter; a tool's URL must contain it for the page to
     * load for that user.
     */
    private static final String TOKEN = "token=seed-token-10001";

    @Rule
    public final Backend backend = new Backend();

    /** Taps the tool card and opens the screen it starts. */
    private <A extends Activity> A openTool(int card, Class<A> tool) {
        AiTab tab = AiTab.open(backend);
        tab.tap(card);
        return Screens.follow(tab.main, tool);
    }

    private static String next(Activity activity) {
        Intent i = shadowOf(activity).getNextStartedActivity();
        // null when no activity has been started since the last read of the queue.
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The page opens its file chooser and the user backs out of it; what the page's input was told. */
    private static List<Uri[]> cancelFileChooser(Activity tool) {
        WebView page = Web.find(tool);
        List<Uri[]> answers = new ArrayList<>();
        // answers::add is the value callback, so everything the tool reports to the page's file
        // input is collected, and the caller can check how often it was called and with what
        // value.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            // The tool may build its picker from this intent, which is an ACTION_GET_CONTENT for
            // any type.
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        });
        Intent chooser = Screens.next(tool);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // RESULT_CANCELED with no data is what backing out of a picker delivers.
        shadowOf(tool).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        return answers;
    }

    private static CommonWebViewActivity openSmartContract() {
        Screens.signIn();
        CommonWebViewActivity tool = Screens.open(CommonWebViewActivity.class,
                new Intent(Screens.host(), CommonWebViewActivity.class).putExtra("INTENT_NAME", "智能合同"));
        assertTrue(Web.url(tool).contains("/h5/data/smart-contract"));
        return tool;
    }

    @Test
    public void theSmartContractPageHearsOfACancelledFileChooser() {
        List<Uri[]> answers = cancelFileChooser(openSmartContract());
        assertEquals(1, answers.size());
        // Exactly one answer, and it is null. A file chooser callback must get a value, even null,
        // before the WebView will open another chooser.
        assertNull(answers.get(0));
    }

    @Test
    public void backOnTheSmartContractPageGoesBackInItsHistoryFirst() {
        CommonWebViewActivity tool = openSmartContract();
        // a page the user went on to: back returns to the one before, and the screen stays
        shadowOf(Web.find(tool)).setCanGoBack(true);
        tool.onBackPressed();
        // Back went to the previous page once instead of closing the screen.
        assertEquals(1, shadowOf(Web.find(tool)).getGoBackInvocations());
        assertFalse(tool.isFinishing());
    }

    @Test
    public void theSmartContractPageStaysWhenTheCameraWritesNoPhoto() throws Exception {
        Camera.install();
        CommonWebViewActivity tool = openSmartContract();
        Web.call(tool, "getCameraContract", "{}");
        Intent capture = Screens.next(tool);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app answers OK but has written nothing to the uri it was given
        shadowOf(tool).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Settle.quiet();
        assertFalse(tool.isFinishing());
        // The missing photo shows as this toast while the screen stays open.
        assertEquals("获取图片失败", Screens.toast());
    }

    @Test
    public void leavingTheSmartContractPageClosesItAndEndsItsWorkThread() throws Exception {
        Screens.signIn();
        // Built with an ActivityController instead of Screens.open, so the test can step through
        // pause, stop and destroy itself.
        ActivityController<CommonWebViewActivity> page = Robolectric.buildActivity(CommonWebViewActivity.class,
                new Intent(Screens.host(), CommonWebViewActivity.class).putExtra("INTENT_NAME", "智能合同")).setup();
        Settle.quiet();
        // The thread is taken before the screen is torn down, because it is checked after the
        // activity is gone.
        Thread work = page.get().workThread;
        page.pause().stop().destroy();
        // Waits at most five seconds. isAlive then tells whether destroy ended the thread or the
        // wait only timed out.
        work.join(5000);
        assertFalse(work.isAlive());
    }

    @Test
    public void theDocumentPageHearsOfACancelledFileChooser() {
        Screens.signIn();
        Activity opener = Screens.host();
        DocumentWebActivity.start(opener, "ask", "", "", "", false);
        // start launches the tool through the opener, so the opener's next started intent is the
        // one opened as the tool.
        DocumentWebActivity tool = Screens.open(Screens.next(opener));
        Web.url(tool);

        List<Uri[]> answers = cancelFileChooser(tool);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void theDocumentPageShowsANonMemberTheMembershipPromptForADownload() throws Exception {
        Screens.signIn();
        Activity opener = Screens.host();
        DocumentWebActivity.start(opener, "ask", "", "", "", false);
        DocumentWebActivity tool = Screens.open(Screens.next(opener));
        Web.url(tool);

        // the page's script calls in on a thread of its own, as on a device
        DocumentWebActivity.JsBridge bridge = (DocumentWebActivity.JsBridge) shadowOf(Web.find(tool)).getJavascriptInterface("AndroidNativeApi");
        // The bridge call must return with fromPage giving null. The prompt only appears after
        // Settle.quiet lets the main thread run.
        assertNull(Screens.fromPage(() -> bridge.contractDownload("https://files.example/api/app/v1/file/downloadV2?fileId=att-77&filename=case.pdf")));
        Settle.quiet();
        // For a non-member, a download brings up the membership dialog instead of fetching the
        // file.
        assertTrue(Screens.dialog() instanceof VipCommonDialog);
    }

    @Test
    public void textAnalysisLoadsItsPageAndOpensMembershipFromIt() {
        BookWebActivity tool = openTool(R.id.aiBookLayout, BookWebActivity.class);
        String url = Web.url(tool);
        // Text analysis loads the /h5/data/text path, whose query string must carry the token.
        assertTrue(url, url.startsWith("https://www.askhub.example/h5/data/text?") && url.contains(TOKEN));
        assertTrue(backend.requests().contains("GET /api/app/v1/team/getTeamInfo"));

        Web.call(tool, "getVip");
        // getVip starts the membership purchase screen, checked by its class name.
        assertEquals("com.fenverex.dls.ui.mine.MemberBuyActivity", next(tool));
    }

    @Test
    public void documentDraftingLoadsItsPageAndSearchesLawsFromIt() {
        WriteWebActivity tool = openTool(R.id.aiWriteLayout, WriteWebActivity.class);
        String url = Web.url(tool);
        assertTrue(url, url.contains("/h5/data/traditional-document") && url.contains(TOKEN));

        Web.call(tool, "searchLawsH5", "民间借贷");
        // searchLawsH5 with a query starts the wisdom search result screen.
        assertEquals("com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchResultActivity", next(tool));
    }

    @Test
    public void legalResearchLoadsItsPageOpensItsLinksAndClosesFromIt() {
        LawWebActivity tool = openTool(R.id.aiLawLayout, LawWebActivity.class);
        String url = Web.url(tool);
        assertTrue(url, url.contains("/h5/data/study") && url.contains(TOKEN));

        Web.call(tool, "openLink", "https://www.site.example/law/2.html");
        // openLink starts the in-app WebViewActivity, which loads the link without changing it.
        WebViewActivity page = Screens.follow(tool, WebViewActivity.class);
        assertEquals("https://www.site.example/law/2.html", Web.url(page));

        Web.call(tool, "goBack");
        // goBack from the page finishes the research tool itself.
        assertTrue(tool.isFinishing());
    }

    @Test
    public void contractReviewLoadsItsPageAndOpensMembershipFromIt() {
        FullScreenWebActivity tool = openTool(R.id.aiCheckLayout, FullScreenWebActivity.class);
        String url = Web.url(tool);
        // The card opens the same review host that the history opens, for the seed user's token.
        assertTrue(url, url.startsWith("https://www.webapp.example/h5/data/review") && url.contains("seed-token-10001"));

        Web.call(tool, "getVip");
        assertEquals("com.fenverex.dls.ui.mine.MemberBuyActivity", next(tool));
    }

    @Test
    public void aiSearchLoadsItsPageOpensMembershipAndSwitchesTheTabToTheLawSearchFromIt() {
        AiTab tab = AiTab.open(backend);
        tab.tap(R.id.aiSearchLayout);
        AiSearchCommonActivity tool = Screens.follow(tab.main, AiSearchCommonActivity.class);
        String url = Web.url(tool);
        assertTrue(url, url.startsWith("https://www.app-host.example/h5/data/ai-search?") && url.contains(TOKEN));

        Web.call(tool, "getVip");
        assertEquals("com.fenverex.dls.ui.mine.MemberBuyActivity", next(tool));

        // the law search the page asks for: it closes and the tab switches to its law search
        Web.call(tool, "createAiSearch", "law");
        assertTrue(tool.isFinishing());
        // The edit field's hint switches to the law search prompt, which shows the tab has changed
        // to its law search.
        assertEquals("请输入法律问题/法律观点搜索相关法规...", String.valueOf(tab.<android.widget.EditText>view(R.id.editView).getHint()));
    }

    @Test
    public void aiSearchHandsAFileItsPageDownloadsForAMemberToTheShareSheet() throws Exception {
        // As a member, the download goes through instead of showing the membership prompt.
        backend.member(Screens.SEED_USER);
        AiSearchCommonActivity tool = openTool(R.id.aiSearchLayout, AiSearchCommonActivity.class);
        Web.url(tool);

        Web.call(tool, "download", "https://files.example/api/app/v1/file/downloadV2?fileId=att-77&filename=case.pdf");
        // The shared file begins with "%PDF", so the downloaded bytes were handed on to the share
        // sheet.
        assertEquals("%PDF", Screens.sharedFileHead(tool));
    }

    @Test
    public void aiSearchOpensItsOwnLinksInItsPageAndOutsideLinksInTheBrowser() {
        AiSearchCommonActivity tool = openTool(R.id.aiSearchLayout, AiSearchCommonActivity.class);
        Web.url(tool);
        // A page under the tool's own host must stay in its web view, and Web's check also sends
        // an outside link that must open in the browser.
        Web.opensOwnLinksInPageAndOthersInBrowser(tool, "https://www.app-host.example/h5/data/ai-search/history");
    }
}
