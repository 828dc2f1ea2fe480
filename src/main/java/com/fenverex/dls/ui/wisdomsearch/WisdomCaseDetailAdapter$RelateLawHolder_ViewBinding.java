/*
 * Fills and clears the four view fields of WisdomCaseDetailAdapter.RelateLawHolder: the title, the
 * container that receives one TextView per related article, and the show-more row with its label.
 * The constructor requires every id to be present with the stated class. unbind nulls them once,
 * and a second call throws IllegalStateException.
 */
package com.fenverex.dls.ui.wisdomsearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class WisdomCaseDetailAdapter$RelateLawHolder_ViewBinding implements Unbinder {
  public WisdomCaseDetailAdapter.RelateLawHolder target;

  @UiThread
  public WisdomCaseDetailAdapter$RelateLawHolder_ViewBinding(WisdomCaseDetailAdapter.RelateLawHolder target,
      View source) {
    this.target = target;

    // The field named tvCaseTitle is found under R.id.tv_detail, matching the holder's @BindView;
    // the id, not the field name, decides which view is found.
    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvCaseTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llShowMore = Utils.findRequiredViewAsType(source, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
  }

  @Override
  public void unbind() {
    WisdomCaseDetailAdapter.RelateLawHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseTitle = null;
    target.llContainer = null;
    target.llShowMore = null;
    target.tvShowMore = null;
  }
}
