package com.fenverex.dls.p6;

import static com.fenverex.dls.p6.P6Screens.count;
import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.p6.P6Screens.settle;
import static com.fenverex.dls.p6.P6Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.dynamic.DynamicDetailActivity;
import com.fenverex.dls.ui.dynamic.DynamicListFragment;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J47: the posts tab lists every category's posts, a category narrows the list, a post opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicsTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCategoryNarrowsThePostsAndAPostOpensItsPage() throws Exception {
        AppCompatActivity activity = host(new DynamicListFragment());
        settle(backend);
        View root = activity.getWindow().getDecorView();
        assertEquals(4, count(root, R.id.type_recycler_view));
        assertEquals(4, count(root, R.id.data_recycler_view));

        P6Screens.clickInRow(root, R.id.type_recycler_view, 1, R.id.tv_name); // 法院动态
        settle(backend);
        assertEquals(List.of("最高法召开新闻发布会", "地方法院发布白皮书"), texts(root, R.id.data_recycler_view, R.id.tv_item_title));

        P6Screens.clickInRow(root, R.id.data_recycler_view, 1, R.id.ll_item);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenverex.dls.ui.dynamic.DynamicDetailActivity", opened.getComponent().getClassName());

        DynamicDetailActivity post = Robolectric.buildActivity(DynamicDetailActivity.class, opened).setup().get();
        settle(backend);
        assertEquals("地方法院发布白皮书", ((TextView) post.findViewById(R.id.tv_title)).getText().toString());
    }
}
