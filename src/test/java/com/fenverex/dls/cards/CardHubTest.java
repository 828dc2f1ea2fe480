/*
 * Tests CardInfoActivity as reached from three entry points, along with CardListActivity and the
 * edit form CardStepTwoActivity. The hub shows each card in a WebView it adds to left_badge.
 * page() waits for that view to load the /h5/card URL under the dls.backend system property, fires
 * onPageFinished itself and returns the URL loaded next, which carries the card as a
 * javascript:load call. Other assertions read the Backend store and its log of served requests for
 * deletes, photo uploads and point records.
 */
package com.fenverex.dls.cards;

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
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.WisdomSearchBinding3;

import com.fenverex.dls.R;
import com.fenverex.dls.start.Start;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.main.MainActivity;
import com.fenverex.dls.ui.mine.ScoreChangeActivity;
import com.fenverex.dls.ui.my.view.card.CardInfoActivity;
import com.fenverex.dls.ui.my.view.card.CardListActivity;
import com.fenverex.dls.ui.my.view.card.CardStepTwoActivity;
import com.youth.banner.Banner;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The card hub (CardInfoActivity), from 我的's 律师名片, the workbench's card banner and the points task's 分享名片:
 * it hands the card's page the card, edits it (the photo from the camera), shares it (the points task's share reported)
 * and shows the card chosen in 我的名片, where a card is deleted; 我的 counts the cards.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHubTest {
    @Rule
    public final Backend backend = new Backend();

    /** The card hub, as 我的's 律师名片 opens it. */
    static CardInfoActivity hub(MainActivity main) {
        // The hub opens from the 我的 tab's lawyer_card item, and follow picks up the activity that
        // main started.
        clickText(main.findViewById(R.id.tab_bar), "我的");
        Screens.click(main, R.id.lawyer_card);
        return follow(main, CardInfoActivity.class);
    }

    static CardInfoActivity hub() {
        // Starts a fresh main screen for tests that need no handle on it.
        return hub(Start.main());
    }

    /**
     * The hub's latest card page (the n-th it made, in place of the one before), reported loaded as a device reports
     * it: what it handed the page.
     */
    static String page(CardInfoActivity hub, int n) {
        // n only labels the wait's failure message; what marks the new page is a single child that
        // has loaded the card URL.
        ViewGroup pages = hub.findViewById(R.id.left_badge);
        String card = System.getProperty("dls.backend") + "/h5/card";
        until("the card's page " + n, () -> pages.getChildCount() == 1
                && card.equals(shadowOf((WebView) pages.getChildAt(0)).getLastLoadedUrl()));
        WebView web = (WebView) pages.getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // Robolectric's WebView runs no page, so onPageFinished is called by hand, and the hub
        // answers by loading the javascript:load URL that is returned.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void hubShowsTheCardThroughItsPageAndTheCardChosenInTheList() {
        MainActivity main = Start.main();
        CardInfoActivity hub = hub(main);
        // 我的 counts two cards, the c-101 and c-102 that the deletion test lists.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_card_count)).getText().toString());
        String shown = page(hub, 1);
        assertTrue(shown.startsWith("javascript:load(") && shown.contains("zhangming@lawfirm.example"));

        // 我的名片, opened as the preview's 确认 opens it: choosing the second card shows it on the hub
        CardListActivity list = Screens.open(CardListActivity.class, new Intent(hub, CardListActivity.class));
        RecyclerView cards = list.findViewById(R.id.panel_list);
        until("both cards listed", () -> cards.getAdapter().getItemCount() == 2);
        // Choosing row 1 closes the list, and the hub builds page 2 with the second card's data.
        Screens.clickItem(cards, 1, R.id.item_view);
        assertTrue(list.isFinishing());
        assertTrue(page(hub, 2).contains("zm@lawfirm.example"));

        // the bar's card-list icon stands out from the bar (3:1), and a tap opens the hub's card list
        ImageView icon = hub.findViewById(R.id.right_image);
        // Contrast is measured at the icon's centre pixel against the bar's solid colour;
        // ColorUtils gives the WCAG ratio, and 3 is the required minimum.
        int bar = ((ColorDrawable) hub.findViewById(R.id.right_row).getBackground()).getColor();
        Bitmap art = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        assertTrue(ColorUtils.calculateContrast(art.getPixel(art.getWidth() / 2, art.getHeight() / 2), bar) >= 3);
        Screens.click(icon);
        // The card list opens in a dialog on the hub, not as a new activity.
        RecyclerView listed = (RecyclerView) Screens.dialogView(Screens.dialog(hub), R.id.rv_list);
        until("the hub's card list", () -> listed.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theCardListDeletesOne() {
        MainActivity main = Start.main();
        CardListActivity list = Screens.open(CardListActivity.class, new Intent(main, CardListActivity.class));
        RecyclerView cards = list.findViewById(R.id.panel_list);
        until("both cards listed", () -> cards.getAdapter().getItemCount() == 2);

        // the card under recommendation is not deleted: a tip says why
        Screens.click(row(cards, 0).findViewById(R.id.tv_delete));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("删除提醒"));
        dialog().dismiss();
        assertFalse(backend.served("DELETE", "card/del_card?cardId=c-101"));

        // Confirming the delete on row 1 shrinks the list to one and removes c-102 from the store
        // while c-101 stays.
        Screens.click(row(cards, 1).findViewById(R.id.tv_delete));
        clickText(dialog().getWindow().getDecorView(), "确认");
        until("the card deleted", () -> cards.getAdapter().getItemCount() == 1);
        assertNull(backend.store().find("cards", "cardId", "c-102"));
        assertNotNull(backend.store().find("cards", "cardId", "c-101"));
    }

    @Test
    public void editOpensTheShownCardWithItsFieldsAndUploadsThePhotoTheCameraTakes() throws Exception {
        // The camera is installed before the form opens; Camera.shoot later answers the form's
        // capture request, given Color.BLUE.
        Camera.install();
        CardInfoActivity hub = hub();
        // The card page must load first, so that edit opens the form with the shown card's fields.
        page(hub, 1);
        Screens.click(hub, R.id.titleText);
        CardStepTwoActivity form = follow(hub, CardStepTwoActivity.class);
        WisdomSearchBinding3 fields = form.getBinding();
        assertEquals("编辑名片", fields.text3.getText().toString());
        // The fields arrive after the form opens, so the wait keys on the name field before the
        // others are read.
        until("the card's fields", () -> "张明".contentEquals(fields.inputFour.getText()));
        assertEquals("明诚律师事务所", fields.inputOne.getText().toString());
        assertEquals("zhangming@lawfirm.example", fields.inputTwo.getText().toString());

        // the photo's dialog: 取消 closes it; 拍照 starts the camera, whose photo is uploaded
        Screens.click(fields.icon5);
        Dialog choice = dialog();
        // The photo dialog lists its three choices in this order, and 取消 only closes it.
        assertEquals(List.of("拍照", "从相册选择", "取消"), texts(choice.getWindow().getDecorView()));
        clickText(choice.getWindow().getDecorView(), "取消");
        assertFalse(choice.isShowing());
        Screens.click(fields.icon5);
        clickText(dialog().getWindow().getDecorView(), "拍照");
        Uri photo = Camera.shoot(form, Color.BLUE);
        until("the photo uploaded", () -> backend.store().list("imFiles").size() == 1);
        // The stored upload's fileName must equal the last path segment of the URI the camera
        // wrote, tying the upload to that photo.
        assertEquals(photo.getLastPathSegment(), backend.store().list("imFiles").get(0).get("fileName").getAsString());
    }

    @Test
    public void thePointsTasksShareOpensTheHubWhoseShareIsReported() {
        MainActivity main = Start.main();
        clickText(main.findViewById(R.id.tab_bar), "我的");
        Screens.click(main, R.id.score_change);
        ScoreChangeActivity points = follow(main, ScoreChangeActivity.class);
        RecyclerView tasks = points.findViewById(R.id.listView);
        // Five tasks are expected, and row 4 is the share-card task, whose operate button opens
        // the hub.
        until("the tasks", () -> tasks.getAdapter().getItemCount() == 5);
        assertTrue(texts(row(tasks, 4)).contains("分享名片"));
        Screens.clickItem(tasks, 4, R.id.operate);
        CardInfoActivity hub = follow(points, CardInfoActivity.class);
        page(hub, 1);

        Screens.click(hub, R.id.subtitleText);
        // The share dialog's 链接 label sits inside the clickable option, so its parent is clicked;
        // the share then shows up as a point record titled 分享名片.
        Screens.click((View) Screens.findText(dialog().getWindow().getDecorView(), "链接").getParent());
        until("the share reported", () -> backend.store().find("pointRecords", "title", "分享名片") != null);
    }

    @Test
    public void theWorkbenchsCardBannerOpensTheHub() {
        MainActivity main = Start.main();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        until("the home banners", () -> banner.getVisibility() == View.VISIBLE && banner.getRealCount() == 2);
        // Position 2 is an adapter position, and findViewHolderForAdapterPosition below looks up
        // the same number.
        banner.setCurrentItem(2, false); // the card banner, paged to as a user swipes
        // Settle.quiet lets the page change finish before the view holder at position 2 is looked
        // up.
        Settle.quiet();
        Screens.click(((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(2).itemView);
        follow(main, CardInfoActivity.class);
    }
}
