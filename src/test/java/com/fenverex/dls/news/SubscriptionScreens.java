package com.fenverex.dls.news;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.fenverex.dls.R;
import com.fenverex.dls.mine.MineScreens;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import java.util.ArrayList;
import java.util.List;

/** What the subscription tests share: the subscription tab as the user opens it, its pages tapped by title, the texts of a list's rows, a text in any window. */
final class SubscriptionScreens {
    private SubscriptionScreens() {
    }

    /** The main screen's 订阅 tab (tapped in the bottom bar) on the page tapped by its title (null: the first page): that page's view. */
    static View subscriptions(String page) {
        MainActivity main = MineScreens.main("订阅");
        Fragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f.isVisible() ? f : tab; // the tab on show (the others are hidden)
        }
        if (page != null) {
            tap(tab.getView(), page);
        }
        ViewPager2 pages = tab.getView().findViewById(R.id.tab_pager_pager);
        return tab.getChildFragmentManager().findFragmentByTag("f" + pages.getCurrentItem()).getView();
    }

    /** Taps where the text shows: a touch there goes to the nearest view that takes taps (a tab holding its title). */
    static void tap(View root, String text) {
        View v = Screens.findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + Screens.texts(root));
        }
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        Screens.click(v);
        Settle.quiet();
    }

    /** The texts shown by a list's rows in the view with this id (laid out rows only). */
    static List<String> texts(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        Screens.row(list, 0);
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
