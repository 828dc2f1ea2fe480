/*
 * Connects a ViewHolder to the header view that sits above the comment list. The constructor looks
 * up the article web view, the comment-count label, the recommendation containers and two divider
 * views in source and assigns them to the holder. unbind() clears those seven fields after
 * checking that binding has not already been undone.
 */
package com.fenverex.dls.ui.subscribe.lawnews;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class LawNewsDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  public LawNewsDetailActivity.ViewHolder target;

  @UiThread
  public LawNewsDetailActivity$ViewHolder_ViewBinding(LawNewsDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.viewWeb = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'viewWeb'", WebView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llRecommendShow = Utils.findRequiredViewAsType(source, R.id.ll_recommend_show, "field 'llRecommendShow'", LinearLayout.class);
    target.ll_recommend_layout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_layout, "field 'll_recommend_layout'", LinearLayout.class);
    // Divider views are bound untyped as View; only their presence in the layout is required.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.llRecommendHasLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_has_layout, "field 'llRecommendHasLayout'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    LawNewsDetailActivity.ViewHolder target = this.target;
    // unbind() is single-use: the target reference is the only record of whether binding is still
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewWeb = null;
    target.tvCommentNum = null;
    target.llRecommendShow = null;
    target.ll_recommend_layout = null;
    target.viewBottomLine = null;
    target.llRecommendHasLayout = null;
    target.viewLine = null;
  }
}
