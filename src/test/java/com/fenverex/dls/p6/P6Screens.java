package com.fenverex.dls.p6;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowLooper;

/** What the P6 tests share: waiting for the stand-in to go quiet, reading and tapping list rows, finding a text in any window. */
final class P6Screens {
    private P6Screens() {
    }

    /**
     * Lets the main looper and the stand-in settle: waits for the requests the last step starts
     * (at most 3 s for the first one), then until none has come for 500 ms.
     */
    static void settle(Backend backend) throws InterruptedException {
        long start = System.currentTimeMillis();
        long end = start + 10_000;
        long quiet = start;
        int before = backend.requests().size();
        int seen = before;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            int n = backend.requests().size();
            long now = System.currentTimeMillis();
            if (n != seen) {
                seen = n;
                quiet = now;
            } else if (seen > before ? now - quiet > 500 : now - start > 3000) {
                break;
            }
            Thread.sleep(30);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts shown by a list's rows in the view with this id (laid out rows only). */
    static List<String> texts(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Clicks the row at position, laying the list out first. */
    static void clickRow(View root, int listId, int position) {
        Screens.row(root.findViewById(listId), position).performClick();
    }

    /** Clicks a view inside the row at position. */
    static void clickInRow(View root, int listId, int position, int viewId) {
        Screens.row(root.findViewById(listId), position).findViewById(viewId).performClick();
    }

    /** The view showing this text in any window (activity, dialog or popup), the newest window first. */
    static View windowText(String text) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        String[] names = (String[]) global.getMethod("getViewRootNames").invoke(instance);
        for (int i = names.length - 1; i >= 0; i--) {
            View found = Screens.findText((View) global.getMethod("getRootView", String.class).invoke(instance, names[i]), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no window shows " + text);
    }
}
