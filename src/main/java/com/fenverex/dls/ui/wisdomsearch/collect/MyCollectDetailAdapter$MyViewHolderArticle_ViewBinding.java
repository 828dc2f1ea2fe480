/*
 * Attaches a MyViewHolderArticle's seven views, found by id under the row view, to its fields, and
 * detaches them in unbind. The row root must be a SwipeMenuLayout under rl_rootView, with content
 * under ll_content. The business and focus holders read these same ids. The constructor must run
 * before unbind, and a second unbind throws because target is already null.
 */
package com.fenverex.dls.ui.wisdomsearch.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverex.dls.R;
import com.fenverex.dls.ui.wisdomsearch.ui.SwipeMenuLayout;

public class MyCollectDetailAdapter$MyViewHolderArticle_ViewBinding implements Unbinder {
  public MyCollectDetailAdapter.MyViewHolderArticle target;

  @UiThread
  public MyCollectDetailAdapter$MyViewHolderArticle_ViewBinding(MyCollectDetailAdapter.MyViewHolderArticle target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_discussNum = Utils.findRequiredViewAsType(source, R.id.tv_discussNum, "field 'tv_discussNum'", TextView.class);
    target.tvArticleDate = Utils.findRequiredViewAsType(source, R.id.tv_article_date, "field 'tvArticleDate'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The cast to SwipeMenuLayout means the layout behind this holder must put that class, or a
    // subclass, under rl_rootView, or binding fails at construction.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootView, "field 'rlRootView'", SwipeMenuLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectDetailAdapter.MyViewHolderArticle target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of quietly
    // nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_discussNum = null;
    target.tvArticleDate = null;
    target.ivMove = null;
    target.ivSelect = null;
    target.rlRootView = null;
    target.llContentView = null;
  }
}
