/*
 * Connects MainWisdomSearchFragment's seven view fields to the fragment layout. The constructor
 * finds each view by ID inside source, and ButterKnife's required lookups throw when one is
 * missing or of the wrong type. unbind nulls the same seven fields once and rejects a second call
 * with IllegalStateException.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MainWisdomSearchFragment_ViewBinding implements Unbinder {
  public MainWisdomSearchFragment target;

  @UiThread
  public MainWisdomSearchFragment_ViewBinding(MainWisdomSearchFragment target, View source) {
    this.target = target;

    // statusBarView uses the untyped lookup, so any View class satisfies it.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.tvSelectCase = Utils.findRequiredViewAsType(source, R.id.tv_select_case, "field 'tvSelectCase'", TextView.class);
    target.tvSelectLaw = Utils.findRequiredViewAsType(source, R.id.tv_select_law, "field 'tvSelectLaw'", TextView.class);
    target.tvSelectPoint = Utils.findRequiredViewAsType(source, R.id.tv_select_point, "field 'tvSelectPoint'", TextView.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    target.tvChangeQuestion = Utils.findRequiredViewAsType(source, R.id.tv_change_question, "field 'tvChangeQuestion'", TextView.class);
    target.rcHotSearch = Utils.findRequiredViewAsType(source, R.id.rc_hot_search, "field 'rcHotSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainWisdomSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views is what makes a repeated unbind reach the
    // exception.
    this.target = null;

    target.statusBarView = null;
    target.tvSelectCase = null;
    target.tvSelectLaw = null;
    target.tvSelectPoint = null;
    target.tvSearchContent = null;
    target.tvChangeQuestion = null;
    target.rcHotSearch = null;
  }
}
