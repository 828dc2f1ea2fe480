package com.fenverex.dls.p10;

import static com.fenverex.dls.testing.Screens.clickText;
import static com.fenverex.dls.testing.Screens.dialog;
import static com.fenverex.dls.testing.Screens.follow;
import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import app.ui.binding.CardShowBinding;
import app.ui.binding.ContentLayoutBinding;
import app.ui.binding.WisdomSearchBinding3;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.my.view.card.CardGuideActivity;
import com.fenverex.dls.ui.my.view.card.CardListActivity;
import com.fenverex.dls.ui.my.view.card.CardShowActivity;
import com.fenverex.dls.ui.my.view.card.CardStepThreeActivity;
import com.fenverex.dls.ui.my.view.card.CardStepTwoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J69: a new card made through the wizard (guide, fields, layout, preview) is saved on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CardWizardTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void guideFieldsLayoutAndPreviewSaveANewCard() {
        Activity myInfo = Robolectric.buildActivity(Activity.class).setup().get();
        CardGuideActivity.Companion.start(myInfo);
        CardGuideActivity guide = follow(myInfo, CardGuideActivity.class);
        clickText(guide.getWindow().getDecorView(), "更换背景");

        CardStepTwoActivity fields = follow(guide, CardStepTwoActivity.class);
        WisdomSearchBinding3 form = fields.getBinding();
        form.inputFour.setText("王律");
        form.inputSix.setText("13900002222");
        form.inputTwo.setText("wang@lawfirm.example");
        form.titleText.setText("上海市浦东新区");
        form.inputOne.setText("明诚律师事务所");
        form.text6.performClick();
        // No good-at domain yet: the tip offers to fill it in; the user goes on without.
        clickText(dialog().getWindow().getDecorView(), "忽略");

        CardStepThreeActivity layout = follow(fields, CardStepThreeActivity.class);
        layout.getBinding().subtitleText.performClick();

        CardShowActivity preview = follow(layout, CardShowActivity.class);
        CardShowBinding shown = preview.getBinding();
        assertEquals("王律", shown.horizontalName.getText().toString());
        shown.confirmButton.performClick();

        until("the card saved", () -> !backend.store().filter("p10Cards", c -> "王律".equals(str(c, "nickName"))).isEmpty());
        JsonObject saved = backend.store().filter("p10Cards", c -> "王律".equals(str(c, "nickName"))).get(0);
        assertEquals(Screens.SEED_USER, str(saved, "userId"));
        assertEquals("明诚律师事务所", str(saved, "workUnit"));
        assertEquals("13900002222", str(saved, "encryptMobile"));
        until("the card list opened", () -> org.robolectric.Shadows.shadowOf(preview).peekNextStartedActivity() != null);
        assertNotNull(follow(preview, CardListActivity.class));
    }

    private static String str(JsonObject o, String field) {
        return o.get(field) == null || o.get(field).isJsonNull() ? null : o.get(field).getAsString();
    }
}
