package com.fenverex.dls.p6;

import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.p6.P6Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.subscribe.lawnews.LawNewsDetailActivity;
import com.fenverex.dls.ui.subscribe.lawnews.LawnewsPosterActivity;
import com.fenverex.dls.ui.subscribe.view.LawNewsFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J42: a row of the news tab opens the article, which the stand-in serves, and its poster. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsArticleTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aNewsRowOpensItsArticle() throws Exception {
        AppCompatActivity tab = host(new LawNewsFragment());
        settle(backend);
        P6Screens.clickRow(tab.getWindow().getDecorView(), R.id.refresh_list_view, 0);
        Intent opened = shadowOf(tab).getNextStartedActivity();

        LawNewsDetailActivity article = Robolectric.buildActivity(LawNewsDetailActivity.class, opened).setup().get();
        settle(backend);
        assertEquals("最高法发布民法典合同编司法解释", ((TextView) article.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("人民法院报", ((TextView) article.findViewById(R.id.tv_news_author)).getText().toString());

        // the "more" sheet's poster entry draws the article with its link's QR code
        article.findViewById(R.id.shdz_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_haibao).performClick();
        Intent posterIntent = shadowOf(article).getNextStartedActivity();
        LawnewsPosterActivity poster = Robolectric.buildActivity(LawnewsPosterActivity.class, posterIntent).setup().get();
        assertEquals("最高法发布民法典合同编司法解释", ((TextView) poster.findViewById(R.id.tv_news_title)).getText().toString());
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_code_img)).getDrawable());
    }
}
