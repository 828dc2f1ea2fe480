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

import com.fenverex.dls.ui.wisdomsearch.widget.NoSRecycleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the activity's views by id. Every lookup is required, so the layout must contain each id
 * with a compatible view class, or building this binding throws before any field is used.
 */
public class CaseAiSearchActivity_ViewBinding implements Unbinder {
  public CaseAiSearchActivity target;

  @UiThread
  public CaseAiSearchActivity_ViewBinding(CaseAiSearchActivity target, View source) {
    this.target = target;
    target.rootView = Utils.findRequiredViewAsType(source, 2131296845, "field 'rootView'", DrawerLayout.class);
    // statusBar and windowOutView are declared as plain View, so they are fetched without a class
    // check or cast.
    target.statusBar = Utils.findRequiredView(source, 2131296840, "field 'statusBar'");
    target.backView = Utils.findRequiredViewAsType(source, 2131296839, "field 'backView'", RelativeLayout.class);
    target.againView = Utils.findRequiredViewAsType(source, 2131296838, "field 'againView'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, 2131296853, "field 'tabView'", LinearLayout.class);
    target.tabListView = Utils.findRequiredViewAsType(source, 2131296850, "field 'tabListView'", RecyclerView.class);
    target.tabTextView = Utils.findRequiredViewAsType(source, 2131296852, "field 'tabTextView'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, 2131296851, "field 'numberView'", TextView.class);
    target.chooseView = Utils.findRequiredViewAsType(source, 2131296849, "field 'chooseView'", LinearLayout.class);
    // dataListView is an XRecyclerView, while the filter lists further down are NoSRecycleView.
    // Each lookup checks the class, so changing a widget type in the XML also means changing the
    // field type here.
    target.dataListView = Utils.findRequiredViewAsType(source, 2131296842, "field 'dataListView'", XRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, 2131296843, "field 'emptyView'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, 2131296847, "field 'bottomView'", LinearLayout.class);
    target.cancelView = Utils.findRequiredViewAsType(source, 2131296848, "field 'cancelView'", TextView.class);
    target.produceView = Utils.findRequiredViewAsType(source, 2131296846, "field 'produceView'", TextView.class);
    target.windowView = Utils.findRequiredViewAsType(source, 2131296855, "field 'windowView'", LinearLayout.class);
    target.windowListView = Utils.findRequiredViewAsType(source, 2131296860, "field 'windowListView'", RecyclerView.class);
    target.windowInputView = Utils.findRequiredViewAsType(source, 2131296859, "field 'windowInputView'", LinearLayout.class);
    // The window start and end fields and the two date fields below are EditTexts. A TextView in
    // their place would fail the class check.
    target.windowStartView = Utils.findRequiredViewAsType(source, 2131296862, "field 'windowStartView'", EditText.class);
    target.windowEndView = Utils.findRequiredViewAsType(source, 2131296858, "field 'windowEndView'", EditText.class);
    target.windowCommitView = Utils.findRequiredViewAsType(source, 2131296856, "field 'windowCommitView'", TextView.class);
    target.windowOutView = Utils.findRequiredView(source, 2131296861, "field 'windowOutView'");
    target.navView = Utils.findRequiredViewAsType(source, 2131296844, "field 'navView'", LinearLayout.class);
    target.startDateView = Utils.findRequiredViewAsType(source, 2131297567, "field 'startDateView'", EditText.class);
    target.endDateView = Utils.findRequiredViewAsType(source, 2131297566, "field 'endDateView'", EditText.class);
    target.referListView = Utils.findRequiredViewAsType(source, 2131299423, "field 'referListView'", NoSRecycleView.class);
    target.reasonTextView = Utils.findRequiredViewAsType(source, 2131300535, "field 'reasonTextView'", TextView.class);
    target.reasonListView = Utils.findRequiredViewAsType(source, 2131299422, "field 'reasonListView'", NoSRecycleView.class);
    target.areaTextView = Utils.findRequiredViewAsType(source, 2131300533, "field 'areaTextView'", TextView.class);
    target.areaListView = Utils.findRequiredViewAsType(source, 2131299414, "field 'areaListView'", NoSRecycleView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, 2131300534, "field 'levelTextView'", TextView.class);
    target.levelListView = Utils.findRequiredViewAsType(source, 2131299424, "field 'levelListView'", NoSRecycleView.class);
    target.caseTypeListView = Utils.findRequiredViewAsType(source, 2131299415, "field 'caseTypeListView'", NoSRecycleView.class);
    target.courtLevelListView = Utils.findRequiredViewAsType(source, 2131299416, "field 'courtLevelListView'", NoSRecycleView.class);
    target.documentTypeListView = Utils.findRequiredViewAsType(source, 2131299417, "field 'documentTypeListView'", NoSRecycleView.class);
    target.resetView = Utils.findRequiredViewAsType(source, 2131300646, "field 'resetView'", TextView.class);
    target.submitView = Utils.findRequiredViewAsType(source, 2131300683, "field 'submitView'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind may run only once. this.target is cleared first, so a second call finds null and
    // throws IllegalStateException instead of passing silently.
    CaseAiSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      // Every field is set to null so the activity keeps no reference to its views after
      // unbinding. Code that touches them later gets null.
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
