/*
 * Binds the views of RuleListActivity: the constructor finds each view by id under source and
 * stores it in the matching activity field. unbind later clears every field it set and drops the
 * target reference. Both methods must list the same fields, so a view added to the layout and to
 * the activity needs a line in each.
 */
package com.fenverex.dls.ui.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Holds the activity being bound until unbind releases it.
 */
public class RuleListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public RuleListActivity target;

    /**
     * Each lookup is "required": ButterKnife throws if the id is absent from source or if the view
     * cannot be cast to the given class, so the classes listed here must agree with the layout.
     */
    @UiThread
    public RuleListActivity_ViewBinding(RuleListActivity target, View source) {
        this.target = target;

        // The root is typed as DrawerLayout, so the activity can use its drawer methods.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'rootView'", DrawerLayout.class);
        // findRequiredView applies no cast, so statusBar is held as a plain View.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.backView = Utils.findRequiredViewAsType(source, R.id.rule_list_back, "field 'backView'", RelativeLayout.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'numberView'", TextView.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabView'", LinearLayout.class);
        target.tabListView = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'tabListView'", RecyclerView.class);
        target.tabTextView = Utils.findRequiredViewAsType(source, R.id.txt_tab, "field 'tabTextView'", TextView.class);
        target.chooseView = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'chooseView'", LinearLayout.class);
        // The main data list uses XRecyclerView, unlike the other lists bound here.
        target.dataListView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'dataListView'", XRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyView'", LinearLayout.class);
        target.windowView = Utils.findRequiredViewAsType(source, R.id.rl_window, "field 'windowView'", LinearLayout.class);
        target.windowContentView = Utils.findRequiredViewAsType(source, R.id.ll_window, "field 'windowContentView'", LinearLayout.class);
        target.windowListView = Utils.findRequiredViewAsType(source, R.id.rv_window, "field 'windowListView'", RecyclerView.class);
        target.windowInputView = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'windowInputView'", LinearLayout.class);
        target.windowStartView = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'windowStartView'", TextView.class);
        target.windowEndView = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'windowEndView'", TextView.class);
        target.windowCommitView = Utils.findRequiredViewAsType(source, R.id.txt_commit, "field 'windowCommitView'", TextView.class);
        // Like statusBar, windowOutView is kept as a plain View without a cast.
        target.windowOutView = Utils.findRequiredView(source, R.id.view_window, "field 'windowOutView'");
        target.navView = Utils.findRequiredViewAsType(source, R.id.draw_nav, "field 'navView'", LinearLayout.class);
        target.startDateView1 = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'startDateView1'", TextView.class);
        target.endDateView1 = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'endDateView1'", TextView.class);
        target.startDateView2 = Utils.findRequiredViewAsType(source, R.id.txt_start_date_1, "field 'startDateView2'", TextView.class);
        target.endDateView2 = Utils.findRequiredViewAsType(source, R.id.txt_end_date_1, "field 'endDateView2'", TextView.class);
        // The group, area, grade and work lists all use NoSRecycleView.
        target.groupListView = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'groupListView'", NoSRecycleView.class);
        target.groupTextView = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'groupTextView'", TextView.class);
        target.areaListView = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'areaListView'", NoSRecycleView.class);
        target.areaTextView = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'areaTextView'", TextView.class);
        target.gradeListView = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'gradeListView'", NoSRecycleView.class);
        target.workListView = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'workListView'", NoSRecycleView.class);
        target.resetView = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'resetView'", TextView.class);
        target.submitView = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'submitView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the reference into a local first, so the fields can still be cleared after
        // this.target is set to null.
        RuleListActivity target = this.target;
        // Guards against a second unbind; the target reference is already null after the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting this to null before clearing the fields means any later unbind hits the
        // exception above.
        this.target = null;

        // Each field that the constructor assigned is nulled here, so the binding keeps no view
        // references.
        target.rootView = null;
        target.statusBar = null;
        target.backView = null;
        target.numberView = null;
        target.tabView = null;
        target.tabListView = null;
        target.tabTextView = null;
        target.chooseView = null;
        target.dataListView = null;
        target.emptyView = null;
        target.windowView = null;
        target.windowContentView = null;
        target.windowListView = null;
        target.windowInputView = null;
        target.windowStartView = null;
        target.windowEndView = null;
        target.windowCommitView = null;
        target.windowOutView = null;
        target.navView = null;
        target.startDateView1 = null;
        target.endDateView1 = null;
        target.startDateView2 = null;
        target.endDateView2 = null;
        target.groupListView = null;
        target.groupTextView = null;
        target.areaListView = null;
        target.areaTextView = null;
        target.gradeListView = null;
        target.workListView = null;
        target.resetView = null;
        target.submitView = null;
    }
}
