package com.fenverex.dls.p6;

import static com.fenverex.dls.p6.P6Screens.count;
import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.p6.P6Screens.settle;
import static com.fenverex.dls.p6.P6Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.testing.Screens;
import com.fenverex.dls.ui.dynamic.DynamicDetailActivity;
import com.fenverex.dls.ui.subscribe.view.LawNewsFragment;
import com.fenverex.dls.ui.subscribe.view.LeadFragment;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules the subscription feeds rest on: filters, following an account, not-interested reports, the empty feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionRulesTest {
    @Rule
    public final Backend backend = new Backend();

    private View open(Fragment fragment) throws InterruptedException {
        AppCompatActivity activity = host(fragment);
        settle(backend);
        return activity.getWindow().getDecorView();
    }

    @Test
    public void anIndustryChipFiltersTheNewsAndOneWithoutNewsShowsTheEmptyPlaceholder() throws Exception {
        View root = open(new LawNewsFragment());
        P6Screens.clickInRow(root, R.id.grid_view, 2, R.id.simpleTitleText); // 公司
        settle(backend);
        assertEquals(List.of("新修订公司法正式施行", "公司法修订对股东出资的影响"), texts(root, R.id.refresh_list_view, R.id.title_text_view));

        backend.store().list("p6News").removeIf(o -> o.get("industry").getAsString().equals("知识产权"));
        P6Screens.clickInRow(root, R.id.grid_view, 3, R.id.simpleTitleText); // 知识产权, now without news
        settle(backend);
        assertEquals(0, count(root, R.id.refresh_list_view));
        assertEquals(View.VISIBLE, root.findViewById(R.id.list_content_layout).getVisibility());
    }

    @Test
    public void leadsFilterByBusinessType() throws Exception {
        View root = open(new LeadFragment());
        assertEquals(4, count(root, R.id.rv_lead));
        root.findViewById(R.id.tv_type_litigation).performClick();
        settle(backend);
        assertEquals(List.of("深圳某公司涉诉公告", "宁波港口企业诉讼公告"), texts(root, R.id.rv_lead, R.id.title_text_view));
        // the area list: the nationwide entry in front of the stand-in's provinces
        assertEquals(4, count(root, R.id.rv_area));
    }

    @Test
    public void aNotInterestedReportTakesTheArticleOutOfTheFeed() throws Exception {
        View root = open(new LawNewsFragment());
        P6Screens.clickInRow(root, R.id.refresh_list_view, 0, R.id.action_more);
        // the sheet is a popup by the row's more button: pick its first reason
        P6Screens.windowText(popup.ActionSheet.REASONS[0]).performClick();
        settle(backend);

        assertEquals(5, count(root, R.id.refresh_list_view));
        assertFalse(texts(root, R.id.refresh_list_view, R.id.title_text_view).contains("最高法发布民法典合同编司法解释"));
        assertEquals("n1", backend.store().list("p6Reports").get(0).get("dataId").getAsString());
        assertEquals("news", backend.store().list("p6Reports").get(0).get("type").getAsString());

        // the stand-in leaves the reported article out of the next load as well
        View again = open(new LawNewsFragment());
        assertEquals(5, count(again, R.id.refresh_list_view));
    }

    @Test
    public void aPostThatIsGoneCannotBeCollected() throws Exception {
        Screens.appStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("id", "gone");
        DynamicDetailActivity post = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        settle(backend);

        post.findViewById(R.id.ll_collect).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.icon_text_view);
        assertEquals("内容不存在", toast.getText().toString());
        assertNull(post.getSupportFragmentManager().findFragmentByTag("fragment"));
    }
}
