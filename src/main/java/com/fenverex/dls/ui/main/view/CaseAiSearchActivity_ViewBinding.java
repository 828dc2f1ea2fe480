/*
 * Connects a CaseAiSearchActivity to the views under a source view. The constructor finds each of
 * 36 views by id and assigns it to the activity's matching field, casting all but two to a
 * specific widget class. unbind sets every one of those fields back to null and clears its own
 * reference. The constructor must run before unbind, and unbind succeeds only once per instance.
 */
package com.fenverex.dls.ui.main.view;

import android.view.View;
import android.widget.EditText;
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
 * Implements Unbinder so the activity can drop all of its view references with one unbind call.
 */
public class CaseAiSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on that to detect a repeated call.
   */
  public CaseAiSearchActivity target;

  @UiThread
  public CaseAiSearchActivity_ViewBinding(CaseAiSearchActivity target, View source) {
    // The target is stored first so unbind can reach the same activity later.
    this.target = target;
    // Every lookup throws if its id is missing from source or the view found is not the requested
    // class. The quoted field name appears in that error. All 36 ids must therefore exist in the
    // hierarchy before this runs.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", DrawerLayout.class);
    // statusBar, like windowOutView below, is taken as a plain View with no type check, so any
    // view class under that id is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", RelativeLayout.class);
    target.againView = Utils.findRequiredViewAsType(source, R.id.again_view_case_search, "field 'againView'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", LinearLayout.class);
    target.tabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'tabListView'", RecyclerView.class);
    target.tabTextView = Utils.findRequiredViewAsType(source, R.id.tab_text_view, "field 'tabTextView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view_case_search, "field 'numberView'", TextView.class);
    target.chooseView = Utils.findRequiredViewAsType(source, R.id.choose_view, "field 'chooseView'", LinearLayout.class);
    // The main list is fetched as an XRecyclerView, so the activity's field must be declared as
    // that class or one of its supertypes.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_view_case_search, "field 'cancelView'", TextView.class);
    target.produceView = Utils.findRequiredViewAsType(source, R.id.produce_view, "field 'produceView'", TextView.class);
    target.windowView = Utils.findRequiredViewAsType(source, R.id.window_view, "field 'windowView'", LinearLayout.class);
    target.windowListView = Utils.findRequiredViewAsType(source, R.id.window_list_view, "field 'windowListView'", RecyclerView.class);
    target.windowInputView = Utils.findRequiredViewAsType(source, R.id.window_input_view, "field 'windowInputView'", LinearLayout.class);
    // The two window inputs, and the start and end date fields further down, are typed as
    // EditText, so a layout using another widget under these ids fails here.
    target.windowStartView = Utils.findRequiredViewAsType(source, R.id.window_start_view, "field 'windowStartView'", EditText.class);
    target.windowEndView = Utils.findRequiredViewAsType(source, R.id.window_end_view, "field 'windowEndView'", EditText.class);
    target.windowCommitView = Utils.findRequiredViewAsType(source, R.id.window_commit_view, "field 'windowCommitView'", TextView.class);
    target.windowOutView = Utils.findRequiredView(source, R.id.window_out_view, "field 'windowOutView'");
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
    target.startDateView = Utils.findRequiredViewAsType(source, R.id.start_date_view, "field 'startDateView'", EditText.class);
    target.endDateView = Utils.findRequiredViewAsType(source, R.id.end_date_view, "field 'endDateView'", EditText.class);
    // The filter lists are fetched as NoSRecycleView, while tabListView and windowListView are
    // plain RecyclerView. Swapping the widget class in the layout makes the matching lookup fail.
    target.referListView = Utils.findRequiredViewAsType(source, R.id.refer_list_view, "field 'referListView'", NoSRecycleView.class);
    target.reasonTextView = Utils.findRequiredViewAsType(source, R.id.reason_text_view, "field 'reasonTextView'", TextView.class);
    target.reasonListView = Utils.findRequiredViewAsType(source, R.id.reason_list_view, "field 'reasonListView'", NoSRecycleView.class);
    target.areaTextView = Utils.findRequiredViewAsType(source, R.id.area_text_view, "field 'areaTextView'", TextView.class);
    target.areaListView = Utils.findRequiredViewAsType(source, R.id.area_list_view, "field 'areaListView'", NoSRecycleView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.level_text_view, "field 'levelTextView'", TextView.class);
    target.levelListView = Utils.findRequiredViewAsType(source, R.id.level_list_view, "field 'levelListView'", NoSRecycleView.class);
    target.caseTypeListView = Utils.findRequiredViewAsType(source, R.id.case_type_list_view, "field 'caseTypeListView'", NoSRecycleView.class);
    target.courtLevelListView = Utils.findRequiredViewAsType(source, R.id.court_level_list_view, "field 'courtLevelListView'", NoSRecycleView.class);
    target.documentTypeListView = Utils.findRequiredViewAsType(source, R.id.document_type_list_view, "field 'documentTypeListView'", NoSRecycleView.class);
    target.resetView = Utils.findRequiredViewAsType(source, R.id.reset_view, "field 'resetView'", TextView.class);
    // submitView is the last lookup, so if any earlier one throws, this field and the ones before
    // it in the failed run stay in whatever state they were.
    target.submitView = Utils.findRequiredViewAsType(source, R.id.submit_view, "field 'submitView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local so the fields can still be cleared after this.target is reset.
    CaseAiSearchActivity target = this.target;
    // A repeat call finds null and throws, so owners must call unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // After the fields are nulled, the activity holds no references into the view hierarchy. The
      // views themselves are not detached or changed.
      this.target = null;
      target.rootView = null;
      target.statusBar = null;
      target.backView = null;
      target.againView = null;
      target.tabView = null;
      target.tabListView = null;
      target.tabTextView = null;
      target.numberView = null;
      target.chooseView = null;
      target.dataListView = null;
      target.emptyView = null;
      target.bottomView = null;
      target.cancelView = null;
      target.produceView = null;
      target.windowView = null;
      target.windowListView = null;
      target.windowInputView = null;
      target.windowStartView = null;
      target.windowEndView = null;
      target.windowCommitView = null;
      target.windowOutView = null;
      target.navView = null;
      target.startDateView = null;
      target.endDateView = null;
      target.referListView = null;
      target.reasonTextView = null;
      target.reasonListView = null;
      target.areaTextView = null;
      target.areaListView = null;
      target.levelTextView = null;
      target.levelListView = null;
      target.caseTypeListView = null;
      target.courtLevelListView = null;
      target.documentTypeListView = null;
      target.resetView = null;
      target.submitView = null;
    }
  }
}
