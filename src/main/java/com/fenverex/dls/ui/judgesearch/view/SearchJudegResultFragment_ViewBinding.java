/*
 * Binds the result fragment's annotated view fields: the constructor looks each one up by id in
 * the inflated root, and unbind sets them back to null. Utils.findRequiredView and
 * findRequiredViewAsType throw when an id is missing or, for the typed lookups, the view has the
 * wrong type.
 */
package com.fenverex.dls.ui.judgesearch.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchJudegResultFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  public SearchJudegResultFragment target;

  @UiThread
  public SearchJudegResultFragment_ViewBinding(SearchJudegResultFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    // Bound as a plain View, so no type check is made for it.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.ivBottomFilter = Utils.findRequiredViewAsType(source, R.id.iv_bottom_filter, "field 'ivBottomFilter'", ImageView.class);
    target.ivGotoTop = Utils.findRequiredViewAsType(source, R.id.iv_goto_top, "field 'ivGotoTop'", ImageView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.tvTopFilter = Utils.findRequiredViewAsType(source, R.id.tv_top_filter, "field 'tvTopFilter'", TextView.class);
    target.llTopFilter = Utils.findRequiredViewAsType(source, R.id.ll_top_filter, "field 'llTopFilter'", LinearLayout.class);
    target.tvNoneData = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tvNoneData'", TextView.class);
    target.llNoneData = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchJudegResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call throws.
    this.target = null;

    target.recyclerview = null;
    target.viewHead = null;
    target.ivBottomFilter = null;
    target.ivGotoTop = null;
    target.llBottomBtn = null;
    target.tvTopFilter = null;
    target.llTopFilter = null;
    target.tvNoneData = null;
    target.llNoneData = null;
  }
}
