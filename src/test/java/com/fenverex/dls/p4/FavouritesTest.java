package com.fenverex.dls.p4;

import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectAddFragment;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectCreateActivity;
import com.fenverex.dls.ui.wisdomsearch.collect.MyCollectMoveToActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J31: favourites in folders — create a folder, collect a law into it, move it to another folder. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signIn() {
        UserSession.setUserToken("seed-token-10001");
    }

    private List<JsonObject> dirs() {
        return backend.store().filter("p4Dirs", o -> "10001".equals(o.get("userId").getAsString()));
    }

    private String createFolder(String name) {
        ActivityController<MyCollectCreateActivity> c = Robolectric.buildActivity(MyCollectCreateActivity.class).setup();
        MyCollectCreateActivity a = c.get();
        ((EditText) a.findViewById(R.id.et_dir_name)).setText(name);
        a.findViewById(R.id.tv_ljfx_btn).performClick();
        Settle.until("folder saved", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return dirs().stream().filter(d -> name.equals(d.get("dirName").getAsString())).findFirst().get().get("dirId").getAsString();
    }

    @Test
    public void createFolderCollectIntoItAndMoveIt() {
        String target = createFolder("劳动争议");

        // the collect sheet of a law: the user's folders, tick the new one, collect
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyCollectAddFragment sheet = MyCollectAddFragment.newInstance("search", "law-1001", "laws", 0, "中华人民共和国劳动合同法");
        int[] reported = {-1};
        sheet.setCallback((position, type) -> reported[0] = type);
        sheet.show(host.getSupportFragmentManager(), "collect");
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = sheet.getView().findViewById(R.id.rc_collect_list);
        Settle.until("folders listed", () -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        int row = -1;
        for (int i = 0; i < 2; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_dir_name);
            if ("劳动争议".contentEquals(name.getText())) {
                row = i;
            }
        }
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_content_show).performClick();
        sheet.getView().findViewById(R.id.tv_collect).performClick();
        Settle.until("collected", () -> reported[0] == 0);
        List<JsonObject> collects = backend.store().list("p4Collects");
        assertEquals(1, collects.size());
        assertEquals("law-1001", collects.get(0).get("typeId").getAsString());
        assertEquals(target, collects.get(0).get("dirId").getAsString());

        // move it to the default folder
        String defaultDir = dirs().stream().filter(d -> "我的收藏夹".equals(d.get("dirName").getAsString())).findFirst().get().get("dirId").getAsString();
        Intent intent = new Intent().putExtra("dirId", target).putExtra("dataId", "law-1001");
        MyCollectMoveToActivity move = Robolectric.buildActivity(MyCollectMoveToActivity.class, intent.setClass(host, MyCollectMoveToActivity.class)).setup().get();
        RecyclerView folders = move.findViewById(R.id.rv_list_collect);
        Settle.until("other folders listed", () -> folders.getAdapter().getItemCount() == 1);
        folders.measure(0, 0);
        folders.layout(0, 0, 1000, 2000);
        folders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_root_view).performClick();
        move.findViewById(R.id.tv_move_to).performClick();
        Settle.until("moved", move::isFinishing);
        assertEquals(defaultDir, backend.store().list("p4Collects").get(0).get("dirId").getAsString());
    }

    @Test
    public void aFolderNeedsAName() {
        MyCollectCreateActivity a = Robolectric.buildActivity(MyCollectCreateActivity.class).setup().get();
        TextView done = a.findViewById(R.id.tv_ljfx_btn);
        assertFalse(done.isEnabled());
        ((EditText) a.findViewById(R.id.et_dir_name)).setText("x");
        assertTrue(done.isEnabled());
        ((EditText) a.findViewById(R.id.et_dir_name)).setText("");
        done.performClick();
        Settle.quiet();
        assertFalse(a.isFinishing());
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("add_dir")));
    }
}
