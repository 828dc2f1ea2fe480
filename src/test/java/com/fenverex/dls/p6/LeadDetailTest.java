package com.fenverex.dls.p6;

import static com.fenverex.dls.testing.Screens.host;
import static com.fenverex.dls.p6.P6Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.subscribe.view.LeadDetailsActivity;
import com.fenverex.dls.ui.subscribe.view.LeadFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J43: a row of the leads tab opens the lead's page, which the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeadDetailTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aLeadRowOpensItsPage() throws Exception {
        AppCompatActivity tab = host(new LeadFragment());
        settle(backend);
        P6Screens.clickRow(tab.getWindow().getDecorView(), R.id.rv_lead, 0);
        Intent opened = shadowOf(tab).getNextStartedActivity();
        assertEquals("b1", opened.getStringExtra("id"));

        LeadDetailsActivity lead = Robolectric.buildActivity(LeadDetailsActivity.class, opened).setup().get();
        settle(backend);
        assertEquals("杭州市法律顾问服务采购项目", ((TextView) lead.findViewById(R.id.value_text5)).getText().toString());
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("subscribe/businessDetail")));
    }
}
