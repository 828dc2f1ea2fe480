package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up all sixteen holder views in the inflated row. Each lookup throws if the id is absent,
 * and the typed lookups also throw on a different view class, so the row layout must contain every
 * one of them.
 */
public class MajorcaseTimeLineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MajorcaseTimeLineAdapter.MyViewHolder target;

  @UiThread
  public MajorcaseTimeLineAdapter$MyViewHolder_ViewBinding(
      MajorcaseTimeLineAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Plain View fields use the untyped lookup, so any view class with this id is accepted.
    target.viewTopLine = Utils.findRequiredView(source, 2131300832, "field 'viewTopLine'");
    target.viewRoundSmall =
          Utils.findRequiredViewAsType(source, 2131300822, 
              "field 'viewRoundSmall'", 
              ImageView.class);
    target.viewRoundMiddle =
          Utils.findRequiredViewAsType(source, 2131300821, 
              "field 'viewRoundMiddle'", 
              ImageView.class);
    target.viewRoundBig =
          Utils.findRequiredViewAsType(source, 2131300820, 
              "field 'viewRoundBig'", 
              ImageView.class);
    target.viewBottomLine = Utils.findRequiredView(source, 2131300805, "field 'viewBottomLine'");
    target.llTimeLine =
          Utils.findRequiredViewAsType(source, 2131298956, 
              "field 'llTimeLine'", 
              LinearLayout.class);
    target.tvNewsEndShow =
          Utils.findRequiredViewAsType(source, 2131300622, 
              "field 'tvNewsEndShow'", 
              TextView.class);
    target.tvNewsDateSpe =
          Utils.findRequiredViewAsType(source, 2131300621, 
              "field 'tvNewsDateSpe'", 
              TextView.class);
    target.tvNewsDate =
          Utils.findRequiredViewAsType(source, 2131300619, "field 'tvNewsDate'", TextView.class);
    target.tvNewsContent =
          Utils.findRequiredViewAsType(source, 2131300617, 
              "field 'tvNewsContent'", 
              TextView.class);
    target.ivToSelectChannel =
          Utils.findRequiredViewAsType(source, 2131298503, 
              "field 'ivToSelectChannel'", 
              ImageView.class);
    target.llGetMore =
          Utils.findRequiredViewAsType(source, 2131298896, 
              "field 'llGetMore'", 
              LinearLayout.class);
    target.rlNewsContent =
          Utils.findRequiredViewAsType(source, 2131299505, 
              "field 'rlNewsContent'", 
              RelativeLayout.class);
    target.llTimeLineContent =
          Utils.findRequiredViewAsType(source, 2131298957, 
              "field 'llTimeLineContent'", 
              LinearLayout.class);
    target.viewTop = Utils.findRequiredView(source, 2131300831, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, 2131300803, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    MajorcaseTimeLineAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of running twice. The fields are
    // cleared afterwards from the local copy.
    this.target = null;

    target.viewTopLine = null;
    target.viewRoundSmall = null;
    target.viewRoundMiddle = null;
    target.viewRoundBig = null;
    target.viewBottomLine = null;
    target.llTimeLine = null;
    target.tvNewsEndShow = null;
    target.tvNewsDateSpe = null;
    target.tvNewsDate = null;
    target.tvNewsContent = null;
    target.ivToSelectChannel = null;
    target.llGetMore = null;
    target.rlNewsContent = null;
    target.llTimeLineContent = null;
    target.viewTop = null;
    target.viewBottom = null;
  }
}
