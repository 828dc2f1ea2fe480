package com.fenverex.dls.p10;

import static com.fenverex.dls.testing.Screens.clickText;
import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.follow;
import static com.fenverex.dls.testing.Screens.row;
import static com.fenverex.dls.testing.Screens.texts;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WisdomSearchBinding3;

import com.fenverex.dls.R;
import com.fenverex.dls.p1.Start;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.my.view.card.CardInfoDetailActivity;
import com.fenverex.dls.ui.my.view.card.CardListActivity;
import com.fenverex.dls.ui.my.view.card.CardStepTwoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J69: the card hub, from the my tab's 律师名片, shows the user's first card, edits it and opens the card list, where a card is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CardHubTest {
    @Rule
    public final Backend backend = new Backend();

    /** The card hub, as the my tab's 律师名片 opens it. */
    static CardInfoDetailActivity hub() {
        MainActivity main = Start.main();
        clickText(main.findViewById(R.id.tab_bar), "我的");
        Screens.click(main, R.id.lawyer_card);
        return follow(main, CardInfoDetailActivity.class);
    }

    @Test
    public void hubShowsTheCardAndTheListDeletesOne() {
        CardInfoDetailActivity hub = hub();
        TextView name = hub.findViewById(R.id.name_text);
        until("the first card", () -> "张明".contentEquals(name.getText()));
        assertEquals("明诚律师事务所", ((TextView) hub.findViewById(R.id.work_unit_text)).getText().toString());

        Screens.click(hub, R.id.list_button);
        CardListActivity list = follow(hub, CardListActivity.class);
        RecyclerView cards = list.findViewById(R.id.panel_list);
        until("both cards listed", () -> cards.getAdapter().getItemCount() == 2);

        // the card under recommendation is not deleted: a tip says why
        Screens.click(row(cards, 0).findViewById(R.id.tv_delete));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("删除提醒"));
        dialog().dismiss();
        assertFalse(backend.served("DELETE", "card/del_card?cardId=c-101"));

        Screens.click(row(cards, 1).findViewById(R.id.tv_delete));
        clickText(dialog().getWindow().getDecorView(), "确认");
        until("the card deleted", () -> cards.getAdapter().getItemCount() == 1);
        assertNull(backend.store().find("p10Cards", "cardId", "c-102"));
        assertNotNull(backend.store().find("p10Cards", "cardId", "c-101"));
    }

    @Test
    public void editOpensTheShownCardWithItsFields() {
        CardInfoDetailActivity hub = hub();
        until("the first card", () -> "张明".contentEquals(((TextView) hub.findViewById(R.id.name_text)).getText()));

        Screens.click(hub, R.id.edit_button);
        CardStepTwoActivity form = follow(hub, CardStepTwoActivity.class);
        WisdomSearchBinding3 fields = form.getBinding();
        assertEquals("编辑名片", fields.text3.getText().toString());
        until("the card's fields", () -> "张明".contentEquals(fields.inputFour.getText()));
        assertEquals("明诚律师事务所", fields.inputOne.getText().toString());
        assertEquals("zhangming@lawfirm.example", fields.inputTwo.getText().toString());
    }
}
