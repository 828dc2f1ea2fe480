/*
 * Checks two rules directly, without going through the screens. FileUploadUtils.addFileAndUpload
 * sends a picked file to storage once and registers it for reuse. DemoAddItemDialog refuses an
 * example whose text is blank. Each test signs in first, runs against the Backend rule's fake
 * server and reads the outcome from its request log and store, and temporary files come from the
 * TemporaryFolder rule.
 */
package com.fenverex.dls.aitools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import app.api2.UserPointsApi;
import app.network.GptApi;
import app.util2.FileUploadUtils;
import app.util2.MediaFileUtil;

import callback.UploadCallback;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.BookFileVO;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.widget.DemoAddItemDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import network.ServiceLocator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the AI tools' uploads and examples rest on: a picked file goes to storage once and is
 * registered for the session; an example needs its text.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRulesTest {
    @Rule
    public final Backend backend = new Backend();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    /** Uploads the file as the web tools do after a pick; returns the failure message or null. */
    private String upload(File file, List<BookFileVO> files) {
        // A real GptApi from the service locator, so the upload passes through the network layer
        // to the Backend rule.
        GptApi api = ServiceLocator.getInstance().create(GptApi.class);
        // outcome[0] stays null until a callback fires. Success stores an empty string, so null
        // means still pending, empty means success and any other text is the failure message.
        String[] outcome = new String[1];
        FileUploadUtils.addFileAndUpload(api, file.getPath(), files, false, new UploadCallback() {
            @Override
            public void onSuccess() {
                outcome[0] = "";
            }

            @Override
            public void onFailure(String message) {
                outcome[0] = message;
            }
        });
        Settle.until("the upload", () -> outcome[0] != null);
        // Turns success back into null, so callers can assertNull a successful upload.
        return outcome[0].isEmpty() ? null : outcome[0];
    }

    private long storagePuts() {
        // Counts every PUT to the storage path in the request log; each one is a file actually
        // sent to storage.
        return backend.requests().stream().filter(r -> r.startsWith("PUT /oss/")).count();
    }

    @Test
    public void aPickedFileIsStoredAndRegisteredOnce() throws IOException {
        File file = tmp.newFile("租赁合同.txt");
        Files.write(file.toPath(), "第一条 租赁物".getBytes(StandardCharsets.UTF_8));
        // The file's MD5 is the field the backend stores both uploads and files under, and the
        // test uses it to look up both.
        String hash = MediaFileUtil.INSTANCE.getFileMd5(file);

        List<BookFileVO> first = new ArrayList<>();
        assertNull(upload(file, first));
        assertEquals(1, storagePuts());
        assertNotNull(backend.store().find("toolUploads", "fileHash", hash));
        String fileId = backend.store().find("toolFiles", "fileHash", hash).get("fileId").getAsString();
        // The fileId the backend registered is the one placed in the caller's list.
        assertEquals(fileId, first.get(0).getFileId());

        // the same content again: the server already holds it, so it is neither sent nor registered
        List<BookFileVO> again = new ArrayList<>();
        // A new list, so the checks below see only what the second upload added.
        assertNull(upload(file, again));
        assertEquals(1, storagePuts());
        // There is still exactly one file registration for this hash.
        assertEquals(1, backend.store().filter("toolFiles", o -> hash.equals(o.get("fileHash").getAsString())).size());
        // The second upload still gives the caller the existing fileId.
        assertEquals(fileId, again.get(0).getFileId());
    }

    @Test
    public void anExampleWithoutTextIsRefusedOnTheSpot() {
        // A plain set-up Activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserPointsApi api = ServiceLocator.getInstance().create(UserPointsApi.class);
        // Set only if the dialog passes a title and content to its callback.
        boolean[] added = new boolean[1];
        DemoAddItemDialog dialog = new DemoAddItemDialog(activity, "AI对话", api, (title, content) -> added[0] = true);
        dialog.show();
        Screens.type(dialog.findViewById(R.id.demo_add_item_title_view), "劳动纠纷");
        // Three spaces: the content is empty only once it is trimmed.
        Screens.type(dialog.findViewById(R.id.demo_add_item_content_view), "   ");
        Screens.click(dialog.findViewById(R.id.demo_add_item_commit_view));

        assertEquals("输入的内容不能为空", Screens.toast());
        assertFalse(added[0]);
        assertTrue(dialog.isShowing());
        // The refusal happens on the device before any request is sent, and the dialog stays open
        // so the user can fix the input.
        assertFalse(backend.requests().contains("POST /api/app/v1/gptIm/exampleBase/saveExample"));
    }
}
