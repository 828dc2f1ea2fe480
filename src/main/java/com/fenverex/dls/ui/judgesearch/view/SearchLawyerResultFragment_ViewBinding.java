/*
 * Looks up the nine views of the lawyer result screen by id and stores them in the
 * SearchLawyerResultFragment's fields; unbind clears them again. Every lookup is required, so the
 * fragment's layout must contain all nine ids or construction throws.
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

public class SearchLawyerResultFragment_ViewBinding implements Unbinder {
  public SearchLawyerResultFragment target;

  @UiThread
  public SearchLawyerResultFragment_ViewBinding(SearchLawyerResultFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    // viewHead is looked up as a plain View with no type check, while every other field must match
    // its declared widget class.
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
    SearchLawyerResultFragment target = this.target;
    // Unbinding works only once; after target is nulled here, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
