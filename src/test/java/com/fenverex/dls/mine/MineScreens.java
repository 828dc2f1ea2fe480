package com.fenverex.dls.mine;

import android.app.Activity;

import com.fenverex.dls.R;
import com.fenverex.dls.start.Start;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.google.gson.JsonObject;

/**
 * What only the my-tab tests (and the subscription tests, whose topics reopen from 我的) need: the main screen on the tab a user
 * taps, an entry tapped and the screen it starts, the seed's paid order, the seed user as stored.
 */
public final class MineScreens {
    private MineScreens() {
    }

    /** The seed user's main screen as the start screen opens it (Start), on the tab tapped in its bottom bar. */
    public static MainActivity main(String tab) {
        MainActivity main = Start.main();
        Screens.clickText(main.findViewById(R.id.tab_bar), tab);
        Settle.quiet();
        return main;
    }

    /** Taps the entry and opens the screen it starts, which must be the one expected. */
    public static <T extends Activity> T tap(Activity from, int entry, Class<T> next) {
        Screens.click(from, entry);
        return Screens.follow(from, next);
    }

    /** The seed's paid order o-1001 as the order list hands it to the invoice form (status 0, no invoice yet). */
    static com.fenverex.dls.dto.UserOrderDto paidOrder() {
        return new com.fenverex.dls.dto.UserOrderDto("张律师", 1705305600000L, 12, 20000.0, "o-1001", "DLS202401150001",
                59900.0, 39900.0, 1, "person", "", 0, 0, null);
    }

    static JsonObject user(Backend backend) {
        return backend.store().find("users", "userId", Screens.SEED_USER);
    }
}
