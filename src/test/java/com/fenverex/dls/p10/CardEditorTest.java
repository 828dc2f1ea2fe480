package com.fenverex.dls.p10;

import static com.fenverex.dls.p10.P10.dialog;
import static com.fenverex.dls.p10.P10.follow;
import static com.fenverex.dls.p10.P10.texts;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.my.view.card.CardActivity;
import com.fenverex.dls.ui.my.view.card.EditCardActivity;
import com.fenverex.dls.ui.my.view.card.EditCardFragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J70, the first card editor: the card screen's edit button opens the editor (nothing in the app
 * opens the card screen, so the test starts it); the simple card's fields are saved and the
 * stand-in holds the card. The detailed card takes at most five honors.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEditorTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        P10.signIn();
    }

    @Test
    public void theEditorSavesTheSimpleCard() {
        CardActivity cards = P10.open(CardActivity.class, new Intent(ApplicationProvider.getApplicationContext(), CardActivity.class));
        cards.findViewById(R.id.first).performClick();
        EditCardActivity editor = follow(cards, EditCardActivity.class);
        EditCardFragment page = editor.universalEditFragment;
        until("the simple card page", () -> page.getView() != null && P10.served(backend, "GET", "card/query_card_info"));

        type(page, R.id.email_input, "王律");
        type(page, R.id.quantity_input, "衡平律师事务所");
        type(page, R.id.remark_input, "13800001111");
        type(page, R.id.phone_input, "wang@example.com");
        type(page, R.id.name_input, "长安街1号");
        editor.findViewById(R.id.pageTitleText).performClick();

        until("the editor closes after saving", editor::isFinishing);
        List<JsonObject> saved = backend.store().filter("p10Cards",
                c -> P10.USER_ID.equals(c.get("userId").getAsString()) && c.get("cardType").getAsInt() == 1);
        assertEquals(1, saved.size());
        JsonObject card = saved.get(0);
        assertEquals("王律", card.get("nickName").getAsString());
        assertEquals("衡平律师事务所", card.get("workUnit").getAsString());
        assertEquals("13800001111", card.get("encryptMobile").getAsString());
        assertEquals("wang@example.com", card.get("email").getAsString());
        assertEquals("长安街1号", card.get("address").getAsString());
    }

    @Test
    public void theDetailedCardTakesAtMostFiveHonors() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditCardActivity.class).putExtra("PARAM_CODE", 1);
        EditCardActivity editor = P10.open(EditCardActivity.class, intent);
        EditCardFragment page = editor.socialEditFragment;
        until("the detailed card's honors", () -> page.getView() != null && honors(page).getChildCount() == 1);

        View add = page.requireView().findViewById(R.id.icon_image);
        for (int i = 0; i < 4; i++) {
            add.performClick();
        }
        assertEquals(5, honors(page).getChildCount());
        add.performClick();

        assertEquals(5, honors(page).getChildCount());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("最多添加5项荣誉"));
    }

    private static void type(EditCardFragment page, int id, String text) {
        ((EditText) page.requireView().findViewById(id)).setText(text);
    }

    private static LinearLayout honors(EditCardFragment page) {
        return page.requireView().findViewById(R.id.top_panel);
    }
}
