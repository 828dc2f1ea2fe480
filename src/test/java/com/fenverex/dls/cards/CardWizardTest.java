package com.fenverex.dls.cards;

import static com.fenverex.dls.testing.Screens.clickText;
import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.follow;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import app.ui.binding.CardShowBinding;
import app.ui.binding.ContentLayoutBinding;
import app.ui.binding.WisdomSearchBinding3;

import com.contrarywind.view.WheelView;
import com.fenverex.dls.dto.UserCardDto;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Camera;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.my.view.card.CardInfoActivity;
import com.fenverex.dls.ui.my.view.card.CardListActivity;
import com.fenverex.dls.ui.my.view.card.CardShowActivity;
import com.fenverex.dls.ui.my.view.card.CardStepThreeActivity;
import com.fenverex.dls.ui.my.view.card.CardStepTwoActivity;
import com.fenverex.dls.widget.CommonCardAddressDialog;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A user without a card makes one from the hub: the fields (checked), the layout, the preview; it is saved on the stand-in.
 * In the layout step of an edited card, the AI portrait made from a photo becomes the card's avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class CardWizardTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void stepOneFieldsLayoutAndPreviewSaveANewCard() {
        backend.store().filter("cards", c -> Screens.SEED_USER.equals(str(c, "userId")))
                .forEach(c -> backend.store().remove("cards", "cardId", str(c, "cardId")));
        CardInfoActivity hub = CardHubTest.hub();
        // no card yet: the hub's 编辑名片 opens the form of a new card
        until("the cards asked for", () -> backend.served("GET", "card/query_all_cards"));
        Screens.click(hub, com.fenverex.dls.R.id.titleText);
        CardStepTwoActivity fields = follow(hub, CardStepTwoActivity.class);
        WisdomSearchBinding3 form = fields.getBinding();
        Screens.type(form.inputSix, "13900002222");
        Screens.click(form.text6);
        assertEquals("请输入您的姓名", Screens.toast());
        Screens.type(form.inputFour, "王律");
        Screens.type(form.inputSix, "0219999");
        Screens.click(form.text6);
        assertEquals("您输入的手机号不正确", Screens.toast());
        assertNull(shadowOf(fields).getNextStartedActivity());

        Screens.type(form.inputSix, "13900002222");
        Screens.type(form.inputTwo, "wang@lawfirm.example");
        Screens.click(form.titleContainer);
        clickText(dialog().getWindow().getDecorView(), "上海市");
        assertEquals("上海市", form.titleText.getText().toString());
        Screens.type(form.inputOne, "衡平律师事务所");
        Screens.click(form.text6);
        // No good-at domain yet: the tip offers to fill it in; the user goes on without.
        clickText(dialog().getWindow().getDecorView(), "忽略");

        CardStepThreeActivity layout = follow(fields, CardStepThreeActivity.class);
        Screens.click(layout.getBinding().subtitleText);

        CardShowActivity preview = follow(layout, CardShowActivity.class);
        CardShowBinding shown = preview.getBinding();
        assertEquals("王律", shown.horizontalName.getText().toString());
        Screens.click(shown.confirmButton);

        until("the card saved", () -> !backend.store().filter("cards", c -> "王律".equals(str(c, "nickName"))).isEmpty());
        JsonObject saved = backend.store().filter("cards", c -> "王律".equals(str(c, "nickName"))).get(0);
        assertEquals(Screens.SEED_USER, str(saved, "userId"));
        assertEquals("衡平律师事务所", str(saved, "workUnit"));
        assertEquals("13900002222", str(saved, "encryptMobile"));
        until("the card list opened", () -> shadowOf(preview).peekNextStartedActivity() != null);
        follow(preview, CardListActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures' pixels
    public void theAiPortraitOfAPhotoBecomesTheCardsAvatar() throws Exception {
        Camera.install();
        CardInfoActivity hub = CardHubTest.hub();
        CardHubTest.page(hub, 1);
        Screens.click(hub, com.fenverex.dls.R.id.titleText);
        CardStepTwoActivity fields = follow(hub, CardStepTwoActivity.class);
        until("the card's fields", () -> "张明".contentEquals(fields.getBinding().inputFour.getText()));
        Screens.click(fields.getBinding().text6);
        CardStepThreeActivity layout = follow(fields, CardStepThreeActivity.class);
        ContentLayoutBinding step = layout.getBinding();

        // 头像 › AI生成形象, a photo from the camera and a description, 生成形象: the portrait shows the photo sent
        Screens.click(step.avatarView);
        Screens.click(step.rightLayout);
        Screens.click(step.iconImage);
        clickText(dialog().getWindow().getDecorView(), "拍照");
        Camera.shoot(layout, Color.BLUE);
        Screens.type(step.searchInput, "正装律师形象");
        Screens.click(step.nameText);
        until("the portrait", () -> Camera.shows(step.avatarImage, Color.BLUE));

        // 使用该形象: the card's avatar is the portrait, at its address on the stand-in
        Screens.click(step.detailText);
        until("the card's avatar", () -> Camera.shows(step.avatarView, Color.BLUE));
        Screens.click(step.subtitleText);
        UserCardDto card = follow(layout, CardShowActivity.class).getIntent().getParcelableExtra("CARD_DATA");
        assertTrue(card.getPortrait(), card.getPortrait().startsWith(System.getProperty("dls.backend") + "/card-uploads/"));
    }

    /** A school cleared in the fields leaves the card, and in the layout step a tab's text takes its outline's colour, red when picked. */
    @Test
    public void aClearedSchoolLeavesTheCardAndAPickedTabIsRed() {
        CardInfoActivity hub = CardHubTest.hub();
        CardHubTest.page(hub, 1);
        Screens.click(hub, com.fenverex.dls.R.id.titleText);
        CardStepTwoActivity fields = follow(hub, CardStepTwoActivity.class);
        until("the card's fields", () -> "张明".contentEquals(fields.getBinding().inputFour.getText()));
        Screens.type(Screens.row(fields.getBinding().list2, 0).findViewById(com.fenverex.dls.R.id.content_view_card_common_edit), "");
        Screens.click(fields.getBinding().text6);
        CardStepThreeActivity layout = follow(fields, CardStepThreeActivity.class);
        assertEquals(List.of(), ((UserCardDto) layout.getIntent().getParcelableExtra("PARAM_DATA")).getEducations());

        ContentLayoutBinding step = layout.getBinding();
        Screens.click(step.avatarView);
        Screens.click(step.rightLayout);
        Screens.clickItem(step.gridList, 0, com.fenverex.dls.R.id.tv_tab_name);
        TextView tab = Screens.row(step.gridList, 0).findViewById(com.fenverex.dls.R.id.tv_tab_name);
        assertEquals(layout.getColor(com.fenverex.dls.R.color.color_red_select), tab.getCurrentTextColor());
        // tapped again, it is unpicked and blue like its outline
        Screens.clickItem(step.gridList, 0, com.fenverex.dls.R.id.tv_tab_name);
        tab = Screens.row(step.gridList, 0).findViewById(com.fenverex.dls.R.id.tv_tab_name);
        assertEquals(layout.getColor(com.fenverex.dls.R.color.color_blue), tab.getCurrentTextColor());
    }

    /** In the address wheels, a later city picked and then another province sends that province with its first city. */
    @Test
    public void anotherProvinceAfterACityGivesItsFirstCity() {
        backend.store().filter("cards", c -> Screens.SEED_USER.equals(str(c, "userId")))
                .forEach(c -> backend.store().remove("cards", "cardId", str(c, "cardId")));
        CardInfoActivity hub = CardHubTest.hub();
        until("the cards asked for", () -> backend.served("GET", "card/query_all_cards"));
        Screens.click(hub, com.fenverex.dls.R.id.titleText);
        CardStepTwoActivity fields = follow(hub, CardStepTwoActivity.class);
        until("the cities", () -> backend.served("GET", "user/cityListV1"));
        Settle.quiet();
        Screens.click(fields.getBinding().titleContainer);
        CommonCardAddressDialog wheels = (CommonCardAddressDialog) dialog();
        WheelView city = wheels.findViewById(com.fenverex.dls.R.id.city_view);
        WheelView province = wheels.findViewById(com.fenverex.dls.R.id.province_view);
        city.setCurrentItem(1); // 上海市 黄浦区
        city.onItemSelected(); // as a turn of the wheel ends
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        province.setCurrentItem(1); // 北京市, its wheel of cities back at 朝阳区
        province.onItemSelected();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.click(wheels.findViewById(com.fenverex.dls.R.id.sure_view));
        assertEquals("北京市-朝阳区", fields.getBinding().titleText.getText().toString());
    }

    private static String str(JsonObject o, String field) {
        return o.get(field) == null || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }
}
