/*
 * Robolectric tests of the law-search tab. One waits for the statistics and the latest-laws card,
 * checks the court count equals the number of lawCases in the Backend store, and then checks the
 * intent the search box starts. The other empties the user token and checks the box starts
 * LoginActivity instead.
 */
package com.fenverex.dls.lawsearch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.lawsearch.view.NewLawExpressFragment;
import com.fenverex.dls.ui.login.view.LoginActivity;
import com.fenverex.dls.ui.wisdomsearch.MainWisdomSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The law-search tab of the main screen — statistics, the latest-laws card and the search box. */
@RunWith(RobolectricTestRunner.class)
public class LawSearchTabTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void showsStatisticsAndTheLatestLawsAndItsBoxOpensTheSearch() {
        LawTab law = LawTab.open(backend);
        TextView type = (TextView) law.view(R.id.type_text);
        // type_text showing 案例 marks the statistics loaded, so the count beside it can be read.
        Settle.until("statistics shown", () -> "案例".contentEquals(type.getText()));
        // The expected count is the store's lawCases size, so adding cases to the store changes
        // what this checks.
        assertEquals(String.valueOf(backend.store().list("lawCases").size()), ((TextView) law.view(R.id.court_text)).getText().toString());
        NewLawExpressFragment card = (NewLawExpressFragment) law.tab.lawFragment;
        // The card may have no view or adapter yet, so both are checked before counting its four
        // rows.
        Settle.until("latest laws", () -> card.getView() != null && card.getBinding().recyclerView.getAdapter() != null
                && card.getBinding().recyclerView.getAdapter().getItemCount() == 4);

        Screens.click(law.view(R.id.sort_layout));
        Intent search = Screens.next(law.main);
        assertEquals(MainWisdomSearchActivity.class.getName(), search.getComponent().getClassName());
        // Nothing is picked in the tab row, so these extras carry the kind it starts on, 法规.
        assertEquals(9, search.getIntExtra("selectKey", 0));
        assertEquals("法规", search.getStringExtra("selectList"));
    }

    @Test
    public void searchingSignedOutAsksToSignIn() {
        LawTab law = LawTab.open(backend);
        // An empty token is the signed-out state, checked when the box is tapped.
        UserSession.setUserToken("");
        Screens.click(law.view(R.id.sort_layout));
        assertEquals(LoginActivity.class.getName(), Screens.next(law.main).getComponent().getClassName());
    }
}
