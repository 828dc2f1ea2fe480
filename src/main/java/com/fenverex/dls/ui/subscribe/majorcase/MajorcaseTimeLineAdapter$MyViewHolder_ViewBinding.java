/*
 * Looks up each of the sixteen views a timeline row holder declares inside the row view and stores
 * them in the holder's fields, so the adapter's bind step can reach them directly. unbind() later
 * sets every one of those fields back to null. Each lookup throws at once if the row layout lacks
 * the id or holds a view of another type. Any id change in the row layout the adapter inflates
 * must therefore be matched here and in the holder.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fenverex.dls.R;

public class MajorcaseTimeLineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MajorcaseTimeLineAdapter.MyViewHolder target;

  @UiThread
  public MajorcaseTimeLineAdapter$MyViewHolder_ViewBinding(
      MajorcaseTimeLineAdapter.MyViewHolder target, View source) {
    // Kept so unbind() can reach the holder; nulling it there marks this binding as spent.
    this.target = target;

    // The line and spacer views use plain findRequiredView because the holder types them only as
    // View, so no class check is needed.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    // Typed lookups also check the class, so swapping an ImageView for another widget in the
    // layout throws here instead of failing later with a cast error.
    target.viewRoundSmall =
          Utils.findRequiredViewAsType(source, R.id.view_round_small, 
              "field 'viewRoundSmall'", 
              ImageView.class);
    target.viewRoundMiddle =
          Utils.findRequiredViewAsType(source, R.id.view_round_middle, 
              "field 'viewRoundMiddle'", 
              ImageView.class);
    target.viewRoundBig =
          Utils.findRequiredViewAsType(source, R.id.view_round_big, 
              "field 'viewRoundBig'", 
              ImageView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.llTimeLine =
          Utils.findRequiredViewAsType(source, R.id.ll_time_line, 
              "field 'llTimeLine'", 
              LinearLayout.class);
    target.tvNewsEndShow =
          Utils.findRequiredViewAsType(source, R.id.tv_news_end_show, 
              "field 'tvNewsEndShow'", 
              TextView.class);
    target.tvNewsDateSpe =
          Utils.findRequiredViewAsType(source, R.id.tv_news_date_spe, 
              "field 'tvNewsDateSpe'", 
              TextView.class);
    target.tvNewsDate =
          Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
    target.tvNewsContent =
          Utils.findRequiredViewAsType(source, R.id.tv_news_content, 
              "field 'tvNewsContent'", 
              TextView.class);
    target.ivToSelectChannel =
          Utils.findRequiredViewAsType(source, R.id.iv_to_select_channel, 
              "field 'ivToSelectChannel'", 
              ImageView.class);
    target.llGetMore =
          Utils.findRequiredViewAsType(source, R.id.ll_get_more, 
              "field 'llGetMore'", 
              LinearLayout.class);
    target.rlNewsContent =
          Utils.findRequiredViewAsType(source, R.id.rl_news_content, 
              "field 'rlNewsContent'", 
              RelativeLayout.class);
    target.llTimeLineContent =
          Utils.findRequiredViewAsType(source, R.id.ll_time_line_content, 
              "field 'llTimeLineContent'", 
              LinearLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    MajorcaseTimeLineAdapter.MyViewHolder target = this.target;
    // A second unbind() hits this check, since the first one cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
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
