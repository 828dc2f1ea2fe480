/*
 * Fills nine view fields of the law search-result fragment from its root view and nulls them on
 * unbind. Lookups use findRequiredViewAsType, so binding throws if the layout lacks any of these
 * ids or holds a view of another class at one. The target is cleared first, so unbind can succeed
 * only once.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * An {@link Unbinder} of {@link WisdomSearchResultLawFragment}.
 */
public class WisdomSearchResultLawFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. A second unbind throws.
   */
  public WisdomSearchResultLawFragment target;

  @UiThread
  public WisdomSearchResultLawFragment_ViewBinding(WisdomSearchResultLawFragment target,
      View source) {
    this.target = target;

    // Bound as the library's XRecyclerView, so the view at this id must be that class or a
    // subclass of it.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.llNoneData = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'llNoneData'", LinearLayout.class);
    target.rlShowDetail = Utils.findRequiredViewAsType(source, R.id.rl_show_detail, "field 'rlShowDetail'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // llOpen is bound as a TextView despite its prefix, so the view at ll_open must be a TextView.
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", TextView.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.ivBottomFilter = Utils.findRequiredViewAsType(source, R.id.iv_bottom_filter, "field 'ivBottomFilter'", ImageView.class);
    target.ivGotoTop = Utils.findRequiredViewAsType(source, R.id.iv_goto_top, "field 'ivGotoTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    WisdomSearchResultLawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field lets the fragment release its views after unbind.
    target.recyclerview = null;
    target.llNoneData = null;
    target.rlShowDetail = null;
    target.tvContent = null;
    target.llOpen = null;
    target.tvAsk = null;
    target.llBottomBtn = null;
    target.ivBottomFilter = null;
    target.ivGotoTop = null;
  }
}
