/*
 * Robolectric tests that fix the behaviour screens depend on. NoSRecycleView lays out every row
 * whatever the height limit. SwipeMenuLayout scrolls by its menus' total width and edit mode
 * closes it. FluidLayout wraps chips onto new lines and reports the tapped one. TitleView reads
 * its attributes and reports back clicks. A view binding finds its views. Views are measured and
 * laid out by hand through layOut, and are attached to a host activity only where a click must be
 * dispatched.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.ui.binding.InfoRowsBinding;
import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;
import com.fenverex.dls.ui.wisdomsearch.widget.FluidLayout;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.fenverex.dls.widget.TitleView;

import com.fenverex.dls.testing.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules of the shared widgets and bindings that the screens rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedUiTest {

    /**
     * The AppTheme wrapper gives the widgets under test the app's theme attributes instead of the
     * bare application theme.
     */
    private final Context context = new ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    /**
     * The width is exact and the height spec comes from the caller. Laying out at the measured
     * size makes child positions readable afterwards.
     */
    private static void layOut(View view, int width, int heightSpec) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void noScrollListMeasuresAllRowsWhateverHeightItIsOffered() {
        NoSRecycleView list = new NoSRecycleView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        // The list is offered at most 300 px, but its ten rows of 100 px give a measured height of
        // 1000, with all ten rows laid out as children.
        layOut(list, 500, View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        assertEquals(1000, list.getMeasuredHeight());
        assertEquals(10, list.getChildCount());
        assertFalse(list.isNestedScrollingEnabled());
    }

    @Test
    public void swipeMenuOpensByMenuWidthAndEditModeClosesIt() {
        SwipeMenuLayout row = new SwipeMenuLayout(context);
        // The first child is the 80 px high content. The next two are menu views 120 and 60 px
        // wide.
        row.addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
        row.addView(new View(context), new ViewGroup.LayoutParams(120, ViewGroup.LayoutParams.MATCH_PARENT));
        row.addView(new View(context), new ViewGroup.LayoutParams(60, ViewGroup.LayoutParams.MATCH_PARENT));
        layOut(row, 400, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With an unspecified height, the row takes the content's 80 px.
        assertEquals(80, row.getMeasuredHeight());
        // The first menu view starts right after the 400 px content, so it begins off screen.
        assertEquals(400, row.getChildAt(1).getLeft());

        row.openMenu();
        // Opening scrolls by the sum of the menu widths, 120 + 60 = 180.
        assertEquals(180, row.getScrollX());

        row.enterEditMode();
        // Edit mode returns the scroll to 0, which closes the menu.
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void fluidLayoutWrapsChipsAndReportsTheTappedKeyword() {
        FluidLayout layout = new FluidLayout(context);
        final List<String> picked = new ArrayList<>();
        layout.setKeywords(Arrays.asList("合同纠纷", "劳动争议", "知识产权侵权案件", "婚姻家庭"),
                (keyword, list) -> {
                    picked.add(keyword);
                    picked.add(String.valueOf(list.size()));
                });
        assertEquals(4, layout.getChildCount());
        // Wide enough for every chip on one line, then too narrow for two chips side by side.
        layOut(layout, 100000, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(layout.getChildAt(0).getTop(), layout.getChildAt(3).getTop());
        int oneLine = layout.getMeasuredHeight();
        // One pixel wider than the first chip, which the loop below checks is too narrow to hold
        // any chip beside the one before it.
        int narrow = layout.getChildAt(0).getMeasuredWidth() + 1;
        layOut(layout, narrow, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        for (int i = 1; i < layout.getChildCount(); i++) {
            assertTrue("a chip that does not fit goes to a new line",
                    layout.getChildAt(i).getTop() > layout.getChildAt(i - 1).getTop());
        }
        // Four chips on four lines must be taller than three one-line heights.
        assertTrue(layout.getMeasuredHeight() > 3 * oneLine);

        // The layout is attached to a host activity so that the click below is dispatched to the
        // chip.
        Screens.host().setContentView(layout);
        Screens.click(layout.getChildAt(1));
        // Tapping the second chip reports its keyword and the size of the list, which is 4.
        assertEquals(Arrays.asList("劳动争议", "4"), picked);
    }

    @Test
    public void titleViewShowsItsAttributesAndReportsBackClicks() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleTextTitle, "设置")
                .addAttribute(R.attr.titleRightTitle, "保存")
                .build();
        TitleView title = new TitleView(context, attrs);
        TextView tvTitle = title.findViewById(R.id.tv_title);
        TextView right = title.findViewById(R.id.tv_rightSubmit);
        assertEquals("设置", tvTitle.getText().toString());
        assertEquals("保存", right.getText().toString());
        // The right-hand text is shown when the attribute supplies it.
        assertEquals(View.VISIBLE, right.getVisibility());

        final int[] backs = {0};
        title.setBackClickListener(() -> {
            backs[0]++;
            // The listener is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        Screens.host().setContentView(title);
        Screens.click(title.findViewById(R.id.lay_back));
        assertEquals(1, backs[0]);
    }

    @Test
    public void bindingFindsEveryViewOfItsPinnedLayout() {
        InfoRowsBinding binding = InfoRowsBinding.inflate(android.view.LayoutInflater.from(context));
        assertNotNull(binding.valueText5);
        // These assertions pin the generated resource ids to fixed values, so any resource change
        // that shifts those ids fails this test.
        assertEquals(0x7f0c0110, R.layout.info_rows);
        assertEquals(0x7f091083, binding.valueText1.getId());
    }
}
