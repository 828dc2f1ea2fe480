package com.fenverex.dls.p7;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.stub.Store;
import com.fenverex.dls.testing.Screens;

/** The P7 screens' way in: the workbench's module grid, and a signed-in colleague of the seed. */
final class P7Ui {
    private P7Ui() {
    }

    /**
     * The workbench's office page (P1's module grid, page 1); positions 2, 3 and 4 open the
     * customers, the contracts and the approvals.
     */
    static Intent openModule(int position) {
        String name = "com.fenverex.dls.ui.workbench.view.WorkBenchHomeFragment";
        Fragment grid;
        try {
            Object companion = Class.forName(name).getField("Companion").get(null);
            grid = (Fragment) companion.getClass().getMethod("newInstance", int.class, int.class).invoke(companion, 1, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Activity host = Screens.host(grid);
        Screens.clickItem((RecyclerView) grid.getView(), position);
        return Screens.next(host);
    }

    /** Signs the app in as the colleague: a session in the stand-in, the token and the profile in the app's store. */
    static void signIn(Store store, String userId) {
        Screens.freshTaps();
        String name = store.find("p7Colleagues", "userId", userId).get("name").getAsString();
        Screens.signIn(store, "tk-p7-" + userId, userId, name);
    }
}
