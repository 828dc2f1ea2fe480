/*
 * Opens the card screen directly and drives EditCardActivity for each card tab: the default tab
 * reaches universalEditFragment, tab 1 socialEditFragment and tab 2 webEditFragment. Fields are
 * typed into the fragment's views and a click on the title bar saves. The tests then wait for the
 * editor to finish and read the Backend store's cards filtered by the seeded user and cardType.
 * Other tests check the honors cap and the share screen, once with the user's cards removed first.
 */
package com.fenverex.dls.cards;

import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.follow;
import static com.fenverex.dls.testing.Screens.texts;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.my.view.card.CardActivity;
import com.fenverex.dls.ui.my.view.card.CardShareActivity;
import com.fenverex.dls.ui.my.view.card.EditCardActivity;
import com.fenverex.dls.ui.my.view.card.EditCardFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first card editor: the card screen's edit button opens the editor for the card of the
 * tab shown (nothing in the app opens the card screen, a second version left unjoined, so the test
 * starts it); the simple card's fields are saved and the stand-in holds the card. The detailed
 * card takes at most five honors and is shared from its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEditorTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // Each test starts signed in, and the store filters below match cards by
        // Screens.SEED_USER.
        Screens.signIn();
    }

    /** The card screen, started as the only way in (see above). */
    static CardActivity cards() {
        // An explicit intent with no extras; AlbumTest also starts here on its way to the album.
        return Screens.open(CardActivity.class, new Intent(ApplicationProvider.getApplicationContext(), CardActivity.class));
    }

    @Test
    public void theEditorSavesTheSimpleCard() {
        CardActivity cards = cards();
        // With no tab clicked, the edit button opens the editor on the simple card page.
        Screens.click(cards, R.id.first);
        EditCardActivity editor = follow(cards, EditCardActivity.class);
        EditCardFragment page = editor.universalEditFragment;
        // The wait also needs the card query to have been served, so the fields are typed after
        // the card's data has arrived.
        until("the simple card page", () -> page.getView() != null && backend.served("GET", "card/query_card_info"));

        // The view ids and the stored fields pair up as the assertions below show, e.g.
        // email_input holds nickName and remark_input holds encryptMobile.
        type(page, R.id.email_input, "王律");
        type(page, R.id.quantity_input, "衡平律师事务所");
        type(page, R.id.remark_input, "13800001111");
        type(page, R.id.phone_input, "wang@example.com");
        type(page, R.id.name_input, "长安街1号");
        // A click on pageTitleText is the save action.
        Screens.click(editor, R.id.pageTitleText);

        until("the editor closes after saving", editor::isFinishing);
        List<JsonObject> saved = backend.store().filter("cards",
                c -> Screens.SEED_USER.equals(c.get("userId").getAsString()) && c.get("cardType").getAsInt() == 1);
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
        CardActivity cards = cards();
        Screens.click(((TabLayout) cards.findViewById(R.id.tablayout)).getTabAt(1).view);
        Screens.click(cards, R.id.first);
        EditCardActivity editor = follow(cards, EditCardActivity.class);
        EditCardFragment page = editor.socialEditFragment;
        // The honors panel starts with one row, so four clicks on the add icon bring it to five.
        until("the detailed card's honors", () -> page.getView() != null && honors(page).getChildCount() == 1);

        View add = page.requireView().findViewById(R.id.icon_image);
        for (int i = 0; i < 4; i++) {
            Screens.click(add);
        }
        assertEquals(5, honors(page).getChildCount());
        // A click past five adds no row and opens a dialog with the limit message.
        Screens.click(add);

        assertEquals(5, honors(page).getChildCount());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("最多添加5项荣誉"));
    }

    @Test
    public void theDetailedCardIsSharedFromItsTab() {
        CardActivity cards = cards();
        Screens.click(((TabLayout) cards.findViewById(R.id.tablayout)).getTabAt(1).view);
        // The share button is tapped only after the detailed card's name is shown, so the share
        // screen opens on a loaded card.
        until("the detailed card", () -> Screens.shows(cards, "张明"));
        Screens.click(cards, R.id.second);
        CardShareActivity share = follow(cards, CardShareActivity.class);
        until("the shared card", () -> Screens.shows(share, "张明"));
        assertTrue(Screens.shows(share, "微信好友") && Screens.shows(share, "保存图片"));
    }

    @Test
    public void aDetailedCardNotYetMadeIsSharedWithoutACrash() {
        // Removes every card of the seeded user, so tab 1 has no detailed card and the share
        // screen's load fails with an error toast.
        backend.store().filter("cards", c -> Screens.SEED_USER.equals(c.get("userId").getAsString()))
                .forEach(c -> backend.store().remove("cards", "cardId", c.get("cardId").getAsString()));
        CardActivity cards = cards();
        Screens.click(((TabLayout) cards.findViewById(R.id.tablayout)).getTabAt(1).view);
        Screens.click(cards, R.id.second);
        CardShareActivity share = follow(cards, CardShareActivity.class);
        assertEquals("获取数据错误", Screens.toast());

        // itemRow6 still closes the share screen when no card was loaded.
        Screens.click(share.getBinding().itemRow6);
        assertTrue(share.isFinishing());
    }

    @Test
    public void aMomentSavedAgainAfterAFailedSaveIsSavedOnce() {
        CardActivity cards = cards();
        Screens.click(((TabLayout) cards.findViewById(R.id.tablayout)).getTabAt(2).view);
        Screens.click(cards, R.id.first);
        EditCardActivity editor = follow(cards, EditCardActivity.class);
        EditCardFragment page = editor.webEditFragment;
        until("the personal card page", () -> page.getView() != null);

        // A moment typed without a name fails validation, so the first save is refused with a
        // toast.
        type(page, R.id.code_input, "首次出庭");
        Screens.click(editor, R.id.pageTitleText);
        assertEquals("姓名不能为空", Screens.toast());
        type(page, R.id.email_input, "王律");
        Screens.click(editor, R.id.pageTitleText);

        // After the name is added the save goes through; one type-3 card with one
        // perfectMomentInfos entry shows the refused save left no extra moment behind.
        until("the editor closes after saving", editor::isFinishing);
        List<JsonObject> saved = backend.store().filter("cards",
                c -> Screens.SEED_USER.equals(c.get("userId").getAsString()) && c.get("cardType").getAsInt() == 3);
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getAsJsonArray("perfectMomentInfos").size());
    }

    private static void type(EditCardFragment page, int id, String text) {
        Screens.type(page.requireView().findViewById(id), text);
    }

    private static LinearLayout honors(EditCardFragment page) {
        // top_panel holds one child per honor row, which is what the cap checks count.
        return page.requireView().findViewById(R.id.top_panel);
    }
}
