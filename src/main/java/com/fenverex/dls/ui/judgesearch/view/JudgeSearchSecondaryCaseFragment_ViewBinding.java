/*
 * Attaches a JudgeSearchSecondaryCaseFragment to its root view. The constructor finds the
 * XRecyclerView result list, a header view, the bottom-filter and go-to-top icons, the top and
 * bottom filter containers and the no-data message views. unbind nulls those fields and drops the
 * fragment reference, and it may run only once.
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

public class JudgeSearchSecondaryCaseFragment_ViewBinding implements Unbinder {
  public JudgeSearchSecondaryCaseFragment target;

  @UiThread
  public JudgeSearchSecondaryCaseFragment_ViewBinding(JudgeSearchSecondaryCaseFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    // Bound as a plain View with no type check, so any view class at this id is accepted.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.ivBottomFilter = Utils.findRequiredViewAsType(source, R.id.iv_bottomFilter, "field 'ivBottomFilter'", ImageView.class);
    target.ivGotoTop = Utils.findRequiredViewAsType(source, R.id.iv_gotoTop, "field 'ivGotoTop'", ImageView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottomBtn, "field 'llBottomBtn'", LinearLayout.class);
    target.tvTopFilter = Utils.findRequiredViewAsType(source, R.id.tv_topFilter, "field 'tvTopFilter'", TextView.class);
    target.llTopFilter = Utils.findRequiredViewAsType(source, R.id.ll_topFilter, "field 'llTopFilter'", LinearLayout.class);
    target.tvNoneData = Utils.findRequiredViewAsType(source, R.id.tv_noneData, "field 'tvNoneData'", TextView.class);
    target.llNoneData = Utils.findRequiredViewAsType(source, R.id.ll_noneData, "field 'llNoneData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JudgeSearchSecondaryCaseFragment target = this.target;
    // Throws on a second unbind, because target was cleared the first time.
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
