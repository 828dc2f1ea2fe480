package com.fenverex.dls.p5;

import com.fenverex.dls.testing.Settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.util2.UserSession;

import com.fenverex.dls.R;
import com.fenverex.dls.dto.vo.search.SearchDetailItemVO;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.search.SearchBrandDetailActivity;
import com.fenverex.dls.ui.search.SearchPatentDetailActivity;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J38: a trademark and a patent opened from the search results (their start helpers), read in full by a member. */
@RunWith(RobolectricTestRunner.class)
public class TrademarkPatentDetailTest {
    @Rule
    public final Backend backend = new Backend();

    /** Starts the screen the way the result list does and builds the activity from that intent. */
    static <T extends Activity> T open(Class<T> screen, Consumer<Activity> launch) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        launch.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static boolean hasSection(List<SearchDetailItemVO> sections, String title, String value) {
        for (SearchDetailItemVO s : sections) {
            if (title.equals(s.getTitle()) && s.getData() != null) {
                for (SearchDetailItemVO.ChildItemVO c : s.getData()) {
                    if (value.equals(c.getValue())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Test
    public void trademarkAndPatentAreRead() {
        UserSession.setUserToken("seed-token-10001");

        SearchBrandDetailActivity brand = open(SearchBrandDetailActivity.class, h -> SearchBrandDetailActivity.start(h, 2, "T501"));
        Settle.until("trademark loaded", () -> brand.dataLoaded);
        assertEquals("云法", ((TextView) brand.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(hasSection(brand.sections, "商标基本信息", "50010001"));
        assertTrue(hasSection(brand.sections, "注册人信息", "北京云法科技有限公司"));
        assertTrue(brand.menuTitles.contains("注册商标优先权信息"));

        SearchPatentDetailActivity patent = open(SearchPatentDetailActivity.class, h -> SearchPatentDetailActivity.start(h, 1, "P501"));
        Settle.until("patent loaded", () -> patent.hasData);
        assertEquals("一种合同文本比对方法", ((TextView) patent.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(backend.requests().contains("GET /api/app/v1/patent/detail"));
    }
}
