package com.fenverex.dls.p4;

import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.lawsearch.view.LawSearchFragment;
import com.fenverex.dls.ui.lawsearch.view.NewLawExpressFragment;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: the law-search tab — statistics, search tabs, the latest-laws card and the search entry. */
@RunWith(RobolectricTestRunner.class)
public class LawSearchTabTest {
    @Rule
    public final Backend backend = new Backend();

    private LawSearchFragment open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LawSearchFragment tab = LawSearchFragment.Companion.newInstance("", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void showsStatisticsTabsAndTheLatestLaws() {
        UserSession.setUserToken("seed-token-10001");
        LawSearchFragment tab = open();
        TextView type = tab.requireView().findViewById(R.id.type_text);
        TextView price = tab.requireView().findViewById(R.id.court_text);
        Settle.until("statistics shown", () -> "案例".contentEquals(type.getText()));
        assertEquals(String.valueOf(backend.store().list("p4Cases").size()), price.getText().toString());
        RecyclerView tabs = tab.requireView().findViewById(R.id.recycler_view);
        Settle.until("search tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() > 0);

        // the first card: the recommended laws
        Settle.until("latest laws", () -> {
            NewLawExpressFragment card = (NewLawExpressFragment) tab.lawFragment;
            return card.getView() != null && card.getBinding().recyclerView.getAdapter() != null
                    && card.getBinding().recyclerView.getAdapter().getItemCount() == 4;
        });

        tab.requireView().findViewById(R.id.sort_layout).performClick();
        Intent search = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(MainWisdomSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(9, search.getIntExtra("selectKey", 0));
    }

    @Test
    public void searchingSignedOutAsksToSignIn() {
        UserSession.setUserToken("");
        LawSearchFragment tab = open();
        tab.requireView().findViewById(R.id.sort_layout).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(tab.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
