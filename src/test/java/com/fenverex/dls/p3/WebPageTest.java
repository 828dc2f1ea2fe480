package com.fenverex.dls.p3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Settle;
import com.fenverex.dls.ui.evmenex.view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J24: the in-app web page shows the address and title the opening screen gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPageTest {

    @Test
    public void webPageShowsTheAddressItIsGiven() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.launch(from, "https://www.site.example/help/ai.html", "使用帮助");
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.web_view_page_webView);
        Settle.until("the page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://www.site.example/help/ai.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("使用帮助", ((TextView) page.findViewById(R.id.value_text5)).getText().toString());
    }
}
