package com.fenverex.dls.p6;

import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.p6.P6Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fenverex.dls.MyApplication;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.subscribe.majorcase.MainMajorcaseMoreDetailActivity;
import com.fenverex.dls.ui.subscribe.newlaw.SpecialDetailActivity;
import com.fenverex.dls.ui.subscribe.view.CoverFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J45 and J46: the topics tab opens a special topic and a hot-case topic, each with its four tabs. The app's own Application runs (the topic tabs mark read rows from its database). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TopicsTest {
    @Rule
    public final Backend backend = new Backend();

    private Intent openRow(int position) throws Exception {
        AppCompatActivity tab = host(new CoverFragment());
        settle(backend);
        View root = tab.getWindow().getDecorView();
        P6Screens.clickRow(root, R.id.recycler_view, position);
        return shadowOf(tab).getNextStartedActivity();
    }

    @Test
    public void aSpecialTopicOpensWithItsTabs() throws Exception {
        Intent opened = openRow(0); // 公司法修订专题 (newLaws)
        SpecialDetailActivity topic = Robolectric.buildActivity(SpecialDetailActivity.class, opened).setup().get();
        settle(backend);
        assertEquals("公司法修订专题", ((TextView) topic.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(4, ((ViewPager) topic.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void aHotCaseTopicOpensWithItsTabs() throws Exception {
        Intent opened = openRow(1); // 某平台数据泄露事件 (focus)
        MainMajorcaseMoreDetailActivity topic = Robolectric.buildActivity(MainMajorcaseMoreDetailActivity.class, opened).setup().get();
        settle(backend);
        assertEquals("某平台数据泄露事件", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(4, ((ViewPager) topic.findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}
