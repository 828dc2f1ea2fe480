package com.fenverex.dls.p10;

import static com.fenverex.dls.testing.Screens.clickText;
import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.follow;
import static com.fenverex.dls.testing.Screens.row;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.my.view.card.CardInfoDetailActivity;
import com.fenverex.dls.ui.my.view.card.CardListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J69: the card hub shows the user's first card and opens the card list, where a card is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CardHubTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void hubShowsTheCardAndTheListDeletesOne() {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        CardInfoDetailActivity.launch(mine);
        CardInfoDetailActivity hub = follow(mine, CardInfoDetailActivity.class);
        TextView name = hub.findViewById(R.id.name_text);
        until("the first card", () -> "张明".contentEquals(name.getText()));
        assertEquals("明诚律师事务所", ((TextView) hub.findViewById(R.id.work_unit_text)).getText().toString());

        hub.findViewById(R.id.list_button).performClick();
        CardListActivity list = follow(hub, CardListActivity.class);
        RecyclerView cards = list.findViewById(R.id.panel_list);
        until("both cards listed", () -> cards.getAdapter().getItemCount() == 2);

        row(cards, 1).findViewById(R.id.tv_delete).performClick();
        clickText(dialog().getWindow().getDecorView(), "确认");
        until("the card deleted", () -> cards.getAdapter().getItemCount() == 1);
        assertNull(backend.store().find("p10Cards", "cardId", "c-102"));
    }
}
