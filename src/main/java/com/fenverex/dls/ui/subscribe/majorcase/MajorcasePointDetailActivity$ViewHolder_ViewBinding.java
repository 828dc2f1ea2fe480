/*
 * Fills a MajorcasePointDetailActivity.ViewHolder with the six views of the inflated recommend
 * footer and nulls them all on unbind. These include its WebView, the comment-count text and the
 * bottom divider. ButterKnife.bind in the holder's constructor uses this class, and the activity's
 * page callbacks read these fields later.
 */
package com.fenverex.dls.ui.subscribe.majorcase;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;

public class MajorcasePointDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  public MajorcasePointDetailActivity.ViewHolder target;

  @UiThread
  public MajorcasePointDetailActivity$ViewHolder_ViewBinding(MajorcasePointDetailActivity.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws IllegalStateException naming the quoted
    // field.
    target.viewWeb = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'viewWeb'", WebView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llRecommendShow = Utils.findRequiredViewAsType(source, R.id.ll_recommend_show, "field 'llRecommendShow'", LinearLayout.class);
    target.ll_recommend_layout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_layout, "field 'll_recommend_layout'", LinearLayout.class);
    // viewBottomLine is kept as a plain View, so only its presence is checked, not its type.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.llRecommendHasLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_has_layout, "field 'llRecommendHasLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MajorcasePointDetailActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a repeated unbind throws IllegalStateException rather than passing
    // silently.
    this.target = null;

    target.viewWeb = null;
    target.tvCommentNum = null;
    target.llRecommendShow = null;
    target.ll_recommend_layout = null;
    target.viewBottomLine = null;
    target.llRecommendHasLayout = null;
  }
}
