/*
 * Robolectric tests that drive the favourites screens against the Backend rule's store, either
 * seeding "dirs" and "collects" records directly or producing them through taps, then reading the
 * store back to check what the screens wrote. Screens are reached through LawTab and
 * CaseDetailTest.caseResults, and each step that starts work is followed by a Settle wait before
 * anything is asserted. Robolectric does not hand an activity result back to its opener by itself,
 * so returnResult replays the finished screen's result code and intent onto the screen that asked
 * for it. The collects helper narrows the store to the seed user's records.
 */
package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectActivity;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectCreateActivity;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectDetailActivity;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectMoveToActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Favourites — a case collected from its result row into a folder made on the way; one moved from my favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * JUnit builds a new test instance, and so a new Backend, for each test method.
     */
    @Rule
    public final Backend backend = new Backend();

    private List<JsonObject> collects() {
        // Queries the store anew on every call, so a call inside Settle.until sees records saved
        // after the wait began; each collect record needs a userId member, or getAsString is
        // called on null.
        return backend.store().filter("collects", o -> Screens.SEED_USER.equals(o.get("userId").getAsString()));
    }

    /** Hands the result of the screen that finished back to the screen that asked for it. */
    private static void returnResult(Activity opener, ShadowActivity.IntentForResult request, Activity done) {
        // The result code and intent are read only once the screen is finishing, after it has set
        // them.
        Settle.until("finished", done::isFinishing);
        // Passing the request's intent lets Robolectric match it to the startActivityForResult
        // call, so the opener's onActivityResult gets the request code it used.
        shadowOf(opener).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Lets the opener's handling of the result run before the caller goes on.
        Settle.quiet();
    }

    @Test
    public void aCaseIsCollectedIntoAFolderMadeOnTheWay() {
        // Starts from case search results whose row holds case-2001; its 收藏 opens the
        // MyCollectAddFragment sheet.
        Activity results = CaseDetailTest.caseResults(backend);
        LawTab.tap(results.getWindow().getDecorView(), "收藏");
        MyCollectAddFragment sheet = (MyCollectAddFragment) Screens.dialog((FragmentActivity) results);
        View root = sheet.getView();
        // The sheet's folders load after it opens; 我的收藏夹 being shown means the list has arrived,
        // which the taps below rely on.
        Settle.until("the user's folder", () -> Screens.findText(root, "我的收藏夹") != null);

        LawTab.tap(root, "+ 新建收藏夹");
        // The create screen is started for a result by the results activity hosting the sheet, so
        // the request is taken from that activity.
        ShadowActivity.IntentForResult request = shadowOf(results).getNextStartedActivityForResult();
        MyCollectCreateActivity create = Screens.open(request.intent);
        // tv_ljfx_btn is the create screen's confirm button, and its enabled state follows the
        // name field.
        View done = create.findViewById(R.id.tv_ljfx_btn);
        assertFalse(done.isEnabled());   // a folder needs a name
        Screens.type(create.findViewById(R.id.et_dir_name), "劳动争议");
        assertTrue(done.isEnabled());
        Screens.click(done);
        // Forwards the create screen's result to the results activity before the sheet is expected
        // to list the new folder.
        returnResult(results, request, create);

        // two folders now, none ticked
        Settle.until("both folders", () -> Screens.findText(root, "劳动争议") != null);
        LawTab.tap(root, "收藏");
        // Pressing 收藏 before any folder is ticked is refused with this toast, and the empty
        // collects check shows nothing was saved.
        assertEquals("请先选择收藏夹", Screens.toast());
        assertTrue(collects().isEmpty());

        // Tapping the folder's row ticks it, so the next 收藏 has a target.
        LawTab.tap(root, "劳动争议");
        LawTab.tap(root, "收藏");
        // The save completes after the tap returns, so the test waits for exactly one record
        // instead of reading the store at once.
        Settle.until("collected", () -> collects().size() == 1);
        JsonObject collect = collects().get(0);
        assertEquals("case-2001", collect.get("typeId").getAsString());
        // A collect holds only a dirId, so the folder's name is looked up in dirs to check the
        // record went to the new folder and not to 我的收藏夹.
        String folder = backend.store().find("dirs", "dirId", collect.get("dirId").getAsString()).get("dirName").getAsString();
        assertEquals("劳动争议", folder);
    }

    @Test
    public void aCollectedCaseIsMovedToAnotherFolder() {
        // save fills in the key member named by its second argument on the saved object, which the
        // lookups by name below read back.
        for (String name : new String[] {"我的收藏夹", "合同"}) {
            JsonObject dir = new JsonObject();
            dir.addProperty("userId", Screens.SEED_USER);
            dir.addProperty("dirName", name);
            backend.store().save("dirs", "dirId", dir);
        }
        String from = backend.store().find("dirs", "dirName", "我的收藏夹").get("dirId").getAsString();
        // One case collect in the first folder gives the move a source and gives that folder a
        // count of 1个内容.
        JsonObject collect = new JsonObject();
        collect.addProperty("userId", Screens.SEED_USER);
        collect.addProperty("dirId", from);
        collect.addProperty("type", "case");
        collect.addProperty("typeId", "case-2001");
        collect.addProperty("title", "张某与上海某科技有限公司劳动争议案");
        backend.store().save("collects", "id", collect);

        // mine opens the 我的 tab and opens the screen the my_collect entry starts.
        Activity folders = LawTab.open(backend).mine(R.id.my_collect);
        View list = folders.getWindow().getDecorView();
        // 1个内容 appearing shows the folder counts have loaded, including the seeded collect.
        Settle.until("folders", () -> Screens.findText(list, "1个内容") != null);
        LawTab.tap(list, "我的收藏夹");
        MyCollectDetailActivity folder = Screens.follow(folders, MyCollectDetailActivity.class);
        Settle.until("its case", () -> Screens.findText(folder.getWindow().getDecorView(), "张某与上海某科技有限公司劳动争议案") != null);

        // iv_move opens MyCollectMoveToActivity, which lists 合同 as a target.
        Screens.click(folder.findViewById(R.id.iv_move));
        MyCollectMoveToActivity move = Screens.follow(folder, MyCollectMoveToActivity.class);
        View others = move.getWindow().getDecorView();
        Settle.until("the other folder", () -> Screens.findText(others, "合同") != null);
        LawTab.tap(others, "合同");
        Screens.click(move, R.id.tv_move_to);
        // Only once the move screen is finishing does the test read the store, so the check comes
        // after the move is saved.
        Settle.until("moved", move::isFinishing);
        String to = backend.store().find("dirs", "dirName", "合同").get("dirId").getAsString();
        // The seed user starts with no collects, as the first test's empty check shows, so get(0)
        // is the seeded record and its dirId must now be 合同's.
        assertEquals(to, collects().get(0).get("dirId").getAsString());
    }

    @Test
    public void aCollectedLawWithoutAPublisherIsListed() {
        // A laws collect with no publisher member; the folder screen must still list it.
        JsonObject dir = new JsonObject();
        dir.addProperty("userId", Screens.SEED_USER);
        dir.addProperty("dirName", "我的收藏夹");
        backend.store().save("dirs", "dirId", dir);
        JsonObject collect = new JsonObject();
        collect.addProperty("userId", Screens.SEED_USER);
        // dirId exists here only because save filled it in.
        collect.addProperty("dirId", dir.get("dirId").getAsString());
        collect.addProperty("type", "laws");
        collect.addProperty("typeId", "law-9001");
        collect.addProperty("title", "某市物业服务条例");
        backend.store().save("collects", "id", collect);

        Activity folders = LawTab.open(backend).mine(R.id.my_collect);
        View list = folders.getWindow().getDecorView();
        Settle.until("folders", () -> Screens.findText(list, "1个内容") != null);
        LawTab.tap(list, "我的收藏夹");
        MyCollectDetailActivity folder = Screens.follow(folders, MyCollectDetailActivity.class);
        // The wait on the title is the test's only check.
        Settle.until("its law", () -> Screens.findText(folder.getWindow().getDecorView(), "某市物业服务条例") != null);
    }

    @Test
    public void confirmingClearAllDoesNotRunItsCancel() {
        // The one folder is marked and cleared with the server down, then its mark is checked to
        // have survived the failed delete.
        JsonObject dir = new JsonObject();
        dir.addProperty("userId", Screens.SEED_USER);
        dir.addProperty("dirName", "合同");
        backend.store().save("dirs", "dirId", dir);

        MyCollectActivity folders = LawTab.open(backend).mine(R.id.my_collect);
        Settle.until("folders", () -> Screens.findText(folders.getWindow().getDecorView(), "合同") != null);
        // These two clicks put the folder in the marked state the final assert expects.
        Screens.click(folders, R.id.btn_text);
        Screens.click(folders, R.id.tv_clear);
        backend.server().stop();   // the delete fails, so no reload resets the marks
        // Screens.dialog() takes the confirm dialog the clear opened; tv_submit confirms it.
        Screens.click(Screens.dialog().findViewById(R.id.tv_submit));
        // Waiting for the failure toast puts the assert after the delete request has come back.
        Settle.until("the failure", () -> "删除失败，请检查网络后重试".equals(Screens.toast()));
        assertTrue(folders.dirList.get(0).isSelect());   // cancel would have unmarked every folder
    }
}
