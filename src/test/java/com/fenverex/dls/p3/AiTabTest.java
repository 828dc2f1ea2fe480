package com.fenverex.dls.p3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.evmenex.view.BookWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J16: the AI tab in the main screen: experts and examples come in, a tool card opens its tool. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiTabTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void toolCardOpensTheTextAnalysisTool() {
        AiTab tab = AiTab.open(backend);
        assertEquals("全能专家", tab.fragment.selectedExpert.getExpertShowName());
        assertEquals(3, tab.fragment.expertItems.size());

        tab.view(R.id.aiBookLayout).performClick();
        Intent opened = tab.next();
        assertEquals(BookWebActivity.class.getName(), opened.getComponent().getClassName());
    }
}
