/*
 * Calls CardViewModel directly, without screens, and collects each LiveData emission with
 * observeForever into an AtomicReference or a list, waiting with until because the answers come
 * after the call returns. The cases cover the remaining portrait count and the daily limit,
 * profile text built from the fields passed, uploads refused when the session token is unknown,
 * and the file suffix sent with an upload. Temporary three-byte files serve as the uploaded
 * photos.
 */
package com.fenverex.dls.cards;

import static com.fenverex.dls.testing.Settle.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.util2.UserSession;
import app.viewmodel3.CardViewModel;

import com.fenverex.dls.dto.BaseDto;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the card jobs rest on: the AI portraits within the daily limit, the polished profile made from the fields sent. */
@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void aiPortraitsAreMadeFromTheUploadWithinTheDailyLimit() throws Exception {
        java.io.File photo = java.io.File.createTempFile("lawyer", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        CardViewModel model = new CardViewModel();
        AtomicReference<BaseDto<?>> left = new AtomicReference<>();
        model.getInfoResult().observeForever(left::set);
        model.loadExtra();
        until("the count left", () -> left.get() != null);
        // loadExtra reports the portraits left for the day through getInfoResult, 3 here.
        assertEquals(3, ((Number) left.get().getBody()).intValue());

        java.util.List<BaseDto<String>> made = new java.util.ArrayList<>();
        model.getUploadResult().observeForever(made::add);
        // Four calls against 3 left: calls one to three return upload URLs, and the fourth returns
        // a null body with the limit message. Each call waits for its answer, so made keeps call
        // order.
        for (int i = 1; i <= 4; i++) {
            int n = i;
            model.generateCardImage(photo.getPath(), "正装");
            until("portrait " + n, () -> made.size() == n);
        }
        // The body doubles as the assertion message, so a failure prints what came back.
        assertTrue(made.get(0).getBody(), made.get(0).getBody().contains("/card-uploads/"));
        assertNull(made.get(3).getBody());
        assertEquals("今日生成次数已用完", made.get(3).getMsg());
    }

    @Test
    public void thePolishIsMadeFromTheFieldsSent() {
        CardViewModel model = new CardViewModel();
        AtomicReference<BaseDto<?>> answer = new AtomicReference<>();
        model.getProfileResult().observeForever(answer::set);
        model.polishCardProfile(2, "王律", "明诚律师事务所", "合伙人", "公司法", "", Arrays.asList("华东政法大学"),
                Arrays.asList("优秀律师"), Arrays.asList("律协委员"));
        until("the answer", () -> answer.get() != null);
        String text = (String) answer.get().getBody();
        // The opening sentence puts name, firm, title and field in that order; 曾获 appears because
        // an honor list is passed.
        assertTrue(text, text.startsWith("王律律师，执业于明诚律师事务所，现任合伙人，专注于公司法领域。"));
        assertTrue(text, text.contains("曾获"));
    }

    @Test
    public void uploadsTheServerRefusesAreReportedAsFailed() throws Exception {
        java.io.File photo = java.io.File.createTempFile("lawyer", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Both uploads go out with a token the server rejects; their answers come through two
        // LiveData into one list, so each is checked without relying on order.
        UserSession.setUserToken("ended-token"); // a session the server no longer knows
        CardViewModel model = new CardViewModel();
        java.util.List<BaseDto<String>> answers = new java.util.ArrayList<>();
        model.getCardPictureMessage().observeForever(answers::add);
        model.getBusinessCardMessage().observeForever(answers::add);
        model.uploadCardPicture(photo.getPath());
        model.uploadCardPictureWithSuffix(photo.getPath());
        until("the two answers", () -> answers.size() == 2);
        for (BaseDto<String> answer : answers) {
            assertFalse(answer.getSuccess());
            assertEquals("未登录", answer.getMsg());
        }
    }

    /** The upload that names the picture's type sends that type with the picture. */
    @Test
    public void thePicturesTypeIsSentWithIt() throws Exception {
        java.io.File photo = java.io.File.createTempFile("lawyer", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        CardViewModel model = new CardViewModel();
        AtomicReference<BaseDto<String>> answer = new AtomicReference<>();
        model.getBusinessCardMessage().observeForever(answer::set);
        model.uploadCardPictureWithSuffix(photo.getPath());
        until("the answer", () -> answer.get() != null);
        assertTrue(answer.get().getBody(), answer.get().getBody().contains("/card-uploads/"));
        // The suffix is stored without the dot, taken from the .png temp file.
        assertEquals("png", backend.store().list("cardUploads").get(0).get("suffix").getAsString());
    }
}
