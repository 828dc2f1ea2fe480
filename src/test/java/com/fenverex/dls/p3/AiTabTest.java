package com.fenverex.dls.p3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenverex.dls.R;
import com.fenverex.dls.testing.Backend;
import com.fenverex.dls.ui.evmenex.view.BookWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: the AI tab in the main screen: experts and examples come in, a tool card opens its tool. */
@RunWith(RobolectricTestRunner.class)
public class AiTabTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void toolCardOpensTheTextAnalysisTool() {
        AiTab tab = AiTab.open(backend);
        assertEquals("全能专家", tab.fragment.selectedExpert.getExpertShowName());
        assertEquals(3, tab.fragment.expertItems.size());

        tab.tap(R.id.aiBookLayout);
        Intent opened = tab.next();
        assertEquals(BookWebActivity.class.getName(), opened.getComponent().getClassName());
    }
}
